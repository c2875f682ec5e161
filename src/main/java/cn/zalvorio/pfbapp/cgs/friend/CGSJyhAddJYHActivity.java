/*
 * Shows a paged, pull-to-refresh list from the booth-list endpoint and a search box that opens a
 * separate search activity. onCreate first posts a tracking record, then binds the header, search
 * and list views, and builds the adapter over the list returned by loadFriends("1"). loadFriends
 * sends its request asynchronously through xUtils and returns friendList at once, so the adapter
 * is bound to that list object before any reply arrives. Pull gestures post delayed refresh and
 * load-more tasks, and onLoad ends the list's loading indicators.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.adapter.SellerListAdapter;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.xlistview.XListView;
import cn.zalvorio.pfbapp.view.xlistview.XListViewListener;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CGSJyhAddJYHActivity extends Activity implements View.OnClickListener, XListViewListener {

	XListView listView;
	private Handler handler;
	private EditText searchInput;
	private ImageView searchButton;
	LinearLayout listHeader;
	SellerListAdapter adapter;
	OrderInfo selectedUser;
	
	/**
	 * pageNum starts at the first page, matching the "1" that onCreate passes to loadFriends.
	 */
	int totalPages = 0;
	public int pageNum = 1;

	/**
	 * Created during field initialisation, with this activity passed in both argument positions.
	 * Every loadFriends call reuses this same callback.
	 */
	private RequestCallBack requestCallback = new AddJyhLoadCallback(this, this);
	private ArrayList friendList = new ArrayList();

	/**
	 * The page number and session user id go out as request params. send returns before the reply
	 * comes back, so the returned friendList does not yet reflect this request. JSON errors are
	 * printed, and the same list is still returned.
	 */
	final ArrayList loadFriends(String pNum) {
		try {
			JSONObject params = new JSONObject();
			params.put("pageNum", pNum);
			params.put("userId", UserSession.getInstance().getUserId());
			String url = ApiUrls.userBoothListUrl;
			RequestParams nameValuePairs = StringUtils.toRequestParams(params);
			// xUtils takes the constructor argument as a timeout in milliseconds, here 20000.
			HttpUtils httpUtils = new HttpUtils(20000);
			httpUtils.send(HttpRequest.HttpMethod.POST, url, nameValuePairs, requestCallback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return friendList;
	}

	// ends the refresh and load-more states of the list
	void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(new SimpleDateFormat("").format(new Date()));
	}

	@Override
	public final void onRefresh() {
		// The task runs 2000 ms later on the handler's thread. The handler is created in onCreate,
		// so that is the main thread.
		handler.postDelayed(new AddJyhRefreshTask(this), 2000);
	}

	@Override
	public final void onLoadMore() {
		// Uses the same 2000 ms delay as refresh, with its own task class.
		handler.postDelayed(new AddJyhLoadMoreTask(this), 2000);
	}

	@Override
	public void onClick(View v) {
		if (v == searchButton) {

			// Empty search text shows a toast and launches nothing. Otherwise the text is passed
			// under "search".
			if (StringUtils.isEmpty(searchInput.getText().toString())) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(this, CGSJyhAddSearchActivity.class);
				intent.putExtra("search", searchInput.getText().toString());
				startActivity(intent);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyhadd_jyhactivity);


		// Sends the user id, the system flag as userType, and type "0" in the query string.
		// Parsing the reply only makes a non-JSON answer throw, and every exception is printed
		// without stopping onCreate.
		try {
			JSONObject param = new JSONObject();
			param.put("userId", UserSession.getInstance().getUserId());
			param.put("userType", UserSession.getInstance().getIsSys());
			param.put("type", "0");

			String query = "jsonData=" + URLEncoder.encode(param.toString());
			String url = ApiUrls.trackInfoAddUrl;
			HttpPost httpPost = new HttpPost(url + "?" + query);
			String responseText = EntityUtils.toString(new DefaultHttpClient().execute(httpPost).getEntity());

			JSONObject jsonData = new JSONObject(responseText);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// layout for header menu
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.header_menu_layout);
		RowViews.addRow(this, "", headerLayout);

		searchButton = (ImageView) findViewById(R.id.search_comm_button);
		searchButton.setOnClickListener(this);

		listHeader = (LinearLayout) findViewById(R.id.list_header);

		searchInput = (EditText) findViewById(R.id.search_input_jyh);

		// listview
		listView = (XListView) findViewById(R.id.list_view);

		listView.setPullLoadEnable(true);

		listView.setPullRefreshEnable(true);

		// XListViewListener listener
		listView.setXListViewListener(this);

		// Created before any user gesture can trigger onRefresh or onLoadMore, both of which post
		// to it.
		handler = new Handler();

		// The first page is requested here, and the adapter shares the list object that
		// loadFriends returns.
		adapter = new SellerListAdapter(this, loadFriends("1"), "");
		listView.setAdapter(adapter);
	}
}
