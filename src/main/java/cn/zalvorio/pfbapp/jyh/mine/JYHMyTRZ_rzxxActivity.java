/*
 * Shows page one of financing entries. firstPage fetches them, each is turned into a title/info
 * map, and showRows lists them with taps going to RzxxItemClickListener.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;

import cn.zalvorio.pfbapp.utils.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 融资信息：借款列表第一页（financingListUrl）
 */
public class JYHMyTRZ_rzxxActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JSONArray list = JYHMyTRZActivity.firstPage(this, ApiUrls.financingListUrl);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		// An item missing a key stops the loop, but rows built before it are still shown.
		try {
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				Map<String, Object> row = new HashMap<String, Object>();
				row.put("title", item.getString("orgName"));
				// For example, finMoney "50" and finMonth "12" give 借款：50万元  期限：12.
				row.put("info", "借款：" + item.getString("finMoney") + "万元  期限：" + item.getString("finMonth"));
				rows.add(row);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		JYHMyTRZActivity.showRows(this, rows, new RzxxItemClickListener(this));
	}
}
