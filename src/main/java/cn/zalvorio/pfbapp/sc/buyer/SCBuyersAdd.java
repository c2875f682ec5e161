/*
 * Shows a list of buyers loaded from the server for the session's user. loadPage sends a blocking
 * POST, parses the userList page and appends ProfileInfo entries to items. onCreate then hands
 * items to a ContactListAdapter on a RefreshListView. onConfirm and onDismiss start
 * SCBuyersAddRefreshTask and SCBuyersAddRefreshTask2 respectively.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.ContactListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.ProfileInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.RefreshListView;
import cn.zalvorio.pfbapp.view.SelectionCallback;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class SCBuyersAdd extends Activity implements View.OnClickListener,
		SelectionCallback {

	RefreshListView listView;
	LinearLayout container;
	List items;
	ContactListAdapter adapter;
	ProfileInfo buyer;
	int totalPage;
	int pageNum = 1;

	/**
	 * Runs on the calling thread and waits for the reply. The JSON is sent URL-encoded in a
	 * jsonData query parameter rather than in the POST body.
	 */
	final void loadPage(String pageNumber) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNum", pageNumber);
			jsonObject.put("userId", UserSession.getInstance().getUserId());
			String jsonData = "jsonData="
					+ URLEncoder.encode(jsonObject.toString());
			String url = ApiUrls.userPurchListUrl;
			String requestUrl = url + "?" + jsonData;
			HttpPost httpPost = new HttpPost(requestUrl);
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			String response = EntityUtils.toString(httpEntity);
			JSONObject json = new JSONObject(response);
			System.out.println("===============" + json.toString());
			// Only a result of "0" fills the list. totalPage and pageNum are taken from the reply,
			// not from the requested number.
			if (json.get("result").toString().equals("0")) {
				JSONObject pageData = json.getJSONObject("userList");
				JSONArray list = pageData.getJSONArray("list");
				totalPage = pageData.getInt("totalPage");
				pageNum = pageData.getInt("pageNum");
				for (int i = 0; i < list.length(); i++) {
					buyer = new ProfileInfo();
					JSONObject buyerJson = (JSONObject) list.get(i);
					String name = buyerJson.getString("realName").toString();
					String userId = buyerJson.getString("userId").toString();
					String userSignature = buyerJson.getString("userSignature").toString();
					String avatar = buyerJson.getString("attachId").toString();
					// Each entry's realName, userId, userSignature and attachId are stored through
					// setAvatar, setAddress, setToken and setNickname respectively.
					// SCBuyersAddBuyerDetail reads the userId back with getAddress.
					buyer.setAvatar(name);
					buyer.setAddress(userId);
					buyer.setToken(userSignature);
					buyer.setNickname(avatar);
					items.add(buyer);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_buyers_add);
		// items must exist before loadPage runs, because loadPage appends to it.
		items = new ArrayList();
		// The thread policy is relaxed to permit everything before loadPage, because that call
		// does network I/O on the main thread; the relaxation has to come first.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		loadPage("1");
		listView = (RefreshListView) findViewById(R.id.buyers_add_list);
		container = (LinearLayout) findViewById(R.id.content_layout);

		RowViews.addTextRow(this, "", container);

		adapter = new ContactListAdapter(this, items, "SCBuyersAdd");
		listView.setAdapter(adapter);
		listView.setCallback(this);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public final void onConfirm() {
		new SCBuyersAddRefreshTask(this)
				.execute(new Void[0]);
	}

	@Override
	public final void onDismiss() {
		new SCBuyersAddRefreshTask2(this)
				.execute(new Void[0]);
	}

}
