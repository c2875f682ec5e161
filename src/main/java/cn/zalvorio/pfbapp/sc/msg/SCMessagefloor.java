/*
 * Lists the floors of the current user's department and opens SCMessageAddFloor from an add
 * button. loadFloors synchronously posts the department id to the floor list endpoint. It maps
 * each floorList entry into an OrderInfo, reusing its fields: orgName becomes the shop id,
 * floorNum the merchant name and floorId the address. onResume reloads only when UserSession
 * reports changed data, then clears that flag.
 */
package cn.zalvorio.pfbapp.sc.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.FloorListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class SCMessagefloor extends Activity implements View.OnClickListener {
	private ListView listView;
	private LinearLayout addFloorButton;
	private FloorListAdapter adapter;
	private LinearLayout titleBar;
	private List floorList;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.SCMessageFloor_AddFloor:
			startActivity(new Intent(this, SCMessageAddFloor.class));
			break;
		default:
			break;
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scmessagefloor);
		// floorList must exist before loadFloors fills it. It is the same list later handed to
		// FloorListAdapter, so reloads change it in place rather than replacing it.
		floorList = new ArrayList();

		loadFloors();
		listView = (ListView) findViewById(R.id.SC_FloorFloor_ListView);
		addFloorButton = (LinearLayout) findViewById(R.id.SCMessageFloor_AddFloor);
		addFloorButton.setOnClickListener(this);
		titleBar = (LinearLayout) findViewById(R.id.activity_title);
		RowViews.addRow(this, "", titleBar);
		adapter = new FloorListAdapter(this, MyApplication.getRequestQueue(), this.floorList);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (UserSession.getInstance().isDataChanged()) {
			// Clearing first keeps entries from doubling, since loadFloors only appends.
			floorList.clear();
			loadFloors();
			adapter.notifyDataSetChanged();
			// Resetting the flag after the reload makes later resumes skip the request until
			// UserSession is marked changed again.
			UserSession.getInstance().setDataChanged(false);
		}
	}

	private void loadFloors() {
		OrderInfo floor;
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("orgId", UserSession.getInstance().getDeptId());
			// The JSON travels URL-encoded in the jsonData query parameter of the POST rather than
			// in a request body.
			String jsonData = "jsonData=" + URLEncoder.encode(jsonObject.toString());
			String url = ApiUrls.floorListUrl;
			HttpPost req = new HttpPost(url + "?" + jsonData);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse res = null;
			String result = null;

			res = httpClient.execute(req);
			result = EntityUtils.toString(res.getEntity());
			JSONObject json = new JSONObject(result);
			System.out.println("===============" + json);
			JSONArray floorsJson = json.getJSONArray("floorList");
			for (int i = 0; i < floorsJson.length(); i++) {
				jsonObject = (JSONObject) floorsJson.get(i);
				floor = new OrderInfo();
				String orgName = jsonObject.getString("orgName");
				String shopName = jsonObject.getString("");
				String floorNum = jsonObject.getString("floorNum");
				String floorId = jsonObject.getString("floorId");
				floor.setShopId(orgName);
				floor.setShopName(shopName);
				floor.setMerchantName(floorNum);
				floor.setAddress(floorId);
				floorList.add(floor);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
