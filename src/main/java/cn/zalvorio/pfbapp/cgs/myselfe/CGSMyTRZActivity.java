package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;

/**
 * 投融资菜单：第 0 行投资信息，第 1 行融资信息（见 TrzItemClickListener）。
 */
public class CGSMyTRZActivity extends Activity {
	private ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_tuijian);
		listView = (ListView) findViewById(R.id.jyh_my_tuijian_listView);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				new String[] { "投资信息", "融资信息" }));
		listView.setOnItemClickListener(new TrzItemClickListener(this));
	}
}
