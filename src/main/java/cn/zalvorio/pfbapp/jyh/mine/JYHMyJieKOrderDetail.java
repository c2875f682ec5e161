/*
 * Shows one intent's terms from data handed over by the caller and lets the user accept or reject
 * it. onCreate reads a Map extra of String values, fills the amount and rate, and checks radio
 * options. It hides the negotiation group when all three negotiation values are the text "null"
 * and sets a status line from intentStatus. The static acceptIntent and rejectIntent take the
 * activity, post its investId as intentId to the apply or refuse endpoint, and finish it on result
 * "0". The buttons are hidden when a HIDE extra is present or the status is 1, 9 or 2.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;

public class JYHMyJieKOrderDetail extends Activity {

	/**
	 * Raw Map taken from the "Map" extra; every value read from it is cast to String.
	 */
	private Map intentMap;
	private TextView moneyText;
	private TextView rateText;
	private LinearLayout negotiationGroup;
	private TextView acceptButton;
	private TextView rejectButton;
	private TextView statusText;
	private RadioButton rateOption1;
	private RadioButton rateOption2;
	private RadioButton timeOption1;
	private RadioButton timeOption2;
	private RadioButton moneyOption1;
	private RadioButton moneyOption2;
	private RadioButton jobOption1;
	private RadioButton jobOption2;
	private RadioButton jobOption3;
	private RadioButton monthOption1;
	private RadioButton monthOption2;
	private RadioButton monthOption3;
	/**
	 * Read by acceptIntent and rejectIntent through the activity they receive, which send it as
	 * intentId.
	 */
	String investId = "";
	private String investMoney = "";
	/**
	 * These "" defaults are overwritten in onCreate by the Map's values, which are null for any
	 * missing key.
	 */
	private String rateNegotiation = "";
	private String timeNegotiation = "";
	private String moneyNegotiation = "";
	private String investRate = "";
	private String investUserId = "";
	private String investMonth = "";
	private String investJob = "";
	private LinearLayout adContainer;
	private String intentStatus = "";

	// Sends the accept request for this intent; closes the screen on success.
	static void acceptIntent(JYHMyJieKOrderDetail detail) {
		try {
			JSONObject jsonData = new JSONObject();
			// The intent is identified by the investId taken from the Map extra.
			jsonData.put("intentId", detail.investId);

			String path = ApiUrls.intentApplyUrl;
			System.out.println("-------------" + jsonData.toString());
			HttpClient client = new DefaultHttpClient();

			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			// The JSON is sent as a single UTF-8 form field named jsonData.
			nvps.add(new BasicNameValuePair("jsonData", jsonData.toString()));
			HttpPost acceptRequest = new HttpPost(path);
			try {
				UrlEncodedFormEntity requestHttpEntity = new UrlEncodedFormEntity(
						nvps, HTTP.UTF_8);
				acceptRequest.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				acceptRequest.addHeader("Accept-Charset", "");
				acceptRequest.addHeader("Accept-Encoding",
						"gzip,deflate,sdch");
				acceptRequest.addHeader("Connection", "Keep-Alive");
				acceptRequest.addHeader("Cache-Control", "no-cache");
				acceptRequest.addHeader("Content-Type",
						"application/x-www-form-urlencoded");
				acceptRequest.setEntity(requestHttpEntity);
				// This is a blocking call on the UI thread, permitted by the StrictMode policy set
				// in onCreate.
				HttpResponse response = client.execute(acceptRequest);

				System.out.println("====code======="
						+ response.getStatusLine().getStatusCode());

				String strResult = EntityUtils.toString(response
						.getEntity());

				// A non-200 status shows the failure toast. A 200 whose result is anything but the
				// string "0" shows nothing and leaves the screen open.
				if (200 == response.getStatusLine().getStatusCode()) {
					JSONObject result = new JSONObject(strResult);
					System.out.println("=======result======" + result);
					if (result.get("result").equals("0")) {
						detail.finish();
						Toast.makeText(detail, "意向接受成功",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(detail, "意向接受失败", Toast.LENGTH_SHORT)
							.show();
				}
				// Reached only when every step above succeeded; an exception skips it and is only
				// printed.
				client.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Sends the reject request for this intent; closes the screen on success.
	static void rejectIntent(JYHMyJieKOrderDetail detail) {
		// Mirrors acceptIntent step for step; only the endpoint and the two toast texts differ.
		try {
			JSONObject jsonData = new JSONObject();
			jsonData.put("intentId", detail.investId);

			String path = ApiUrls.intentRefuseUrl;
			System.out.println("-------------" + jsonData.toString());
			HttpClient client = new DefaultHttpClient();

			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("jsonData", jsonData.toString()));
			HttpPost rejectRequest = new HttpPost(path);
			try {
				UrlEncodedFormEntity requestHttpEntity = new UrlEncodedFormEntity(
						nvps, HTTP.UTF_8);
				rejectRequest.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				rejectRequest.addHeader("Accept-Charset", "");
				rejectRequest.addHeader("Accept-Encoding",
						"gzip,deflate,sdch");
				rejectRequest.addHeader("Connection", "Keep-Alive");
				rejectRequest.addHeader("Cache-Control", "no-cache");
				rejectRequest.addHeader("Content-Type",
						"application/x-www-form-urlencoded");
				rejectRequest.setEntity(requestHttpEntity);
				HttpResponse response = client.execute(rejectRequest);

				System.out.println("====code======="
						+ response.getStatusLine().getStatusCode());

				String strResult = EntityUtils.toString(response
						.getEntity());

				// The outcome rules are the same as acceptIntent's: failure toast on non-200, and
				// finish plus success toast only for the string "0".
				if (200 == response.getStatusLine().getStatusCode()) {
					JSONObject result = new JSONObject(strResult);
					System.out.println("=======result======" + result);
					if (result.get("result").equals("0")) {
						detail.finish();
						Toast.makeText(detail, "意向拒绝成功",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(detail, "意向拒绝失败", Toast.LENGTH_SHORT)
							.show();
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
		setContentView(R.layout.jyh_activity_my_jiekuanorderdetail);

		// Lets the synchronous HTTP calls in acceptIntent and rejectIntent run on the main thread
		// without the platform's network check throwing.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		negotiationGroup = (LinearLayout) findViewById(R.id.accept_ll);
		adContainer = (LinearLayout) findViewById(R.id.ad_container);
		RowViews.addRow(this, "", adContainer);
		statusText = (TextView) findViewById(R.id.myinvestListStatusCon);
		moneyText = (TextView) findViewById(R.id.investDetailMoney);
		rateText = (TextView) findViewById(R.id.investDetailPercent);
		acceptButton = (TextView) findViewById(R.id.myjkOrderAccept);
		// Each button gets its own listener object constructed with this activity.
		acceptButton
				.setOnClickListener(new OrderDetailFirstClickListener2(this));
		rejectButton = (TextView) findViewById(R.id.myjkOrderReject);
		rejectButton
				.setOnClickListener(new OrderDetailSecondClickListener2(this));
		rateOption1 = (RadioButton) findViewById(R.id.investdetailRadio3);
		rateOption2 = (RadioButton) findViewById(R.id.investdetailRadio4);
		timeOption1 = (RadioButton) findViewById(R.id.investdetailRadio7);
		timeOption2 = (RadioButton) findViewById(R.id.investdetailRadio8);
		moneyOption1 = (RadioButton) findViewById(R.id.investdetailRadio9);
		moneyOption2 = (RadioButton) findViewById(R.id.investdetailRadio10);
		jobOption1 = (RadioButton) findViewById(R.id.investdetailRadio1);
		jobOption2 = (RadioButton) findViewById(R.id.investdetailRadio2);
		jobOption3 = (RadioButton) findViewById(R.id.qita);
		monthOption1 = (RadioButton) findViewById(R.id.investdetailRadio5);
		monthOption2 = (RadioButton) findViewById(R.id.investdetailRadio6);
		monthOption3 = (RadioButton) findViewById(R.id.bTime);

		// The caller must pass a Map under "Map"; if it is missing, the get calls below throw and,
		// with no catch in onCreate, the activity fails to start.
		intentMap = (Map) getIntent().getSerializableExtra("Map");
		// Any value under HIDE, even an empty one, hides both buttons; only an absent extra keeps
		// them.
		if (getIntent().getStringExtra("HIDE") != null) {
			acceptButton.setVisibility(View.GONE);
			rejectButton.setVisibility(View.GONE);
		}
		// Each value must be a String or null, since any other type fails the cast. A null
		// negotiation, month or status value throws at the equals calls below.
		investId = (String) intentMap.get("investId");
		investMoney = (String) intentMap.get("investMoney");
		moneyNegotiation = (String) intentMap.get("moneyNegotiation");
		investRate = (String) intentMap.get("investRate");
		rateNegotiation = (String) intentMap.get("rateNegotiation");
		investMonth = (String) intentMap.get("investMonth");
		timeNegotiation = (String) intentMap.get("timeNegotiation");
		investJob = (String) intentMap.get("investJob");
		investUserId = (String) intentMap.get("investUserid");
		intentStatus = (String) intentMap.get("intentStatus");

		moneyText.setText(investMoney);
		rateText.setText(investRate);

		// The group is hidden only when all three negotiation values are the literal text "null";
		// if any one differs, the options are set instead, including the job group.
		if (rateNegotiation.equals("null") && timeNegotiation.equals("null")
				&& moneyNegotiation.equals("null")) {
			negotiationGroup.setVisibility(View.GONE);
		} else {
			if (rateNegotiation.equals("")) {
				rateOption1.setChecked(true);
			} else if (rateNegotiation.equals("")) {
				rateOption2.setChecked(true);
			}
			if (timeNegotiation.equals("")) {
				timeOption1.setChecked(true);
			} else if (timeNegotiation.equals("")) {
				timeOption2.setChecked(true);
			}
			if (moneyNegotiation.equals("")) {
				moneyOption1.setChecked(true);
			} else if (moneyNegotiation.equals("")) {
				moneyOption2.setChecked(true);
			}

			// Unlike the other groups, this one falls back to jobOption3 when no earlier branch
			// matches, so one job option is checked whenever this branch runs.
			if (investJob.equals("")) {
				jobOption1.setChecked(true);
			} else if (investJob.equals("")) {
				jobOption2.setChecked(true);
			} else {
				jobOption3.setChecked(true);
			} 
		}
		// This runs whether or not the negotiation group was hidden.
		if (investMonth.equals("")) {
			monthOption1.setChecked(true);
		} else if (investMonth.equals("")) {
			monthOption2.setChecked(true);
		} else if (investMonth.equals("")) {
			monthOption3.setChecked(true);
		}
		
		// Status "0" keeps both buttons. "1", "9" and "2" show a fixed label (accepted, rejected,
		// completed) and hide both buttons. Any other value leaves the label and buttons as the
		// layout and HIDE left them.
		if(intentStatus.equals("0")) {
			statusText.setText("");
		} else if(intentStatus.equals("1")) {
			statusText.setText("处理状态：已接受");
			rejectButton.setVisibility(View.GONE);
			acceptButton.setVisibility(View.GONE);
		} else if(intentStatus.equals("9")) {
			statusText.setText("处理状态：已驳回");
			rejectButton.setVisibility(View.GONE);
			acceptButton.setVisibility(View.GONE);
		} else if(intentStatus.equals("2")) {
			statusText.setText("处理状态：已完成");
			rejectButton.setVisibility(View.GONE);
			acceptButton.setVisibility(View.GONE);
		}

	}

}
