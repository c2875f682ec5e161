/*
 * Shows the business-circle screen: a buyer list, two badge counters and five rows that open other
 * screens. The counters are fetched with blocking Apache HttpClient POSTs on the UI thread, which
 * is why onCreate relaxes the StrictMode thread policy before calling them. On every onResume the
 * buyer list is cleared and requested again through xUtils, and the response goes to a
 * RelationListCallback. The counters are refetched in onResume only after onPause has set paused,
 * because onCreate already loaded them for the first display.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.BuyerListAdapter;
import cn.zalvorio.pfbapp.map.LocationModeSourceActivity;
import cn.zalvorio.pfbapp.model.ProfileInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生意圈
 * 
 */
public class JYHBuyersActivity extends Activity implements View.OnClickListener {

	private TextView titleView;
	private ImageView headerIcon;
	private List cachedBuyers;
	private LinearLayout addBuyerLayout, requestLayout, marketNotifyLayout,
			locationLayout, searchLayout;
	private Button addBuyerCountButton, requestCountButton;
	private ListView buyersList;
	/**
	 * Backing list handed to listAdapter, so onCreate must create it before building the adapter.
	 */
	private List buyerList;
	BuyerListAdapter listAdapter;
	private ImageLoader imageLoader;
	LinearLayout titleBar;
	/**
	 * Badge text for pushed users. An empty string means the badge is hidden, so a server count of
	 * "0" is stored as empty.
	 */
	private String doRequestCount = "";
	ProfileInfo dataHelper;
	/**
	 * Badge text for the user's own relation applications. It uses the same rule: an empty string
	 * hides the badge and "0" is stored as empty.
	 */
	private String applyCount = "";
	/**
	 * Set by onPause so that onResume can tell a return to this screen from the first resume after
	 * onCreate.
	 */
	private boolean paused = false;
	/**
	 * Receives the asynchronous relation-list response sent from onResume. The same instance is
	 * reused for every request.
	 */
	private RequestCallBack requestCallback = new RelationListCallback(this, this);

