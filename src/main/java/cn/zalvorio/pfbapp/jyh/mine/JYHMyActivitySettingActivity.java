/*
 * Shows the organization's promotional activities, lets the user mark some of them, and then
 * either applies or deletes the marked ones on the server through blocking HTTP posts. onResume
 * rebuilds the shared activities list from the server every time the screen becomes visible,
 * including on return from the add screen, and the SettingAdapter displays that same list. onClick
 * reads the "sign", "location", "icon" and "actId" keys that onResume put into each item map.
 * onCreate relaxes StrictMode so that the network calls can run on the UI thread.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

public class JYHMyActivitySettingActivity extends Activity implements
		OnClickListener {

	private LinearLayout backLayout;
	private ImageView addButton;
	private TextView titleView;
	private ListView listView;

	private LinearLayout saveLayout, applyLayout;

	/**
	 * One map per server activity, with keys actTitle, actContent, icon, actId and sign, plus
	 * location when the item started out marked. The adapter holds this same list, so clearing it
	 * and adding to it followed by notifyDataSetChanged updates the list view.
	 */
	List activities = new ArrayList();
	Map itemMap;
	SettingAdapter adapter;
	/**
	 * Indices, stored as strings, of the items that were marked when save was pressed; rebuilt on
	 * each press.
	 */
	List selectedPositions;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			this.finish();
			break;
		// Opens the add screen; anything added there shows up on return because onResume reloads
		// the list.
		case R.id.head_right:
			Intent intent = new Intent(this,
					JYHMyActivitySettingAddActivity.class);
			startActivity(intent);
			break;

		case R.id.title_name:
			this.finish();
			break;

		case R.id.jyh_activity_setting_apply: {
			String actId = "";
			int sign = 0;
			// For each marked item, the map at its stored "location" index supplies icon and
			// actId. onResume sets location to the item's own index, so this is normally the same
			// map.
			for (int i = 0; i < activities.size(); i++) {
				if ((Boolean) ((Map) activities.get(i)).get("sign")) {
					int location = (Integer) (((Map) activities.get(i)).get("location"));
					String icon = (String) ((Map) activities.get(location))
							.get("icon");

					// 满减活动（icon 为 "1"）只能选择一个
					if (icon.equals("1")) {
						// Counts marked items whose icon is "1"; a second such item shows the
						// toast and returns before any request is sent. For example, marked icons
						// 1, 0, 1 stop at the third item.
						sign++;
						if (sign > 1) {
							Toast.makeText(this, "只能选择一种满减活动....",
									Toast.LENGTH_SHORT).show();
							return;
						}
					}
					// Builds pipe-separated ids, e.g. "12|15|"; the trailing pipe is removed at
					// the substring step, giving "12|15".
					actId = actId
							+ ((Map) activities.get(location)).get("actId")
							+ "|";
				}
			}
			// If nothing is marked, no request is sent and no toast is shown.
			if (!StringUtils.isEmpty(actId)) {
				actId = actId.substring(0, actId.length() - 1).toString();

				try {
					JSONObject json = new JSONObject();
					json.put("actId", actId);
					json.put("userId", UserSession.getInstance().getUserId());
					json.put("orgId", UserSession.getInstance().getDeptId());

					// The JSON is URL-encoded into the query string of a POST that has no body.
					String jsonData = "jsonData="
							+ URLEncoder.encode(json.toString());

					String url = ApiUrls.userActivityInfoAddUrl;

					HttpPost httpRequest = new HttpPost(url + "?" + jsonData);

					HttpClient httpclient = new DefaultHttpClient();

					HttpResponse httpResponse = httpclient
							.execute(httpRequest);

					String result = EntityUtils.toString(httpResponse
							.getEntity());

					JSONObject mJSONObject = new JSONObject(result);
					System.out.println("========================" + json);
					System.out.println("========================" + mJSONObject);
					// Only a "result" of "0" counts as success. Exceptions are only printed, so a
					// network failure shows no toast at all.
					if (mJSONObject.get("result").toString().equals("0")) {
						Toast.makeText(JYHMyActivitySettingActivity.this,
								"活动生效成功....", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(JYHMyActivitySettingActivity.this,
								"活动生效失败....", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			break;
		}

		case R.id.jyh_activity_setting_save:
			selectedPositions = new ArrayList();
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < activities.size(); i++) {

				if ((Boolean) ((Map) activities.get(i)).get("sign")) {

					selectedPositions.add(i + "");
					int location = (Integer) (((Map) activities.get(i))
							.get("location"));
					buffer.append(((Map) activities.get(location)).get("actId")
							+ "|");

				}

			}
			// Nothing marked means no request is sent and the screen stays open.
			if (!StringUtils.isEmpty(buffer.toString())) {
				String actId = buffer.substring(0, buffer.length() - 1)
						.toString();
				// Stays false when the request throws, so both server failure and exceptions reach
				// the failure toast.
				boolean deleted = false;
				try {

					JSONObject json = new JSONObject();

					json.put("actId", actId);

					String requestJson = "jsonData="
							+ URLEncoder.encode(json.toString());

					String url = ApiUrls.activityDeleteUrl;
					HttpPost httpRequest = new HttpPost(url + "?" + requestJson);

					HttpClient httpclient = new DefaultHttpClient();

					HttpResponse httpResponse = httpclient
							.execute(httpRequest);

					String result = EntityUtils.toString(httpResponse
							.getEntity());

					JSONObject mJSONObject = new JSONObject(result);
					deleted = mJSONObject.get("result").toString().equals("0");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (!deleted) {
					Toast.makeText(this, "活动删除失败....", Toast.LENGTH_SHORT).show();
					// Leaves the switch with the screen still open.
					break;
				}
				Toast.makeText(this, "", Toast.LENGTH_LONG).show();
				this.finish();
			}

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// permitAll lets the synchronous HTTP calls in onClick and onResume run on the main thread
		// without StrictMode's network check throwing.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		setContentView(R.layout.jyh_activity_setting);

		backLayout = (LinearLayout) this.findViewById(R.id.head_back);
		backLayout.setOnClickListener(this);
		addButton = (ImageView) this.findViewById(R.id.head_right);
		addButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.title_name);
		titleView.setText("");
		listView = (ListView) this.findViewById(R.id.layout_listView);
		adapter = new SettingAdapter(this, activities);
		listView.setAdapter(adapter);

		applyLayout = (LinearLayout) this
				.findViewById(R.id.jyh_activity_setting_apply);
		applyLayout.setOnClickListener(this);

		saveLayout = (LinearLayout) this
				.findViewById(R.id.jyh_activity_setting_save);
		saveLayout.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clear before reloading so that each resume does not append a duplicate copy of the list.
		if (activities.size() > 0) {
			activities.clear();
		}
		try {

			JSONObject json = new JSONObject();
			json.put("orgId", UserSession.getInstance().getDeptId());
			String requestJson = "jsonData="
					+ URLEncoder.encode(json.toString());

			String url = ApiUrls.activityInfoListUrl;
			HttpPost httpRequest = new HttpPost(url + "?" + requestJson);

			HttpClient httpclient = new DefaultHttpClient();

			HttpResponse httpResponse = httpclient.execute(httpRequest);

			String result = EntityUtils.toString(httpResponse.getEntity());

			JSONObject mJSONObject = new JSONObject(result);
			System.out.println("========================" + mJSONObject);
			// Any other result leaves the list empty after the clear.
			if (mJSONObject.get("result").toString().equals("0")) {
				JSONArray array = mJSONObject.getJSONArray("activityList");
				for (int i = 0; i < array.length(); i++) {
					JSONObject activityJson = array.getJSONObject(i);
					itemMap = new HashMap();
					itemMap.put("actTitle", activityJson.getString("actTitle"));
					itemMap.put("actContent", "" + activityJson.getString("actAmount")
							+ "" + activityJson.getString("actDiscount"));
					// actType is stored under "icon", the key the apply branch checks.
					itemMap.put("icon", activityJson.getString("actType"));
					itemMap.put("actId", activityJson.getString("actId"));

					// Items passing this status test start marked and record their own index as
					// location. Other items get no location key, so location must only be read for
					// marked items.
					if (activityJson.getString("actStatus").equals("")) {
						itemMap.put("sign", true);
						itemMap.put("location", i);
					} else {
						itemMap.put("sign", false);
					}
					activities.add(itemMap);

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs even after an exception, so the view shows whatever items were added before the
		// failure.
		adapter.notifyDataSetChanged();
	}

}
