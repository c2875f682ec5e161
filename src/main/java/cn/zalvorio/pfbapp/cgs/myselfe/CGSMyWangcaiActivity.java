/*
 * Builds the Wangcai menu. onCreate passes four icons, four labels and a WangcaiMenuClickListener
 * to the static showMenu. showMenu sets the layout, turns each label and icon pair into a grid
 * cell through a SimpleAdapter, attaches the click listener and adds the title row. A cell's grid
 * position equals its array index, so the listener's handling of positions relies on this label
 * order.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AdapterView;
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with labels by index: the first icon goes with the first label, and so on.
		int[] icons = { R.drawable.profile_wodeqianbao, R.drawable.profile_tuijianzhuanqiandan,
				R.drawable.profile_dankashouyi, R.drawable.profile_cunkuanliuyi };
		String[] labels = { "每日签到", "我的钱包", "我的红包", "理财" };
		showMenu(this, icons, labels, new WangcaiMenuClickListener(this));
	}

	/** 旺财菜单的格子（图标和文字一一对应）和标题，点击交给 listener；市场的旺财菜单也用它 */
	public static void showMenu(Activity activity, int[] icons, String[] labels, AdapterView.OnItemClickListener listener) {
		activity.setContentView(R.layout.jyh_my_wangcai);
		List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < labels.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("jyh_my_wangcai_item_img", icons[i]);
			map.put("jyh_my_wangcai_item_Text", labels[i]);
			dataList.add(map);
		}
		// Keys must match the map keys above; from and to pair by position, so the first key fills
		// the image view and the second fills the text view.
		String[] from = { "jyh_my_wangcai_item_img", "jyh_my_wangcai_item_Text" };
		int[] to = { R.id.jyh_my_wangcai_item_image, R.id.jyh_my_wangcai_item_text };

		GridView gridView = (GridView) activity.findViewById(R.id.jyh_my_gridview);
		gridView.setAdapter(new SimpleAdapter(activity, dataList, R.layout.jyh_my_wangcai_item, from, to));
		gridView.setOnItemClickListener(listener);

		RowViews.addRow(activity, "旺财", (LinearLayout) activity.findViewById(R.id.jyh_row_mywangcai));
	}
}
