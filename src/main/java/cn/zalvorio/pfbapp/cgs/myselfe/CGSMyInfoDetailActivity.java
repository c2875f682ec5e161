/*
 * Lets the signed-in user view and edit profile details and replace the avatar. onCreate fetches
 * categories and the profile with blocking calls, fills the form mostly from UserSession, and
 * wires the click handlers. Submit validates four fields, then runs submitUserInfo on a worker
 * thread; its result code ("0", "1" or "2") reaches InfoDetailUploadHandler on the main thread,
 * which shows a toast, may navigate, and dismisses the dialog. Avatar selection chains activities
 * by request code: the photo-source popup leads to the camera (23) or the gallery (17), then to
 * ClipPictureActivity (7), and the cropped image is uploaded right away in onActivityResult.
 * photoUri and progressDialog are set in one method and read in another, so that order must hold.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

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
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.clipPicture.ClipPictureActivity;
import cn.zalvorio.pfbapp.clipPicture.SelectPicPopupWindow;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.Base64Encoder;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.CategoryPopupWindow;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CGSMyInfoDetailActivity extends Activity implements OnClickListener {
	private LinearLayout pickLayout, pickAvatarLayout, qrLayout;
	private PopupWindow categoryPopup;
	private TextView infoText, categoryText, userNameText, accountText, labelText;
	private ImageView avatarView, clearButton;
	private EditText realNameEdit, receiverEdit, signatureEdit, streetEdit;
	Button submitButton;
	private Bitmap avatarBitmap;
	private ImageLoader imageLoader;
	private Context context;
	private final int mode = 0;
	
	// 类别列表
	private List categoryList = new ArrayList();

	// 修改信息
	private String userName, realName, street, attachId, commType, signature;

	/**
	 * 修改个人信息
	 */

	 final String submitUserInfo () {
		 // Returns "0" when the server answers HTTP 200 with result "0", "1" for HTTP 200 with any
		 // other result, and "2" for any other status or any exception, including a body that is
		 // not JSON.
		 String result = "";
			try {
				JSONObject jsonParam = new JSONObject();
				jsonParam.put("issys", UserSession.getInstance().getIsSys());
				jsonParam.put("userId", UserSession.getInstance().getUserId());
				jsonParam.put("deptId", UserSession.getInstance().getDeptId());
				// The profile fields are read straight from the form views at call time, so their
				// current text is what gets sent; email always goes out empty and the identity
				// fields come from UserSession.
				jsonParam.put("realName", realNameEdit.getText().toString());
				jsonParam.put("street", streetEdit.getText().toString());
				jsonParam.put("email", "");
				jsonParam.put("userCommType", categoryText.getText().toString());
				jsonParam.put("userSignature", signatureEdit.getText().toString());
				jsonParam.put("receiver", receiverEdit.getText().toString());
				
				String url = ApiUrls.userEditInfoUrl;
				System.out.println("-------------"+jsonParam.toString());
				HttpClient client = new DefaultHttpClient();
				
				// 设置传递参数
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// The whole JSON object travels as one form field named jsonData, which
				// UrlEncodedFormEntity URL-encodes as UTF-8.
				params.add(new BasicNameValuePair("jsonData",jsonParam.toString()));
				HttpPost request = new HttpPost(url);
				UrlEncodedFormEntity entity  = new UrlEncodedFormEntity(params,"UTF-8"); 
				
				// 增加HTTP头
				request.addHeader("Accept","text/javascript, text/html, application/xml, text/xml");
				request.addHeader("-Charset","");
				request.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				request.addHeader("Connection","Keep-Alive");
				request.addHeader("Cache-Control", "no-cache");
				request.addHeader("Content-Type", "application/x-www-form-urlencoded");

				request.setEntity(entity);

				// This blocking call runs on the worker thread that onClick starts through
				// InfoDetailUploadTask.
				HttpResponse httpResponse = client.execute(request);
				System.out.println("====code======="+httpResponse.getStatusLine().getStatusCode());
				String resultJsonStr = EntityUtils.toString(httpResponse.getEntity());
				// The body is parsed before the status is checked, so a non-JSON error page throws
				// and the catch returns "2".
				JSONObject resultJson = new JSONObject(resultJsonStr);
				
				System.out.println("----------"+jsonParam);
				System.out.println("----------"+resultJsonStr);
				if (200 == httpResponse.getStatusLine().getStatusCode()) {
					System.out.println("网络连接成功");

					// get throws if result is missing, which also ends in the catch and yields
					// "2".
					if (resultJson.get("result").toString().equals("0")) {
						result="0";// 修改成功
					} else {
					    result="1";//失败信息
					}
					
				}else{
					System.out.println("");
			        result="2";//失败信息
					
				}
			} catch (Exception e) {
				e.printStackTrace();
				result="2";//失败信息
			}
		return result;
	}
	 


	/**
	 * 加载商品类别
	 */
	private String loadCategories() {
		// Flattens the server's nested category tree into categoryList: each item's fatherType
		// becomes one map, followed at once by one map per child, each holding name, id, type and
		// sign=false. On failure the stack trace is printed and whatever was already appended
		// stays in the list; the method always returns null.
		try {
			HttpClient httpClient = new DefaultHttpClient();
			String url = ApiUrls.typeListSelectUrl;
			
			HttpPost request = new HttpPost(url);

			HttpResponse httpResponse = httpClient.execute(request);
			String result = EntityUtils.toString(httpResponse.getEntity());
			JSONObject json = new JSONObject(result);
			System.out.println("==============="+json);
			JSONObject list = json.getJSONObject("list");
			JSONArray array = list.getJSONArray("");
			for (int i = 0; i < array.length(); i++) {
				JSONObject group = (JSONObject) array.get(i);
				JSONArray items = group.getJSONArray("");
				for (int j = 0; j < items.length(); j++) {
					JSONObject item = (JSONObject) items.get(j);
					JSONObject fatherType = item.getJSONObject("fatherType");
					Map category = new HashMap();
					category.put("comtypeName", fatherType.getString("comtypeName"));
					category.put("comtypeId", fatherType.getString("comtypeId"));
					category.put("comtypeType", fatherType.getString("comtypeType"));
					category.put("sign", false);
					categoryList.add(category);
					JSONArray children = item.getJSONArray("");
					for (int k = 0; k < children.length(); k++) {
						JSONObject child = (JSONObject) children.get(k);
						JSONObject childFatherType = child
								.getJSONObject("fatherType");
						Map childCategory = new HashMap();
						childCategory.put("comtypeName", childFatherType
								.getString("comtypeName"));
						childCategory.put("comtypeId",
								childFatherType.getString("comtypeId"));
						childCategory.put("comtypeType", childFatherType
								.getString("comtypeType"));
						childCategory.put("sign", false);
						categoryList.add(childCategory);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 照片路径
	 */
	private static final String cameraDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/DCIM/Camera";
	/**
	 * Kept as a field so InfoDetailPhotoSourceClickListener can dismiss the popup after the user
	 * makes a choice.
	 */
	SelectPicPopupWindow picPopup;
	/**
	 * Set once in onCreate; the camera intent writes its photo here and the request-23 branch
	 * reads the same path back, so both must see the same Uri.
	 */
	Uri photoUri;

	/**
	 * Drives the avatar pipeline by request code: 17 is the gallery pick, 23 the camera shot, and
	 * 7 the cropped result; results other than RESULT_OK are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 17 && resultCode == RESULT_OK) {
			// 图库获取图片
			if (data != null) {
				Uri uri = data.getData();
				// A content Uri has an authority and must be resolved to a file path through the
				// MediaStore DATA column; a Uri without one is treated as a file Uri whose path is
				// used directly.
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					// 查询选择图片 
					Cursor cursor = getContentResolver().query(uri,
							new String[] { MediaStore.Images.Media.DATA }, null,
							null, null);
					// A null cursor shows a toast and returns, so no crop step starts.
					if (null == cursor) {
						Toast.makeText(this.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
						return;
					}
					// 将光标移至开头
					cursor.moveToFirst();
					// 图片路径
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
					cursor.close();
					// 开始图片剪切 
					Intent intent = new Intent(this, ClipPictureActivity.class);
					intent.putExtra("path", path);
					// Both gallery paths lead to ClipPictureActivity under request code 7, which
					// the last branch handles.
					startActivityForResult(intent, 7);

				} else {
					// 开始图片剪切 
					Intent intent = new Intent(this, ClipPictureActivity.class);
					intent.putExtra("path", uri.getPath()); // Uri中的getPath返回的就是图片路径
					startActivityForResult(intent, 7);

				}
			}
		} else if (requestCode == 23 && resultCode == RESULT_OK) {
			// 相机返回
			Intent intent = new Intent(this, ClipPictureActivity.class);
            // The camera was told to write to photoUri, so its path is the captured file; the
            // returned data intent is not read here.
            intent.putExtra("path", photoUri.getPath()); 
            startActivityForResult(intent, 7);
		} else if (requestCode == 7 && resultCode == RESULT_OK) {
			if (data != null) {
				// 图片剪切返回
				// 获取文件路径  
				avatarBitmap = BitmapFactory.decodeFile(data
						.getStringExtra("path"));
				avatarView.setImageBitmap(avatarBitmap);
				
				UserSession.getInstance().getUserId();
				UserSession.getInstance().getUserName();
				String orgId = UserSession.getInstance().getDeptId();
				System.out.println("========ORGID========="+orgId);
				
				try {
					JSONObject jsonParam = new JSONObject();
					jsonParam.put("userName", UserSession.getInstance().getUserName());
					jsonParam.put("userId", UserSession.getInstance().getUserId());
					jsonParam.put("userType", UserSession.getInstance().getIsSys());
					JSONArray jsonArray = new JSONArray();
				
                    JSONObject jsonImage = new JSONObject();
                  //判断图片是否为空
                    if (avatarBitmap != null) {
                        //将图片转化为byte数组，我这里使用的是base64进行转化的
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The image is compressed to JPEG at quality 60, then turned into Base64
                        // text so it fits inside the JSON form field.
                        avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                        byte[] bytes = baos.toByteArray();
                        String imgData = new String(Base64Encoder.encode(bytes));
                        System.out.println("=====1=====----"+imgData);
                        jsonImage.put("attachFormat", "JPEG");
                        jsonImage.put("attachSize", "108");
                        jsonImage.put("imgData", imgData);
                        jsonImage.put("imgType", "0");
                        baos.close();
                    }
					jsonParam.put("buAttach", jsonImage);
					
					
					String url = ApiUrls.imgFaceUpLoadUrl;
					
					System.out.println("-------------"+jsonParam.toString());
					HttpClient client = new DefaultHttpClient();
					
					// 设置传递参数
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("jsonData",jsonParam.toString()));
					HttpPost request = new HttpPost(url);
					
						UrlEncodedFormEntity entity  = new UrlEncodedFormEntity(params,"UTF-8"); 
			
						// 增加HTTP头
						request.addHeader("Accept","text/javascript, text/html, application/xml, text/xml");
						request.addHeader("Accept-Charset","");
						request.addHeader("Accept-Encoding", "gzip,deflate,sdch");
						request.addHeader("Connection","Keep-Alive");
						request.addHeader("Cache-Control", "no-cache");
						request.addHeader("Content-Type", "application/x-www-form-urlencoded");
			
						request.setEntity(entity);

					// This runs on the main thread during onActivityResult; the permitAll thread
					// policy set in onCreate keeps StrictMode from stopping it.
					HttpResponse httpResponse = client.execute(request);
					System.out.println("====code======="+httpResponse.getStatusLine().getStatusCode());
					String resultJsonStr = EntityUtils.toString(httpResponse.getEntity());
					JSONObject resultJson = new JSONObject(resultJsonStr);
					
					System.out.println("----------"+resultJsonStr);
					if (200 == httpResponse.getStatusLine().getStatusCode()) {
						System.out.println("网络连接成功");

						if (resultJson.get("result").toString().equals("0")) {
							UserSession.getInstance().setDataChanged(true);
						}
					}else{
						System.out.println("");
						
					}
					// Releases the connections held by this one-off client.
					client.getConnectionManager().shutdown();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Set again after the attempt whatever its outcome, including an exception or a
				// non-200 answer.
				UserSession.getInstance().setDataChanged(true);
			}
		}
	}

	private LinearLayout titleBar;
	
	/**
	 * Created in onCreate on the main thread, so messages posted from the upload thread are
	 * handled there.
	 */
	InfoDetailUploadHandler avatarUploader;
	/**
	 * Assigned only in onClick on submit, right before the upload thread starts, and dismissed by
	 * the handler.
	 */
	ProgressDialog progressDialog;
	/**
	 * Loads categories and the user's profile with blocking requests before wiring and filling the
	 * form.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_myselfe_my_info_detail);

		// permitAll lets the blocking HTTP calls in this activity run on the main thread without
		// the thread policy rejecting them.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();  
		StrictMode.setThreadPolicy(policy);

		avatarUploader = new InfoDetailUploadHandler(this);
		
		loadCategories();
		
		titleBar = (LinearLayout) findViewById(R.id.titleBar_myself_info_detail);
		RowViews.addRow(this, "", titleBar);
		context = this;
		
		// init
		SimpleDateFormat sdf  = new SimpleDateFormat("");
        // The name is formatted from the current date when the screen is created, so every camera
        // shot taken while this screen is open targets the same file.
        String photoName = "" + sdf.format(new Date()) + ".jpg";
        photoUri = Uri.fromFile(new File(cameraDir, photoName));
		
		imageLoader = ImageLoader.getInstance();

		submitButton = (Button) findViewById(R.id.cgs_myselfe_my_info_detail_submit);
		submitButton.setOnClickListener(this);
		userNameText = (TextView) findViewById(R.id.cgs_myselfe_my_info_detail_name);
		accountText = (TextView) findViewById(R.id.cgs_myselfe_my_info_detail_account);
		realNameEdit = (EditText) findViewById(R.id.cgs_myselfe_my_info_detail_real_name);
		labelText = (TextView) findViewById(R.id.cgs_myselfe_my_info_detail_label_edit);
		receiverEdit = (EditText) findViewById(R.id.cgs_myselfe_my_info_detail_reciver);
		categoryText = (TextView) findViewById(R.id.cgs_myselfe_my_info_detail_category_text);
		categoryText.setOnClickListener(this);
		avatarView = (ImageView) findViewById(R.id.cgs_myselfe_my_info_detail_head_image);
		signatureEdit = (EditText) findViewById(R.id.cgs_myselfe_my_info_detail_signature);
		pickAvatarLayout = (LinearLayout) findViewById(R.id.cgs_myselfe_my_info_detail_head_layout);
		// The avatar row uses its own listener rather than this activity's onClick.
		pickAvatarLayout.setOnClickListener(avatarListener);
		infoText = (TextView) findViewById(R.id.cgs_myselfe_my_info_detail_info_text);
		streetEdit = (EditText) findViewById(R.id.cgs_myselfe_my_info_detail_street);
		pickLayout = (LinearLayout) findViewById(R.id.cgs_myselfe_my_info_detail_category);
		pickLayout.setOnClickListener(this);
		clearButton = (ImageView) findViewById(R.id.cgs_myselfe_my_info_detail_category_clear);
		clearButton.setOnClickListener(this);
		qrLayout = (LinearLayout) findViewById(R.id.cgs_myselfe_my_info_detail_qr);
		qrLayout.setOnClickListener(this);

		
		
		try {
				JSONObject jsonParam = new JSONObject();
				jsonParam.put("userId", UserSession.getInstance().getUserId());
				// Here userId is sent in the query string, not as a form body; the one-argument
				// URLEncoder.encode uses the platform default charset.
				String param = "jsonData="+URLEncoder.encode(jsonParam.toString());
				String url = ApiUrls.userInfoSelectByUserIdUrl;
				final HttpPost request = new HttpPost(url+"?"+param);
				HttpClient httpClient = new DefaultHttpClient();

				HttpResponse httpResponse = httpClient.execute(request);
				String result = EntityUtils.toString(httpResponse.getEntity());
				JSONObject json = new JSONObject(result);
				
				System.out.println(""+json);

				// Only a result of "0" copies these fields; on any other result or an exception
				// they keep their defaults.
				if(json.getString("result").toString().equals("0")){
					JSONObject user = json.getJSONObject("auUser");
					userName = user.getString("userName");
					realName = user.getString("realName");
					attachId = user.getString("attachId");
					commType = user.getString("userCommType");
					street = user.getString("street");
					signature = user.getString("userSignature");
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The visible fields are filled from UserSession, not from the response just fetched.
		userNameText.setText(UserSession.getInstance().getRealName());
		accountText.setText(UserSession.getInstance().getLoginName());
		realNameEdit.setText(UserSession.getInstance().getRealName());
		
		// A commType holding the text "null" is shown as blank in both the label and the category
		// field.
		if(UserSession.getInstance().getCommType().equals("null")){
			labelText.setText("");
		}else{
			labelText.setText(UserSession.getInstance().getCommType());
		}
		
		if(UserSession.getInstance().getCommType().equals("null")){
			categoryText.setText("");
		}else{
			categoryText.setText(UserSession.getInstance().getCommType());
		}
		receiverEdit.setText(UserSession.getInstance().getReceiver());
		streetEdit.setText(UserSession.getInstance().getStreet());
		signatureEdit.setText(UserSession.getInstance().getUserSignature());
		// ImageLoader fetches and sets the avatar asynchronously, using attachId as the image
		// address.
		imageLoader.displayImage(attachId+"", avatarView);
	}

	/**
	 * 修改个人信息
	 */
	class InfoDetailUploadTask implements Runnable{

		CGSMyInfoDetailActivity activity;
		
		public InfoDetailUploadTask(CGSMyInfoDetailActivity activity) {
			this.activity = activity;
		}

		/**
		 * Runs off the main thread: it calls submitUserInfo, marks the session as changed on "0",
		 * and posts the code as msg.obj; what is always 1.
		 */
		@Override
		public void run() {
			Message msg = Message.obtain();
			msg.what = 1;
			msg.obj = submitUserInfo();
			// 修改成功后“我的”页面重新载入用户信息
			if ("0".equals(msg.obj)) {
				UserSession.getInstance().setDataChanged(true);
			}
			// Posting through avatarUploader hands the result to the main thread, where UI work is
			// allowed.
			avatarUploader.sendMessage(msg);
		}
		
	}
	
	/**
	 * Turns the code from InfoDetailUploadTask into UI. "0" shows a success toast, opens
	 * CGSHomeActivityHost and finishes this screen; "1" shows a failure toast; anything else shows
	 * a network-error toast. The dialog is dismissed in every case, so progressDialog must already
	 * be set when a message arrives.
	 */
	class InfoDetailUploadHandler extends Handler{

		CGSMyInfoDetailActivity activity;
		
		public InfoDetailUploadHandler(CGSMyInfoDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.obj.toString().equals("0")) {
				Toast.makeText(CGSMyInfoDetailActivity.this,"修改成功", Toast.LENGTH_SHORT).show();
				startActivity(new Intent(CGSMyInfoDetailActivity.this,
					CGSHomeActivityHost.class));
				// activity is this same outer instance, so finish closes the edit screen after the
				// home activity has been started.
				activity.finish();
				
			}else if(msg.obj.toString().equals("1")) {
				Toast.makeText(CGSMyInfoDetailActivity.this,"修改失败", Toast.LENGTH_SHORT).show();
			}else
			{
				Toast.makeText(CGSMyInfoDetailActivity.this,"网络连接异常", Toast.LENGTH_SHORT).show();
				
			}
			
			progressDialog.dismiss();
		}
	}
	
	/**
	 * Submit checks nickname, purchase category, signature and address in that order and stops at
	 * the first empty one with its own toast. Only when all four are filled does it show the
	 * dialog and start the upload thread.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cgs_myselfe_my_info_detail_submit:
			if (StringUtils.isEmpty(realNameEdit.getText().toString())) {
				Toast.makeText(CGSMyInfoDetailActivity.this, "昵称不能为空",
						Toast.LENGTH_SHORT).show();
			}else if (StringUtils.isEmpty(categoryText.getText().toString())) {
				Toast.makeText(CGSMyInfoDetailActivity.this, "采购类别不能为空",
						Toast.LENGTH_SHORT).show();
			}else if (StringUtils.isEmpty(signatureEdit.getText().toString())) {
				Toast.makeText(CGSMyInfoDetailActivity.this, "经营特色不能为空",
						Toast.LENGTH_SHORT).show();
			}else if(StringUtils.isEmpty(streetEdit.getText().toString())){
				Toast.makeText(CGSMyInfoDetailActivity.this, "收货地址不能为空",
						Toast.LENGTH_SHORT).show();
			}else {
				// The last two arguments make the dialog indeterminate and not cancelable, so it
				// stays up until the handler dismisses it.
				progressDialog = ProgressDialog.show(CGSMyInfoDetailActivity.this, 
				        "Loading...", "Please wait...", true, false);
				
				InfoDetailUploadTask uploadTask = new InfoDetailUploadTask(
						CGSMyInfoDetailActivity.this);
				new Thread(uploadTask).start();
		 }
			break;
		case R.id.cgs_myselfe_my_info_detail_category_text:
			// A new CategoryPopupWindow is built on every tap and shown near the bottom of the
			// infodetail_layout view.
			categoryPopup = new CategoryPopupWindow(
					CGSMyInfoDetailActivity.this, 
					categoryText, 5);
			categoryPopup.showAtLocation((View) findViewById(R.id.infodetail_layout),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, -20);
			break;
		case R.id.cgs_myselfe_my_info_detail_category_clear:
			// Clearing the category makes the next submit stop at the category check.
			categoryText.setText("");
			break;
		case R.id.cgs_myselfe_my_info_detail_qr:
			startActivity(new Intent(CGSMyInfoDetailActivity.this,CGSMyInfoDetailEWM.class));
			break;
		default:
			break;
		}
	}
	
	/**
	 * 选择照片来源
	 */
	OnClickListener avatarListener = new InfoDetailAvatarClickListener(this);

	/**
	 * Opens the photo-source popup and passes it popupListener, so the camera or gallery choice
	 * comes back to InfoDetailPhotoSourceClickListener.
	 */
	class InfoDetailAvatarClickListener implements OnClickListener {

		CGSMyInfoDetailActivity activity;
		
		public InfoDetailAvatarClickListener(CGSMyInfoDetailActivity activity) {
			this.activity = activity;
		}

		public void onClick(View v) {
			picPopup = new SelectPicPopupWindow(activity,
					popupListener);
			// 显示窗口
			picPopup.showAtLocation(
					(View) findViewById(R.id.infodetail_layout),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}

	};
	
	/**
	 * It is only read when the avatar popup is built on a click, after all field initializers have
	 * run, so it is set even though it is declared after avatarListener.
	 */
	OnClickListener popupListener = new InfoDetailPhotoSourceClickListener(this);

	/**
	 * Only the btn_camera view starts the camera; any other view that reaches this listener opens
	 * the gallery picker. The popup is dismissed after either choice.
	 */
	class InfoDetailPhotoSourceClickListener implements OnClickListener {

		CGSMyInfoDetailActivity activity;
		
		public InfoDetailPhotoSourceClickListener(CGSMyInfoDetailActivity activity) {
			this.activity = activity;
		}

		public void onClick(View v) {
			if (v.getId() == R.id.btn_camera) {
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera save the full image at photoUri, which the
				// request-23 branch then reads.
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						photoUri);
				activity.startActivityForResult(intent, 23);
			} else {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				activity.startActivityForResult(intent, 17);
			}
			activity.picPopup.dismiss();

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
