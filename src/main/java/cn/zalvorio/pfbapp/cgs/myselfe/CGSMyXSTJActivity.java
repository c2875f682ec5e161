/*
 * Shows a fixed sales-recommendation list. After setting the layout, onCreate builds three
 * hard-coded rows with "title" and "info" keys. It hands them with an XstjItemClickListener to
 * JYHMyTRZActivity.showRows.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyTRZActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售推荐列表，行是固定的（同 JYHMyXSTJActivity）；点任一行只弹出提示。
 */
public class CGSMyXSTJActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_tuijian);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		// i runs from 1 to 3, giving the titles "google 1", "google 2" and "google 3".
		for (int i = 1; i <= 3; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("title", "google " + i);
			map.put("info", "中国共产党全国政协委员，中华人民共和国，中国社会主义");
			rows.add(map);
		}
		JYHMyTRZActivity.showRows(this, rows, new XstjItemClickListener(this));
	}
}
