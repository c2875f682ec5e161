/*
 * Loads one financing record from the server into an edit form and sends a delete request for that
 * record when the submit view is tapped. onCreate reads recordId from the launching intent and
 * posts it to the info endpoint with a blocking HTTP call. It copies the reply into the String
 * fields and only then pushes those fields into the edit texts, radio buttons and three image
 * views. onClick handles two views: the submit view posts the same recordId to the delete endpoint
 * behind the submitting guard, and the rate view opens a drop-down list of rateOptions whose item
 * taps go to PickerItemClickListener.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JYHMyJiekuanJkDetail extends Activity implements View.OnClickListener {
	private LinearLayout bannerLayout;
	private ImageView secondImageView, leaseImageView, businessImageView;
	private TextView submitView;
	private RadioButton optionRadio1, optionRadio2, optionRadio3, optionRadio4;			//还款时间radio
	private RadioButton resourceRadio1, resourceRadio2;									//来源radio
	private RadioButton monthRadio1, monthRadio2, monthRadio3;							//贷款时长radio
	private EditText boothFloorEdit, boothAreaEdit, finMoneyEdit, finRemarkEdit;
	/**
	 * These start as empty strings so the setText and equals calls after the fetch still work when
	 * the request throws or the result code is not "0".
	 */
	private String boothFloor = "", boothArea = "", finMoney = "", rate = "", 
			finRemark = "", finResource = "", repayType = "", finMonth = "";
	private ImageLoader imageLoader;
	private String secondImageUrl;
	private String leaseImageUrl;
	private String businessImageUrl;
	/**
	 * Read from the launching intent and sent as the only JSON value in both the info request and
	 * the delete request.
	 */
	private String recordId;
	/**
	 * Guards against repeated submits: true means a delete may start. It is cleared when a request
	 * begins and set back to true only on a failed result or an exception, so after a successful
	 * delete it stays false while the activity finishes.
	 */
	private boolean submitting = true;
	
	TextView rateTextView;
	/**
	 * Built on the first tap on the rate view and reused on later taps.
	 */
	private ArrayAdapter optionAdapter;
	String[] rateOptions = {"", "0.8%-1.2%", "1.2%-1.6%", "1.6%-2.0%", ""};
	/**
	 * Also created once; its size, style and content view are set again on every tap.
	 */
	PopupWindow popupWindow;

	// cancel all request from this activity when finish
		public void finish() {
			// The activity instance is the tag given to cancelAll, so only queued requests tagged
			// with this same object are dropped.
			MyApplication.getRequestQueue().cancelAll(JYHMyJiekuanJkDetail.this);
			super.finish();
		}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_finance_jk_add);
		recordId = getIntent().getStringExtra("");
		bannerLayout = (LinearLayout) findViewById(R.id.jk_detail_banner);
		RowViews.addRow(this, "", bannerLayout);
		
		boothFloorEdit = (EditText) findViewById(R.id.boothFloor);
		boothAreaEdit = (EditText) findViewById(R.id.boothArea);
		finMoneyEdit = (EditText) findViewById(R.id.finMoney);
		rateTextView = (TextView) findViewById(R.id.textview_rate);
		rateTextView.setOnClickListener(this);
		finRemarkEdit = (EditText) findViewById(R.id.finRemark);
		submitView = (TextView) findViewById(R.id.jkDetailSubmit);
		submitView.setOnClickListener(this);
		optionRadio1 = (RadioButton) findViewById(R.id.repayType1);
		optionRadio2 = (RadioButton) findViewById(R.id.repayType2);
		optionRadio3 = (RadioButton) findViewById(R.id.repayType3);
		optionRadio4 = (RadioButton) findViewById(R.id.repayType4);
		monthRadio1 = (RadioButton) findViewById(R.id.finMonth1);
		monthRadio2 = (RadioButton) findViewById(R.id.finMonth2);
		monthRadio3 = (RadioButton) findViewById(R.id.finMonth3);
		resourceRadio1 = (RadioButton) findViewById(R.id.finResource1);
		resourceRadio2 = (RadioButton) findViewById(R.id.finResource2);
		businessImageView = (ImageView) findViewById(R.id.businessImage);
		secondImageView = (ImageView) findViewById(R.id.secondImage);
		leaseImageView = (ImageView) findViewById(R.id.leaseImage);

		imageLoader = ImageLoader.getInstance();

		try {
			JSONObject json = new JSONObject();
			json.put("", recordId);
			// The JSON is URL-encoded and sent as the jsonData query parameter, so the POST has no
			// body; the one-argument URLEncoder.encode uses the platform default charset.
			String params = "jsonData=" + URLEncoder.encode(json.toString());
			String url = ApiUrls.financingInfoUrl;
			HttpPost httpRequest = new HttpPost(url + "?" + params);
			HttpClient httpClient = new DefaultHttpClient();
			// Runs synchronously, so onCreate does not go on to fill the form until the server
			// replies or an exception is thrown.
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			JSONObject root = new JSONObject(strResult);
			System.out.println("================================" + root);
			// Reading "result" with get(...).toString() makes a numeric 0 and the string "0" both
			// pass the check below.
			String resultCode = root.get("result").toString();
			if (resultCode.equals("0")) {
				// Each getString throws if its key is missing; the catch then skips the remaining
				// assignments, so fields read before the failure keep their new values and the
				// rest keep their initial values.
				JSONObject jkItem = root.getJSONObject("financing");
				boothArea = jkItem.getString("boothArea");
				boothFloor = jkItem.getString("boothFloor");
				finMoney = jkItem.getString("finMoney");
				finResource = jkItem.getString("finResource");
				rate = jkItem.getString("");
				finMonth = jkItem.getString("finMonth");
				repayType = jkItem.getString("");
				finRemark = jkItem.getString("finRemark");
				businessImageUrl = "" + jkItem.getString("businessImg");
				secondImageUrl = "" + jkItem.getString("");
				leaseImageUrl = "" + jkItem.getString("leaseImg");
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		// Runs whether or not the fetch succeeded; after a failure the edits show the initial
		// empty strings.
		boothFloorEdit.setText(boothFloor);
		boothAreaEdit.setText(boothArea);
		finMoneyEdit.setText(finMoney);
		rateTextView.setText(rate);
		finRemarkEdit.setText(finRemark);
		
	  //来源radio的赋值
		if (finResource.equals("")) {
			resourceRadio1.setChecked(true);
		} else if (finResource.equals("")) {
			resourceRadio2.setChecked(true);
		} 
		
	  //还款时间radio的赋值
		if (repayType.equals("")) {
			optionRadio1.setChecked(true);
		} else if (repayType.equals("")) {
			optionRadio2.setChecked(true);
		} else if (repayType.equals("")) {
			optionRadio3.setChecked(true);
		} else if (repayType.equals("")) {
			optionRadio4.setChecked(true);
		}
		
		//贷款时长
		if (finMonth.equals("")) {
			monthRadio1.setChecked(true);
		} else if (finMonth.equals("")) {
			monthRadio2.setChecked(true);
		} else if (finMonth.equals("")) {
			monthRadio3.setChecked(true);
		}
		// ImageLoader loads each image asynchronously, so onCreate returns without waiting for the
		// downloads.
		imageLoader.displayImage(businessImageUrl, businessImageView);
		imageLoader.displayImage(secondImageUrl, secondImageView);
		imageLoader.displayImage(leaseImageUrl, leaseImageView);
	}

	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.jkDetailSubmit:
			// The flag is tested and cleared before the request starts.
			if(submitting){
				submitting=false;
			try {

				JSONObject json = new JSONObject();
				json.put("", recordId);

				String params = "jsonData=" + URLEncoder.encode(json.toString());
				String url = ApiUrls.financingDeleteUrl;
				HttpPost httpRequest = new HttpPost(url + "?" + params);
				HttpClient httpClient = new DefaultHttpClient();
				// Blocking call, made the same way as the info request in onCreate.
				HttpResponse httpResponse = httpClient.execute(httpRequest);
				String strResult = EntityUtils.toString(httpResponse.getEntity());
				JSONObject root = new JSONObject(strResult);
				System.out.println("================================" + root);
				String resultCode = root.get("result").toString();
				if (resultCode.equals("0")) {
					Toast.makeText(JYHMyJiekuanJkDetail.this, "", Toast.LENGTH_SHORT).show();
					// On success the screen closes and submitting is left false.
					finish();
				} else {

					Toast.makeText(JYHMyJiekuanJkDetail.this, "", Toast.LENGTH_SHORT).show();
					// Re-enables submitting so the user can try again after a non-zero result.
					submitting = true;
				}

			} catch (Exception e) {
				e.printStackTrace();
				submitting = true;
			}
		}
			break;

		case R.id.textview_rate:
			// A new layout and ListView are inflated on each tap, while the adapter and the
			// PopupWindow are shared across taps.
			LinearLayout groupLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.option_list_layout, null);
			ListView listView = (ListView) groupLayout.findViewById(R.id.listview_option);
			
			  if(optionAdapter==null)optionAdapter = new ArrayAdapter<String>(this,R.layout.option_item_layout,R.id.textview_item,rateOptions);
			if(popupWindow==null)popupWindow = new PopupWindow(this);
			
			listView.setAdapter(optionAdapter);
			
			// The popup is as wide as the rate view and a third of the display height tall; for
			// example, on a display 1920 pixels high the list is 640 pixels tall.
			popupWindow.setWidth(rateTextView.getWidth());
			popupWindow.setHeight(getWindowManager().getDefaultDisplay().getHeight()/3);
			// Setting a background drawable together with outside touchable lets a touch outside
			// the popup dismiss it.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
			
			popupWindow.setContentView(groupLayout);
			
			popupWindow.showAsDropDown(rateTextView, 0, 0);
			
			
			// PickerItemClickListener receives this activity, so an item tap can reach the rate
			// view and the popup from there.
			listView.setOnItemClickListener(new PickerItemClickListener(this));
			break;
		}
	}
}
