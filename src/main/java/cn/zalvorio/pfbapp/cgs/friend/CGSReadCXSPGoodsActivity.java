/*
 * Pages through class "3" commodity listings for one organization in a pull-to-refresh list with a
 * load-more footer. fetchGoods makes a blocking POST, allowed on the main thread by the StrictMode
 * change in onCreate. It turns each entry into an OrderDetail and records the server's page number
 * and total page count. onCreate loads page 1 directly. Refresh resets pageIndex to 1 and
 * load-more marks a load pending, and each posts a task to run after 1.5 s. loadGoods rebuilds the
 * list and uses pageNum and totalPages to decide when to stop offering more data.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.GoodsAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.OrderDetail;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CGSReadCXSPGoodsActivity extends Activity implements OnRefreshListener {
	
	private ImageLoader imageLoader;

	private String commodityClass = "3";
	
	private String placeholder = "";

	/**
	 * Read from the session when the activity object is constructed; onCreate replaces it when the
	 * intent carries an orgId.
	 */
	private String orgId = UserSession.getInstance().getDeptId();

	/**
	 * Page number the server reported in the last successful response; loadGoods compares it with
	 * totalPages.
	 */
	private int pageNum = 1;
	
	/**
	 * Page requested by the next loadGoods call; onRefresh sets it back to 1, and it can be
	 * changed from outside the class.
	 */
	public int pageIndex = 1;

	private int totalPages;

	private LinearLayout container;

	LoadMoreFooter footerController; 

	PullDownRefreshView refreshView;

	private ListView listView;

	private ArrayList goodsList = new ArrayList();

	/**
	 * Scratch row reused by fetchGoods; it ends up pointing at the last item parsed.
	 */
	private OrderDetail currentGoods;

	private GoodsAdapter goodsAdapter;
	
	/**
	 * Starts from a new empty list, so the result is never null. The list is empty when result is
	 * not "0", and may be partly filled if parsing throws midway.
	 */
	private ArrayList fetchGoods(String pageIndex) {
		this.goodsList =  new ArrayList();
		
		try {
        	JSONObject parameters = new JSONObject();
            parameters.put("commodityClass",  commodityClass);
            parameters.put("orgId",  orgId);
            parameters.put("pageNum",  pageIndex);
            
            // The JSON goes into the query string, URL-encoded with the platform default charset;
            // the POST itself has no body.
            String pmt = "jsonData="+URLEncoder.encode(parameters.toString());
		
			String url = ApiUrls.commodityPageInfoListByBoothUrl;
			HttpPost post = new HttpPost(url+"?"+pmt);
                                    
            HttpClient client = new DefaultHttpClient();  
            HttpResponse response = client.execute(post);
    		HttpEntity entity = response.getEntity();
    		String requestResult = EntityUtils.toString(entity);
	                    	
	        JSONObject jb = new JSONObject(requestResult);
	        System.out.println("==============="+jb);
	        // Read before the result check, so a reply without commodityList throws and returns
	        // the empty list from the catch.
	        JSONObject commodityListInfo = jb.getJSONObject("commodityList");
	        // Only a result of "0" counts as success; totalPages and pageNum are updated only
	        // then.
	        if(jb.get("result").toString().equals("0")){
	        	JSONArray goodsListArr = commodityListInfo.getJSONArray("list");
		        this.totalPages = commodityListInfo.getInt("totalPage");
		        this.pageNum = commodityListInfo.getInt("pageNum");
	        	for(int i=0; i<goodsListArr.length(); i++){
	        		currentGoods = new OrderDetail();
	        		JSONObject item = (JSONObject)goodsListArr.get(i);
	        		String commodityTitle = item.getString("commodityTitle");
       				String showTime = item.getString("commodityStarttime").toString();
       				String commodityRemark = item.getString("commodityRemark");
       				String commodityImage =  item.getString("commodityImg").toString();
       				String commodityId = item.getString("commodityId").toString();
       				String commodityOpenId = item.getString("commodityOpid").toString();
       				
       				// OrderDetail carries a commodity row: orderNo holds the start time, sign the
       				// image, prepayId the remark, nonceStr the title and timeStamp the id. The
       				// next lines store infoPrice, typeName, commodityNo and commodityOpid in the
       				// same way.
       				currentGoods.setOrderNo(showTime);
       				currentGoods.setSign(commodityImage);
       				currentGoods.setPrepayId(commodityRemark);
       				currentGoods.setNonceStr(commodityTitle);
       				currentGoods.setTimeStamp(commodityId);
       				
       				currentGoods.setAppId(item.getString("infoPrice").toString());
       				currentGoods.setTotalFee(item.getString("typeName").toString());
       				currentGoods.setNotifyUrl(item.getString("commodityNo").toString());
       				currentGoods.setPackageValue(commodityOpenId);
    				
	           		this.goodsList.add(currentGoods);
	        	}
	        }
            return this.goodsList;
        } catch (Exception e) {
            e.printStackTrace();
            return this.goodsList;
        }
	}
	
	/**
	 * Set true while a delayed load is pending and false when loadGoods starts.
	 */
	boolean loading = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.cgs_jyh_reco_list);
		
		this.imageLoader = ImageLoader.getInstance();

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// An orgId extra overrides the session's department id for every page fetched.
		if(this.getIntent().getStringExtra("orgId") != null){
			this.orgId = this.getIntent().getStringExtra("orgId"); 
		}
		
		container = (LinearLayout)findViewById(R.id.titlebar);
		RowViews.addRow(this, "", container);
		
		
		footerController = new LoadMoreFooter(findViewById(R.id.loading), findViewById(R.id.footerlayout));
		footerController.setOnRefreshListener(this);
		
		refreshView = (PullDownRefreshView) findViewById(R.id.thread_list);
		// Takes the refresh view's second child as the list, so the layout must keep the ListView
		// at that position.
		listView = (ListView)refreshView.getChildAt(1);
		// Page 1 is fetched synchronously before the adapter is created.
		goodsAdapter = new GoodsAdapter(this, imageLoader, this.fetchGoods(String.valueOf(pageIndex)));
		listView.setAdapter(goodsAdapter);
        refreshView.setOnRefreshListener(new GoodsRefreshListener(this), 2001);
        refreshView.setOnLoadMoreListener(new GoodsLoadMoreListener(this));
	}
	
	/**
	 * Marks a load as pending and posts GoodsLoadTask to run after 1500 ms, on a Handler bound to
	 * the calling thread.
	 */
	public final void startLoadMore() {
		loading = true;
		Handler handler = new Handler();
		handler.postDelayed(new GoodsLoadTask(this), 1500L);
	}

	/**
	 * Fetches page pageIndex. During a pull refresh the old rows are cleared first, so a refresh
	 * replaces the list while any other load appends to it.
	 */
	public final void loadGoods() {
		loading = false;
		footerController.setVisibility(View.GONE);
		this.goodsList = this.fetchGoods(String.valueOf(pageIndex));
		if (refreshView.isRefreshing()){
			if(goodsAdapter != null){
				goodsAdapter.clear();
			}
			refreshView.finishRefresh();
		}
		refreshView.setRefreshState(false, false);
		refreshView.setAdapter(goodsAdapter);
		goodsAdapter.addItems(goodsList);
		// For example, a reply with totalPage 4 and pageNum 4 marks the end, and a page with no
		// rows does the same.
		if(this.pageNum==this.totalPages){
			refreshView.setNoMoreData();
		}
		if(this.goodsList == null || this.goodsList.size() == 0){
			refreshView.setNoMoreData();
		}
	}

	@Override
	public final void onRefresh() {
		footerController.showLoading();
		if(goodsAdapter != null){
			goodsAdapter.clear();
		}
		refreshView.setRefreshState(false, false);
		pageIndex = 1;
		Handler handler = new Handler();
		handler.postDelayed(new GoodsHideTask(this), 1500L);
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu show.
		return true;
	}
	
	
	
	
}
