/*
 * Profile-editing screen for a purchaser account. onCreate relaxes StrictMode, fetches the
 * category list from the server, builds a camera output file URI, binds the views and fills the
 * fields from the UserSession singleton. Submitting checks the fields in a fixed order, shows a
 * non-cancellable progress dialog and starts an InfoUploadTask on a new thread. Changing the
 * avatar runs through onActivityResult: a gallery pick or camera shot goes to ClipPictureActivity,
 * and the cropped file that comes back is shown, JPEG-compressed, Base64-encoded and posted to the
 * avatar upload URL. The comm-type row opens a CategoryPopupWindow, and the QR row opens
 * JYHMyInfoDetailEWM.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.clipPicture.ClipPictureActivity;
import cn.zalvorio.pfbapp.clipPicture.SelectPicPopupWindow;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.Base64Encoder;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.CategoryPopupWindow;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

/*
 * 采购商资料更新
 */
public class JYHMyInfoDetailActivity extends Activity implements View.OnClickListener {
	private Context context;
	private Button submitButton;// 提交按钮;

	private LinearLayout headerLayout;
	private TextView deptNameView;// 店名
	private TextView userNameView;// 登陆账号
	private TextView realNameView;// 真实姓名
	private TextView userTypeView;// 注册时间
	private EditText nickNameEdit;// 昵称
	private EditText deptNameEdit;//店名字
	private TextView commTypeView;// 交易类别
	private LinearLayout photoLayout;// 切换头像
	private EditText signatureEdit;// 签名
	private LinearLayout areaLayout;// 地区
	private TextView infoView;
	private EditText streetEdit;// 街道
	private LinearLayout qrLayout;
	private EditText receiverEdit;//收货地址
	/**
	 * Directory that holds the camera photo file named in onCreate. It is evaluated once, at class
	 * load, from the external storage root.
	 */
	private static final String photoDir = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
	/**
	 * Filled by loadCategories with one map per category, each holding comtypeName, comtypeId,
	 * comtypeType and a sign flag that starts false. Entries from both nesting levels end up in
	 * this one flat list.
	 */
	List categoryList = new ArrayList();
	PopupWindow typePopup;
	private ImageView clearTypeButton;

	private ImageLoader imageLoader;

	private ImageView avatarView;
	private Bitmap avatarBitmap;

