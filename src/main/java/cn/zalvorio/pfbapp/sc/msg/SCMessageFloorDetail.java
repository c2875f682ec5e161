/*
 * Detail screen for one floor record, identified by the floorId extra. onCreate fetches the record
 * synchronously, fills the inputs and loads the record's image through ImageLoader. Picture
 * results flow through onActivityResult as in the add screen: requests 17 and 23 forward a path to
 * ClipPictureActivity under request 7. onClick uploads a new image for the floor, deletes the
 * floor, or shows a toast. Both server calls post a single jsonData form field and treat a result
 * of "0" in the JSON reply as success.
 */
package cn.zalvorio.pfbapp.sc.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.clipPicture.ClipPictureActivity;
import cn.zalvorio.pfbapp.clipPicture.SelectPicPopupWindow;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.Base64Encoder;
import cn.zalvorio.pfbapp.utils.StringUtils;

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
import org.json.JSONObject;

public class SCMessageFloorDetail extends Activity implements View.OnClickListener {
	private ImageView imageView;
	private LinearLayout topLayout;
	private LinearLayout picLayout;
	SelectPicPopupWindow picPopup;
	private Context context;
	private Button submitButton;
	private Button deleteButton;
	private EditText floorNumInput;
	private EditText commTypeInput;
	/**
	 * Fixed in onCreate and read when request 23 returns, since that result carries no intent
	 * data.
	 */
	Uri imageUri;
	/**
	 * Set only by a request-7 clip result, so an image shown by ImageLoader alone passes
	 * validation but sends no buAttach.
	 */
	private Bitmap bitmap;
	private static final String photoDir = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/DCIM/Camera";
	private ImageLoader imageLoader;
	/**
	 * Read from the launching intent in onCreate and sent with both the upload and the delete.
	 */
	private String floorId;
	/**
	 * Filled from the auFloor object only when the load returns result "0"; otherwise these stay
	 * null.
	 */
	String ownerName;
	String imagePath;
	String floorNum;

	private final String placeholderText = "";
	private final int defaultValue = 0;

	/**
	 * Attached to picLayout in onCreate.
	 */
	View.OnClickListener pickPhotoListener = new FloorDetailPopupListener(this);

