/*
 * Searches for users linked to the current user by keyword and lists the matches. onCreate builds
 * the screen, prefills the input from the "search" intent extra and binds a BuyerListAdapter to an
 * empty searchResults list. Tapping the search image calls searchUsers synchronously inside the
 * click handler. searchUsers posts the keyword with the session's user type and id, then turns the
 * returned userList into ProfileInfo objects. onClick then either shows the empty view or passes
 * the results to the adapter. The permissive StrictMode policy set in onCreate is what lets that
 * blocking request run there.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.BuyerListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.ProfileInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CGSMyCardSendCardSearch extends Activity implements View.OnClickListener {

	private ImageView searchButton;
	private EditText searchInput;
	private ListView resultList;
	private LinearLayout emptyView;
	/**
	 * Replaced by a new list on every search, and set to null by onClick when the request fails.
	 */
	ArrayList searchResults;
	BuyerListAdapter adapter;
	String initialKeyword;
	LinearLayout titleLayout;

	/**
	 * Returns the parsed list when the status is 200, an empty list for any other status, and null
	 * when any step throws. A missing key in a single item therefore discards every user parsed so
	 * far. The field is reassigned at the start, before any request is made.
	 */
	private ArrayList searchUsers(String keyword) {
		searchResults = new ArrayList();
		ProfileInfo user;
		try {
			JSONObject jsonParam = new JSONObject();
			jsonParam.put("userType", UserSession.getInstance().getIsSys());
			jsonParam.put("userId", UserSession.getInstance().getUserId());
			jsonParam.put("search", keyword);
			String url = ApiUrls.relationListSearchUrl;
			System.out.println("-------------" + jsonParam.toString());

			HttpClient httpClient = new DefaultHttpClient();
			List params = new ArrayList();
			// The whole JSON object travels as one form field named jsonData, which the entity
			// URL-encodes as UTF-8.
			params.add(new BasicNameValuePair("jsonData", jsonParam.toString()));
			HttpPost httpPost = new HttpPost(url);
			try {
				HttpEntity httpEntity = new UrlEncodedFormEntity(params,
						HTTP.UTF_8);

				httpPost.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				httpPost.addHeader("Accept-Charset", "");
				httpPost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				httpPost.addHeader("Connection", "Keep-Alive");
				httpPost.addHeader("Cache-Control", "no-cache");
				httpPost.addHeader("Content-Type",
						"application/x-www-form-urlencoded");

				httpPost.setEntity(httpEntity);

				HttpResponse httpResponse = httpClient.execute(httpPost);
				System.out.println("====code======="
						+ httpResponse.getStatusLine().getStatusCode());
				/** 取出回应字串 */
				String strResult = EntityUtils.toString(httpResponse
						.getEntity());
				// The body is read for every status but is parsed only for a 200 response.
				if (HttpStatus.SC_OK == httpResponse.getStatusLine()
						.getStatusCode()) {
					JSONObject jsonObjRecv = new JSONObject(strResult);
					System.out.println("=============result============================="
							+ jsonObjRecv);
					JSONArray transferData = jsonObjRecv
							.getJSONArray("userList");
					for (int i = 0; i < transferData.length(); i++) {
						user = new ProfileInfo();
						JSONObject item = (JSONObject) transferData.get(i);
						String realName = item.getString("realName");
						// the signature must be present but is not stored
						item.getString("userSignature");
						String pic = item.getString("attachId");
						String id = item.getString("userId");
						String country = item.getString("");
						user.setAvatar(realName);
						user.setToken(id);
						user.setNickname(pic);
						user.setAddress(id);
						user.setCountry(country);
						searchResults.add(user);
					}
				} else {
					System.out.println("");
				}
				// Reached only when nothing above threw, because the catch returns null before
				// getting here.
				httpClient.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return searchResults;
	};

	@Override
	public void onClick(View v) {
		// Only the search image is registered with this listener in onCreate.
		if (v == searchButton) {
			if (StringUtils.isEmpty(searchInput.getText()
					.toString())) {
				Toast.makeText(CGSMyCardSendCardSearch.this, "",
						Toast.LENGTH_SHORT).show();
			} else {
				// Clearing before the request means a failed or empty search leaves no stale rows
				// behind the empty view.
				adapter.clear();
				emptyView.setVisibility(View.GONE);
				searchResults = searchUsers(searchInput.getText()
						.toString());
				// Both a thrown error (null) and zero matches lead to the same empty view.
				if (searchResults == null || searchResults.size() == 0) {
					emptyView.setVisibility(View.VISIBLE);
				} else {
					adapter.addItems(searchResults);
				}
			}
		}

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Permits blocking network calls on the main thread, which onClick needs because it calls
		// searchUsers directly.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.cgs_buyer_list);
		emptyView = (LinearLayout) findViewById(R.id.list_empty);
		titleLayout=(LinearLayout)findViewById(R.id.cgs_buyer_list_title_linear);
		RowViews.addRow(CGSMyCardSendCardSearch.this, "", titleLayout);
		searchButton = (ImageView)findViewById(R.id.search_right_btn);
		searchButton.setOnClickListener(this);
		searchInput = (EditText)findViewById(R.id.search_contents);
		// The extra only prefills the box; no search runs until the button is tapped.
		initialKeyword = getIntent().getStringExtra("search");
		searchInput.setText(initialKeyword);
		resultList = (ListView)findViewById(R.id.buyers_list);
		emptyView.setVisibility(View.GONE);
		// On first creation the field is still null, so this branch runs: the adapter starts with
		// an empty list and the empty view is visible.
		if (searchResults == null) {
			searchResults = new ArrayList();
			emptyView.setVisibility(View.VISIBLE);
		} else if (searchResults.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}
		MyApplication.getInstance();
		adapter = new BuyerListAdapter(this, searchResults,
				"JYHBuyersActivity");
		resultList.setAdapter(adapter);

	}

}
