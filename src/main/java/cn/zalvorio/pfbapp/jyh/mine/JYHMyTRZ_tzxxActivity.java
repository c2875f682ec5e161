/*
 * Shows page one of investment entries. firstPage fetches them, each becomes a title/info map, and
 * showRows lists them with taps going to TzxxItemClickListener.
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
 * 投资信息：投资列表第一页（investmentListUrl）
 */
public class JYHMyTRZ_tzxxActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JSONArray list = JYHMyTRZActivity.firstPage(this, ApiUrls.investmentListUrl);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		// A bad or missing field ends the loop early, and earlier rows are kept and shown.
		try {
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				Map<String, Object> row = new HashMap<String, Object>();
				// For example, investMoney "100", investRate "8%" and investMonth "6" give title
				// 投资：100万元 and info 利率：8%  期限：6.
				row.put("title", "投资：" + item.getString("investMoney") + "万元");
				row.put("info", "利率：" + item.getString("investRate") + "  期限：" + item.getString("investMonth"));
				rows.add(row);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		JYHMyTRZActivity.showRows(this, rows, new TzxxItemClickListener(this));
	}
}
