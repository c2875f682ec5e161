package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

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
	private ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_tuijian);
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		listView = (ListView) findViewById(R.id.jyh_my_tuijian_listView);

		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		try {
			JSONObject json = new JSONObject();
			json.put("userId", "");
			json.put("pageNum", "1");
			JSONObject reply = new JSONObject(StringUtils.postJson(ApiUrls.investmentListUrl, json));
			if (reply.get("result").toString().equals("0")) {
				JSONArray list = reply.getJSONObject("pageList").getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.getJSONObject(i);
					Map<String, Object> row = new HashMap<String, Object>();
					row.put("title", "投资：" + item.getString("investMoney") + "万元");
					row.put("info", "利率：" + item.getString("investRate") + "  期限：" + item.getString("investMonth"));
					rows.add(row);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		listView.setAdapter(new SimpleAdapter(this, rows, R.layout.jyh_my_tuijian_item,
				new String[] { "title", "info" },
				new int[] { R.id.jyh_tuijian_item_title, R.id.jyh_tuijian_item_info }));
		listView.setOnItemClickListener(new TzxxItemClickListener(this));
	}
}
