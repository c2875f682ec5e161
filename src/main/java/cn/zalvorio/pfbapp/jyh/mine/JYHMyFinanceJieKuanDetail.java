/*
 * Shows one financing project and lets the current user register interest in it. onCreate takes
 * the project id from the launching Intent and fetches the project synchronously from
 * financingInfoUrl on the main thread. It then copies the reply's fields into strings and text
 * views and builds a ConfirmDialog. submitIntent later sends the user's details, projectId and the
 * owner's id finanUserId to intentAddUrl as one form field; finanUserId is set only by that load.
 * A server result of "0" closes the screen, and "1" shows the dialog saying the intent was already
 * added.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.dialog.ConfirmDialog;

public class JYHMyFinanceJieKuanDetail extends Activity {
	private LinearLayout adContainer;
	private TextView finMoneyText;
	private TextView finDescriptionText;
	private TextView finMonthText;
	private TextView boothFloorText;
	private TextView boothAreaText;
	private TextView finRemarkText;
	private TextView finRealnameText;
	private TextView submitButton;
	private TextView infoText;
	private TextView createTimeText;
	/**
	 * Read from the launching Intent in onCreate. It is sent both in the detail request and by
	 * submitIntent.
	 */
	String projectId;
	/**
	 * Id of the project owner, set from finUserid only when the detail load returns result "0";
	 * otherwise it stays null.
	 */
	String finanUserId;
	private String infoContent;
	private String gmtCreate;
	private String finMoney;
	private String finDescription;
	private String finMonth;
	private String orgName;
	private String boothFloor;
	private String boothArea;
	private String finRemark;
	private String finRealname;
	/**
	 * Created at the end of onCreate and shown by submitIntent when the server answers "1".
	 */
	ConfirmDialog dialog;

	// Registers the current user's intent for this financing project
	void submitIntent() {
		try {
			// JSONObject.put with a null value drops the key. If the detail load failed,
			// projectUserid is therefore left out of the request.
			JSONObject json = new JSONObject();
			json.put("intentUserid", UserSession.getInstance().getUserId());
			json.put("intentRealname", UserSession.getInstance().getRealName());
			json.put("intentMobile", UserSession.getInstance().getMobile());
			json.put("projectId", projectId);
			json.put("projectUserid", finanUserId);
			json.put("intentType", "0");
			json.put("intentReamrk", "");
			String urlstr = ApiUrls.intentAddUrl;
			System.out.println("-------------" + json.toString());
			HttpClient client = new DefaultHttpClient();
			List list = new ArrayList();
			// The whole JSON travels as one form field, jsonData, which the entity URL-encodes as
			// UTF-8.
			list.add(new BasicNameValuePair("jsonData", json.toString()));
			HttpPost request = new HttpPost(urlstr);
			try {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list, "UTF-8");
				request.addHeader("Accept", "text/javascript, text/html, application/xml, text/xml");
				request.addHeader("Accept-Charset", "");
				request.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				request.addHeader("Connection", "Keep-Alive");
				request.addHeader("Cache-Control", "no-cache");
				request.addHeader("Content-Type", "application/x-www-form-urlencoded");
				request.setEntity(entity);
				HttpResponse response = client.execute(request);
				System.out.println("====code=======" + response.getStatusLine().getStatusCode());
				String result = EntityUtils.toString(response.getEntity());
				// The body is read before the status check. Only a status of 200 is parsed as
				// JSON; any other status gets just a toast.
				if (200 == response.getStatusLine().getStatusCode()) {
					JSONObject reply = new JSONObject(result);
					System.out.println("=======result======" + reply);
					// The raw value is compared, so only a JSON string "0" or "1" matches. A
					// numeric result shows neither a toast nor the dialog.
					if (reply.get("result").equals("0")) {
						Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
						finish();
					} else if (reply.get("result").equals("1")) {
						// The dialog is shown centered over the layout's detail_root view.
						dialog.showAtLocation((View) findViewById(R.id.detail_root), Gravity.CENTER, 0, 0);
					}
				} else {
					Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
				}
				client.getConnectionManager().shutdown();
			} catch (Exception e) {
				// Network and parse failures are only printed. The user sees no message and the
				// screen stays open.
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_finance_jiekuan_detail);
		Intent intent = getIntent();
		projectId = intent.getStringExtra("");
		adContainer = (LinearLayout) findViewById(R.id.detail_banner);
		RowViews.addRow(this, "", adContainer);
		finMoneyText = (TextView) findViewById(R.id.fin_money);
		finDescriptionText = (TextView) findViewById(R.id.fin_description);
		finMonthText = (TextView) findViewById(R.id.fin_month);
		boothFloorText = (TextView) findViewById(R.id.booth_floor);
		boothAreaText = (TextView) findViewById(R.id.booth_area);
		finRemarkText = (TextView) findViewById(R.id.fin_remark);
		finRealnameText = (TextView) findViewById(R.id.fin_realname);
		submitButton = (TextView) findViewById(R.id.intent_button);
		submitButton.setOnClickListener(new JieKuanDetailClickListener(this));
		infoText = (TextView) findViewById(R.id.detail_info);
		createTimeText = (TextView) findViewById(R.id.create_time);
		try {
			JSONObject json = new JSONObject();
			json.put("", projectId);
			// The id is sent as a jsonData query parameter on a POST with no body. The
			// one-argument URLEncoder.encode uses the platform default charset.
			String param = "jsonData=" + URLEncoder.encode(json.toString());
			String urlstr = ApiUrls.financingInfoUrl;
			HttpPost request = new HttpPost(urlstr + "?" + param);
			String response = EntityUtils.toString(new DefaultHttpClient()
					.execute(request).getEntity());
			JSONObject result = new JSONObject(response);
			System.out.println("================================" + result);
			// toString() lets the check accept a result sent either as a string or as a number.
			if (result.get("result").toString().equals("0")) {
				JSONObject item = result.getJSONObject("financing");
				boothArea = item.getString("boothArea");
				boothFloor = item.getString("boothFloor");
				orgName = item.getString("orgName");
				finMoney = item.getString("finMoney");
				finDescription = item.getString("");
				finRealname = item.getString("finRealname");
				finMonth = item.getString("finMonth");
				finRemark = item.getString("");
				infoContent = item.getString("");
				finanUserId = item.getString("finUserid");
				gmtCreate = item.getString("gmtCreate");
			}
		} catch (Exception e) {
			// On any failure the fields stay null, and the views below are filled anyway.
			e.printStackTrace();
		}
		// Concatenating with "" turns a null field into the text "null", while a plain
		// setText(null) leaves the view blank. After a failed load, for example, finMoneyText
		// shows "null" but finDescriptionText is empty.
		finMoneyText.setText(finMoney + "");
		finDescriptionText.setText(finDescription);
		finMonthText.setText(finMonth);
		boothFloorText.setText(boothFloor + "");
		boothAreaText.setText(boothArea + "");
		finRemarkText.setText(finRemark);
		finRealnameText.setText(finRealname);
		infoText.setText("" + infoContent);
		createTimeText.setText("" + gmtCreate);
		// Built after the views so that submitIntent can show it. Its listener object receives
		// this activity.
		dialog = new ConfirmDialog(this);
		dialog.setTitle("");
		dialog.setMessage("您已添加过该项目意向");
		dialog.setConfirmText("");
		dialog.setCancelText("");
		dialog.setDialogListener(new JieKuanDetailDialogListener(this));
	}
}
