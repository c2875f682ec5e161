/*
 * Searches users by keyword and lists them. onCreate relaxes StrictMode, runs searchBuyers with
 * the "search" intent extra, then builds the adapter over the results field that this call filled.
 * onClick repeats the search with the text in the input box. searchBuyers posts the session's
 * userType with the keyword and maps each "userList" entry into a ProfileInfo. It stores the list
 * in results as well as returning it.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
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

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 添加好友里面的购销商搜索
 */
public class JYHBuyersAddSearchActivity extends Activity implements View.OnClickListener {
	LinearLayout titleLayout;
	private LinearLayout emptyLayout;
	private TextView emptyText;

	private ImageView searchButton;
	private ListView resultList;
	BuyerListAdapter adapter;
	ArrayList results;

	private EditText searchInput;
	String keyword;

	/**
	 * The ProfileInfo setters hold other data than their names suggest: setAvatar gets realName,
	 * setToken the signature, setNickname attachId, setAddress userId and setPhone userCommType.
	 * The adapter must read them by that mapping. A non-200 status returns an empty list; an
	 * exception returns null, while the results field keeps whatever entries were added.
	 */
	private ArrayList searchBuyers(String keyword) {

		// results is replaced before the request, so the field is non-null after any call even
		// when the method returns null; onCreate's size check relies on this.
		results = new ArrayList();
		try {
			// 1.将参数组装成json格式
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("userType", UserSession.getInstance().getIsSys());
			jsonObject.put("search", keyword);

			String url = ApiUrls.userListSearchUrl;

			System.out.println("-------------" + jsonObject.toString());

			// Create a new HttpClient and Post Header
			HttpClient httpclient = new DefaultHttpClient();
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("jsonData", jsonObject
					.toString()));

			HttpPost httpPost = new HttpPost(url);

			try {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
						nameValuePairs, "UTF-8");
				httpPost.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				httpPost.addHeader("Accept-Charset", "");
				httpPost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				httpPost.addHeader("Connection", "Keep-Alive");
				httpPost.addHeader("Cache-Control", "no-cache");
				httpPost.addHeader("Content-Type",
						"application/x-www-form-urlencoded");
				httpPost.setEntity(entity);

				HttpResponse response = httpclient.execute(httpPost);

				System.out.println("====code======="
						+ response.getStatusLine().getStatusCode());

				String result = EntityUtils.toString(response.getEntity());

				if (200 == response.getStatusLine().getStatusCode()) {
					JSONObject jo = new JSONObject(result);
					System.out.println("=============result============================="
							+ jo);
					JSONArray jsonArray = jo.getJSONArray("userList");
					for (int i = 0; i < jsonArray.length(); i++) {
						ProfileInfo info = new ProfileInfo();

						JSONObject user = (JSONObject) jsonArray.get(i);

						String realName = user.getString("realName").toString();
						String userSignature = "";
						// A JSON null signature arrives as the text "null" and is stored as an
						// empty string.
						if (!user.getString("userSignature").equals("null")) {
							userSignature = user.getString("userSignature")
									.toString();
						}

						info.setPhone(user.getString("userCommType").toString());
						String attachId = user.getString("attachId").toString();
						String userId = user.getString("userId").toString();

						info.setAvatar(realName);
						info.setToken(userSignature);
						info.setNickname(attachId);
						info.setAddress(userId);

						results.add(info);
					}
				} else {
					System.out.println("");
				}
				httpclient.getConnectionManager().shutdown();
				return results;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;
	};

	@Override
	public void onClick(View view) {
		// Empty input only shows a toast and leaves the list alone. Otherwise the adapter is
		// cleared first so old rows do not mix with new ones. A null or empty result shows the
		// empty layout.
		if (view == searchButton) {
			if (StringUtils.isEmpty(searchInput.getText().toString())) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
				;
			} else {
				adapter.clear();
				emptyLayout.setVisibility(View.GONE);
				results = searchBuyers(searchInput.getText().toString());
				if (results == null || results.size() == 0) {
					emptyLayout.setVisibility(View.VISIBLE);
				} else {
					adapter.addItems(results);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// permitAll lets the blocking HTTP call in searchBuyers run on the main thread without
		// StrictMode's network-on-main-thread exception.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		setContentView(R.layout.activity_jyh_buyers_add_search);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		Intent intent = getIntent();
		keyword = intent.getStringExtra("search");
		// Runs before the views are bound and its return value is ignored; the code below uses the
		// results field this call sets.
		searchBuyers(keyword);

		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		emptyText = (TextView) findViewById(R.id.other_text);
		emptyText.setText("未搜索到相应的采购商");

		titleLayout = (LinearLayout) findViewById(R.id.title_bar);
		RowViews.addRow(this, "", titleLayout);

		searchButton = (ImageView) findViewById(R.id.button_search);
		searchButton.setOnClickListener(this);
		searchInput = (EditText) findViewById(R.id.search_input);
		// Puts the initial keyword in the box, so tapping search repeats the query.
		searchInput.setText(keyword);
		resultList = (ListView) findViewById(R.id.search_result_list);
		emptyLayout.setVisibility(View.GONE);
		// Checks the list left by the initial search. An empty list is replaced by a fresh empty
		// list and the empty layout is shown.
		if (results.size() == 0) {
			results = new ArrayList();
			emptyLayout.setVisibility(View.VISIBLE);
		}
		MyApplication.getInstance();

		// The adapter is built over the results list object as it stands here.
		adapter = new BuyerListAdapter(this, results, "JyhBuyersAdd");

		resultList.setAdapter(adapter);

	}
}
