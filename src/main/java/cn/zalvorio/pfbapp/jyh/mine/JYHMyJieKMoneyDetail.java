/*
 * Shows one investment's terms and lets the signed-in user register an intent on it. onCreate
 * fetches the record for the investId extra with a blocking POST and copies its fields into the
 * String fields. It then fills the amount and rate text views and checks radio options from the
 * negotiation, job and month values. onClick on the submit view posts an intent built from
 * UserSession plus the fetched investId and investUserId, so it depends on onCreate's fetch. A
 * result of "0" closes the screen, and "1" shows the tipPopup prepared in onCreate.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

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
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.dialog.ConfirmDialog;

public class JYHMyJieKMoneyDetail extends Activity implements OnClickListener {
	private TextView moneyText, rateText, submitButton;
	private RadioButton rateOption1, rateOption2, timeOption1, timeOption2,
			moneyOption1, moneyOption2, jobOption1, jobOption2, jobOption3,
			monthOption1, monthOption2, monthOption3;
	private String investId;
	private String investMoney;
	/**
	 * The negotiation, month and job fields start as "" so the equals calls at the end of onCreate
	 * have a non-null receiver when the fetch fails before assigning them; investMoney and
	 * investRate have no default and stay null in that case.
	 */
	private String rateNegotiation = "";
	private String timeNegotiation = "";
	private String moneyNegotiation = "";
	private String investRate;
	private String investUserId;
	private String investMonth = "";
	private String investJob = "";
	private LinearLayout adContainer;
	/**
	 * Built once in onCreate and shown by onClick when the server answers "1", so onClick relies
	 * on onCreate having run first.
	 */
	ConfirmDialog tipPopup;

	@Override
	public void onClick(View v) {
		try {
			// submitButton is the only view onCreate wires to this listener; any other view falls
			// through with no effect.
			if (v == submitButton) {
				JSONObject jsonData = new JSONObject();
				// The user fields come from the UserSession singleton, while projectUserid is the
				// investUserId that onCreate fetched, or null if that fetch failed.
				jsonData.put("intentUserid", UserSession.getInstance()
						.getUserId());
				jsonData.put("intentRealname", UserSession.getInstance()
						.getRealName());
				jsonData.put("intentMobile", UserSession.getInstance()
						.getMobile());
				jsonData.put("projectId", investId);
				jsonData.put("projectUserid", investUserId);
				jsonData.put("intentType", "1");
				String text = "";
				jsonData.put("intentReamrk", text);

				String path = ApiUrls.intentAddUrl;
				System.out.println("-------------" + jsonData.toString());
				HttpClient client = new DefaultHttpClient();

				List<NameValuePair> nvps = new ArrayList<NameValuePair>();
				// The whole JSON travels as one form field named jsonData, which
				// UrlEncodedFormEntity URL-encodes as UTF-8.
				nvps.add(new BasicNameValuePair("jsonData", jsonData.toString()));
				HttpPost request = new HttpPost(path);
				try {
					UrlEncodedFormEntity requestHttpEntity = new UrlEncodedFormEntity(
							nvps, HTTP.UTF_8);
					request.addHeader("Accept",
							"text/javascript, text/html, application/xml, text/xml");
					request.addHeader("Accept-Charset", "");
					request.addHeader("Accept-Encoding",
							"gzip,deflate,sdch");
					request.addHeader("Connection", "Keep-Alive");
					request.addHeader("Cache-Control", "no-cache");
					request.addHeader("Content-Type",
							"application/x-www-form-urlencoded");
					request.setEntity(requestHttpEntity);
					// The call blocks on the UI thread; it works only because onCreate relaxed the
					// StrictMode thread policy.
					HttpResponse response = client.execute(request);

					System.out.println("====code======="
							+ response.getStatusLine().getStatusCode());

					// The body is read before the status check, so it is consumed for every
					// status, but only a 200 response is parsed as JSON.
					String strResult = EntityUtils.toString(response
							.getEntity());

					if (200 == response.getStatusLine().getStatusCode()) {
						JSONObject result = new JSONObject(strResult);
						System.out.println("=======result======" + result);
						// get returns the raw value, so this matches only when the server sends
						// result as the string "0", not the number 0; onCreate uses toString() and
						// accepts both.
						if (result.get("result").equals("0")) {
							Toast.makeText(this, "", 2)
									.show();
							finish();
						} else if (result.get("result").equals("1")) {
							tipPopup.showAtLocation((View) findViewById(R.id.popView),
									Gravity.CENTER, 0, 0);
						}
					} else {
						Toast.makeText(this, "", Toast.LENGTH_SHORT)
								.show();
					}
					// Releases the client's connections; it is reached only when every step above
					// succeeded, because the catch just prints the trace.
					client.getConnectionManager().shutdown();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_activity_my_jiekuanmoneydetail);

		// Permitting everything on the main thread lets the blocking HTTP calls in onCreate and
		// onClick run without the platform's network-on-main-thread check throwing.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// The launching Intent must supply investId, because both the fetch below and the submit
		// payload use it.
		investId = getIntent().getStringExtra("investId");
		// The popup is set up once here and reused by every submit that gets result "1"; its
		// listener object is constructed with this activity.
		tipPopup = new ConfirmDialog(this);
		tipPopup.setTitle("");
		tipPopup.setMessage("您已提交过该项目意向");
		tipPopup.setConfirmText("");
		tipPopup.setCancelText("");

		tipPopup.setDialogListener(new MoneyDetailDialogListener(this));

		adContainer = (LinearLayout) findViewById(R.id.ad_container);
		RowViews.addRow(this, "", adContainer);

		moneyText = (TextView) findViewById(R.id.investDetailMoney);
		rateText = (TextView) findViewById(R.id.investDetailPercent);
		// A TextView serves as the submit control; registering this activity sends its taps to
		// onClick.
		submitButton = (TextView) findViewById(R.id.investdeatilcontact);
		submitButton.setOnClickListener(this);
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
		try {
			JSONObject jsonData = new JSONObject();
			jsonData.put("investId", investId);
			// Unlike onClick, the fetch puts jsonData in the query string of a POST with no body;
			// URLEncoder.encode without a charset uses the platform default encoding.
			String queryString = "jsonData"
					+ "="
					+ java.net.URLEncoder
							.encode(jsonData.toString());

			String basePath = ApiUrls.investmentInfoUrl;

			HttpPost request = new HttpPost(basePath + "?" + queryString);
			HttpClient client = new DefaultHttpClient();

			// Any network or parse error jumps to the catch, which leaves every field at its
			// initial value and lets onCreate go on to fill the views.
			String sResponse = EntityUtils.toString(client.execute(
					request).getEntity());

			JSONObject result = new JSONObject(sResponse);
			System.out.println("================================" + result);
			// toString() lets this accept result as either the number 0 or the string "0".
			if (result.get("result").toString().equals("0")) {
				
				
				JSONObject investmentJson = result.getJSONObject("investment");
				
				// getString throws on a missing key, so the fields assigned before that key keep
				// their fetched values and the rest keep their defaults.
				investMoney = investmentJson.getString("investMoney");
				moneyNegotiation = investmentJson.getString("moneyNegotiation");
				investRate = investmentJson.getString("investRate");
				rateNegotiation = investmentJson.getString("rateNegotiation");
				investMonth = investmentJson.getString("investMonth");
				timeNegotiation = investmentJson.getString("timeNegotiation");
				investJob = investmentJson.getString("investJob");
				investUserId = investmentJson.getString("investUserid");

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		moneyText.setText(investMoney);
		rateText.setText(investRate);

		// Each group checks at most one option; when no branch matches, the layout's own checked
		// state stays.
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

		if (investJob.equals("")) {
			jobOption1.setChecked(true);
		} else if (investJob.equals("")) {
			jobOption2.setChecked(true);
		} else if (investJob.equals("")) {
			jobOption3.setChecked(true);
		}

		if (investMonth.equals("")) {
			monthOption1.setChecked(true);
		} else if (investMonth.equals("")) {
			monthOption2.setChecked(true);
		} else if (investMonth.equals("")) {
			monthOption3.setChecked(true);
		}

	}
}
