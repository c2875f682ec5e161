package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.zalvorio.pfbapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售推荐列表，行是固定的（同 JYHMyXSTJActivity）；点任一行只弹出提示。
 */
public class CGSMyXSTJActivity extends Activity {
	private ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_tuijian);
		listView = (ListView) findViewById(R.id.jyh_my_tuijian_listView);

		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (int i = 1; i <= 3; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("jyh_message_title", "google " + i);
			map.put("jyh_message_info", "中国共产党全国政协委员，中华人民共和国，中国社会主义");
			rows.add(map);
		}
		String[] from = { "jyh_message_title", "jyh_message_info" };
		int[] to = { R.id.jyh_tuijian_item_title, R.id.jyh_tuijian_item_info };
		listView.setAdapter(new SimpleAdapter(this, rows, R.layout.jyh_my_tuijian_item, from, to));
		listView.setOnItemClickListener(new XstjItemClickListener(this));
	}
}
