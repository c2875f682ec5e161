/*
 * Collects a financing request: floor, area, amount and remark fields, three radio groups, a type
 * picker popup, and three document images that each come from the camera or the gallery.
 * onActivityResult fills the licence, tax and lease bitmaps, and the submit branch of onClick
 * validates the form, encodes the images as Base64 JPEG and posts everything as one JSON string to
 * ApiUrls.financingAddUrl. A result of "0" closes the screen; every other outcome leaves it open
 * with submission re-enabled through the canSubmit flag. onCreate must bind the views first, since
 * every handler reads these fields directly.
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
import android.provider.MediaStore;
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

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.Base64Encoder;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.selectPic.BitmapLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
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
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JYHMyJieKuanAdd extends Activity implements View.OnClickListener {

	LinearLayout contentLayout;
	private TextView submitButton;
	private LinearLayout adContainer;
	private EditText floorEdit, areaEdit, moneyEdit, remarkEdit;
	TextView businessTypeView;
	private ImageView licenseImage, taxImage, leaseImage;
	private RadioButton rateRadio0, rateRadio1, rateRadio2, rateRadio3,
			monthRadio0, monthRadio1, monthRadio2, resourceRadio0,
			resourceRadio1;

	/**
	 * These bitmaps are set only by onActivityResult and read by the submit branch of onClick,
	 * which refuses to send while any is null; a failed load leaves the previous value in place.
	 */
	private Bitmap licenseBitmap = null;
	private Bitmap taxBitmap = null;
	private Bitmap leaseBitmap = null;

	/**
	 * Hold the codes chosen from the radio groups; a group with nothing checked keeps its earlier
	 * value, which starts empty.
	 */
	private String rateValue = "", monthValue = "", resourceValue = "";
	/**
	 * Cleared when a submission starts and set back on every failure path, so taps on submit are
	 * ignored while a request is pending; on success finish() runs and it stays cleared.
	 */
	private boolean canSubmit = true;

	/**
	 * Starts at JPEG quality 30 and, while the output exceeds 256 KB, lowers quality by 20 and
	 * retries; because the loop also needs size above 10 it runs at most once, e.g. a 400 KB
	 * result at 30 is redone at 10 and returned whatever its size. The bytes are then
	 * Base64-encoded into a String.
	 */
	private static String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
		int size = 30;
		while (baos.toByteArray().length / 1024 > 256 && size > 10) { // 循环判断如果压缩后图片是否大于256kb,大于继续压缩，质量最低到 10
			baos.reset();// 重置baos即清空baos
			size -= 20;
			bitmap.compress(Bitmap.CompressFormat.JPEG, size, baos);// 这里压缩size%，把压缩后的数据存放到baos中
		}

		byte[] imgBytes = baos.toByteArray();
		return new String(Base64Encoder.encode(imgBytes));
	}

	/**
	 * Resolves a gallery content Uri to a file path by querying the MediaStore DATA column and
	 * reading it from the first row, so BitmapLoader can load the image by path.
	 */
	private String getRealPathFromUri(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * photoUri is built once when the activity object is created, so every capture through
	 * openCamera writes to the same file and each camera result is read back from
	 * photoUri.getPath().
	 */
	String cameraDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/DCIM/Camera";
	public String clipPath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/clip.png";
	String timeStamp = new SimpleDateFormat("").format(new Date());
	String fileName = timeStamp + ".jpg";
	Uri photoUri = Uri.fromFile(new File(cameraDir, fileName));

	/**
	 * Asks the camera app to write the full-size picture to photoUri rather than return it in the
	 * result; requestCode 10, 11 or 12 decides in onActivityResult which document slot it fills.
	 */
	public final void openCamera(int requestCode) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * BitmapLoader keeps a static index and static bitmap and path lists; resetting them here
	 * means the next screen that uses it starts empty.
	 */
	@Override
	public void finish() {
		BitmapLoader.loadIndex = 0;
		BitmapLoader.bitmaps.clear();
		BitmapLoader.selectedPaths.clear();
		super.finish();
	}

	/**
	 * Codes 10 to 12 are camera results and require RESULT_OK; the picture is read from photoUri,
	 * rotated by the degree StringUtils reads from that file, and shown. Codes 20 to 22 are
	 * gallery picks, checked only for non-null data and shown without rotation. In both groups the
	 * last digit picks the licence, tax or lease slot.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		if (requestCode == 10 && resultCode == RESULT_OK) {
			int degree = StringUtils.readPictureDegree(photoUri.getPath());
			try {
				licenseBitmap = StringUtils.rotateBitmap(
						BitmapLoader.loadBitmap(photoUri.getPath()), degree);
				licenseImage.setImageBitmap(licenseBitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 11 && resultCode == RESULT_OK) {
			int degree = StringUtils.readPictureDegree(photoUri.getPath());
			try {
				taxBitmap = StringUtils.rotateBitmap(
						BitmapLoader.loadBitmap(photoUri.getPath()), degree);
				taxImage.setImageBitmap(taxBitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 12 && resultCode == RESULT_OK) {
			int degree = StringUtils.readPictureDegree(photoUri.getPath());
			try {
				leaseBitmap = StringUtils.rotateBitmap(
						BitmapLoader.loadBitmap(photoUri.getPath()), degree);
				leaseImage.setImageBitmap(leaseBitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 20) {
			if (data != null) {
				try {
					licenseBitmap = BitmapLoader
							.loadBitmap(getRealPathFromUri(data.getData()));
					licenseImage.setImageBitmap(licenseBitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 21) {
			if (data != null) {
				try {
					taxBitmap = BitmapLoader.loadBitmap(
							getRealPathFromUri(data.getData()));
					taxImage.setImageBitmap(taxBitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 22) {
			if (data != null) {
				try {
					leaseBitmap = BitmapLoader
							.loadBitmap(getRealPathFromUri(data.getData()));
					leaseImage.setImageBitmap(leaseBitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submitButton:
			// Checks run in this order and the first failing one shows a toast and stops: floor,
			// area, amount, then the licence, tax and lease images; remark and the radio groups
			// are not required.
			if (canSubmit) {
				if (StringUtils.isEmpty(floorEdit.getText().toString())) {
					Toast.makeText(JYHMyJieKuanAdd.this, "商铺楼层不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (StringUtils.isEmpty(areaEdit.getText().toString())) {
					Toast.makeText(JYHMyJieKuanAdd.this, "商铺面积不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (StringUtils.isEmpty(moneyEdit.getText().toString())) {
					Toast.makeText(JYHMyJieKuanAdd.this, "金额不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (licenseBitmap == null) {
					Toast.makeText(JYHMyJieKuanAdd.this, "营业执照不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (taxBitmap == null) {
					Toast.makeText(JYHMyJieKuanAdd.this, "税务证不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (leaseBitmap == null) {
					Toast.makeText(JYHMyJieKuanAdd.this, "租赁协议不能为空",
							Toast.LENGTH_SHORT).show();
				} else {
					// Cleared before the network call so a second tap during the request falls
					// through the canSubmit check.
					canSubmit = false;
					// Each chain takes the first checked button in its order; if none is checked
					// the earlier value stays.
					if (rateRadio0.isChecked()) {
						rateValue = "";
					} else if (rateRadio1.isChecked()) {
						rateValue = "";
					} else if (rateRadio2.isChecked()) {
						rateValue = "";
					} else if (rateRadio3.isChecked()) {
						rateValue = "";
					}
					if (monthRadio0.isChecked()) {
						monthValue = "";
					} else if (monthRadio1.isChecked()) {
						monthValue = "";
					} else if (monthRadio2.isChecked()) {
						monthValue = "";
					}
					// resourceRadio1 is tested before resourceRadio0.
					if (resourceRadio1.isChecked()) {
						resourceValue = "";
					} else if (resourceRadio0.isChecked()) {
						resourceValue = "";
					}
					System.out.println("=========subData=========" + canSubmit);
					try {
						// The payload combines the session user, the form text, the chosen codes
						// and one nested object per image holding its Base64 JPEG data plus fixed
						// metadata.
						JSONObject params = new JSONObject();
						params.put("finUserid",
								UserSession.getInstance().getUserId());
						params.put("finRealname",
								UserSession.getInstance().getRealName());
						params.put("finMobile",
								UserSession.getInstance().getMobile());
						params.put("orgId", UserSession.getInstance()
								.getDeptId());
						params.put("boothFloor", floorEdit.getText().toString());
						params.put("boothArea", areaEdit.getText().toString());
						params.put("finMoney", moneyEdit.getText().toString());
						params.put("", businessTypeView.getText().toString());
						params.put("", rateValue);
						params.put("finRemark", remarkEdit.getText()
								.toString());
						params.put("finMonth", monthValue);
						params.put("finResource", resourceValue);
						JSONObject licensePicJson = new JSONObject();
						// Each encodeBitmap call recompresses its whole bitmap, so three
						// compressions run here before any network traffic.
						String licenseImgData = encodeBitmap(licenseBitmap);
						licensePicJson.put("attachFormat", "png");
						licensePicJson.put("attachSize", "108");
						licensePicJson.put("imgData", licenseImgData);
						licensePicJson.put("imgType", "3");
						params.put("business", licensePicJson);
						JSONObject taxPicJson = new JSONObject();
						String taxImgData = encodeBitmap(taxBitmap);
						taxPicJson.put("attachFormat", "png");
						taxPicJson.put("attachSize", "108");
						taxPicJson.put("imgData", taxImgData);
						taxPicJson.put("imgType", "3");
						params.put("", taxPicJson);
						JSONObject leasePicJson = new JSONObject();
						String leaseImgData = encodeBitmap(leaseBitmap);
						leasePicJson.put("attachFormat", "png");
						leasePicJson.put("attachSize", "108");
						leasePicJson.put("imgData", leaseImgData);
						leasePicJson.put("imgType", "3");
						params.put("lease", leasePicJson);

						String Url = ApiUrls.financingAddUrl;

						HttpClient httpClient = new DefaultHttpClient();
						HttpPost httpPost = new HttpPost(Url);
						// The JSON travels as the value of a single form field named jsonData,
						// URL-encoded as UTF-8 by UrlEncodedFormEntity.
						List<NameValuePair> list = new ArrayList<NameValuePair>();
						list.add(new BasicNameValuePair("jsonData", params
								.toString()));
						try {
							UrlEncodedFormEntity se = new UrlEncodedFormEntity(
									list, "UTF-8");
							httpPost.addHeader("Accept",
									"text/javascript, text/html, application/xml, text/xml");
							httpPost.addHeader("Accept-Charset", "");
							httpPost.addHeader("Accept-Encoding",
									"gzip,deflate,sdch");
							httpPost.addHeader("Connection", "Keep-Alive");
							httpPost.addHeader("Cache-Control", "no-cache");
							httpPost.addHeader("Content-Type",
									"application/x-www-form-urlencoded");
							httpPost.setEntity(se);

							// execute blocks until the server replies, and the body is read in
							// full before the status is checked.
							HttpResponse httpResponse = httpClient
									.execute(httpPost);
							String responseStr = EntityUtils
									.toString(httpResponse.getEntity());

							// A non-200 status shows a toast and re-enables submit without parsing
							// the body.
							if (200 == httpResponse.getStatusLine()
									.getStatusCode()) {
								JSONObject json = new JSONObject(responseStr);
								System.out.println("=======result========"
										+ json.get("result"));
								// equals compares the parsed value with the String "0", so the
								// success branch runs only when the server sends result as that
								// string; any other value shows a toast and re-enables submit.
								if (json.get("result").equals("0")) {
									System.out.println("");
									finish();
									Toast.makeText(JYHMyJieKuanAdd.this, "",
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(JYHMyJieKuanAdd.this, "",
											Toast.LENGTH_SHORT).show();
									canSubmit = true;
								}
							} else {
								Toast.makeText(JYHMyJieKuanAdd.this, "",
										Toast.LENGTH_SHORT).show();
								canSubmit = true;
							}
							httpClient.getConnectionManager().shutdown();
						} catch (Exception e) {
							e.printStackTrace();
							canSubmit = true;
						}
					} catch (Exception e) {
						e.printStackTrace();
						canSubmit = true;
					}
				}
			}
			break;
		// gallery request code first (20-22), camera request code second (10-12)
		case R.id.imageView1:
			new LoanAddPopupWindow(this, this, 20, 10);
			break;
		case R.id.imageView2:
			new LoanAddPopupWindow(this, this, 21, 11);
			break;
		case R.id.imageView3:
			new LoanAddPopupWindow(this, this, 22, 12);
			break;
		// The list layout is inflated on each tap, while the adapter and the popup window are made
		// once and reused.
		case R.id.type:
			LinearLayout popupLayout = (LinearLayout) LayoutInflater.from(this)
					.inflate(R.layout.simple_listview, null);
			ListView popupList = (ListView) popupLayout
					.findViewById(R.id.simpleListView1);
			if (popupAdapter == null) {
				popupAdapter = new ArrayAdapter<String>(this,
						R.layout.simple_list_item, R.id.t1, rateOptions);
			}
			if (popupWindow == null) {
				popupWindow = new PopupWindow(this);
			}
			popupList.setAdapter(popupAdapter);
			// The popup matches the width of businessTypeView and takes a third of the display
			// height, e.g. 640 px on a 1920 px tall display.
			popupWindow.setWidth(businessTypeView.getWidth());
			popupWindow.setHeight(getWindowManager().getDefaultDisplay()
					.getHeight() / 3);
			// A background drawable together with outside-touchable and focusable lets a touch
			// outside the popup or the back key dismiss it.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style_r);
			popupWindow.setContentView(popupLayout);
			popupWindow.showAsDropDown(businessTypeView, 0, 0);
			// Clicks on a list entry go to LoanAddItemClickListener, which is given this activity.
			popupList.setOnItemClickListener(new LoanAddItemClickListener(this));
			break;
		default:
			break;
		}
	}

	private ArrayAdapter popupAdapter;
	PopupWindow popupWindow;
	/**
	 * These entries fill the type popup list.
	 */
	String[] rateOptions = { "", "0.8%-1.2%", "1.2%-1.6%", "1.6%-2.0%", "" };

	/**
	 * Binds every view before any click can arrive, and routes the type field, the submit button
	 * and the three image views to onClick.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_jiek_jkyi_content);

		contentLayout = (LinearLayout) findViewById(R.id.detailLinearLayout);
		adContainer = (LinearLayout) findViewById(R.id.jyh_add_loan_ad);
		RowViews.addRow(this, "", adContainer);
		floorEdit = (EditText) findViewById(R.id.fwinformationedit1);
		areaEdit = (EditText) findViewById(R.id.fwinformationedit2);
		moneyEdit = (EditText) findViewById(R.id.fwheaderedit);
		businessTypeView = (TextView) findViewById(R.id.type);
		businessTypeView.setOnClickListener(this);
		remarkEdit = (EditText) findViewById(R.id.editText1);
		submitButton = (TextView) findViewById(R.id.submitButton);
		submitButton.setOnClickListener(this);
		rateRadio0 = (RadioButton) findViewById(R.id.radio01);
		rateRadio1 = (RadioButton) findViewById(R.id.radio11);
		rateRadio2 = (RadioButton) findViewById(R.id.radio21);
		rateRadio3 = (RadioButton) findViewById(R.id.radio31);
		monthRadio0 = (RadioButton) findViewById(R.id.radio02);
		monthRadio1 = (RadioButton) findViewById(R.id.radio12);
		monthRadio2 = (RadioButton) findViewById(R.id.radio22);
		resourceRadio0 = (RadioButton) findViewById(R.id.radio03);
		resourceRadio1 = (RadioButton) findViewById(R.id.radio13);

		licenseImage = (ImageView) findViewById(R.id.imageView1);
		licenseImage.setOnClickListener(this);
		taxImage = (ImageView) findViewById(R.id.imageView2);
		taxImage.setOnClickListener(this);
		leaseImage = (ImageView) findViewById(R.id.imageView3);
		leaseImage.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
