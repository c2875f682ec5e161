/*
 * Shows a one-to-one chat screen: an EaseChatFragment hosts the conversation with the userId from
 * the intent extras, and a header panel sits above it. onCreate blocks on an HTTP POST for the
 * peer's profile, which fills displayName, userType, signature and avatarUrl. If the intent
 * carries a commodityId, the profile header is hidden and a commodity panel is filled from a
 * second request plus an image-list request; otherwise the commodity panel is hidden and the
 * profile is shown. onClick handles the back, clear and header taps, the last by the session's
 * isSys code, and getUserInfo reuses avatarUrl as the peer's chat avatar.
 */
package cn.zalvorio.pfbapp.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.PictureListAdapter;
import cn.zalvorio.pfbapp.cgs.friend.CGSCommonInfo;
import cn.zalvorio.pfbapp.jyh.buyers.JYHBuyersActivityDetail;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.sc.seller.SCSellersDetail2;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import com.easemob.chat.EMChatManager;
import com.easemob.easeui.controller.EaseUI;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.ui.EaseBaseActivity;
import com.easemob.easeui.ui.EaseChatFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ChatActivity extends EaseBaseActivity implements View.OnClickListener{

    /**
     * Points at the live instance from the start of onCreate until onDestroy sets it back to null.
     */
    public static ChatActivity activityInstance;
    private EaseChatFragment chatFragment;
    String userId;
    private LinearLayout backLayout;
    private TextView titleText;
    private ImageView clearButton;
	private RelativeLayout detailLayout;
	private LinearLayout commodityInfoLayout;
	private ImageView avatarView;
	private TextView nameView;
	private TextView typeView;
	private String displayName;
	private String signature;
	private String userType;
	private String avatarId;
	private TextView signatureView;
	private TextView categoryLabel;
	private ImageLoader imageLoader;
	private TextView classView;
	private TextView noView;
	private TextView remarkView;
	private String commodityId;
	private GridView imageGrid;
	PictureListAdapter imageAdapter;
	private String commodityNo;
	private String commodityClass;
	private String commodityRemark;
	/**
	 * Filled by loadImageUrls and handed to PictureListAdapter; it is only ever appended to, so
	 * each load adds to what is already there.
	 */
	private List imageUrls = new ArrayList<String>();
	/**
	 * Starts empty and is set only when the profile reply has an attachId other than the text
	 * "null".
	 */
	String avatarUrl = "";

	// 为聊天用户生成头像信息:当前登录用户用自己的头像,其他用户用查询到的头像
	static EaseUser getUserInfo(ChatActivity activity, String username) {
		EaseUser user = new EaseUser(username);
		// The logged-in Easemob user gets the session attach id appended to the base address,
		// while the peer gets whatever avatarUrl holds at call time, which stays empty until
		// onCreate's profile request succeeds.
		if (username.equals(EMChatManager.getInstance().getCurrentUser())) {
			user.setAvatar("http://service.example/" + UserSession.getInstance().getAttachId());
		} else {
			user.setAvatar(activity.avatarUrl);
		}
		return user;
	}

	/**
	 * Requests the picture list for commodityId and, when result is "0", appends each imgList
	 * entry's attachPath to imageUrls; it always returns null, so callers read imageUrls instead.
	 * Any exception, such as a missing field, is printed and keeps the entries appended so far.
	 */
	private List loadImageUrls(){
		try {
				// 创建JSONObject对象
			JSONObject object = new JSONObject();
				// jsonData封装对象
			object.put("objId",commodityId);
				// 设置请求参数
			String param = "jsonData="+ URLEncoder.encode(object.toString());
				// 拼接合法的url路径
			String url = ApiUrls.imgListByobjIdUrl+"?"+param;
			HttpPost httppost = new HttpPost(url);
				// 实例化HttpClient
			DefaultHttpClient httpclient = new DefaultHttpClient();
				// 调用接口
			HttpResponse httpResponse = httpclient.execute(httppost);
				// 获得响应数据
			String resp = EntityUtils.toString(httpResponse.getEntity());
			JSONObject reply = new JSONObject(resp);
			System.out.println("==============="+resp);
			if(reply.get("result").toString().equals("0")){
				JSONArray imageArray = reply.getJSONArray("imgList");
				for(int i=0;i<imageArray.length();i++){
					JSONObject imgObj = (JSONObject) imageArray.get(i);
					String imageurl = imgObj.get("attachPath").toString();
					imageUrls.add(imageurl);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
    @Override
    public void onBackPressed() {
    	// Back is delegated to chatFragment; the activity's own back handling is not called.
    	chatFragment.onBackPressed();
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_chat);
		System.out.println("======userId=========="+UserSession.getInstance().getUserId());
		activityInstance = this;
		// EaseUI is initialised with this activity before the profile provider is registered on it
		// below.
		EaseUI.getInstance().init(ChatActivity.this);
		backLayout = (LinearLayout) findViewById(R.id.aboutlL_back);
		backLayout.setOnClickListener(this);
		clearButton = (ImageView) findViewById(R.id.titleIv_right);
		clearButton.setImageResource(R.drawable.delete_conversation);
		clearButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.titleTv);
		titleText.setText("消息");
		imageLoader = ImageLoader.getInstance();
		detailLayout =  (RelativeLayout) findViewById(R.id.top_layout);
		detailLayout.setOnClickListener(this);
		// getExtras() must be non-null here; the same extras bundle is passed to chatFragment as
		// its arguments.
		userId = getIntent().getExtras().getString("userId");
		getIntent().getStringExtra("ImageID");
		
		//设置查询用户接口
		EaseUI.getInstance().setUserProfileProvider(
				new ChatUserProfileProvider(ChatActivity.this));
		chatFragment = new EaseChatFragment();
		chatFragment.setChatFragmentListener(new ChatMessageListener(
			this));
    // 传入参数
		chatFragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.add(R.id.container, chatFragment).commit();
		Intent intent = getIntent();
		String userId = this.userId;
		// Blocking profile request for the peer; any failure is printed and leaves displayName,
		// userType and signature null and avatarUrl empty.
		try {
			// 创建JSONObject对象
			JSONObject object = new JSONObject();
			// jsonData封装对象
		
				object.put("userId",userId);
			// 设置请求参数
			String param = "jsonData="+ URLEncoder.encode(object.toString());
			// 拼接合法的url路径
			String url = ApiUrls.userInfoSelectByUserIdUrl+"?"+param;
			
			HttpPost httppost = new HttpPost(url);
			// 实例化HttpClient
			DefaultHttpClient httpclient = new DefaultHttpClient();
			// 调用接口
			HttpResponse httpResponse = httpclient.execute(httppost);
			// 获得响应数据
			String resp = EntityUtils.toString(httpResponse.getEntity());
			JSONObject reply = new JSONObject(resp);
			System.out.println("+============个人信息============="+reply);
			if (reply.getString("result").toString().equals("0")) {
				JSONObject userObj = reply.getJSONObject("auUser");
			// An issys of "4" shows the department name and any other value shows the real name;
			// the server's literal text "null" becomes an empty string, e.g. realName "null" gives
			// displayName "".
			if(userObj.getString("issys").equals("4")){
				if(userObj.getString("deptName").equals("null")){
					displayName = "";
				}else{
				displayName = userObj
						.getString("deptName");
				}
			}else{

				if(userObj.getString("realName").equals("null")){
					displayName = "";
				}else{
			     displayName = userObj
					.getString("realName");
				}
			}
					// With attachId "null" avatarUrl stays empty, and that empty address is what
					// the image loader later receives.
					if(userObj.getString("attachId").equals("null")){

					}else{
						avatarUrl = "http://service.example/"+userObj.getString("attachId");
					}
				if (userObj.getString("userCommType").equals("null")) {
					userType = "";
				} else {
					userType = userObj.getString("userCommType");
				}
				if (userObj.getString("userSignature").equals("null")) {
					signature = "";
				} else {
					signature = userObj.getString("userSignature");
				}
				    // Stored as received, even when it is the text "null".
				    avatarId = userObj.getString("attachId");
				

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A commodityId extra switches the header: the profile panel top_layout is hidden and the
		// commodity panel is filled; without one, the commodity panel top_layout2 is hidden
		// instead.
		if (intent.getStringExtra("commodityId") != null) {
			commodityId = intent.getStringExtra("commodityId");
			detailLayout.setVisibility(View.GONE);
			classView = (TextView) findViewById(R.id.commodity_class);
			noView = (TextView) findViewById(R.id.commodity_no);
			remarkView = (TextView) findViewById(R.id.commodity_remark);
			String commId = this.commodityId;
			try {
				// 创建JSONObject对象
				JSONObject object = new JSONObject();
				// jsonData封装对象
			
					object.put("commId",commId);
				// 设置请求参数
				String param = "jsonData="+ URLEncoder.encode(object.toString());
				// 拼接合法的url路径
				String url = ApiUrls.commoditySelectUrl+"?"+param;
				
				HttpPost httppost = new HttpPost(url);
				// 实例化HttpClient
				DefaultHttpClient httpclient = new DefaultHttpClient();
				// 调用接口
				HttpResponse httpResponse = httpclient.execute(httppost);
				// 获得响应数据
				String resp = EntityUtils.toString(httpResponse.getEntity());
				JSONObject reply = new JSONObject(resp);
				System.out.println("==============="+resp);
				if(reply.get("result").toString().equals("0")){
					JSONObject commodityObj = reply.getJSONObject("commodity");
					JSONObject buComObj = reply.getJSONObject("buCommodityInfo");
					commodityNo = buComObj.getString("commodityNo");
					commodityRemark = commodityObj.getString("commodityRemark");
					String classString = commodityObj.getString("commodityClass");
					// Code "1" and code "2" each pick their own label, and any other value picks
					// the third.
					if(classString.equals("1")){
						commodityClass = "展厅商品";
					}else if(classString.equals("2")){
						commodityClass = "私家爆款";
					}else{
						commodityClass = "推送商品";
					}
				}else{
					// On a non-zero result the three commodity fields stay null, so the text views
					// below are set to null text.
					System.out.println("========原因========"+reply.get("result").toString()+reply.get("reason").toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs after the commodity request and before the adapter is built, so the grid starts
			// with whatever URLs the image request appended.
			loadImageUrls();
			classView.setText(commodityClass);	
			noView.setText(commodityNo);
			remarkView.setText(commodityRemark);
			imageGrid = (GridView) findViewById(R.id.img_grid);
			MyApplication.getInstance();
			imageAdapter = new PictureListAdapter(ChatActivity.this, imageUrls);
			imageGrid.setAdapter(imageAdapter);
		} else {
			commodityInfoLayout = (LinearLayout) findViewById(R.id.top_layout2);
			commodityInfoLayout.setVisibility(View.GONE);
			// The category label changes only when the session's isSys is "4"; for every other
			// value the layout's own text stays.
			if(!UserSession.getInstance().getIsSys().equals("5")){
				if(UserSession.getInstance().getIsSys().equals("4")){
				categoryLabel = (TextView) findViewById(R.id.category_text);
				categoryLabel.setText("采购类别: ");
				}
			}
			avatarView =  (ImageView) findViewById(R.id.avatar_iv);
			nameView = (TextView) findViewById(R.id.name_text);
			typeView = (TextView) findViewById(R.id.category);
			signatureView = (TextView) findViewById(R.id.user_signature);
			nameView.setText(displayName);
			typeView.setText(userType);
			signatureView.setText(signature);
			imageLoader.displayImage(avatarUrl, avatarView);
		}
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.aboutlL_back:
			finish();
			break;
		case R.id.titleIv_right:
			// Clears the local message history with userId; the activity stays open.
			EMChatManager.getInstance().clearConversation(userId);
			break;
		case R.id.top_layout:
			System.out.println("=================="+UserSession.getInstance().getIsSys());
			// Routing by session isSys: "5" opens CGSCommonInfo, "4" or "3" opens
			// JYHBuyersActivityDetail, and both of these finish this screen; "1" or "2" opens
			// SCSellersDetail2 and keeps this screen. Any other value does nothing. Each target
			// reads the peer id under its own extra key.
			if(UserSession.getInstance().getIsSys().equals("5")){
				Intent intent = new Intent(
						ChatActivity.this, CGSCommonInfo.class);
				intent.putExtra("CGSSellersActivity", userId);
				startActivity(intent);
				ChatActivity.this.finish();
			}else{
				if(UserSession.getInstance().getIsSys().equals("4")||UserSession.getInstance().getIsSys().equals("3")){
					Intent intent = new Intent(ChatActivity.this,
							JYHBuyersActivityDetail.class);
					intent.putExtra("userId", userId);
					startActivity(intent);
					ChatActivity.this.finish();

				}else{
					if(UserSession.getInstance().getIsSys().equals("1")||UserSession.getInstance().getIsSys().equals("2")){
						Intent intent = new Intent();
						intent.setClass(ChatActivity.this, SCSellersDetail2.class);
						intent.putExtra("userID", userId);
						startActivity(intent);
					}

				}
			}
			
		// The top_layout case has no break, so it falls through to here, which only breaks.
		default:
			break;
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		activityInstance = null;
	}

	
	@Override
	protected void onNewIntent(Intent intent) {
		String nowUserId = UserSession.getInstance().getUserId();
		// Compares this chat's peer id with the logged-in user's id, not with the new intent's
		// extras; a match goes to default handling, and any other value finishes this screen and
		// restarts it with the new intent.
		if(userId.equals(nowUserId)){
			super.onNewIntent(intent);
		}else{
			finish();
			startActivity(intent);
		}
	}
}
