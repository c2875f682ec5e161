/*
 * Holds the investment/financing menu and the helpers its two list screens share. onCreate shows a
 * two-row menu whose taps go to TrzItemClickListener. Each list screen calls firstPage, which sets
 * the shared jyh_my_tuijian layout and fetches page one from a URL. It then calls showRows to bind
 * title/info maps into that layout's ListView. firstPage must run before showRows, since only
 * firstPage sets the content view that holds jyh_my_tuijian_listView.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 投融资菜单：第 0 行投资信息，第 1 行融资信息（见 TrzItemClickListener）
 */
public class JYHMyTRZActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showMenu(this, new TrzItemClickListener(this));
	}

	/** 投融资菜单的两行，点击交给 listener；采购商的投融资菜单也用它 */
	public static void showMenu(Activity menu, AdapterView.OnItemClickListener listener) {
		// The menu and both lists use one layout, so one list id serves all three screens.
		menu.setContentView(R.layout.jyh_my_tuijian);
		ListView listView = (ListView) menu.findViewById(R.id.jyh_my_tuijian_listView);
		listView.setAdapter(new ArrayAdapter<String>(menu, android.R.layout.simple_list_item_1,
				new String[] { "投资信息", "融资信息" }));
		listView.setOnItemClickListener(listener);
	}

	/** 投资信息、融资信息两个列表：读取第一页（pageList.list），失败时为空 */
	static JSONArray firstPage(Activity list, String url) {
		list.setContentView(R.layout.jyh_my_tuijian);
		// Needed because postJson returns its reply on the calling thread, and callers invoke this
		// from onCreate on the UI thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		try {
			JSONObject json = new JSONObject();
			// userId is sent empty and only page 1 is requested; nothing here asks for further
			// pages.
			json.put("userId", "");
			json.put("pageNum", "1");
			JSONObject reply = new JSONObject(StringUtils.postJson(url, json));
			// Only a result of "0" counts as success. Any other code, a missing pageList or list,
			// or a network or parse error ends in the empty array, so callers never get null.
			if (reply.get("result").toString().equals("0")) {
				return reply.getJSONObject("pageList").getJSONArray("list");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new JSONArray();
	}

	/** 把每行的 title、info 显示在列表里（采购商的销售推荐列表也用它） */
	public static void showRows(Activity list, List<Map<String, Object>> rows, AdapterView.OnItemClickListener listener) {
		ListView listView = (ListView) list.findViewById(R.id.jyh_my_tuijian_listView);
		// Each map's "title" fills the item title view and "info" the info view; other keys are
		// ignored.
		listView.setAdapter(new SimpleAdapter(list, rows, R.layout.jyh_my_tuijian_item,
				new String[] { "title", "info" },
				new int[] { R.id.jyh_tuijian_item_title, R.id.jyh_tuijian_item_info }));
		listView.setOnItemClickListener(listener);
	}
}
