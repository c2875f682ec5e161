/*
 * Searches the current user's relations by a typed keyword and lists the matching sellers. Tapping
 * the search button checks the input, clears the adapter, and calls searchSellers. That method
 * posts the user type, user id and keyword as one form field to the relation search endpoint, and
 * turns each entry of the returned userList into an OrderInfo with its promotion list. The results
 * field is shared: onCreate seeds the adapter with it, and each search replaces it. A null or
 * empty result shows the empty view instead of rows. All network work runs synchronously on the UI
 * thread.
 */
package cn.zalvorio.pfbapp.cgs.friend;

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

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.adapter.SellerListAdapter;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CGSSellersSearchActivity extends Activity implements
		View.OnClickListener {
	private LinearLayout titleBar;
	private ImageView searchButton;
	private EditText searchInput;
	private ListView resultList;
	private LinearLayout emptyView;

	private SellerListAdapter adapter;
	private ArrayList results;
	private String keyword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onClick calls searchSellers directly, which executes HTTP on the main thread; permitting
		// everything keeps StrictMode from rejecting that network access.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.permitAll().build());
		// The search box is on screen at launch, so the keyboard is kept hidden until the user
		// taps it.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_cgssellersearch);
		emptyView = (LinearLayout) findViewById(R.id.empty_view);
		titleBar = (LinearLayout) findViewById(R.id.title_bar);
		RowViews.addRow(this, "", titleBar);
		searchButton = (ImageView) findViewById(R.id.sellers_refresh);
		searchButton.setOnClickListener(this);
		searchInput = (EditText) findViewById(R.id.sellers_search_input);
		searchInput.setText(keyword);
		resultList = (ListView) findViewById(R.id.sellers_list);
		emptyView.setVisibility(View.GONE);
		// On a fresh instance results is null, so the adapter gets an empty list to start from.
		if (results == null) {
			results = new ArrayList();
		} else if (results.size() == 0) {
		}

		// The adapter starts on the empty results list; rows arrive later through addAll in
		// onClick.
		adapter = new SellerListAdapter(this, results, "CGSSellersActivity");
		resultList.setAdapter(adapter);
	}

	/**
	 * Returns one OrderInfo per userList entry, or null when any exception occurs (network,
	 * missing JSON key, bad body). A non-200 status skips parsing and returns an empty list, so
	 * HTTP 500 leads to the empty view without an error. The method also overwrites the results
	 * field at its start, so the field changes even when the call fails.
	 */
	private ArrayList searchSellers(String search) {
		results = new ArrayList();
		try {
			// The server expects a single form field named jsonData whose value is this JSON
			// object as text.
			JSONObject parameters=new JSONObject();
			parameters.put("userType",UserSession.getInstance().getIsSys());
			parameters.put("userId",UserSession.getInstance().getUserId());
			parameters.put("search", search);
			String url = ApiUrls.relationListSearchUrl;

			HttpClient client = new DefaultHttpClient();

			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

			params.add(new BasicNameValuePair("jsonData",
					parameters.toString()));

			HttpPost post = new HttpPost(url);
		

			try {
				// UTF-8 makes a Chinese keyword percent-encode as UTF-8 bytes in the form body.
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
						"UTF-8");
				post.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				post.addHeader("Accept-Charset", "");
				post.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				post.addHeader("Connection", "Keep-Alive");
				post.addHeader("Cache-Control", "no-cache");
				post.addHeader("Content-Type",
						"application/x-www-form-urlencoded");

				post.setEntity(entity);

				HttpResponse response = client.execute(post);
				System.out.println("====code======="
						+ response.getStatusLine().getStatusCode());
				// The body is read before the status check, so the entity is consumed on both
				// paths.
				String content = EntityUtils.toString(response.getEntity());
				if (HttpStatus.SC_OK == response.getStatusLine()
						.getStatusCode()) {
					JSONObject result = new JSONObject(content);
					System.out
							.println("============="
									+ "result============================="
									+ result);
					
					// If userList is missing, getJSONArray throws; the outer catch then makes the
					// method return null, and any rows already parsed are dropped.
					JSONArray jsonArray = result.getJSONArray("userList");
					for (int i = 0; i < jsonArray.length();i++) {
						OrderInfo orderInfo = new OrderInfo();
						

						JSONObject user = (JSONObject) jsonArray.get(i);
						String deptName = user.getString("deptName")
								.toString();
						
						
						// getString renders a JSON null as the text "null", which is mapped to an
						// empty string here; the other fields get no such mapping.
						String userSignature = user
								.getString("userSignature").equals("null") ? ""
								: user.getString("userSignature")
										.toString(); // 签名
						String attachId = user.getString("attachId")
								.toString();
						String userId = user.getString("userId")
								.toString();
						;
						String streets = user.getString("")
								.toString();

						// Field mapping: realName goes to status, deptName to shopId, signature to
						// address, attachId to merchantName, and userId to note. CommonInfo later
						// reads getNote() as the user id to load.
						orderInfo.setStatus(user.getString("realName")
								.toString());

						orderInfo.setShopId(deptName);

						orderInfo.setAddress(userSignature);
						orderInfo.setMerchantName(attachId);
						orderInfo.setNote(userId);

						// Each activity becomes a map holding actType plus one string that
						// combines actAmount and actDiscount.
						JSONArray actList = user.getJSONArray("actList");
						List promotionList = new ArrayList();
						for (int j = 0; j < actList.length(); j++) {
							Map actMap = new HashMap();
							JSONObject actListObject = actList
									.getJSONObject(j);
							actMap.put("actType",
									actListObject.getString("actType"));

							actMap.put(
									"",
									actListObject
											.getString("actAmount")
											+ ""
											+ actListObject.getString("actDiscount"));

							promotionList.add(actMap);
						}

						orderInfo.setItems(promotionList);
						results.add(orderInfo);
						orderInfo = null;

					}
				} else {
					System.out.println("");
				}

				client.getConnectionManager().shutdown();
				return results;
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception.
		return null;
	}

	@Override
	public void onClick(View v) {
		if (v == searchButton) {
			// A blank keyword shows a toast and leaves the current list untouched.
			if (StringUtils.isEmpty(searchInput
					.getText().toString())) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
				return;
			} else {

				// Clearing before the request means stale rows are gone even if the search fails.
				adapter.clear();
				emptyView.setVisibility(View.GONE);
				results = searchSellers(searchInput.getText().toString());

				// Both a failed search (null) and a search with no matches (empty list) show the
				// empty view.
				if (results != null && results.size() != 0) {
					adapter.addAll(results);
				} else {
					emptyView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
