/*
 * Lets the user edit profile details and replace the avatar. onCreate fills the text fields from
 * UserSession. The submit button validates them and then starts StatusRunnable on a new thread
 * behind a progress dialog. submitUserInfo posts the same fields as one jsonData form value and
 * reports "0", "1" or "2". Tapping the avatar row opens SelectPicPopupWindow, whose camera and
 * album buttons start activities with request codes 23 and 17. onActivityResult sends either
 * result to ClipPictureActivity with code 7, and the cropped file that comes back is shown and
 * uploaded at once.
 */
package cn.zalvorio.pfbapp.sc.my;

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
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class SCMyInfoDetailActivity extends Activity implements OnClickListener{
	//选择图片弹窗
	SelectPicPopupWindow picPopup;
	/**
	 * Target file for the camera. It is set in onCreate, passed as EXTRA_OUTPUT in
	 * photoItemsListener and read back when request 23 returns, so all three must see the same
	 * Uri.
	 */
	Uri photoUri;
	private Context context;
	ResultHandler resultHandler;
	ProgressDialog progressDialog;
	 /**
	  * Camera photos go under the DCIM/Camera folder of external storage; the path is computed
	  * once, when the class loads.
	  */
	 private static final String cameraDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
	private ImageLoader imageLoader;
	private LinearLayout rootLayout;
	private TextView nameView; //用户昵称
	private TextView accountView;// 账户名
	private EditText nameEdit;// 昵称
	private EditText mobileEdit; // 电话号码
	private LinearLayout avatarLayout;// 头像布局
	private TextView infoText;
	private EditText addressEdit;// 地址
	private EditText emailEdit;// Email
	/**
	 * Holds the last cropped avatar so the code 7 branch can both show it and compress it for
	 * upload.
	 */
	private Bitmap avatarBitmap; // 头像
	private ImageView avatarView;// 头像view
	Button submitButton;// 确定按钮
	private final int statusCode = 0;
	private String lastMessage = "";
	private int retryCount = 0;
	public SCMyInfoDetailActivity() {
		super();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 17：相册选择图片
		if (requestCode==17 && resultCode==RESULT_OK)
		{
			// A null result Intent carries no image, so nothing happens.
			if (null != data)
			{
				Uri uri = data.getData();
				// A Uri with an authority is treated as a content Uri, and the real file path is
				// looked up in the MediaStore DATA column. A Uri without one is taken as a file
				// Uri whose getPath already is the path. ClipPictureActivity receives a path, not
				// a Uri.
				if (!TextUtils.isEmpty(uri.getAuthority()))
				{
					//查詢選擇圖片
					Cursor cursor = getContentResolver().query(
						uri, 
						new String[] {Media.DATA}, 
						null, 
						null, 
						null);
					//返回null
					if (null == cursor)
					{
						//不予处理
						Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
						// Without a cursor the path can't be found, so the crop step is skipped.
						return;
					}
					//光標移動至開頭
					cursor.moveToFirst();	
					String  imgPath = cursor.getString(cursor.getColumnIndex(Media.DATA));
			        cursor.close();
					 Intent intent = new Intent(this,ClipPictureActivity.class);
					intent.putExtra("path", imgPath);
					 // Request code 7 routes the cropped result back to the upload branch below.
					 this.startActivityForResult(intent, 7);
				}
				else
				{  	//照片裁剪
					Intent intent = new Intent(this,ClipPictureActivity.class);
					intent.putExtra("path", uri.getPath());
					 this.startActivityForResult(intent, 7);
				}
			}
			
		}
		// 23：拍照
		else if (requestCode==23 && resultCode==RESULT_OK)
		{
			 // The camera was given photoUri as EXTRA_OUTPUT, so the photo is already in that file
			 // and the result Intent is not read.
			 Intent intent = new Intent(this,ClipPictureActivity.class);
			intent.putExtra("path", photoUri.getPath());
			this.startActivityForResult(intent, 7);
		}
		// 7：裁剪完成
		else if (requestCode==7 && resultCode==RESULT_OK)
		{
			//后台提交剪裁后的头像
			if (null != data)
			{
				//處理剪裁后的照片
				avatarBitmap = BitmapFactory.decodeFile(data.getStringExtra("path"));
				// The view is updated before the upload, so the new picture shows even if the
				// request later fails.
				avatarView.setImageBitmap(avatarBitmap);
				
				String userid = UserSession.getInstance().getUserId();
				String userName = UserSession.getInstance().getUserName();
				String orgId = UserSession.getInstance().getDeptId();
				System.out.println("========ORGID========="+orgId);
			
				try {
					
					// Upload payload: user name, user id and the session's isSys value under the
					// key userType, plus a buAttach object for the image.
					JSONObject json = new JSONObject();
					json.put("userName", UserSession.getInstance().getUserName());
					json.put("userId", UserSession.getInstance().getUserId());
					json.put("userType", UserSession.getInstance().getIsSys());

					
					JSONArray array = new JSONArray();
					JSONObject headImg=new JSONObject();
					// decodeFile returns null when the file can't be decoded, and then buAttach
					// goes out as an empty object. Otherwise the bitmap is compressed to JPEG at
					// quality 60 of 100 and Base64 encoded, so the image travels as text inside
					// the JSON.
					if(null != avatarBitmap){
						
					
						//将JPG图像转换成数组
						//实例化输出流
						ByteArrayOutputStream os = new ByteArrayOutputStream();
						//将位图压缩指定输出流中
						avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
						//将图片流以字节数组的形式返回
						byte[] datas = os.toByteArray();
							
						//将字节数组转变成字符串，并对其进行Base64编码处理
						String imgData = new String(Base64Encoder.encode(datas));
						
						System.out.println("=====1=====----"+imgData);
						
						//加入头像附件
						headImg.put("attachFormat", "JPEG");
						headImg.put("attachSize", "108");
						headImg.put("imgData", imgData);
						headImg.put("imgType", "0");
						
						
					}	
						
						json.put("buAttach", headImg);
						
						//UrlEncodedFormEntity()是以HttpPost这种提交方式来实现的
						String addurl = ApiUrls.imgFaceUpLoadUrl;
						System.out.println("-------------" + json.toString());
						HttpClient httpClient = new DefaultHttpClient();
						List<NameValuePair> params = new ArrayList<NameValuePair>();
						// The whole JSON travels as one form field named jsonData, URL-encoded as
						// UTF-8 by UrlEncodedFormEntity.
						params.add(new BasicNameValuePair("jsonData", json.toString()));
							
						HttpPost httpPost = new HttpPost(addurl);
						try	{
								UrlEncodedFormEntity urlEntity = new UrlEncodedFormEntity(params, "UTF-8");
								
								httpPost.addHeader("Accept", "text/javascript, text/html, application/xml, text/xml");
								httpPost.addHeader("Accept-Charset", "");
								httpPost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
								httpPost.addHeader("Connection","Keep-Alive");
								httpPost.addHeader("Cache-Control","no-cache");
								httpPost.addHeader("Content-Type","application/x-www-form-urlencoded");
								httpPost.setEntity(urlEntity);
								// This runs on the UI thread; the permitAll StrictMode policy set
								// in onCreate keeps Android from rejecting the network access.
								HttpResponse httpResponse = httpClient.execute(httpPost);
								System.out.println("====code======="+httpResponse.getStatusLine().getStatusCode());
								String strResult = EntityUtils.toString(httpResponse.getEntity());
								// A reply that is not JSON throws here and is caught below,
								// leaving the session flag unchanged.
								JSONObject result = new JSONObject(strResult);	
								System.out.println("----------"+strResult);
								// Success needs both HTTP 200 and a result field equal to "0";
								// only then is the session's data-changed flag set to true.
								if (200 == httpResponse.getStatusLine().getStatusCode()){
									System.out.println("网络连接成功");
									if(result.get("result").toString().equals("0")){
										UserSession.getInstance().setDataChanged(true);
																			
									}

								}
								else
								{
									System.out.println("");
								}
										//释放连接
								httpClient.getConnectionManager().shutdown();			
										
							} catch (Exception e) {
								// Network and parse errors are only printed; the user sees no
								// message and the new avatar stays on screen.
								e.printStackTrace();
							}
				
				
					} catch (Exception e1) {
						// Catches JSONException from building the payload.
						e1.printStackTrace();
					}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only the submit button has a case here; other ids fall to default.
		switch (v.getId()) {
		
		// Checks run in the order name, address, email format, mobile, and only the first failing
		// one shows a toast. For example, an empty name together with a bad email reports just the
		// name.
		case R.id.scmyinfodetail_submit:
			//if empty then require	
			if(StringUtils.isEmpty(nameEdit.getText().toString()))
			{
				Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
			}
			
			else if (StringUtils.isEmpty(addressEdit.getText().toString())) {
				Toast.makeText(this,"联系地址不能为空", Toast.LENGTH_SHORT).show();
			} else if (!StringUtils.isEmail(emailEdit.getText().toString())) {
				Toast.makeText(this, "请输入正确的email格式", Toast.LENGTH_SHORT).show();
			}else if(StringUtils.isEmpty(mobileEdit.getText().toString())){
				Toast.makeText(this, "联系电话不能为空", Toast.LENGTH_SHORT).show();
			}
			else {
				// The dialog is indeterminate and not cancelable, so it stays up until code
				// dismisses it. StatusRunnable receives this activity and runs off the UI thread.
				progressDialog = ProgressDialog.show(this, "Loading...", "Please wait...", true, false);
					new Thread(new StatusRunnable(this)).start();
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		 
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scmyinfodetail);
		String url;
		      // A permitAll thread policy lets the synchronous HTTP calls in this class run on the
		      // main thread. It is set on the UI thread, so the avatar upload in onActivityResult
		      // depends on it too.
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		 
		 
		rootLayout=(LinearLayout) findViewById(R.id.scmyinfodetail_root);
		RowViews.addRow(this, "", rootLayout);		//模板		
		
		context=SCMyInfoDetailActivity.this;
		String photoFileName = new SimpleDateFormat("").format(new Date()) + ".jpg";
		// The file name comes from formatting the current date and adding .jpg, inside cameraDir.
		photoUri = Uri.fromFile(new File(cameraDir, photoFileName));
		
		submitButton = (Button)findViewById(R.id.scmyinfodetail_submit);
		submitButton.setOnClickListener(this);
		resultHandler = new ResultHandler(this);
		nameView=(TextView)findViewById(R.id.scmyinfodetail_myname); //用户昵称
		accountView=(TextView)findViewById(R.id.scmyinfodetail_account); //账户
		nameEdit = (EditText)findViewById(R.id.scmyinfodetail_name); //姓名/昵称
		avatarView = (ImageView)findViewById(R.id.scmyinfodetail_avatar);	//头像
		mobileEdit = (EditText)findViewById(R.id.scmyinfodetail_phone);//联系电话
		avatarLayout = (LinearLayout) findViewById(R.id.scmyinfodetail_avatarlayout);	//头像布局
		// Tapping the avatar row opens the photo-source popup.
		avatarLayout.setOnClickListener(avatarClickListener);
		infoText = (TextView)findViewById(R.id.scmyinfodetail_info);
		addressEdit = (EditText)findViewById(R.id.scmyinfodetail_address);	//联系地址
		emailEdit = (EditText)findViewById(R.id.scmyinfodetail_email);	//邮箱
		
		imageLoader = ImageLoader.getInstance();
		
		
		try{
			// The user is looked up by userId. The JSON is URL-encoded into the query string, and
			// the POST carries no body.
			JSONObject json = new JSONObject();
			json.put("userId", UserSession.getInstance().getUserId());	//用户编号
		
			String jsonData	= "jsonData=" + URLEncoder.encode(json.toString());
			url = ApiUrls.userInfoSelectByUserIdUrl;
			url = url + "?" + jsonData;
			HttpClient client = new DefaultHttpClient();
			HttpPost request = new HttpPost(url);
			HttpResponse response = client.execute(request);
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject result = new JSONObject(strResult);
			System.out.println(""+result);
			if (result.getString("result").toString().equals("0")){
				result.getJSONObject("auUser");
		 	}
				
			} catch (Exception ex){
				
			ex.printStackTrace();
		}
		
		// These fields are filled from UserSession whatever the request above returned, so a
		// failed lookup still shows the session's values.
		nameView.setText(UserSession.getInstance().getRealName());
		accountView.setText(UserSession.getInstance().getGmtCreate());
		nameEdit.setText(UserSession.getInstance().getRealName());
		addressEdit.setText(UserSession.getInstance().getStreet());
		mobileEdit.setText(UserSession.getInstance().getMobile());
		emailEdit.setText(UserSession.getInstance().getEmail());
		// The session's attach id, made a string, is given to ImageLoader as the image URI to load
		// into avatarView.
		imageLoader.displayImage(UserSession.getInstance().getAttachId()+"", avatarView);
		
	}
	
	
	View.OnClickListener avatarClickListener = new OnClickListener() {
		public void onClick(View v)
		{
			//	按钮监听
			picPopup= new SelectPicPopupWindow(SCMyInfoDetailActivity.this, photoItemsListener);
	 				picPopup.showAtLocation((View) findViewById(R.id.scmyinfodetail_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	};
	
	// 弹窗按钮监听：拍照、相册选择、取消
	View.OnClickListener photoItemsListener = new OnClickListener(){
 				public void onClick(View v)
 			 	{
	 			  	switch (v.getId()){
	 			  		case R.id.btn_camera:
	 			  			// The popup is closed before the camera opens; System.gc only requests
	 			  			// a collection.
	 			  			picPopup.dismiss();
	 			  			System.gc();
	 			  			try {
	 			  				// The camera writes the full image to photoUri, and request 23 is
	 			  				// handled in onActivityResult. The try catches a failed launch,
	 			  				// such as when no camera app is installed.
	 			  				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	 		  			            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
	                                SCMyInfoDetailActivity.this.startActivityForResult(intent, 23);
	                            	} catch (Exception e) {
	                            		e.printStackTrace();
	                            	}
 			  				break;
	 			  		case R.id.btn_album:	
	 			  			Intent intent = new Intent(Intent.ACTION_PICK);
	 			  			intent.setType("image/*");
	 			  			SCMyInfoDetailActivity.this.startActivityForResult(Intent.createChooser(intent, ""), 17);
	 			  			break;
	 			  			
	 			  		// The cancel row only closes the popup.
	 			  		case R.id.avatar_update_layout:
	 			  			picPopup.dismiss();
	 			  			break;
	 			  			default:
	 			  				break;
	 			  		}
	 			  	}
	 			};
	
	/**
	 * Sends the edited fields, with the session's isSys, userId and deptId, to userEditInfoUrl and
	 * blocks until the reply arrives. It returns "0" for HTTP 200 with result "0", "1" for HTTP
	 * 200 with any other result, and "2" for any other status or any exception. For example, a 500
	 * reply skips the if and falls through to "2".
	 */
	final String submitUserInfo(){
		try {
			String realName = nameEdit.getText().toString();
			String street = addressEdit.getText().toString();
			String email = emailEdit.getText().toString();
			String userCommType="";
			String mobile=mobileEdit.getText().toString();
			String isSys = UserSession.getInstance().getIsSys();
			String userId = UserSession.getInstance().getUserId();
			String deptId = UserSession.getInstance().getDeptId();

			JSONObject json = new JSONObject();

			

			
			json.put("issys", isSys);
			json.put("userId", userId);
			json.put("deptId", deptId);
			json.put("realName", realName);
			json.put("street", street);
			json.put("email", email);
			// userCommType is a fixed value, not read from any field.
			json.put("userCommType", userCommType);
			json.put("mobile", mobile);
			
			String editurl = ApiUrls.userEditInfoUrl;
			System.out.println("-------------" + json.toString());
			HttpClient httpClient = new DefaultHttpClient();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("jsonData", json.toString()));

			HttpPost httpPost = new HttpPost(editurl);
			try {
				UrlEncodedFormEntity urlEntity = new UrlEncodedFormEntity(
						params, "UTF-8");

				httpPost.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				httpPost.addHeader("Accept-Charset", "");
				httpPost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				httpPost.addHeader("Connection", "Keep-Alive");
				httpPost.addHeader("Cache-Control", "no-cache");
				httpPost.addHeader("Content-Type",
						"application/x-www-form-urlencoded");
				httpPost.setEntity(urlEntity);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				System.out.println("====code======="
						+ httpResponse.getStatusLine().getStatusCode());
				String strResult = EntityUtils
						.toString(httpResponse.getEntity());
				// A reply that isn't JSON throws here and yields "2" even on HTTP 200.
				JSONObject result = new JSONObject(strResult);
				System.out.println("----------" + json);
				System.out.println("----------" + strResult);
				// 0：成功 1：失败 2：网络异常
				if (200 == httpResponse.getStatusLine().getStatusCode()) {
					if(result.get("result").toString().equals("0"))
					{
						return "0";
					}else{
						return "1";
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Reached on a non-200 status or after an exception in the inner block.
			return "2";
		} catch (Exception e1) {
			// Errors while reading the fields or building the payload also yield "2".
			e1.printStackTrace();
			return "2";
		}
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}
}
