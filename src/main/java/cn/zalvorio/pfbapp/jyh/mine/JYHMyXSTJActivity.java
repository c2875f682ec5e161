/*
 * Screen that lists a fixed set of three entries in a ListView through a SimpleAdapter, each entry
 * a map with a title and an info text. Clicks on the list go to XstjItemClickListener.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zalvorio.pfbapp.R;

public class JYHMyXSTJActivity extends Activity {

	ListView listView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_tuijian);
		// permitAll lifts every StrictMode thread check on this thread, including the checks for
		// disk and network access.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		listView = (ListView)this.findViewById(R.id.jyh_my_tuijian_listView);
		
		List<Map<String, Object>> listMaps = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("jyh_message_title", "google 1");
		map.put("jyh_message_info", "中国共产党全国政协委员，中华人民共和国，中国社会主义");
		listMaps.add(map);
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("jyh_message_title", "google 2");
		map1.put("jyh_message_info", "中国共产党全国政协委员，中华人民共和国，中国社会主义");
		listMaps.add(map1);
		Map<String, Object> map2 = new HashMap<String, Object>();
		map2.put("jyh_message_title", "google 3");
		map2.put("jyh_sellers_info", "中国共产党全国政协委员，中华人民共和国，中国社会主义");
		listMaps.add(map2);
		
		String[] from = {"",""};
		// Each target view is filled from the key at the same index in from, so the two arrays
		// must keep the same length and order.
		int[] to = {R.id.jyh_tuijian_item_title,R.id.jyh_tuijian_item_info};
		SimpleAdapter adapter = new SimpleAdapter(this, listMaps, R.layout.jyh_my_tuijian_item, from, to);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new XstjItemClickListener(JYHMyXSTJActivity.this));
		
	}
}
