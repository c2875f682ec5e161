/*
 * Collects an investment request (amount, a rate picked from a dropdown, several radio-button
 * choices, a remark, and front and back ID-card photos) and posts it to the server as one JSON
 * form field. onCreate binds the views and sends clicks to onClick. The image views build an
 * AddMoneyPopupWindow with request codes, and the camera or content-URI results come back through
 * onActivityResult, which fills frontBitmap and backBitmap. On submit, onClick checks the amount
 * and both bitmaps, then submitInvestment builds the JSON, compresses and Base64-encodes both
 * photos, posts on the calling thread and finishes the activity on success.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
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
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.Base64Encoder;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.selectPic.BitmapLoader;

/**
 * 我的资金 我要加钱
 * 
 */
public class JYHMyFinanceMoneyAddMoney extends Activity implements
		View.OnClickListener {
	private EditText moneyEditText;
	/* 利率 */
	private RadioButton rateRadioFirst;
	private RadioButton rateRadioSecond;
	/* 期限 */
	private RadioButton timeRadioFirst;
	private RadioButton timeRadioSecond;
	/* 数量 */
	private RadioButton moneyRadioFirst;
	private RadioButton moneyRadioSecond;
	private LinearLayout headerLayout;
	private RadioButton jobRadioFirst;
	private RadioButton jobRadioSecond;
	private RadioButton jobRadioThird;
	/* 空闲期限 */
	private RadioButton monthRadioFirst;
	private RadioButton monthRadioSecond;
	private RadioButton monthRadioThird;
	/* 身份证正反面 */
	private ImageView frontImageView;
	private ImageView backImageView;
	/* 备注 */
	private EditText remarkEditText;

	TextView rateTextView;
	private TextView submitButton;

	/**
	 * Filled by submitInvestment from whichever radio button in each group is checked. A group
	 * with nothing checked keeps its previous value.
	 */
	private String rateNegotiation = "", timeNegotiation = "",
			moneyNegotiation = "", investJob = "", investMonth = "";

	/**
	 * Both stay null until onActivityResult loads a photo, and onClick refuses to submit while
	 * either is null, so submitInvestment can compress them without a null check.
	 */
	private Bitmap frontBitmap = null, backBitmap = null;

	/**
	 * Gate against double posting. It is cleared when a post starts and set again on every failure
	 * path, but stays false after a successful post, because the activity then finishes.
	 */
	private boolean canSubmit = true;

	private int defaultValue = 23;

	String cameraDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/DCIM/Camera";
	/** 剪切的图片路径 **/
	public String clipImagePath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/clip.png";

	LinearLayout rootLayout;
	String timeStamp = new SimpleDateFormat("").format(new Date());
	String photoFileName = timeStamp + ".jpg";
	/**
	 * Built once when the activity is constructed, so every camera capture, front or back, writes
	 * to this same file and onActivityResult reads it back from here.
	 */
	Uri photoUri = Uri
			.fromFile(new File(cameraDir, photoFileName));

	/**
	 * Created on the first rate-dropdown click and reused afterwards.
	 */
	private android.widget.ArrayAdapter rateAdapter;

	PopupWindow rateDropdown;
	String[] rateOptions = { "", "0.8%-1.2%", "1.2%-1.6%",
			"1.6%-2.0%", "" };

	private String getImagePath(Uri uri) {
		// Reads the file-system path of a content URI from the DATA column of the first row the
		// query returns.
		String[] proj = { MediaColumns.DATA };
		Cursor cursor = managedQuery(uri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaColumns.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	private void submitInvestment() {
		// Each radio chain maps the checked button to a fixed value. The JSON below sends these
		// values, not the button states.
		if (rateRadioFirst.isChecked()) {
			rateNegotiation = "";
		} else if (rateRadioSecond.isChecked()) {
			rateNegotiation = "";
		}

		if (moneyRadioFirst.isChecked()) {
			moneyNegotiation = "";
		} else if (moneyRadioSecond.isChecked()) {
			moneyNegotiation = "";
		}

		if (timeRadioFirst.isChecked()) {
			timeNegotiation = "";
		} else if (timeRadioSecond.isChecked()) {
			timeNegotiation = "";
		}

		if (jobRadioFirst.isChecked()) {
			investJob = "";
		} else if (jobRadioSecond.isChecked()) {
			investJob = "";
		} else if (jobRadioThird.isChecked()) {
			investJob = "";
		}

		if (monthRadioFirst.isChecked()) {
			investMonth = "";
		} else if (monthRadioSecond.isChecked()) {
			investMonth = "";
		} else if (monthRadioThird.isChecked()) {
			investMonth = "";
		}

		try {
			// Cleared before any work, so a click that arrives while this request is running is
			// ignored by onClick.
			canSubmit = false;
			JSONObject investJson = new JSONObject();
			investJson.put("investUserid", UserSession.getInstance()
					.getUserId());
			investJson.put("investRealname", UserSession.getInstance()
					.getRealName());
			investJson.put("investMobile", UserSession.getInstance()
					.getMobile());
			investJson.put("investMoney", moneyEditText.getText().toString());
			investJson.put("investRate", rateTextView.getText().toString());
			investJson.put("rateNegotiation", rateNegotiation);
			investJson.put("moneyNegotiation", moneyNegotiation);
			investJson.put("timeNegotiation", timeNegotiation);
			investJson.put("investMonth", investMonth);
			investJson.put("investJob", investJob);

			// An empty remark is sent as a single space rather than an empty string.
			if (StringUtils.isEmpty(remarkEditText.getText().toString())) {
				investJson.put("investRemark", " ");
			} else {
				investJson
						.put("investRemark", remarkEditText.getText().toString());
			}

			JSONArray attFile = new JSONArray();

			JSONObject zj = new JSONObject();

			ByteArrayOutputStream baos = null;

			// 压缩到 256KB 以内，质量最低到 10
			baos = new ByteArrayOutputStream();
			frontBitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
			// Starts at quality 30. While the JPEG is over 256 KB and quality is above 10, it
			// drops by 20 and recompresses, so there is at most one retry. Example: 400 KB at 30
			// leads to a recompress at 10, and the loop then stops whatever the size.
			int per = 30;
			while (baos.toByteArray().length / 1024 > 256 && per > 10) {
				baos.reset();
				per -= 20;
				frontBitmap.compress(Bitmap.CompressFormat.JPEG, per, baos);
			}
			byte[] frontBytes = baos.toByteArray();
			// The Base64 text of the compressed JPEG bytes goes into imgData.
			String frontImgData = new String(Base64Encoder.encode(frontBytes));

			zj.put("attachFormat", "png");
			zj.put("attachSize", "108");
			zj.put("imgData", frontImgData);
			zj.put("imgType", "3");

			attFile.put(zj);

			JSONObject fj = new JSONObject();

			// The back photo goes through the same 30-then-10 compression as the front. A fresh
			// stream is used so the front bytes are not mixed in.
			baos = new ByteArrayOutputStream();
			backBitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
			int backPer = 30;
			while (baos.toByteArray().length / 1024 > 256 && backPer > 10) {
				baos.reset();
				backPer -= 20;
				backBitmap.compress(Bitmap.CompressFormat.JPEG, backPer, baos);
			}

			byte[] backBytes = baos.toByteArray();
			String backImgData = new String(Base64Encoder.encode(backBytes));

			fj.put("attachFormat", "png");
			fj.put("attachSize", "108");
			fj.put("imgData", backImgData);
			fj.put("imgType", "3");

			attFile.put(fj);

			investJson.put("", attFile);

			String url = ApiUrls.investmentAddUrl;

			System.out.println("-------------" + investJson.toString());
			HttpClient httpClient = new DefaultHttpClient();
			// The whole request travels as one URL-encoded form field named jsonData, with the
			// UTF-8 entity below.
			List params = new ArrayList();

			params.add(new BasicNameValuePair("jsonData", investJson
					.toString()));

			HttpPost request = new HttpPost(url);

			try {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
						HTTP.UTF_8);

				request.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				request.addHeader("Accept-Charset", "");
				request.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				request.addHeader("Connection", "Keep-Alive");
				request.addHeader("Cache-Control", "no-cache");
				request.addHeader(HTTP.CONTENT_TYPE,
						"application/x-www-form-urlencoded");

				request.setEntity(entity);

				// This blocks the calling thread, which is the UI thread when reached from
				// onClick. onCreate's permissive StrictMode policy keeps this from being flagged.
				HttpResponse httpResponse = httpClient.execute(request);

				System.out.println("====code======="
						+ httpResponse.getStatusLine().getStatusCode());

				String strResult = EntityUtils
						.toString(httpResponse.getEntity());

				// Only HTTP 200 is parsed. Any other status re-enables submission and shows a
				// toast.
				if (200 == httpResponse.getStatusLine().getStatusCode()) {

					JSONObject result = new JSONObject(strResult);

					System.out.println("=======result======" + result);

					// A "result" value equal to the string "0" counts as success. The activity
					// then closes and canSubmit is left false.
					if (result.get("result").equals("0")) {
						Toast.makeText(JYHMyFinanceMoneyAddMoney.this,
								"", Toast.LENGTH_SHORT).show();
						JYHMyFinanceMoneyAddMoney.this.finish();
					} else {
						canSubmit = true;
						Toast.makeText(JYHMyFinanceMoneyAddMoney.this,
								"", Toast.LENGTH_SHORT).show();
					}
				} else {
					canSubmit = true;
					Toast.makeText(JYHMyFinanceMoneyAddMoney.this,
							"", Toast.LENGTH_SHORT).show();
				}
				httpClient.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
				// A failure in the request or in parsing the response re-enables submission. The
				// outer catch does the same for errors while building the JSON or encoding the
				// images.
				canSubmit = true;
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			canSubmit = true;
		}
	}

	/**
	 * 打开照相机
	 */
	public final void startCamera(int requestCode) {
		Intent getImageByCamera = new Intent(
				"android.media.action.IMAGE_CAPTURE");
		// The capture is written to photoUri instead of being returned in the Intent, which is why
		// onActivityResult reads the photo back from photoUri's path.
		getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(getImageByCamera, requestCode);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 10 and 11 are camera captures for the front and back photos. The image is loaded
		// from photoUri and rotated by the angle readPictureDegree returns, so a sideways capture
		// is stored upright.
		if (requestCode == 10 && resultCode == RESULT_OK) {
			int digree = StringUtils.readPictureDegree(photoUri.getPath());
			try {
				frontBitmap = StringUtils.rotateBitmap(
						BitmapLoader.loadBitmap(photoUri.getPath()), digree);
				frontImageView.setImageBitmap(frontBitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 11 && resultCode == RESULT_OK) {
			int digree = StringUtils.readPictureDegree(photoUri.getPath());
			try {
				backBitmap = StringUtils.rotateBitmap(
						BitmapLoader.loadBitmap(photoUri.getPath()), digree);
				backImageView.setImageBitmap(backBitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 20) {
			// Codes 20 and 21 check only for non-null data, not resultCode. The image is loaded
			// from the path of the returned URI without any rotation.
			if (data != null) {
				try {
					frontBitmap = BitmapLoader.loadBitmap(getImagePath(data
							.getData()));
					frontImageView.setImageBitmap(frontBitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 21) {
			if (data != null) {
				try {
					backBitmap = BitmapLoader.loadBitmap(getImagePath(data
							.getData()));
					backImageView.setImageBitmap(backBitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			// Checks run in this order: amount, front photo, back photo. The first failure shows
			// its toast and stops. Only then does canSubmit decide whether to post.
			if (StringUtils.isEmpty(moneyEditText.getText()
					.toString())) {
				Toast.makeText(JYHMyFinanceMoneyAddMoney.this,
						"资金不能为空", Toast.LENGTH_SHORT).show();
				break;
			}

			if (frontBitmap == null) {
				Toast.makeText(JYHMyFinanceMoneyAddMoney.this,
						"身份证正面不能为空", Toast.LENGTH_SHORT).show();
				break;
			}

			if (backBitmap == null) {
				Toast.makeText(JYHMyFinanceMoneyAddMoney.this,
						"身份证反面不能为空", Toast.LENGTH_SHORT).show();
				break;
			}

			if (canSubmit) {
				submitInvestment();
			}
			break;
		case R.id.rote:
			ListView rateList;
			// The content view is inflated again on every click, while the adapter and popup are
			// reused, so the item listener has to be attached to this new list each time.
			LinearLayout rateLayout = (LinearLayout) LayoutInflater.from(this)
					.inflate(R.layout.rate_dropdown, null);

			rateList = (ListView) rateLayout.findViewById(R.id.lv_dialog);
			if (rateAdapter == null) {
				rateAdapter = new ArrayAdapter<String>(JYHMyFinanceMoneyAddMoney.this, R.layout.rate_dropdown_item, R.id.tv_text,
						rateOptions);
			}

			if (rateDropdown == null) {
				rateDropdown = new PopupWindow(JYHMyFinanceMoneyAddMoney.this);
			}
			rateList.setAdapter(rateAdapter);
			// The popup matches the rate field's width and takes a third of the display height.
			rateDropdown.setWidth(rateTextView.getWidth());
			rateDropdown.setHeight(getWindowManager().getDefaultDisplay()
					.getHeight() / 3);
			// PopupWindow needs a background drawable for outside touches to dismiss it, together
			// with setOutsideTouchable and setFocusable.
			rateDropdown.setBackgroundDrawable(new BitmapDrawable());
			rateDropdown.setOutsideTouchable(true);
			rateDropdown.setFocusable(true);
			rateDropdown.setAnimationStyle(R.style.rate_dropdown_anim);
			rateDropdown.setContentView(rateLayout);
			rateDropdown.showAsDropDown(rateTextView, 0, 0);

			// AddMoneyTypeClickListener receives this activity. The text in rateTextView is what
			// submitInvestment later sends as investRate.
			rateList.setOnItemClickListener(new AddMoneyTypeClickListener(this));

			break;
		case R.id.mImageView0:
			// Passes 20 and 10, the codes onActivityResult treats as the front photo's content-URI
			// and camera results. The back image uses 21 and 11.
			new AddMoneyPopupWindow(this, this, 20, 10);
			break;
		case R.id.mImageView1:
			new AddMoneyPopupWindow(this, this, 21,
					11);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_finance_money_add);

		// Lifts all thread-policy checks, so the synchronous HTTP post in submitInvestment can run
		// on the UI thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		rootLayout = (LinearLayout) findViewById(R.id.main);
		headerLayout = (LinearLayout) findViewById(R.id.ll);
		RowViews.addRow(this, "", headerLayout);

		moneyEditText = (EditText) findViewById(R.id.investMoney);
		rateTextView = (TextView) findViewById(R.id.rote);
		rateTextView.setOnClickListener(this);

		submitButton = (TextView) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);

		// The layout ids pair with the groups as follows: yes/no for rate, timeYes/timeNo for
		// term, moneyYes/moneyNo for amount, jyh/sc/qita for job, and sTime/mTime/bTime for month.
		rateRadioFirst = (RadioButton) findViewById(R.id.yes);
		rateRadioSecond = (RadioButton) findViewById(R.id.no);
		timeRadioFirst = (RadioButton) findViewById(R.id.timeYes);
		timeRadioSecond = (RadioButton) findViewById(R.id.timeNo);
		moneyRadioFirst = (RadioButton) findViewById(R.id.moneyYes);
		moneyRadioSecond = (RadioButton) findViewById(R.id.moneyNo);
		jobRadioFirst = (RadioButton) findViewById(R.id.jyh);
		jobRadioSecond = (RadioButton) findViewById(R.id.sc);
		jobRadioThird = (RadioButton) findViewById(R.id.qita);
		monthRadioFirst = (RadioButton) findViewById(R.id.sTime);
		monthRadioSecond = (RadioButton) findViewById(R.id.mTime);
		monthRadioThird = (RadioButton) findViewById(R.id.bTime);

		// Both photo views are click targets. onClick tells them apart by id to pick the request
		// codes for the front or back photo.
		frontImageView = (ImageView) findViewById(R.id.mImageView0);
		frontImageView.setOnClickListener(this);
		backImageView = (ImageView) findViewById(R.id.mImageView1);
		backImageView.setOnClickListener(this);

		remarkEditText = (EditText) findViewById(R.id.finRemark);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
