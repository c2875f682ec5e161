/*
 * Shows a paged, pull-to-refresh list of purchasers the session user can add, plus a search box
 * that opens the search activity. loadPage sends a page request through xUtils and returns the
 * items list at once; the reply is handled later by PageLoadCallback, which is given this
 * activity. Pull-to-refresh and load-more gestures are delayed by two seconds through handler and
 * then run RefreshTask or LoadMoreTask. onCreate also posts a track-info request inline with
 * Apache HttpClient.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.BuyerListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.xlistview.XListView;
import cn.zalvorio.pfbapp.view.xlistview.XListViewListener;

import com.android.volley.RequestQueue;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class JyhBuyersAdd extends Activity implements View.OnClickListener,XListViewListener{

	int pageCount;


	private RequestQueue requestQueue;
	private ImageView searchButton;
	private EditText searchInput;
	BuyerListAdapter adapter;
	LinearLayout emptyLayout;
	XListView listView;
	/**
	 * Numbering starts at 1, matching the loadPage("1") call in onCreate.
	 */
	public  int pageNum = 1;// 页数
    
	private Handler handler;

	/**
	 * The same list instance is handed to the adapter and returned by loadPage.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * Sends pageNum as a string together with the session userId and returns items before any
	 * reply arrives. Only building the JSON can throw here, and that is printed.
	 */
	final ArrayList loadPage(String pageNum){
		try{
			final JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNum",pageNum);
			jsonObject.put("userId",UserSession.getInstance().getUserId());

			//接口地址
			HttpUtils http=new HttpUtils(20000);			
			http.send(HttpMethod.POST, ApiUrls.userPurchListUrl, StringUtils.toRequestParams(jsonObject), callback);
			
		}catch (JSONException e){
			e.printStackTrace();
		}

		return items;
	}
	
	/**
	 * Field initializers run before onCreate, so the callback already exists when onCreate calls
	 * loadPage("1").
	 */
	private RequestCallBack callback=new PageLoadCallback(this, this);
	

	// 结束刷新和加载更多，并更新刷新时间
	void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(new SimpleDateFormat("").format(new Date()));
	}
	
	/**
	 * Waits 2000 ms on the handler before running RefreshTask. onCreate creates the handler before
	 * it registers this activity as the list listener.
	 */
	@Override  
    public final void onRefresh() {  
        handler.postDelayed(new RefreshTask(this), 2000);  
    }  
    @Override  
    public final void onLoadMore() {  
       handler.postDelayed(new LoadMoreTask(this), 2000);  
    }  	

    
	/**
	 * Reacts only to the search button: empty input shows a toast, and any other input opens
	 * JYHBuyersAddSearchActivity with the text in the "search" extra.
	 */
	@Override
	public void onClick(View v){
		if(v==searchButton){			
			if(StringUtils.isEmpty(searchInput.getText().toString())){
				Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			}else{
				Intent intent=new Intent(this,JYHBuyersAddSearchActivity.class);
				intent.putExtra("search", searchInput.getText().toString());
				startActivity(intent);
			}
		}

	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyhbuyersadd);
		
		

		requestQueue=MyApplication.getRequestQueue();
		// loadPage only starts the request and returns; listView, the adapter and the listener are
		// set up after this call.
		loadPage("1");	
		
		
		listView = (XListView) findViewById(R.id.jyh_add_buyers_list);
		
		


		
		searchInput=(EditText) findViewById(R.id.jyh_add_buyers_search_input);
		
		
		emptyLayout=(LinearLayout) findViewById(R.id.jyh_empty_panel);
		

		handler = new Handler();
		
		// Posts a track entry with the session userId, the session's getIsSys value as userType,
		// and type "0"; the reply is parsed and not read further, and any failure is printed.
		try{
    		JSONObject jsonObject = new JSONObject();
    		jsonObject.put("userId", UserSession.getInstance().getUserId());   		
    		jsonObject.put("userType", UserSession.getInstance().getIsSys());
    		jsonObject.put("type", "0");
    		
    		String jsonObjectStr = "jsonData=" +  URLEncoder.encode(jsonObject.toString());
    		
    		//接口地址
    		String urlPath =String.valueOf(ApiUrls.trackInfoAddUrl);
    		HttpPost httpRequest = new HttpPost(urlPath+"?"+jsonObjectStr);
    		HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
    		String result = EntityUtils.toString(httpResponse.getEntity());//这里拿到了返回的结果
    		
    		JSONObject json = new JSONObject(result);
    		
    		
    		
    	}catch (Exception e){
    		 e.printStackTrace();
    	}

		
		LinearLayout loadingRow = (LinearLayout) findViewById(R.id.jyh_add_loading_panel);
		
		RowViews.addRow(this, "", loadingRow);
		
			
		adapter=new BuyerListAdapter(this,items,"JyhBuyersAdd");
		
		
		listView.setAdapter(adapter);

		// Both pull gestures are enabled and this activity is the listener, so they reach
		// onRefresh and onLoadMore.
		listView.setPullLoadEnable(true);

		
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		searchButton=(ImageView) findViewById(R.id.jyh_add_buyers_search_button);
		
		
		searchButton.setOnClickListener(this);
		
		
		
	}
	
	


}