	/**
	 * Set once in onCreate. The TAKE_FRON_REQUET branch of onActivityResult reads its path and
	 * passes it on for cropping, so it must not change between starting the camera and handling
	 * the result.
	 */
	Uri photoUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyhmyinfodetail_layout);
		// permitAll lifts the thread policy so that the blocking HttpClient calls made from
		// onCreate (loadCategories) and onActivityResult do not raise a StrictMode
		// network-on-main-thread error.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		.permitAll().build();
    StrictMode.setThreadPolicy(policy); 
    
		// The handler is bound to this activity here, before any upload can be started from
		// onClick.
		uiHelper = new InfoUploadHandler(this);
		// Blocks until the category request finishes or fails. If it fails, categoryList keeps
		// whatever entries were parsed before the exception.
		loadCategories();
		context = this;
		String photoName = ""
				+ new SimpleDateFormat("").format(new Date())
				+ ".jpg";
		// Computed once per activity instance, so every camera shot taken during this screen's
		// lifetime targets the same file.
		photoUri = Uri.fromFile(new File(photoDir, photoName));
		headerLayout = (LinearLayout) this.findViewById(R.id.header);
		RowViews.addRow(this, "", headerLayout);

		submitButton = (Button) this.findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		
		receiverEdit = (EditText) this.findViewById(R.id.receiver);

		deptNameView = (TextView) this.findViewById(R.id.deptname);
		userNameView = (TextView) this.findViewById(R.id.username);
		realNameView = (TextView) this.findViewById(R.id.realname);
		userTypeView = (TextView) this.findViewById(R.id.usertype);

		nickNameEdit = (EditText) this.findViewById(R.id.nickname);

		commTypeView = (TextView) this.findViewById(R.id.typecomm);
		commTypeView.setOnClickListener(this);

		avatarView = (ImageView) this.findViewById(R.id.portrait);

		signatureEdit = (EditText) this.findViewById(R.id.signature);

		photoLayout = (LinearLayout) this.findViewById(R.id.changeavatar);
		photoLayout.setOnClickListener(photoClickListener);

		infoView = (TextView) this.findViewById(R.id.area);

		streetEdit = (EditText) this.findViewById(R.id.streetinfo);

		areaLayout = (LinearLayout) this.findViewById(R.id.areaRow);
		areaLayout.setOnClickListener(this);

		clearTypeButton = (ImageView) this.findViewById(R.id.clear);
 		clearTypeButton.setOnClickListener(this);

 		qrLayout = (LinearLayout) this.findViewById(R.id.qrcold);
 		qrLayout.setOnClickListener(this);
 		
 		deptNameEdit = (EditText) this.findViewById(R.id.dept_name_edit);
		imageLoader = ImageLoader.getInstance();
		// The session's attach id is turned into a string and passed to the image loader as the
		// avatar's image URI.
		imageLoader.displayImage(UserSession.getInstance().getAttachId()+"", avatarView); // 设置图片路径
		deptNameView.setText(UserSession.getInstance().getDeptName());
		realNameView.setText(UserSession.getInstance().getRealName());
		userNameView.setText(UserSession.getInstance().getUserName());
		userTypeView.setText(UserSession.getInstance().getGmtCreate());
		// The nickname field starts from the real name, and saveUserInfo sends it back under
		// realName, so both hold one value.
		nickNameEdit.setText(UserSession.getInstance().getRealName());
		commTypeView.setText(UserSession.getInstance().getCommType());
		streetEdit.setText(UserSession.getInstance().getStreet());
		signatureEdit.setText(UserSession.getInstance().getUserSignature());
		deptNameEdit.setText(UserSession.getInstance().getDeptName());
		receiverEdit.setText(UserSession.getInstance().getReceiver());
	}

	/*
	 * 保存
	 */
	ProgressDialog loadingDialog;

	/**
	 * The field initializer runs before onCreate, so the listener receives the activity instance
	 * before any views exist.
	 */
	View.OnClickListener photoSourceListener = new InfoDetailSourceClickListener(
			JYHMyInfoDetailActivity.this);

	/**
	 * Posts the edited profile as one jsonData form field and maps the reply to a code. It returns
	 * "0" when the HTTP status is 200 and the JSON result is "0", and "1" when the status is 200
	 * with any other result. It returns "2" in every other case, including a non-200 status or any
	 * exception. It reads the views directly and blocks until the server answers.
	 */
	final String saveUserInfo() {
		String resultCode="2";
		try {
			JSONObject jsonParam = new JSONObject();
			// Identity fields come from the session, while editable ones are read from the views
			// at call time, so whatever text is on screen when this runs is what gets sent.
			jsonParam.put("issys", UserSession.getInstance().getIsSys());
			jsonParam.put("userId", UserSession.getInstance().getUserId());
			jsonParam.put("deptId", UserSession.getInstance().getDeptId());
			jsonParam.put("deptName", deptNameEdit.getText().toString());
			jsonParam.put("realName", nickNameEdit.getText().toString());
			jsonParam.put("street", streetEdit.getText().toString());
			jsonParam.put("email", "");
			jsonParam.put("userCommType", commTypeView.getText().toString());
			jsonParam.put("userSignature", signatureEdit.getText().toString());
			jsonParam.put("receiver", receiverEdit.getText().toString());

			String path = ApiUrls.userEditInfoUrl;
			String json = jsonParam.toString();

			System.out.println("-------------" + json);

			HttpClient client = new DefaultHttpClient();
			List paramsList = new ArrayList();
			paramsList.add(new BasicNameValuePair("jsonData", json));

			HttpPost post = new HttpPost(path);
			UrlEncodedFormEntity entity;
			try {
				// The JSON string is form-encoded as UTF-8 under the key jsonData, which matches
				// the Content-Type header set below.
				entity = new UrlEncodedFormEntity(paramsList, HTTP.UTF_8);

				post.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				post.addHeader("Accept-Charset", "");
				post.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				post.addHeader("Connection", "Keep-Alive");
				post.addHeader("Cache-Control", "no-cache");
				post.addHeader("Content-Type",
						"application/x-www-form-urlencoded");

				post.setEntity(entity);

				HttpResponse httpResponse = client.execute(post);

				String strResult = EntityUtils.toString(httpResponse
						.getEntity());

				// Parsing happens before the status check. A body that is not JSON throws into the
				// catch below, and the method then returns "2" even on status 200.
				JSONObject jsonObjRecv = new JSONObject(strResult);

				System.out.println("----------" + jsonParam);
				System.out.println("----------" + strResult);

				if (200 == httpResponse.getStatusLine().getStatusCode()) {
					System.out.println("网络连接成功");
					String value = jsonObjRecv.get("result").toString();
					if(value.equals("0")){
						return "0";
					}
					else{
						return "1";
					}
				} else {
					System.out.println("");
				}
				// Reached only on a non-200 status, because both success branches return before
				// this line.
				client.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultCode;
	}

	/*
	 * 下拉框内容
	 */
	private String loadCategories() {
		// Flattens a three-level response into categoryList. For each top-level element, each
		// second-level element adds its own fatherType map, followed by one map per child's
		// fatherType. For example, two second-level items with three and zero children append five
		// maps, in that order. The return value is always null.
		try {
			String path = ApiUrls.typeListSelectUrl;

			HttpPost post = new HttpPost(path);
			DefaultHttpClient client = new DefaultHttpClient();

			HttpResponse httpResponse = client.execute(post);

			String strResult = EntityUtils.toString(httpResponse.getEntity());

			JSONObject jsonObjRecv = new JSONObject(strResult);

			System.out.println("===============" + jsonObjRecv);

			JSONArray list = jsonObjRecv.getJSONObject("list").getJSONArray("");
			for (int i = 0; i < list.length(); i++) {
				JSONObject obj = (JSONObject) list.get(i);
				JSONArray subs = obj.getJSONArray("");
				for (int k = 0; k < subs.length(); k++) {
					JSONObject thisjson = (JSONObject) subs.get(k);
					JSONObject fatherobj = thisjson.getJSONObject("fatherType");
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("comtypeName", fatherobj.getString("comtypeName"));
					map.put("comtypeId", fatherobj.getString("comtypeId"));
					map.put("comtypeType", fatherobj.getString("comtypeType"));
					map.put("sign", false);
					categoryList.add(map);

					// Children are appended right after their parent, so the list order keeps each
					// group together.
					JSONArray thislist = thisjson.getJSONArray("");
					for (int m = 0; m < thislist.length(); m++) {
						JSONObject thisitem = (JSONObject) thislist.get(m);
						JSONObject thisman = thisitem
								.getJSONObject("fatherType");
						Map<String, Object> maps = new HashMap<String, Object>();
						maps.put("comtypeName", thisman.getString("comtypeName"));
						maps.put("comtypeId", thisman.getString("comtypeId"));
						maps.put("comtypeType",
								thisman.getString("comtypeType"));
						maps.put("sign", false);
						categoryList.add(maps);
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	InfoUploadHandler uiHelper;

	/*
	 * 提交 OnClick事件
	 */
	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id. The submit branch checks fields in a fixed order
		// and stops at the first empty one with a toast, so at most one message appears per tap.
		switch (v.getId()) {

		case R.id.submit:
			if (StringUtils.isEmpty(nickNameEdit.getText().toString())) {
				Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (StringUtils.isEmpty(commTypeView.getText()
					.toString())) {
				Toast.makeText(this, "采购类别不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (StringUtils.isEmpty(signatureEdit.getText().toString())) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (StringUtils.isEmpty(streetEdit.getText().toString())) {
				Toast.makeText(this, "", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (StringUtils.isEmpty(deptNameEdit.getText().toString())){
				Toast.makeText(this, "店名不能为空", Toast.LENGTH_SHORT)
				.show();
				return;
			}
			// The dialog is indeterminate and not cancellable, so it stays up until it is
			// dismissed in code.
			loadingDialog = ProgressDialog.show(this, "Loading...",
					"Please wait...", true, false);
			// The upload runs on a plain new Thread, which leaves the UI thread free while the
			// dialog is shown.
			InfoUploadTask task = new InfoUploadTask(JYHMyInfoDetailActivity.this);
			new Thread(task).start();
			
			break;
		case R.id.typecomm:
			// The popup receives commTypeView as its target view.
			typePopup = new CategoryPopupWindow(JYHMyInfoDetailActivity.this,
					(TextView) commTypeView, 5);
			// Shown at the bottom centre of the root layout, with a y offset of -20 pixels.
			typePopup.showAtLocation(
					(View) findViewById(R.id.userinfo_detail_layout),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, -20);
			break;
		case R.id.clear:
			// Clearing the comm type makes the next submit stop at the 采购类别 check.
			commTypeView.setText("");
			break;
		case R.id.qrcold:
			Intent intent=new Intent(this,JYHMyInfoDetailEWM.class);
			startActivity(intent);
			break;
		}
	}

	/*
	 * 切换头像
	 */
	private static final int PICK_FRON_REQUET = 0x11;// 相册获取
	/**
	 * Request codes for the three activities this screen starts for a result. They only need to
	 * differ from each other so that onActivityResult can tell the replies apart.
	 */
	private static final int TAKE_FRON_REQUET = 0x17;// 相机拍摄
	private static final int CLIP_REQUET = 0x07;// 裁剪图片

	SelectPicPopupWindow picPopup;

	/**
	 * Attached to photoLayout in onCreate, and built during field initialization with the activity
	 * instance.
	 */
	View.OnClickListener photoClickListener = new InfoDetailPicClickListener(
			JYHMyInfoDetailActivity.this);

	/**
	 * Chains the avatar flow. A gallery pick or camera shot starts ClipPictureActivity with a file
	 * path in the extra "path". The crop result, also read from "path", is decoded, shown and
	 * uploaded. Results other than RESULT_OK are ignored, as is a null intent for a pick or crop.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_FRON_REQUET) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
					String authority = uri.getAuthority();
					if (!TextUtils.isEmpty(authority)) {
						Cursor cursor = getContentResolver().query(
								uri,
								new String[] { MediaColumns.DATA }, null, null,
								null);
						if (null == cursor) {
							Toast.makeText(getApplicationContext(), "",
									Toast.LENGTH_SHORT).show();
							return;
						}
						// Only the first row is read.
						cursor.moveToFirst();
						String imgPath = cursor.getString(cursor
								.getColumnIndex(MediaColumns.DATA));
						cursor.close();
						Intent intent = new Intent(this, ClipPictureActivity.class);
						intent.putExtra("path", imgPath);
						startActivityForResult(intent, CLIP_REQUET);
					} else {
						Intent intent = new Intent(this, ClipPictureActivity.class);
						intent.putExtra("path", uri.getPath());
						startActivityForResult(intent, CLIP_REQUET);
					}

				}
			}
		} else if (requestCode == TAKE_FRON_REQUET) {
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent(this, ClipPictureActivity.class);
				// The result intent is not read here; the crop step is given the path of photoUri
				// built in onCreate.
				intent.putExtra("path", photoUri.getPath());
				startActivityForResult(intent, CLIP_REQUET);
			}

		} else if (requestCode == CLIP_REQUET) {
			if (resultCode == RESULT_OK) {
				if (data != null) {

					// decodeFile returns null when the file cannot be decoded, and the upload
					// below then sends an empty buAttach object.
					avatarBitmap = BitmapFactory.decodeFile(data.getStringExtra("path"));
					avatarView.setImageBitmap(avatarBitmap);
					UserSession.getInstance().getUserId();
					UserSession.getInstance().getUserName();
					String ORGID = UserSession.getInstance().getDeptId();
					System.out.println("========ORGID=========" + ORGID);
					
					// Posts the avatar as jsonData on the thread that delivered the result. On
					// HTTP 200 with result "0", it sets the session's data-changed flag.
					try {
						JSONObject jsonParam = new JSONObject();
						jsonParam.put("userName", UserSession.getInstance().getUserName());
						jsonParam.put("userId",UserSession.getInstance().getUserId());
						jsonParam.put("userType", UserSession.getInstance().getIsSys());

						JSONArray array = new JSONArray();
						JSONObject json = new JSONObject();
						if(avatarBitmap != null){
							ByteArrayOutputStream baos = new ByteArrayOutputStream();
							// JPEG quality 60 of 100. The bytes are Base64-encoded into imgData so
							// they can travel inside the JSON string.
							avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
							byte[] buffer = baos.toByteArray();
							
							String imgData = new String(Base64Encoder.encode(buffer));
							System.out.println("=====1=====----" + imgData);
							
							json.put("attachFormat", "JPEG");
							json.put("attachSize", "108");
							json.put("imgData", imgData);
							json.put("imgType", "0");
							baos.close();
						}
					
						jsonParam.put("buAttach", json);

						String path = ApiUrls.imgFaceUpLoadUrl ;
						
						String jsonData = jsonParam.toString();

						System.out.println("-------------" + jsonData);

						HttpClient client = new DefaultHttpClient();
						List paramsList = new ArrayList();
						paramsList.add(new BasicNameValuePair("jsonData", jsonData));

				
						HttpPost post = new HttpPost(path);
						UrlEncodedFormEntity entity;
						try {
							entity = new UrlEncodedFormEntity(paramsList,
									HTTP.UTF_8);

							post.addHeader("Accept",
									"text/javascript, text/html, application/xml, text/xml");
							post.addHeader("Accept-Charset", "");
							post.addHeader("Accept-Encoding", "gzip,deflate,sdch");
							post.addHeader("Connection", "Keep-Alive");
							post.addHeader("Cache-Control", "no-cache");
							post.addHeader("Content-Type",
									"application/x-www-form-urlencoded");

							post.setEntity(entity);

							HttpResponse httpResponse = client.execute(post);
							
							System.out.println("====code======="+httpResponse.getStatusLine().getStatusCode());

							String strResult = EntityUtils.toString(httpResponse
									.getEntity());

							JSONObject jsonObjRecv = new JSONObject(strResult);

							System.out.println("----------" + strResult);

							if (200 == httpResponse.getStatusLine()
									.getStatusCode()) {
								System.out.println("网络连接成功");
								String value = jsonObjRecv.get("result")
										.toString();
								if(value.equals("0")){
								 		UserSession.getInstance().setDataChanged(true);
									}
								
							} else {
								System.out.println("");
							}
							// Reached on both the 200 and non-200 paths, since no branch here
							// returns early.
							client.getConnectionManager().shutdown();
						} catch (Exception e) {
							e.printStackTrace();

						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					
					
				} 

			}

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
