/*
 * Screen that shows a fixed grid of six menu tiles, each an icon with a caption, and sends tile
 * clicks to WangCaiMenuClickListener. The tiles are built in onCreate as maps and bound by a
 * SimpleAdapter. A row is also added to a linear layout through RowViews.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class JYHMyWangcaiActivity extends Activity {
	GridView gridView;
	LinearLayout linearLayout;
	/**
	 * Created together with the instance, before onCreate runs, and registered on the grid once
	 * the grid is found.
	 */
	AdapterView.OnItemClickListener itemClickListener = new WangCaiMenuClickListener(JYHMyWangcaiActivity.this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_wangcai);
		// permitAll turns off every StrictMode thread check on the main thread, so disk or network
		// work done there is not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		gridView = (GridView)this.findViewById(R.id.jyh_my_gridview);
		
		// The order of the maps is the grid order: the click listener receives position 0 for the
		// first map through 5 for the last.
		List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();		
		Map<String, Object>map=new HashMap<String, Object>();
		map.put("jyh_my_wangcai_item_img", R.drawable.profile_wodeqianbao);
		map.put("jyh_my_wangcai_item_Text", "");
		dataList.add(map);		
		Map<String, Object>map1=new HashMap<String, Object>();
		map1.put("jyh_my_wangcai_item_img", R.drawable.profile_tuijianzhuanqiandan);
		map1.put("jyh_my_wangcai_item_Text", "");
		dataList.add(map1);		
		Map<String, Object>map2=new HashMap<String, Object>();
		map2.put("jyh_my_wangcai_item_img", R.drawable.profile_dankashouyi);
		map2.put("jyh_my_wangcai_item_Text", "");
		dataList.add(map2);		
		Map<String, Object>map3=new HashMap<String, Object>();
		map3.put("jyh_my_wangcai_item_img", R.drawable.profile_cunkuanliuyi);
		map3.put("jyh_my_wangcai_item_Text", "");
		dataList.add(map3);		
		Map<String, Object>map4=new HashMap<String, Object>();
		map4.put("jyh_my_wangcai_item_img", R.drawable.profile_tixianliuyi);
		map4.put("jyh_my_wangcai_item_Text", "");
		dataList.add(map4);		
		Map<String, Object>map5=new HashMap<String, Object>();
		map5.put("jyh_my_wangcai_item_img", R.drawable.profile_zhuanzhangliuyi);
		map5.put("jyh_my_wangcai_item_Text", "");
		dataList.add(map5);
		
		// from and to pair up by index: the image key fills the item image view, and the text key
		// fills the item text view.
		String[] from ={"jyh_my_wangcai_item_img","jyh_my_wangcai_item_Text"};
		int[] to = {R.id.jyh_my_wangcai_item_image,R.id.jyh_my_wangcai_item_text};
		
		SimpleAdapter adapter = new SimpleAdapter(this,dataList,R.layout.jyh_my_wangcai_item,from,to);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);
		
		this.linearLayout = (LinearLayout)this.findViewById(R.id.jyh_row_mywangcai);
		RowViews.addRow(JYHMyWangcaiActivity.this, "", linearLayout);
	}
}
