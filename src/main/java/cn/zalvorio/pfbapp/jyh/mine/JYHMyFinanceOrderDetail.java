/*
 * Shows one intent order that arrives as a serializable Map under the "Map" extra, and offers
 * accept and reject. onCreate copies the map's string values into text views. It hides both
 * buttons when a "HIDE" extra exists or the status is 1, 9 or 2. The static acceptIntent and
 * rejectIntent take the activity and post its intentId as form field jsonData to their own URL. On
 * result "0" they finish the activity and show a toast. The StrictMode policy set in onCreate lets
 * these blocking posts run on the main thread.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;

public class JYHMyFinanceOrderDetail extends Activity {
	private LinearLayout titleBar;

	private TextView amountView;
	private TextView rateView;
	private TextView monthView;
	private TextView floorView;
	private TextView areaView;
	private TextView jobView;
	private TextView remarkView;
	private TextView acceptButton;
	private TextView rejectButton;
	private TextView statusView;
	private TextView idView;
	private TextView timeView;
	/**
	 * Raw map from the intent. Every value read from it is cast to String, so non-string values
	 * would throw ClassCastException.
	 */
	private Map intentData;

	/**
	 * Package-private, because the static accept and reject methods read it from the activity they
	 * receive.
	 */
	String intentId = "";
	private String intentIdText = "";
	private String createdTime = "";
	private String moneyValue = "";
	private String rateValue = "";
	private String monthValue = "";
	private String extraValue = "";
	private String floorValue = "";
	private String areaValue = "";
	private String jobValue = "";
	private String remarkValue = "";
	private String statusText = "";

	// 接受意向单
	static void acceptIntent(JYHMyFinanceOrderDetail detail) {
		try {
			JSONObject rootJson = new JSONObject();
			rootJson.put("intentId", detail.intentId);
			String post_url = ApiUrls.intentApplyUrl;
			System.out.println("-------------" + rootJson.toString());
			HttpClient client = new DefaultHttpClient();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("jsonData", rootJson
					.toString()));
			HttpPost httpPost = new HttpPost(post_url);
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				httpPost.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				httpPost.addHeader("Accept-Charset", "");
				httpPost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				httpPost.addHeader("Connection", "Keep-Alive");
				httpPost.addHeader("Cache-Control", "no-cache");
				httpPost.addHeader("Content-Type",
						"application/x-www-form-urlencoded");
				HttpResponse res = client.execute(httpPost);
				System.out.println("====code=======" + res.getStatusLine().getStatusCode());
				String json = EntityUtils.toString(res.getEntity());
				// With a 200 status and a result other than the string "0", nothing is shown and
				// the activity stays open. A non-200 status shows the failure toast.
				if (200 == res.getStatusLine().getStatusCode()) {
					JSONObject rootObj = new JSONObject(json);
					System.out.println("=======result======" + rootObj);
					if (rootObj.get("result").equals("0")) {
						detail.finish();
						Toast.makeText(detail, "意向接受成功",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(detail, "意向接受失败",
							Toast.LENGTH_SHORT).show();
				}
				// Reached only when execute and body parsing do not throw.
				client.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 拒绝意向单
	static void rejectIntent(JYHMyFinanceOrderDetail detail) {
		try {
			JSONObject rootJson = new JSONObject();
			rootJson.put("intentId", detail.intentId);
			String post_url = ApiUrls.intentRefuseUrl;
			System.out.println("-------------" + rootJson.toString());
			HttpClient client = new DefaultHttpClient();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("jsonData", rootJson
					.toString()));
			HttpPost httpPost = new HttpPost(post_url);
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				httpPost.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				httpPost.addHeader("Accept-Charset", "");
				httpPost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				httpPost.addHeader("Connection", "Keep-Alive");
				httpPost.addHeader("Cache-Control", "no-cache");
				httpPost.addHeader("Content-Type",
						"application/x-www-form-urlencoded");
				HttpResponse res = client.execute(httpPost);
				System.out.println("====code=======" + res.getStatusLine().getStatusCode());
				String json = EntityUtils.toString(res.getEntity());
				if (200 == res.getStatusLine().getStatusCode()) {
					JSONObject rootObj = new JSONObject(json);
					System.out.println("=======result======" + rootObj);
					if (rootObj.get("result").equals("0")) {
						detail.finish();
						Toast.makeText(detail, "意向拒绝成功",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(detail, "意向拒绝失败",
							Toast.LENGTH_SHORT).show();
				}
				client.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		setContentView(R.layout.activity_mine_finance_order_detail);
		// The intent must carry this extra. The intentData.get calls below use it without a null
		// check.
		intentData = (Map) getIntent().getSerializableExtra("Map");
		// 获取控件对象
		titleBar = (LinearLayout) this.findViewById(R.id.top_bar);
		RowViews.addRow(this, "", titleBar);
		amountView = (TextView) findViewById(R.id.orderDetailAmount);
		rateView = (TextView) findViewById(R.id.orderDetailRate);
		monthView = (TextView) findViewById(R.id.orderDetailMonth);
		floorView = (TextView) findViewById(R.id.orderDetailFloor);
		areaView = (TextView) findViewById(R.id.orderDetailArea);
		jobView = (TextView) findViewById(R.id.orderDetailJob);
		remarkView = (TextView) findViewById(R.id.orderDetailRemark);
		acceptButton = (TextView) findViewById(R.id.acceptButton);
		acceptButton.setOnClickListener(new OrderDetailFirstClickListener(this));
		rejectButton = (TextView) findViewById(R.id.rejectButton);
		rejectButton
				.setOnClickListener(new OrderDetailSecondClickListener(this));
		idView = (TextView) findViewById(R.id.orderDetailId);
		timeView = (TextView) findViewById(R.id.orderDetailTime);
		statusView = (TextView) findViewById(R.id.orderStatus);
		// Any non-null value hides both buttons; the status checks below can only hide them, never
		// show them again.
		if (this.getIntent().getStringExtra("HIDE") != null) {
			acceptButton.setVisibility(View.GONE);
			rejectButton.setVisibility(View.GONE);
		}
		// Both intentId and intentIdText come from the same "intentId" key. One is used for
		// requests, the other for display.
		intentId = (String) intentData.get("intentId");
		areaValue = (String) intentData.get("boothArea");
		floorValue = (String) intentData.get("boothFloor");
		moneyValue = (String) intentData.get("investMoney");
		rateValue = (String) intentData.get("investRate");
		remarkValue = (String) intentData.get("investRemark");
		monthValue = (String) intentData.get("investMonth");
		jobValue = (String) intentData.get("");
		createdTime = (String) intentData.get("gmtCreate");
		intentIdText = (String) intentData.get("intentId");
		//意向单状态
		if (((String) intentData.get("intentStatus")).equals("0")) {
			statusText = "";
		} else if (((String) intentData.get("intentStatus")).equals("1")) {
			statusText = "";
			rejectButton.setVisibility(View.GONE);
			acceptButton.setVisibility(View.GONE);
		} else if (((String) intentData.get("intentStatus")).equals("9")) {
			statusText = "";
			rejectButton.setVisibility(View.GONE);
			acceptButton.setVisibility(View.GONE);
		} else if (((String) intentData.get("intentStatus")).equals("2")) {
			statusText = "";
			rejectButton.setVisibility(View.GONE);
			acceptButton.setVisibility(View.GONE);
		}

		statusView.setText("" + statusText);
		amountView.setText(moneyValue + "");
		rateView.setText(rateValue);
		monthView.setText(monthValue);

		// Absent values arrive as the text "null" and hide the row. An actual null here would
		// throw, because equals is called on the value.
		if (floorValue.equals("null")) {
			floorView.setVisibility(View.GONE);
		} else {
			floorView.setText(floorValue + "");
		}

		if (areaValue.equals("null")) {
			areaView.setVisibility(View.GONE);
		} else {
			areaView.setText(areaValue + "");
		}

		if (jobValue.equals("null")) {
			jobView.setVisibility(View.GONE);
		} else {
			jobView.setText(jobValue);
		}

		// The remark is shown as received, with no check for the text "null".
		remarkView.setText(remarkValue);
		idView.setText("" + intentIdText);
		timeView.setText("" + createdTime);
	}
}
