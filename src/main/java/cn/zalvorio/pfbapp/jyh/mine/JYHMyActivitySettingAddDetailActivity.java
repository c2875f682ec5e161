/*
 * Form for creating one activity: the user types a title and picks an amount and a discount from
 * fixed option lists. The lists appear in popup drop-downs anchored under two fields that cannot
 * be typed into. Pressing submit checks the three values in order, then submitActivity posts them,
 * together with the user, the organization and the actType passed in by the add screen, as a
 * form-encoded JSON field. A successful response closes the form.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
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
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

public class JYHMyActivitySettingAddDetailActivity extends Activity implements
		OnClickListener {
	private LinearLayout titleBar, submitLayout;
	private EditText titleEdit;
	EditText amountEdit = null, discountEdit = null;
	PopupWindow amountPopup, discountPopup;
	private ArrayAdapter amountAdapter;
	private ArrayAdapter discountAdapter;
	/**
	 * actType comes from the launching intent; actAmount and actDiscount must be non-empty before
	 * submit will proceed.
	 */
	String actType, actAmount, actDiscount;
	/**
	 * Shown in this order in the amount popup; the discount options follow the same pattern.
	 */
	String[] amountOptions = new String[] { "100", "200", "300", "400", "500",
			"600", "700", "800", "900", "1000", "1500", "2000", "2500", "3000",
			"3500", "4000", "4500", "5000"};

	String[] discountOptions = new String[] { "10", "20", "30", "40", "50",
			"60", "70", "80", "90", "100", "150", "200", "250", "300", "350",
			"400", "450", "500"};

	/**
	 * Returns "0" on success after finishing the activity, and "1" when the server reports result
	 * "1". It returns "2" in every other case: a non-200 status, any other result value, or an
	 * exception. onClick ignores the return value.
	 */
	private String submitActivity() {

		try {

			JSONObject json = new JSONObject();
			json.put("userId", UserSession.getInstance().getUserId());
			json.put("orgId", UserSession.getInstance().getDeptId());
			json.put("actTitle", titleEdit.getText().toString());

			json.put("actType", actType);
			json.put("actAmount", actAmount);
			json.put("actDiscount", actDiscount);

			String url = ApiUrls.activityInfoAddUrl;
			System.out.println("-------------" + json.toString());

			HttpClient client = new DefaultHttpClient();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The whole JSON is one form field, jsonData, encoded as UTF-8 in the request body
			// rather than in the URL.
			params.add(new BasicNameValuePair("jsonData", json.toString()));
			HttpPost httpRequest = new HttpPost(url);
			UrlEncodedFormEntity entity;
			try {
				entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
				httpRequest.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				httpRequest.addHeader("Accept-Charset", "");
				httpRequest.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				httpRequest.addHeader("Connection", "Keep-Alive");

				httpRequest.addHeader("Cache-Control", "no-cache");
				httpRequest.addHeader("Content-Type",
						"application/x-www-form-urlencoded");

				httpRequest.setEntity(entity);
				HttpResponse httpResponse = client.execute(httpRequest);
				// 取得返回的状态码
				int responseCode = httpResponse.getStatusLine().getStatusCode();
				System.out.println("====code======="+responseCode);
				String result = EntityUtils.toString(httpResponse.getEntity());
				// The body is parsed before the status is checked, so an error page that is not
				// JSON throws and lands in the inner catch.
				JSONObject mJSONObject = new JSONObject(result);

				if (HttpStatus.SC_OK == httpResponse.getStatusLine().getStatusCode()) {
					System.out.println("网络连接成功");
					
					if (mJSONObject.get("result").toString().equals("0")) {
						Toast.makeText(JYHMyActivitySettingAddDetailActivity.this, "", Toast.LENGTH_SHORT)
						.show();
						// Finishing closes the form, and the early return skips the connection
						// shutdown below.
						this.finish();
						return "0";
				}else if (mJSONObject.get("result").toString().equals("1")) {
					Toast.makeText(JYHMyActivitySettingAddDetailActivity.this, "首单已经添加...", Toast.LENGTH_SHORT)
					.show();
					return "1";
				}

				} else {
					Toast.makeText(JYHMyActivitySettingAddDetailActivity.this, "", Toast.LENGTH_SHORT)
					.show();
					System.out.println(""
							);
				}

				// Reached only when neither early return ran.
				client.getConnectionManager().shutdown();

			} catch (Exception e) {
				Toast.makeText(JYHMyActivitySettingAddDetailActivity.this, "", Toast.LENGTH_SHORT)
						.show();
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return "2";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the amount field builds the popup. The adapter and the popup are created once
		// and reused, but the content layout is inflated anew on every tap.
		case R.id.second_option:
			LinearLayout layout = (LinearLayout) LayoutInflater.from(this)
					.inflate(R.layout.popup, null);
			ListView listView = (ListView) layout
					.findViewById(R.id.lv_popupwindow);
			if (amountAdapter == null) {
				amountAdapter = new ArrayAdapter(this, R.layout.list_item,
						R.id.item, amountOptions);
			}
			if (amountPopup == null) {
				amountPopup = new PopupWindow(this);
			}
			listView.setAdapter(amountAdapter);
			// Width matches the anchor field; height is a third of the screen, e.g. 1920 / 3 = 640
			// px.
			amountPopup.setWidth(amountEdit.getWidth());
			amountPopup.setHeight(getWindowManager().getDefaultDisplay()
					.getHeight() / 3);
			// A PopupWindow needs a background drawable for outside touches to dismiss it.
			amountPopup.setBackgroundDrawable(new BitmapDrawable());
			amountPopup.setOutsideTouchable(true);
			amountPopup.setFocusable(true);
			amountPopup.setAnimationStyle(R.style.anim_popup_dir);

			amountPopup.setContentView(layout);
			amountPopup.showAsDropDown(amountEdit, 0, 0);
			listView.setOnItemClickListener(new FirstOptionClickListener(this));
			break;

		// Tapping the discount field builds its popup the same way, but without a background or
		// animation and shown 5 px below the field.
		case R.id.first_option:
			LinearLayout discountLayout = (LinearLayout) LayoutInflater.from(this)
					.inflate(R.layout.popup, null);
			ListView discountListView = (ListView) discountLayout
					.findViewById(R.id.lv_popupwindow);
			if (discountPopup == null) {
				discountPopup = new PopupWindow(this);
			}
			if (discountAdapter == null) {
				discountAdapter = new ArrayAdapter(this, R.layout.list_item,
						R.id.item, discountOptions);
			}
			discountListView.setAdapter(discountAdapter);
			discountPopup.setContentView(discountLayout);
			discountPopup.setWidth(discountEdit.getWidth());
			discountPopup.setHeight(getWindowManager().getDefaultDisplay()
					.getHeight() / 3);
			discountPopup.setOutsideTouchable(true);
			discountPopup.setFocusable(true);
			discountPopup.showAsDropDown(discountEdit, 0, 5);
			discountListView.setOnItemClickListener(new SecondOptionClickListener(
					this));
			break;
		case R.id.jyh_add_activity:
			// Checks the title, then the amount, then the discount; the first empty value shows a
			// toast and stops.
			if (StringUtils.isEmpty(titleEdit.getText().toString())) {
				Toast.makeText(JYHMyActivitySettingAddDetailActivity.this, "", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (StringUtils.isEmpty(actAmount)) {
				Toast.makeText(JYHMyActivitySettingAddDetailActivity.this, "", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (StringUtils.isEmpty(actDiscount)) {
				Toast.makeText(JYHMyActivitySettingAddDetailActivity.this, "", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			submitActivity();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_activity_add_detail);
		// Needed because submitActivity performs its HTTP call on the UI thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		actType = this.getIntent().getStringExtra("actType");

		titleBar = (LinearLayout) this.findViewById(R.id.title_bar);
		RowViews.addRow(this, "", titleBar);
		amountEdit = (EditText) this.findViewById(R.id.second_option);
		// TYPE_NULL keeps the soft keyboard from opening, so the field works only as a tap target
		// for its popup.
		amountEdit.setInputType(InputType.TYPE_NULL);
		amountEdit.setOnClickListener(this);
		discountEdit = (EditText) this.findViewById(R.id.first_option);
		discountEdit.setInputType(InputType.TYPE_NULL);
		discountEdit.setOnClickListener(this);

		submitLayout = (LinearLayout) this.findViewById(R.id.jyh_add_activity);
		submitLayout.setOnClickListener(this);

		titleEdit = (EditText) this.findViewById(R.id.jyh_title_input);
	}

}
