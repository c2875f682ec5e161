/*
 * Shows one saved investment record, lets the user edit it, and either resubmits it or deletes it,
 * all through synchronous HTTP POSTs run on the UI thread. onCreate fetches the record for the
 * intent's investId, then fills the amount field, the rate selector, five radio groups and two
 * identity images. Tapping the rate selector opens a popup list built from rateOptions. Submit
 * reads the radio groups and fields and sends them with every bitmap in the static
 * BitmapLoader.bitmaps list, JPEG-compressed and base64-encoded. Cancel deletes the record and
 * closes the screen. Camera results add the photo path to BitmapLoader.selectedPaths.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.Base64Encoder;
import cn.zalvorio.pfbapp.view.selectPic.BitmapLoader;

public class JYHMyFinanceMoneyDetail extends Activity implements
		OnClickListener {

	private LinearLayout bottomLayout;
	private LinearLayout titleBar;
	private EditText moneyEditText;
	/**
	 * Package-private. Its shown text is sent unchanged as investRate on submit.
	 */
	TextView rateSelectorView;
	private TextView cancelButton;
	private ImageView identityImageFront;
	private ImageView identityImageBack;
	private RadioButton moneyNegotiationButton1; // 是否商议
	private RadioButton moneyNegotiationButton2;
	private RadioButton rateNegotiationButton1; // 是否商议
	private RadioButton rateNegotiationButton2;
	private RadioButton timeNegotiationButton1; // 是否商议
	private RadioButton timeNegotiationButton2;
	private RadioButton jobButton1; // 从事行业
	private RadioButton jobButton2;
	private RadioButton jobButton3;
	private RadioButton monthButton1; // 意向月份
	private RadioButton monthButton2;
	private RadioButton monthButton3;

	private ImageLoader imageLoader;
	/**
	 * Created on the first popup opening and reused after that, so rateOptions is read only once.
	 */
	private ArrayAdapter popupAdapter;
	PopupWindow popupWindow;
	/**
	 * Comes from the "investId" intent extra. Both the info fetch in onCreate and the delete
	 * request in onClick send it.
	 */
	private String investId;
	private String rateNegotiationValue = "";
	private String timeNegotiationValue = "";
	private String moneyNegotiationValue = "";
	/**
	 * Set only when the info fetch succeeds. Otherwise this and investMoneyValue and identityImg
	 * stay null, while the fields with initializers stay non-null.
	 */
	private String investRateValue;
	private String investMoneyValue;
	private String investJobValue = "";
	private String investMonthValue = "";
	private String identityImg;
	private String selectedRate = "";
	private String selectedTime = "";
	private String selectedMoney = "";
	private String selectedJob = "";
	private String selectedMonth = "";

	/**
	 * onActivityResult acts only on results that carry this request code together with RESULT_OK.
	 */
	private int photoRequestCode = 23;
	String cameraDirectory = android.os.Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/DCIM/Camera";// 设置Camera的路径
	public String clipImagePath = android.os.Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/clip.png";// 文件路径为SD卡根目录
	/**
	 * Evaluated once, when the activity object is constructed, so photoUri names one fixed file
	 * for the life of this instance.
	 */
	String timeStamp = new SimpleDateFormat("").format(new Date());
	String photoFileName = "" + timeStamp + ".jpg";// 照片命名
	Uri photoUri = Uri.fromFile(new File(cameraDirectory, photoFileName));
	/**
	 * Five entries back the popup list adapter; three of them are percentage ranges.
	 */
	String[] rateOptions = { "", "0.8%-1.2%", "1.2%-1.6%",
			"1.6%-2.0%", "" };

	// 提交
	private void submitInvestment() {
		// 是否接受
		if (rateNegotiationButton1.isChecked()) {
			// Each group writes only its own selected* field. If no button in a group is checked,
			// the field keeps whatever it held before.
			selectedRate = "";
		} else if (rateNegotiationButton2.isChecked()) {
			selectedRate = "";
		}
		if (moneyNegotiationButton1.isChecked()) {
			selectedMoney = "";
		} else if (moneyNegotiationButton2.isChecked()) {
			selectedMoney = "";
		}
		if (timeNegotiationButton1.isChecked()) {
			selectedTime = "";
		} else if (timeNegotiationButton2.isChecked()) {
			selectedTime = "";
		}
		if (jobButton1.isChecked()) {
			selectedJob = "";
		} else if (jobButton2.isChecked()) {
			selectedJob = "";
		} else if (jobButton3.isChecked()) {
			selectedJob = "";
		}
		if (monthButton1.isChecked()) {
			selectedMonth = "";
		} else if (monthButton2.isChecked()) {
			selectedMonth = "";
		} else if (monthButton3.isChecked()) {
			selectedMonth = "";
		}
		try {
			// Identity fields come from the UserSession singleton. Amount and rate are sent
			// exactly as shown on screen, with no parsing or validation.
			JSONObject investJson = new JSONObject();
			investJson.put("investUserid", UserSession.getInstance().getUserId());
			investJson.put("investRealname", UserSession.getInstance().getRealName());
			investJson.put("investMobile", UserSession.getInstance().getMobile());
			investJson.put("investMoney", moneyEditText.getText().toString());
			investJson.put("investRate", rateSelectorView.getText().toString());
			investJson.put("rateNegotiation", selectedRate);
			investJson.put("moneyNegotiation", selectedMoney);
			investJson.put("timeNegotiation", selectedTime);
			investJson.put("investMonth", selectedMonth);
			investJson.put("investJob", selectedJob);
			// 创建一个空数组将数据加入对象数组
			JSONArray jsonArray = new JSONArray();
			// 遍历图片对象，将以字符的形式保存
			for (int i = 0; i < BitmapLoader.bitmaps.size(); i++) {
				// BitmapLoader.bitmaps is a static list shared with other screens, and every entry
				// is cast to Bitmap.
				Bitmap bmp = (Bitmap) BitmapLoader.bitmaps.get(i);
				JSONObject jsonObj = new JSONObject();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bmp.compress(CompressFormat.JPEG, 30, baos);
				// The first pass uses quality 30. While the output is over 256 KB (integer KB, so
				// up to 262,143 bytes still passes) and quality is above 10, it retries 20 lower.
				// Example: a 400 KB result at 30 is redone once at 10. The loop then stops because
				// 10 is not above 10, and that result is sent whatever its size.
				int options = 30;
				while (baos.toByteArray().length / 1024 > 256 && options > 10) {
					baos.reset();
					options -= 20;
					bmp.compress(CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
				}
				byte[] bt = baos.toByteArray();
				String base64Image = new String(Base64Encoder.encode(bt));
				// These metadata values are fixed literals, the same for every image, and do not
				// depend on the compressed data.
				jsonObj.put("attachFormat", "png");
				jsonObj.put("attachSize", "108");
				jsonObj.put("imgData", base64Image);
				jsonObj.put("imgType", "3");
				jsonArray.put(jsonObj);
			}

			investJson.put("", jsonArray);
			investJson.put("investRemark", "暂时没有备注");
			String post_url = ApiUrls.investmentAddUrl;
			System.out.println("-------------" + investJson.toString());
			// A new client is made for each submit. The payload goes as one form field, jsonData,
			// encoded as UTF-8.
			HttpClient client = new DefaultHttpClient();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("jsonData", investJson
					.toString()));
			HttpPost httpPost = new HttpPost(post_url);
			try {
				httpPost
						.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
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
				// The body is read before the status check, so it is consumed on every status.
				String json = EntityUtils.toString(res.getEntity());
				if (200 == res.getStatusLine().getStatusCode()) {
					JSONObject rootObj = new JSONObject(json);
					System.out.println("=======result======" + rootObj);
					// org.json keeps a quoted "0" as a String, so this matches only that. A
					// numeric 0 is an Integer and does not match, unlike the toString() checks in
					// onClick and onCreate.
					if (rootObj.get("result").equals("0")) {
						Toast.makeText(JYHMyFinanceMoneyDetail.this,
								"", Toast.LENGTH_SHORT).show();
					}
				} else {
					System.out.println("");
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
	public void finish() {
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// loadIndex is set to the current bitmap count before the path is appended; the bitmaps
		// list itself is not changed here.
		if (requestCode == photoRequestCode && resultCode == Activity.RESULT_OK) {
			BitmapLoader.loadIndex = BitmapLoader.bitmaps.size();
			BitmapLoader.selectedPaths.add(photoUri.getPath());
		}
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rate_selector_btn:
			// A new popup layout is inflated on each tap. The adapter and window are reused.
			LinearLayout popContent = (LinearLayout) LayoutInflater.from(this)
					.inflate(R.layout.pop_mine_select_list, null);
			ListView popListView = (ListView) popContent
					.findViewById(R.id.mineSelect_list);
			if (popupAdapter == null) {
				popupAdapter = new ArrayAdapter(this,
						R.layout.pop_list_item_mine_select,
						R.id.select_btn_text, rateOptions);
			}
			if (popupWindow == null) {
				popupWindow = new PopupWindow(this);
			}
			popListView.setAdapter(popupAdapter);
			// Example: on a 1920-pixel-high display the popup is 640 pixels tall and exactly as
			// wide as the selector.
			popupWindow.setWidth(rateSelectorView.getWidth());
			popupWindow.setHeight(getWindowManager().getDefaultDisplay()
					.getHeight() / 3);
			// Setting a background drawable together with outside-touchable lets a tap outside the
			// popup dismiss it. Focusable lets the list take key input.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
			popupWindow.setContentView(popContent);
			popupWindow.showAsDropDown(rateSelectorView, 0, 0);
			// The item listener gets this activity, so a selection can reach the activity's
			// fields.
			popListView.setOnItemClickListener(new MoneyDetailTypeClickListener(
					this));
			break;
		case R.id.btn_submit:
			// 提交操作
			submitInvestment();
			break;
		case R.id.cancelButton:
			// 取消操作
			try {
				JSONObject rootJson = new JSONObject();
				rootJson.put("investId", investId);
				StringBuilder strBuilder = new StringBuilder();
				strBuilder.append("jsonData");
				strBuilder.append("=");
				strBuilder.append(URLEncoder.encode(rootJson.toString()));
				String post_url = ApiUrls.investmentDeleteUrl;
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(post_url + "?"
						+ strBuilder.toString());
				String responseBody = EntityUtils.toString(httpClient
						.execute(httpPost).getEntity());
				JSONObject rootObj = new JSONObject(responseBody);
				System.out.println("================================" + rootObj);
				// Because of toString(), this accepts result either as the string "0" or as the
				// number 0.
				if (rootObj.get("result").toString().equals("0")) {
					this.finish();
					Toast.makeText(JYHMyFinanceMoneyDetail.this, "",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(JYHMyFinanceMoneyDetail.this,
							"", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_finance_money_detail);
		// Allowing everything on this thread lets the blocking HttpClient calls here and in
		// onClick run on the main thread without NetworkOnMainThreadException.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// If the extra is absent this is null. org.json then drops the key from put, and the
		// request body is {}.
		investId = this.getIntent().getStringExtra("investId");
		try {
			JSONObject rootJson = new JSONObject();
			rootJson.put("investId", investId);
			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append("jsonData");
			strBuilder.append("=");
			strBuilder.append(URLEncoder.encode(rootJson.toString()));
			String post_url = ApiUrls.investmentInfoUrl;
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(post_url + "?"
					+ strBuilder.toString());
			String responseBody = EntityUtils.toString(httpClient
					.execute(httpPost).getEntity());
			JSONObject rootObj = new JSONObject(responseBody);
			System.out.println("================================" + rootObj);
			// Fields are assigned in order. If any key is missing, getString throws and the catch
			// leaves the remaining fields at their earlier values.
			if (rootObj.get("result").toString().equals("0")) {
				JSONObject investment = rootObj.getJSONObject("investment");
				investMoneyValue = investment.getString("investMoney");
				moneyNegotiationValue = investment.getString("moneyNegotiation");
				investRateValue = investment.getString("investRate");
				rateNegotiationValue = investment.getString("rateNegotiation");
				investMonthValue = investment.getString("investMonth");
				timeNegotiationValue = investment.getString("timeNegotiation");
				investJobValue = investment.getString("investJob");
				identityImg = investment.getString("identityImg");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 获取控件对象
		bottomLayout = (LinearLayout) this.findViewById(R.id.bottomLayout);
		titleBar = (LinearLayout) this.findViewById(R.id.top_bar);
		RowViews.addRow(this, "", titleBar);
		// 投资金额
		moneyEditText = (EditText) this.findViewById(R.id.moneyTextView);
		// 年化利率
		rateSelectorView = (TextView) this.findViewById(R.id.rate_selector_btn);
		rateSelectorView.setOnClickListener(this);

		// 监听取消操作
		cancelButton = (TextView) this.findViewById(R.id.cancelButton);
		cancelButton.setOnClickListener(this);

		identityImageFront = (ImageView) this.findViewById(R.id.identityImage1);
		identityImageBack = (ImageView) this.findViewById(R.id.identityImage2);
		// 利率玉商议
		rateNegotiationButton1 = (RadioButton) this.findViewById(R.id.yuShang1);
		rateNegotiationButton2 = (RadioButton) this.findViewById(R.id.yuShang2);
		// 账期玉商议
		timeNegotiationButton1 = (RadioButton) this.findViewById(R.id.daoQi1);
		timeNegotiationButton2 = (RadioButton) this.findViewById(R.id.daoQi2);
		// 资金玉商议
		moneyNegotiationButton1 = (RadioButton) this.findViewById(R.id.ziJin1);
		moneyNegotiationButton2 = (RadioButton) this.findViewById(R.id.ziJin2);
		// 从事行业
		jobButton1 = (RadioButton) this.findViewById(R.id.job1);
		jobButton2 = (RadioButton) this.findViewById(R.id.job2);
		jobButton3 = (RadioButton) this.findViewById(R.id.job3);
		// 意向月份
		monthButton1 = (RadioButton) this.findViewById(R.id.month1);
		monthButton2 = (RadioButton) this.findViewById(R.id.month2);
		monthButton3 = (RadioButton) this.findViewById(R.id.month3);

		imageLoader = ImageLoader.getInstance();
		// If the fetch failed, these values are null, and TextView shows null as empty text.
		moneyEditText.setText(investMoneyValue);
		rateSelectorView.setText(investRateValue);
		// Each chain checks at most one button per group. A group whose value matches no branch
		// keeps its layout default. These fields start non-null, so equals does not throw after a
		// failed fetch.
		if (rateNegotiationValue.equals("")) {
			rateNegotiationButton1.setChecked(true);
		} else if (rateNegotiationValue.equals("")) {
			rateNegotiationButton2.setChecked(true);
		}
		if (timeNegotiationValue.equals("")) {
			timeNegotiationButton1.setChecked(true);
		} else if (timeNegotiationValue.equals("")) {
			timeNegotiationButton2.setChecked(true);
		}
		if (moneyNegotiationValue.equals("")) {
			moneyNegotiationButton1.setChecked(true);
		} else if (moneyNegotiationValue.equals("")) {
			moneyNegotiationButton2.setChecked(true);
		}
		if (investJobValue.equals("")) {
			jobButton1.setChecked(true);
		} else if (investJobValue.equals("")) {
			jobButton2.setChecked(true);
		} else if (investJobValue.equals("")) {
			jobButton3.setChecked(true);
		}
		if (investMonthValue.equals("")) {
			monthButton1.setChecked(true);
		} else if (investMonthValue.equals("")) {
			monthButton2.setChecked(true);
		} else if (investMonthValue.equals("")) {
			monthButton3.setChecked(true);
		}
		String[] identityImages = null;
		if (identityImg != null) {
			// The pipe is escaped because split takes a regex. Example: "f.jpg|b.jpg" gives front
			// f.jpg and back b.jpg. Fewer than two parts shows neither image, and any extra parts
			// are ignored.
			identityImages = identityImg.split("\\|");
		}
		if (identityImages != null && identityImages.length >= 2) {
			imageLoader.displayImage("" + identityImages[0],
					identityImageFront);
			imageLoader.displayImage("" + identityImages[1], identityImageBack);
		}
	}
}