	// 查询我申请的数量
	private void loadRelationApplyCount() {
		// Sends the current userId as URL-encoded JSON in the jsonData query parameter and parses
		// the response body as JSON. applyCount changes only when result is "0". Any other result,
		// or any exception, leaves the previous value in place. For example,
		// {"result":"0","applyCount":"3"} sets it to "3", and an applyCount of "0" sets it to
		// empty.
		try {
			JSONObject dataJson = new JSONObject();
			dataJson.put("userId", UserSession.getInstance().getUserId());
			String jsonData = "jsonData=" + URLEncoder.encode(dataJson.toString());
			String url = ApiUrls.relationApplyCountUrl;
			HttpPost httpPost = new HttpPost(url + "?" + jsonData);
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpPost);
			JSONObject result = new JSONObject(EntityUtils.toString(httpResponse.getEntity()));
			System.out.println("=========relationApplyCount=========" + result);
			if (result.get("result").toString().equals("0")) {
				if (result.get("applyCount").toString().equals("0")) {
					applyCount = "";
				} else {
					applyCount = result.get("applyCount").toString();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 查询推送数量
	private void loadDoRequestCount() {
		// Works like loadRelationApplyCount but also sends userType and deptId, and it reads
		// userCount into doRequestCount under the same "0"-means-empty rule.
		try {
			JSONObject dataJson = new JSONObject();
			dataJson.put("userId", UserSession.getInstance().getUserId());
			dataJson.put("userType", UserSession.getInstance().getIsSys());
			dataJson.put("deptId", UserSession.getInstance().getDeptId());
			String jsonData = "jsonData=" + URLEncoder.encode(dataJson.toString());
			String url = ApiUrls.userPushCountUrl;
			HttpPost httpPost = new HttpPost(url + "?" + jsonData);
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpPost);
			JSONObject result = new JSONObject(EntityUtils.toString(httpResponse.getEntity()));
			System.out.println("=============getDoRequestNum===" + result);
			if (result.get("result").toString().equals("0")) {
				if (result.get("userCount").toString().equals("0")) {
					doRequestCount = "";
				} else {
					doRequestCount = result.get("userCount").toString();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Time of the last back press that showed the exit hint. Starting at 0 means the first press
	 * always shows the hint.
	 */
	private long lastBackPressTime = 0;

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			long currentTime = System.currentTimeMillis();
			// A back release more than 1000 ms after the previous hint only shows the hint again
			// and consumes the event. A release within 1000 ms ends the process through
			// System.exit. For example, releases at t=5000 and t=5600 exit, while releases at
			// t=5000 and t=6200 just show the hint twice.
			if ((currentTime - lastBackPressTime) > 1000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = currentTime;
				return true;
			} else {
				System.exit(0);
			}
			break;
		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_buyers_activity);
		// Permits network calls on the main thread, which the two count loaders just below make
		// synchronously. They must run after this call and before the badges are set at the end of
		// onCreate.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		buyerList = new ArrayList();
		cachedBuyers = new ArrayList();
		titleBar = (LinearLayout) this.findViewById(R.id.bar);
		loadDoRequestCount();
		loadRelationApplyCount();
		headerIcon = (ImageView) this.findViewById(R.id.header_icon);
		headerIcon.setVisibility(View.GONE);
		titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText("生意圈");
		searchLayout = (LinearLayout) this.findViewById(R.id.search_layout);
		searchLayout.setOnClickListener(this);
		buyersList = (ListView) this.findViewById(R.id.buyers_list);
		addBuyerLayout = (LinearLayout) this.findViewById(R.id.add_buyer);
		requestLayout = (LinearLayout) this.findViewById(R.id.buyer_request);
		addBuyerCountButton = (Button) this.findViewById(R.id.count_add_buyer);
		requestCountButton = (Button) this.findViewById(R.id.count_buyer_request);
		marketNotifyLayout = (LinearLayout) this.findViewById(R.id.buyer_marketnotify);
		marketNotifyLayout.setOnClickListener(this);
		locationLayout = (LinearLayout) this.findViewById(R.id.location_by);
		locationLayout.setOnClickListener(this);
		imageLoader = ImageLoader.getInstance();
		listAdapter = new BuyerListAdapter(this, imageLoader, buyerList, "JYHBuyersActivity");
		buyersList.setAdapter(listAdapter);
		// The two true flags pause image loading while the list is scrolled and while it is flung.
		buyersList.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
		addBuyerLayout.setOnClickListener(this);
		requestLayout.setOnClickListener(this);
		// An empty count hides the badge; otherwise the badge shows the count text.
		if (doRequestCount.equals("")) {
			addBuyerCountButton.setVisibility(View.GONE);
		} else
			addBuyerCountButton.setText(doRequestCount);

		if (applyCount.equals("")) {
			requestCountButton.setVisibility(View.GONE);
		} else
			requestCountButton.setText(applyCount);
	}

	@Override
	public void onClick(View v) {
		// Each id matches a row registered with this listener in onCreate. Any other id does
		// nothing.
		switch (v.getId()) {
		case R.id.add_buyer:
			Intent addBuyerIntent = new Intent(JYHBuyersActivity.this, JyhBuyersAdd.class);
			startActivity(addBuyerIntent);
			break;
		case R.id.buyer_request:
			Intent requestIntent = new Intent(JYHBuyersActivity.this, JyhBuyerRequest.class);
			startActivity(requestIntent);
			break;
		case R.id.buyer_marketnotify:
			Intent makertIntent = new Intent(JYHBuyersActivity.this, JYHBuyersMarketNotifyActivity.class);
			startActivity(makertIntent);
			break;
		case R.id.location_by:
			Intent locationIntent = new Intent(JYHBuyersActivity.this, LocationModeSourceActivity.class);
			startActivity(locationIntent);
			break;
		case R.id.search_layout:
			Intent searchIntent = new Intent(JYHBuyersActivity.this, JYHBuyersSearchActivity.class);
			startActivity(searchIntent);
			break;
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected void onResume() {
		super.onResume();
		// Empties the list before a new request is sent, on every resume including the first.
		listAdapter.clear();
		try {
			JSONObject relationJsonObj = new JSONObject();
			relationJsonObj.put("userId", UserSession.getInstance().getUserId());
			// Asynchronous POST with a 20000 ms timeout. StringUtils.toRequestParams turns the
			// userId JSON into request parameters.
			HttpUtils httpUtils = new HttpUtils(20000);
			RequestParams params = StringUtils.toRequestParams(relationJsonObj);
			httpUtils.send(HttpRequest.HttpMethod.POST, ApiUrls.relationListUrl, params, requestCallback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Unlike onCreate, this block sets each badge visible again when a count comes back,
		// because an earlier pass may have hidden it.
		if (paused) {
			loadDoRequestCount();
			loadRelationApplyCount();
			if (doRequestCount.equals("")) {
				addBuyerCountButton.setVisibility(View.GONE);
			} else {
				addBuyerCountButton.setVisibility(View.VISIBLE);
				addBuyerCountButton.setText(doRequestCount);
			}
			if (applyCount.equals("")) {
				requestCountButton.setVisibility(View.GONE);
			} else {
				requestCountButton.setVisibility(View.VISIBLE);
				// applyCount is non-empty here. Parsing and reprinting normalises the number, so
				// "07" is shown as "7".
				requestCountButton.setText("" + Integer.parseInt(applyCount));
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Tells the next onResume to refetch both counters.
		paused = true;
	}
}