	View.OnClickListener photoSourceListener = new FloorDetailPickerListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		// RESULT_OK is -1; other codes fall through and nothing changes.
		if (requestCode == 17 && resultCode == RESULT_OK) {
			if (imageReturnedIntent != null) {
				Uri selectedImage = imageReturnedIntent.getData();
				if (!TextUtils.isEmpty(selectedImage.getAuthority())) {
					Cursor cursor = getContentResolver().query(selectedImage,
							new String[] { MediaStore.Images.Media.DATA },
							null, null, null);
					// Unlike the add screen, a null cursor returns at once after the toast.
					if (cursor == null) {
						Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
						return;
					}
					cursor.moveToFirst();

					String picturePath = cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
					cursor.close();

					Intent intent = new Intent(this, ClipPictureActivity.class);
					intent.putExtra("path", picturePath);
					startActivityForResult(intent, 7);
				} else {
					Intent intent = new Intent(this, ClipPictureActivity.class);
					intent.putExtra("path", selectedImage.getPath());
					startActivityForResult(intent, 7);
				}
			}
		} else if (requestCode == 23 && resultCode == RESULT_OK) {
			Intent intent = new Intent(this, ClipPictureActivity.class);
			intent.putExtra("path", imageUri.getPath());
			startActivityForResult(intent, 7);
		} else if (requestCode == 7 && resultCode == RESULT_OK
				&& imageReturnedIntent != null) {
			String path = imageReturnedIntent.getStringExtra("path");
			bitmap = BitmapFactory.decodeFile(path);
			imageView.setImageBitmap(bitmap);
		}

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sc_message_c_button:
			// Floor number, type and an image are required in that order, and the first failure
			// shows a toast. Only userName, floorId and the image go into the request.
			if (StringUtils.isEmpty(this.floorNumInput.getText().toString())) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			} else if (StringUtils.isEmpty(this.commTypeInput.getText().toString())) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			} else if (this.imageView.getDrawable() == null) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			} else {
				try {
					JSONObject tmpJson = new JSONObject();
					tmpJson.put("userName", UserSession.getInstance().getUserName());
					tmpJson.put("floorId", this.floorId);
					// buAttach is added only when a clipped bitmap exists. attachSize is the
					// constant "108", and imgData holds the encoded JPEG at quality 100.
					if (this.bitmap != null) {
						JSONObject buAttachJson = new JSONObject();
						ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
						this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
								outputStream);
						byte[] byteArray = outputStream.toByteArray();
						String encoded = new String(
								Base64Encoder.encode(byteArray));
						System.out.println("=====1=====----" + encoded);
						buAttachJson.put("attachFormat", "JPEG");
						buAttachJson.put("attachSize", "108");
						buAttachJson.put("imgData", encoded);
						buAttachJson.put("imgType", "1");
						tmpJson.put("buAttach", buAttachJson);
					}
					String url = ApiUrls.imgFloorUpLoadUrl;
					String jsonData = tmpJson.toString();

					System.out.println("-------------" + jsonData);
					HttpClient httpclient = new DefaultHttpClient();
					// 要传递的参数.
					List<NameValuePair> reqParam = new ArrayList<NameValuePair>();
					reqParam.add(new BasicNameValuePair("jsonData", jsonData));
					HttpPost httppost = new HttpPost(url);
					try {
						UrlEncodedFormEntity urlEncodedEntity = new UrlEncodedFormEntity(
								reqParam, "UTF-8");// 设置参数实体
						// 设置请求头的accept信息.
						httppost.addHeader("Accept",
								"text/javascript, text/html, application/xml, text/xml");
						httppost.addHeader("Accept-Charset", "");
						httppost.addHeader("Accept-Encoding",
								"gzip,deflate,sdch");
						httppost.addHeader("Connection", "Keep-Alive");
						httppost.addHeader("Cache-Control", "no-cache");
						httppost.addHeader("Content-Type",
								"application/x-www-form-urlencoded");

						httppost.setEntity(urlEncodedEntity);

						HttpResponse httpresponse = httpclient
								.execute(httppost);

						System.out.println("====code======="
								+ httpresponse.getStatusLine().getStatusCode());
						String result = EntityUtils.toString(httpresponse
								.getEntity());
						System.out.println("----------" + result);
						// The reply must be JSON with a string result field. A non-JSON body or a
						// missing field throws, lands in the catch below and is only printed.
						JSONObject json = new JSONObject(result);
						// Success is result "0" in the body, whatever the HTTP status; it sets the
						// session's data-changed flag.
						if (json.getString("result").equals("0")) {
							Toast.makeText(this, "", Toast.LENGTH_SHORT)
									.show();
							UserSession.getInstance().setDataChanged(true);
							System.out.println("");
						} else {
							System.out.println("");
						}
						// Skipped when any earlier step of this try throws.
						httpclient.getConnectionManager().shutdown();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			break;
		// Deletes by floorId alone, with the same form encoding and headers as the upload; the
		// screen stays open after a successful delete.
		case R.id.sc_message_floor_c_delete:
			try {
				JSONObject tmpJson = new JSONObject();
				tmpJson.put("floorId", this.floorId);
				String url = ApiUrls.floorInfoDeleteUrl;
				String jsonData = tmpJson.toString();

				System.out.println("-------------" + jsonData);
				HttpClient httpclient = new DefaultHttpClient();
				// 要传递的参数.
				List<NameValuePair> reqParam = new ArrayList<NameValuePair>();
				reqParam.add(new BasicNameValuePair("jsonData", jsonData));

				HttpPost httppost = new HttpPost(url);

				try {
					UrlEncodedFormEntity urlEncodedEntity = new UrlEncodedFormEntity(
							reqParam, HTTP.UTF_8);// 设置参数实体
					// 设置请求头的accept信息.
					httppost.addHeader("Accept",
							"text/javascript, text/html, application/xml, text/xml");
					httppost.addHeader("Accept-Charset", "");
					httppost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
					httppost.addHeader("Connection", "Keep-Alive");
					httppost.addHeader("Cache-Control", "no-cache");
					httppost.addHeader("Content-Type",
							"application/x-www-form-urlencoded");

					httppost.setEntity(urlEncodedEntity);

					HttpResponse httpresponse = httpclient.execute(httppost);
					System.out.println("====code======="
							+ httpresponse.getStatusLine().getStatusCode());
					String result = EntityUtils.toString(httpresponse
							.getEntity());
					System.out.println("----------" + result);
					JSONObject json = new JSONObject(result);
					String resultCode = json.getString("result");

					// Only result "0" counts; any other code is printed to the console, and no
					// toast appears.
					if (resultCode.equals("0")) {
						Toast.makeText(this, "删除成功。。。。",
								Toast.LENGTH_SHORT).show();
						UserSession.getInstance().setDataChanged(true);
					} else {
						System.out.println("");
					}

					httpclient.getConnectionManager().shutdown();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		case R.id.img_info:
			// Only shows a toast; this is the last case, so it needs no break.
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_message_floor_detail);
		// getStringExtra returns null when the extra is missing.
		this.floorId = getIntent().getStringExtra("floorId");
		String floorId = this.floorId;
		try {

			// 要传递的参数
			JSONObject tmpJson = new JSONObject();
			tmpJson.put("floorId", floorId);

			// The JSON goes in the query string, encoded with the one-argument URLEncoder.encode
			// (platform default charset), and the POST has no body.
			String jsonData = "jsonData="
					+ URLEncoder.encode(tmpJson.toString());
			String url = ApiUrls.floorInfoUrl;
			url = url + "?" + jsonData;
			HttpPost httppost = new HttpPost(url);// 连接字符串

			HttpClient httpclient = new DefaultHttpClient();

			// Blocks onCreate until the reply arrives; any failure here is caught below and leaves
			// the fields null.
			HttpResponse httpresponse = httpclient.execute(httppost);

			String resData = EntityUtils.toString(httpresponse.getEntity()); // 摄取服务返回数据
			JSONObject jsonObject = new JSONObject(resData);

			System.out.println("===============" + jsonObject);
			String result = jsonObject.get("result").toString();
			// result is compared as text, so a numeric 0 in the reply also matches.
			if (result.equals("0")) {
				JSONObject auFloor = jsonObject.getJSONObject("auFloor");
				this.ownerName = auFloor.getString("");
				this.floorNum = auFloor.getString("floorNum");
				this.imagePath = auFloor.getString("imgPath");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		this.context = this;
		String path = photoDir
				+ "/"
				+ ""
				+ new SimpleDateFormat("")
						.format(new Date()) + ".jpg";
		// Here the name is appended to photoDir with "/" in one string, then turned into the file
		// URI used for request 23.
		this.imageUri = Uri.fromFile(new File(path));
		this.imageView = ((ImageView) findViewById(R.id.sc_message_c_img_bg));
		this.picLayout = ((LinearLayout) findViewById(R.id.sc_add_input_select_c_button));
		this.picLayout.setOnClickListener(this.pickPhotoListener);

		this.topLayout = ((LinearLayout) findViewById(R.id.c_top));
		RowViews.addRow(this, "", this.topLayout);
		this.imageLoader = ImageLoader.getInstance();
		this.submitButton = ((Button) findViewById(R.id.sc_message_c_button));
		this.deleteButton = ((Button) findViewById(R.id.sc_message_floor_c_delete));
		this.floorNumInput = ((EditText) findViewById(R.id.sc_message_c_floor));
		this.commTypeInput = ((EditText) findViewById(R.id.sc_add_input_b_11));
		this.submitButton.setOnClickListener(this);
		this.deleteButton.setOnClickListener(this);
		// Fills the inputs from the loaded record; commTypeInput shows ownerName.
		this.floorNumInput.setText(this.floorNum);
		this.commTypeInput.setText(this.ownerName);
		// Appending "" turns a null imagePath into the text "null" before it is handed to
		// ImageLoader.
		this.imageLoader.displayImage(this.imagePath + "", this.imageView);
	}
}
