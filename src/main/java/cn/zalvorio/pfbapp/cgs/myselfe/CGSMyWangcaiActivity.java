package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旺财菜单：签到、我的钱包、红包、理财，顺序与 WangcaiMenuClickListener 的位置一致。
 */
public class CGSMyWangcaiActivity extends Activity {
	private GridView gridView;
	private LinearLayout titleBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_wangcai);

		int[] icons = { R.drawable.profile_wodeqianbao, R.drawable.profile_tuijianzhuanqiandan,
				R.drawable.profile_dankashouyi, R.drawable.profile_cunkuanliuyi };
		String[] labels = { "每日签到", "我的钱包", "我的红包", "理财" };
		List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < labels.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("jyh_my_wangcai_item_img", icons[i]);
			map.put("jyh_my_wangcai_item_Text", labels[i]);
			dataList.add(map);
		}
		String[] from = { "jyh_my_wangcai_item_img", "jyh_my_wangcai_item_Text" };
		int[] to = { R.id.jyh_my_wangcai_item_image, R.id.jyh_my_wangcai_item_text };

		gridView = (GridView) findViewById(R.id.jyh_my_gridview);
		gridView.setAdapter(new SimpleAdapter(this, dataList, R.layout.jyh_my_wangcai_item, from, to));
		gridView.setOnItemClickListener(new WangcaiMenuClickListener(this));

		titleBar = (LinearLayout) findViewById(R.id.jyh_row_mywangcai);
		RowViews.addRow(this, "旺财", titleBar);
	}
}
