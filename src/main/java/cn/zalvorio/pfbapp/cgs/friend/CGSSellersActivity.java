/*
 * Home list of the user's related sellers, with entry points to messages, adding a seller, seller
 * applications, the map and search. onCreate binds the views and sets a SellerListAdapter over an
 * empty list. Each onResume clears the adapter and starts an asynchronous relation-list request
 * handled by SellersLoadCallback. It then makes two blocking POSTs on the main thread for badge
 * counts and updates the two count buttons. Pressing back twice within one second ends the
 * process.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.SellerListAdapter;
import cn.zalvorio.pfbapp.map.LocationModeSourceActivity;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CGSSellersActivity extends Activity implements OnClickListener {

	private LinearLayout searchBar;

	private ListView menuList;

	/**
	 * List handed to the adapter in onCreate; it starts empty.
	 */
	private List menuItems;

	LinearLayout emptyView;

	SellerListAdapter menuAdapter;

	OrderInfo user;

	private ImageView badgeIcon;

	private TextView titleText;

	private LinearLayout jyhLayout;

	private Button applyButton,countButton;

	private LinearLayout notifyLayout,notifyEntry,mapEntry;

	/**
	 * Badge texts: an empty string hides the button. The values persist between resumes, so a
	 * failed count request leaves the previous value shown.
	 */
	private String pendingUserCount = "";
	private String applyCount = "";

	private String userId = UserSession.getInstance().getUserId();

	private String emptyText = "";

	/**
	 * Built with this activity as both arguments and reused for every relation-list request.
	 */
	private RequestCallBack callback = new SellersLoadCallback(this, this);
	
	@Override
	public void onClick(View v) {
		// Routes by view id; each case opens another screen, and returning here runs onResume
		// again, which reloads the list and counts.
		switch (v.getId()){
		case  R.id.sys_notify_entry:{//消息
			Intent intent = new Intent(this,CGSNotifyActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.sys_jyh_add_jyh:{//添加经营户
			Intent intent = new Intent(this,CGSJyhAddJYHActivity.class);
    		startActivity(intent);
			break;
		}
		case R.id.sys_jyh_request_jyh:{//经营户申请
			Intent intent = new Intent(this,CGSJyhRequestJyh.class);
    		startActivity(intent);
			break;
		}

		case R.id.btn_map:{//地图
			startActivity(new Intent(this, LocationModeSourceActivity.class));
			break;
		}
		case R.id.search_bar:{//搜索
			startActivity(new Intent(this,CGSSellersSearchActivity.class));
			break;
		}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.cgs_jyh_list_page);
		// Needed because onResume makes blocking HTTP calls on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		menuItems = new ArrayList<Map<String, Object>>();

		menuList = (ListView) findViewById(R.id.rv_suggestions);
		jyhLayout = (LinearLayout) findViewById(R.id.sys_jyh_add_jyh);
		jyhLayout.setOnClickListener(this);
		notifyLayout = (LinearLayout) findViewById(R.id.sys_jyh_request_jyh);
		notifyLayout.setOnClickListener(this);
		applyButton = (Button) findViewById(R.id.mb_notification);
		countButton = (Button) findViewById(R.id.mb_network_count);

		badgeIcon = (ImageView)findViewById(R.id.badge_icon);
		// The badge icon is hidden on creation.
		badgeIcon.setVisibility(View.GONE);

		titleText = (TextView)findViewById(R.id.nav_title);
		titleText.setText("");

		searchBar = (LinearLayout) findViewById(R.id.search_bar);
		searchBar.setOnClickListener(this);

		emptyView = (LinearLayout) findViewById(R.id.empty_view);
		
		notifyEntry = (LinearLayout) findViewById(R.id.sys_notify_entry);
		notifyEntry.setOnClickListener(this);

		mapEntry = (LinearLayout) findViewById(R.id.btn_map);
		mapEntry.setOnClickListener(this);
		
		
		menuAdapter = new SellerListAdapter(this, menuItems,"CGSSellersActivity");
		menuList.setAdapter(menuAdapter);

		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the rows before the asynchronous request; its reply arrives after this method has
		// already set the badges.
		menuAdapter.clear();

		/*加载用户列表数据*/
    	try {
    		JSONObject parameters = new JSONObject();
    		parameters.put("userId", UserSession.getInstance().getUserId());

    		HttpUtils httpUtils = new HttpUtils(20*1000);
    		httpUtils.send(HttpRequest.HttpMethod.POST, ApiUrls.relationListUrl, StringUtils.toRequestParams(parameters), callback);

		} catch (JSONException e) {
			e.printStackTrace();
		}

    	// Sends the user id, user type and department id as URL-encoded JSON in the query string.
    	try {
    		//要申请加入的用户数量
    		JSONObject user = new JSONObject();
            user.put("userId", UserSession.getInstance().getUserId());
            user.put("userType", UserSession.getInstance().getIsSys());
            user.put("deptId", UserSession.getInstance().getDeptId());

    		String pmt = "jsonData="+URLEncoder.encode(user.toString());
    		String url = ApiUrls.userPushCountUrl;
    		HttpPost post = new HttpPost(url+"?"+pmt);
    		HttpClient client = new DefaultHttpClient();
    		HttpResponse response = client.execute(post);
    		HttpEntity entity = response.getEntity();
    		String requestResult = EntityUtils.toString(entity);
    		JSONObject jb = new JSONObject(requestResult);
            if(jb.get("result").toString().equals("0")){
            	// A count of "0" becomes "" so the button hides; for example, "3" is shown as "3".
            	if(jb.get("userCount").toString().equals("0")){
					 this.pendingUserCount = "";
				}else{
					this.pendingUserCount = jb.get("userCount").toString();

				}
            }
		} catch (Exception e) {
		 	e.printStackTrace();
		}

    	// Same request pattern, sending only the user id, for the count of the user's own
    	// applications.
    	try {
            //加入我的申请数量
    		JSONObject user = new JSONObject();
            user.put("userId", UserSession.getInstance().getUserId());

    		String pmt = "jsonData="+URLEncoder.encode(user.toString());
    		String url = ApiUrls.relationApplyCountUrl;
    		HttpPost post = new HttpPost(url+"?"+pmt);
    		HttpClient client = new DefaultHttpClient();
    		HttpResponse response = client.execute(post);
    		HttpEntity entity = response.getEntity();
    		String requestResult = EntityUtils.toString(entity);

    		JSONObject jb = new JSONObject(requestResult);
            if(jb.get("result").toString().equals("0")){
            	if(jb.get("applyCount").toString().equals("0")){
					 this.applyCount = "";
				}else{
					this.applyCount = jb.get("applyCount").toString();

				}
            }
		} catch (Exception e) {
            e.printStackTrace();
		}

    	this.countButton.setText(this.applyCount);

    	// Each button shows only when its count is non-empty.
    	if(this.pendingUserCount.equals("")){
    		this.applyButton.setVisibility(View.GONE);
    	}else{
    		this.applyButton.setVisibility(View.VISIBLE);
    		this.applyButton.setText(this.pendingUserCount);
    	}
    	if(this.applyCount.equals("")){
			this.countButton.setVisibility(View.GONE);
		}else{
			this.countButton.setVisibility(View.VISIBLE);
    		this.countButton.setText(this.applyCount);
		}

	}
	
	
	/**
	 * Starts at 0, so the first back press always shows the toast.
	 */
	private long lastBackPressTime = 0;

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_BACK:
	        long currentTime = System.currentTimeMillis();
	        if ((currentTime - lastBackPressTime) > (1000)){
	           Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
	           lastBackPressTime = currentTime;
	        } else {
	        	System.exit(0);
	        }
	        // Returning true for back keeps the default back handling from finishing the activity.
	        return true;
	    }
	    // All other keys get the default handling.
	    return super.onKeyUp(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

}
