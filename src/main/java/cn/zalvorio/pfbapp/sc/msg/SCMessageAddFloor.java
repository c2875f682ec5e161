/*
 * Form screen for adding floor information: the user enters a floor number and a type, attaches a
 * clipped picture, and submits everything as one JSON form field. Picture results come back
 * through onActivityResult. Request 17 carries a picked URI and request 23 uses the imageUri fixed
 * in onCreate. Both forward the file path to ClipPictureActivity under request 7, whose result
 * becomes bitmap and fills imageView. onClick validates the inputs, encodes the bitmap as JPEG and
 * posts synchronously with Apache HttpClient.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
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

public class SCMessageAddFloor extends Activity implements View.OnClickListener {
	private ImageView imageView;
	private LinearLayout topLayout;
	private LinearLayout picButton;
	SelectPicPopupWindow picPopup;
	private Context context;
	private Button submitButton;
	private EditText floorNumInput;
	private EditText commTypeInput;
	/**
	 * Built once in onCreate and read back when request 23 returns, since that result carries no
	 * data.
	 */
	Uri imageUri;
	/**
	 * Set only by a request-7 result; while it is null, the submit leaves out buAttach.
	 */
	private Bitmap bitmap;
	private static final String photoDir = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/DCIM/Camera";

	private final String placeholderText = "";
	private final int defaultValue = 0;

	/**
	 * Attached to picButton in onCreate.
	 */
	View.OnClickListener pickPhotoListener = new AddFloorPopupListener(this);

	View.OnClickListener photoSourceListener = new AddFloorPickerListener(this);

	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		// -1 is Activity.RESULT_OK; any other result code or request code is ignored.
		if ((requestCode == 17) && (resultCode == -1)) {
			if (imageReturnedIntent != null) {
				Uri selectedImage = imageReturnedIntent.getData();
				// A URI with an authority is resolved to a file path through the content
				// resolver's _data column; a URI without one is used as a path directly.
				if (!(TextUtils.isEmpty(selectedImage.getAuthority()))) {
					Cursor cursor = getContentResolver().query(selectedImage,
							new String[] { "_data" }, null, null, null);
					// A null cursor shows a toast, and the check that follows then skips the clip
					// step.
					if (cursor == null) {
						Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
					}
					if (cursor != null) {
						cursor.moveToFirst();
						String picturePath = cursor.getString(cursor
								.getColumnIndex("_data"));
						cursor.close();
						Intent intent = new Intent(this,
								ClipPictureActivity.class);
						intent.putExtra("path", picturePath);
						startActivityForResult(intent, 7);
					}
				} else {
					Intent intent = new Intent(this, ClipPictureActivity.class);
					intent.putExtra("path", selectedImage.getPath());
					startActivityForResult(intent, 7);
				}
			}
		} else if ((requestCode == 23) && (resultCode == -1)) {
			Intent camera = new Intent(this, ClipPictureActivity.class);
			camera.putExtra("path", this.imageUri.getPath());
			startActivityForResult(camera, 7);
		} else if ((requestCode == 7) && (resultCode == -1)
				&& (imageReturnedIntent != null)) {
			String path = imageReturnedIntent.getStringExtra("path");
			this.bitmap = BitmapFactory.decodeFile(path);
			this.imageView.setImageBitmap(this.bitmap);
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sc_message_c_button:
			// The checks run in order and stop at the first failure, each with its own toast:
			// floor number, then type, then an image in imageView.
			if (StringUtils.isEmpty(this.floorNumInput.getText().toString())) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			} else if (StringUtils.isEmpty(this.commTypeInput.getText().toString())) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			} else if (this.imageView.getDrawable() == null) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			} else {
				try {
					JSONObject tmpJson = new JSONObject();
					// Org id, org name and user name come from the UserSession singleton; boothNum
					// is always the fixed string "105".
					tmpJson.put("orgId", UserSession.getInstance().getDeptId());
					tmpJson.put("orgName", UserSession.getInstance().getDeptName());
					tmpJson.put("userName", UserSession.getInstance().getUserName());
					tmpJson.put("floorNum", this.floorNumInput.getText()
							.toString());
					tmpJson.put("boothNum", "105");
					tmpJson.put("commType", this.commTypeInput.getText()
							.toString());
					if (this.bitmap != null) {
						JSONObject attachJson = new JSONObject();
						ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
						// Quality 100 keeps the JPEG at full quality. The bytes go through
						// Base64Encoder into imgData, while attachSize is sent as the constant
						// "108" rather than the real length.
						this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
								outputStream);
						byte[] byteArray = outputStream.toByteArray();
						String encoded = new String(
								Base64Encoder.encode(byteArray));
						System.out.println("=====1=====----" + encoded);
						attachJson.put("attachFormat", "JPEG");
						attachJson.put("attachSize", "108");
						attachJson.put("imgData", encoded);
						attachJson.put("imgType", "1");
						tmpJson.put("buAttach", attachJson);
					}
					String url = ApiUrls.floorInfoAddUrl;
					String jsonData = tmpJson.toString();

					System.out.println("-------------" + jsonData);
					HttpClient httpclient = new DefaultHttpClient();
					// 要传递的参数.
					List<NameValuePair> reqParam = new ArrayList<NameValuePair>();
					// The whole JSON text travels as the single form field jsonData, which
					// UrlEncodedFormEntity encodes as UTF-8.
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

						// Runs synchronously inside the click handler, so the UI thread waits for
						// the response.
						HttpResponse httpresponse = httpclient
								.execute(httppost);

						System.out.println("====code======="
								+ httpresponse.getStatusLine().getStatusCode());
						String result = EntityUtils.toString(httpresponse
								.getEntity());
						System.out.println("----------" + result);
						// Success is judged only by HTTP status 200, not by the body; on success
						// the session's data-changed flag is set.
						if (200 == httpresponse.getStatusLine()
								.getStatusCode()) {
							Toast.makeText(this, "", Toast.LENGTH_SHORT)
									.show();
							UserSession.getInstance().setDataChanged(true);
							System.out.println("");
						} else {
							System.out.println("");
						}
						// Reached only when nothing earlier in this try threw; the catch below
						// prints the error, and the user gets no toast.
						httpclient.getConnectionManager().shutdown();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_message_add_floor);

		this.topLayout = ((LinearLayout) findViewById(R.id.c_top));
		RowViews.addRow(this, "", this.topLayout);
		this.submitButton = ((Button) findViewById(R.id.sc_message_c_button));
		this.floorNumInput = ((EditText) findViewById(R.id.sc_message_c_floor));
		this.commTypeInput = ((EditText) findViewById(R.id.sc_add_input_b_11));
		this.submitButton.setOnClickListener(this);

		this.context = this;
		String path = ""
				+ new SimpleDateFormat("")
						.format(new Date()) + ".jpg";
		// The File(parent, child) form joins photoDir and the name, which is a date-formatted
		// string ending in .jpg.
		this.imageUri = Uri.fromFile(new File(SCMessageAddFloor.photoDir, path));

		this.imageView = ((ImageView) findViewById(R.id.sc_message_c_img_bg));
		this.picButton = ((LinearLayout) findViewById(R.id.sc_add_input_select_c_button));
		this.picButton.setOnClickListener(this.pickPhotoListener);
	}
}
