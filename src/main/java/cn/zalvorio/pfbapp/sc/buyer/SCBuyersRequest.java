/*
 * Shows buyer requests for the session's user. onCreate calls fetchBuyers, which fills the items
 * field with a blocking POST, and then hands that field to a ContactListAdapter on a plain
 * ListView.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.ContactListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.ProfileInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;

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

/**
 * 采购商申请
 */
public class SCBuyersRequest extends Activity {

	ListView listView;
	LinearLayout container;
	ProfileInfo buyer;
	List items;

	/**
	 * items is replaced before the request, so even when fetching fails the adapter gets a fresh
	 * list. The return value is null on failure, but onCreate reads the field instead.
	 */
	private List fetchBuyers(String pageNumber) {
		items = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNum", pageNumber);
			jsonObject.put("userId", UserSession.getInstance().getUserId());
			String jsonData = "jsonData="
					+ URLEncoder.encode(jsonObject.toString());
			new ApiUrls();
			String url = ApiUrls.relationApplyListUrl;
			String requestUrl = url + "?" + jsonData;
			HttpPost httpPost = new HttpPost(requestUrl);
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpPost);

			HttpEntity httpEntity = httpResponse.getEntity();
			String response = EntityUtils.toString(httpEntity);

			JSONObject json = new JSONObject(response);
			System.out.println("===============" + json);
			// Only result "0" adds entries. Each one keeps realName through setAvatar and userId
			// through setAddress.
			if (json.get("result").toString().equals("0")) {
				JSONObject pageData = json.getJSONObject("userList");
				JSONArray list = pageData.getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					buyer = new ProfileInfo();
					JSONObject buyerJson = (JSONObject) list.get(i);
					String name = buyerJson.getString("realName").toString();
					String userSignature = buyerJson.getString("userSignature")
							.toString();
					String userId = buyerJson.getString("userId").toString();
					buyer.setAvatar(name);
					buyer.setAddress(userId);
					items.add(buyer);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return items;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sc_buyers_request);

		listView = (ListView) findViewById(R.id.buyers_request_list);
		container = (LinearLayout) findViewById(R.id.content_layout);

		// Must run before the adapter is built, since it assigns the items list that the adapter
		// receives.
		fetchBuyers("1");

		RowViews.addRow(this, "", container);

		ContactListAdapter adapter = new ContactListAdapter(this, items,
				"SCBuyersRequest");
		listView.setAdapter(adapter);

	}

}
