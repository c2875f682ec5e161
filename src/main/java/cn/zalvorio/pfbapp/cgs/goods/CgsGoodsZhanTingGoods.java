/*
 * Shows a pull-to-refresh list of commodities fetched from the server by page number and filtered
 * by the commType, commClass and areaName fields. httpcommodityPageInfoListByParamUrl posts those
 * fields with the page number, blocks for the reply and turns each returned entry into an
 * OrderDetail. onCreate builds the two filter tabs, the load-more footer and a GoodsListAdapter
 * seeded with page pageIndex. b() later fetches page pageIndex again and appends it, first
 * clearing the rows while a pull-down refresh is running. onRefresh clears the rows and resets
 * pageIndex to 1 before posting a delayed retry task.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.GoodsListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.expandtabview.CommodityTypeTab;
import cn.zalvorio.pfbapp.expandtabview.ExpandTabView;
import cn.zalvorio.pfbapp.expandtabview.SortTab;
import cn.zalvorio.pfbapp.model.OrderDetail;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 展厅
 */
public class CgsGoodsZhanTingGoods extends Activity implements OnRefreshListener {

	LinearLayout head;//填充头
	PullDownRefreshView refreshView;
	LoadMoreFooter loadingHelper;
	ListView listView;
	ExpandTabView expandTabView;//选项卡
	private List<HashMap<String, String>> views;
	CommodityTypeTab viewMiddle;//选项卡视图
	SortTab viewRight; //排序选项卡
	private RequestQueue queue;//请求队列
	// 商品分类
	private String commClass="1";
	//列表适配器
	GoodsListAdapter adapter;
	//地区名称
	String areaName="";
	//商品类型
	String commType="";
	//选项卡视图集合
	ArrayList array = new ArrayList();
	/**
	 * Page number sent as pageNum; starts at 1, and onRefresh sets it back to 1.
	 */
	public int pageIndex = 1;
	//总集合
	ArrayList datails = new ArrayList();
	/**
	 * Set by a() when a reload is scheduled and cleared by b() once it runs.
	 */
	boolean loading = false;

	/**
	 * 获取商品
	 * 
	 * @param pageindex
	 * @return
	 */
	final ArrayList httpcommodityPageInfoListByParamUrl(String pageindex) {
		// Returned as is on any failure, since both catch blocks only log, so callers get an empty
		// list or the entries parsed before the error, never null.
		ArrayList goodsList = new ArrayList();
	
		try {
			// Each request carries the current filter fields, so they must be set before calling.
			JSONObject object = new JSONObject();
			object.put("commType", commType);
			object.put("commClass", commClass);
			object.put("pageNum", pageindex);
			object.put("areaName", areaName);
			
			String url = ApiUrls.commodityPageInfoListByParamUrl;
			System.out.println("-------------" + object.toString());
			HttpClient httpClient = new DefaultHttpClient();
			 List<NameValuePair> params = new ArrayList<NameValuePair>();  
		        // The whole JSON travels as one form field named jsonData, encoded as UTF-8 below.
		        params.add(new BasicNameValuePair("jsonData", object.toString()));  
		        HttpPost httpRequest = new HttpPost(url);  
			 try {  
		          // 对请求参数进行编码  
		          UrlEncodedFormEntity reqEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);  
		          // 设置请求头  
		          httpRequest.addHeader("Accept",  
		                  "text/javascript, text/html, application/xml, text/xml");  
		          httpRequest  
		                  .addHeader("Accept-Charset",  
		                          "");  
		          httpRequest.addHeader("Accept-Encoding", "gzip,deflate,sdch");  
		          httpRequest.addHeader("Connection", "Keep-Alive");  
		          httpRequest.addHeader("Cache-Control", "no-cache");  
		          httpRequest.addHeader("Content-Type",  
		                  "application/x-www-form-urlencoded");  
		          // 设置请求实体  
		          httpRequest.setEntity(reqEntity);  
		        
		          // Runs synchronously and blocks the calling thread until the server replies.
		          HttpResponse response = httpClient.execute(httpRequest);  
		          System.out.println("====code======="+response.getStatusLine().getStatusCode());
		          String result = EntityUtils.toString(response.getEntity());
					// Only a 200 reply is parsed; any other status yields an empty list.
					if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {

		        JSONObject jsonObject = new JSONObject(result);
		        System.out.println("============"+viewMiddle+"============="+object);
				System.out.println("======================" + jsonObject);
				// Read before the result check, so a reply without commodityList throws here and
				// the list stays empty.
				JSONObject commodityList = jsonObject
						.getJSONObject("commodityList");
				// A result of "0" marks success; any other value leaves the list empty.
				if (jsonObject.get("result").toString().equals("0")) {
					JSONArray goodsArray = commodityList.getJSONArray("list");
					for (int i = 0; i < goodsArray.length(); i++) {
						OrderDetail orderDetail = new OrderDetail();
						JSONObject goodsObj = (JSONObject) goodsArray.get(i);
						// getString throws on a missing key, which ends the loop; entries already
						// added are still returned.
						String commodityTitle = goodsObj.getString("commodityTitle").toString();						
						String commodityStarttime = goodsObj.getString("commodityStarttime").toString();
						String commodityRemark = goodsObj.getString("commodityRemark").toString();
						String commodityImg = goodsObj.getString("commodityImg").toString();
						String commodityId = goodsObj.getString("commodityId").toString();
						String commOrgid = goodsObj.getString("commodityOrgId").toString();
						String commodityOpid = goodsObj.getString("commodityOpid").toString();
						
						// Commodity data is carried in OrderDetail's setters: start time in
						// orderNo, image in sign, remark in prepayId, title in nonceStr,
						// commodityId in timeStamp, and commodityOpid in both packageValue and
						// receiverUnused.
						orderDetail.setOrderNo(commodityStarttime);
						orderDetail.setSign(commodityImg);
						orderDetail.setPrepayId(commodityRemark);
						orderDetail.setNonceStr(commodityTitle);
						orderDetail.setTimeStamp(commodityId);
						orderDetail.setPackageValue(commodityOpid);
						orderDetail.setReceiverUnused(commodityOpid);
						goodsList.add(orderDetail);
					}
				
				}
					}else {
			        	System.out.println("");
			          }
				httpClient.getConnectionManager().shutdown();

		      }catch (Exception e) {  
		          e.printStackTrace();  
		      }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return goodsList;
	}

	/**
	 * 关闭菜单并更新选项卡标题
	 */
	void updateTabTitle(View view, String showText) {
		// Closes the open menu, then finds the tab by identity in array, whose order (sort tab at
		// 0, type tab at 1) matches the title positions; the title is changed only when the view
		// is found and the text differs.
		expandTabView.closePopup();
		int position = -1;
		for (int index = 0; index < array.size(); index++) {
			if (array.get(index) == view) {
				position = index;
				break;
			}
		}
		if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
			expandTabView.setTitle(showText, position);
		}
	}

	/**
	 * 重新加载
	 */
	public final void a() {
		// Posts a ZhanTingReloadTask 2500 ms later on a Handler tied to the calling thread's
		// Looper.
		loading = true;
		Handler handler = new Handler();
		handler.postDelayed(new ZhanTingReloadTask(CgsGoodsZhanTingGoods.this), 2500);
	}
	
	/**
	 * 从网络加载数据
	 */
	public final void b() {
		// Clears the flag set by a() and hides the footer before fetching.
		loading = false;
		loadingHelper.setVisibility(View.GONE);
		
		// Fetches page pageIndex synchronously; pageIndex itself is not changed here.
		datails=httpcommodityPageInfoListByParamUrl(String.valueOf(pageIndex));
		// During a pull-down refresh the old rows are dropped so the new page replaces them;
		// otherwise the page is appended.
		if (refreshView.isRefreshing()) {
			if (adapter != null) {
				adapter.clear();
			}
			refreshView.finishRefresh(); 
		} 
		refreshView.setRefreshState(false, false);
		refreshView.setAdapter(adapter);
		adapter.addAll(datails);
		// An empty page is taken as the end: a toast is shown and the view stops offering more
		// data.
		if (datails == null||datails.size()==0) {
			Toast.makeText(this, "数据加载已经完成", Toast.LENGTH_SHORT).show();
			refreshView.setNoMoreData();
		} 
		
	}
	
	/**
	 * 重试
	 */
	@Override
	public final void onRefresh() {

		// Shows the footer's loading state, clears the rows and restarts from page 1, then posts a
		// ZhanTingRetryTask after 1500 ms.
		loadingHelper.showLoading();
		if (adapter != null)
			adapter.clear();
		refreshView.setRefreshState(false, false);
		pageIndex = 1;
		Handler handler = new Handler();
		handler.postDelayed(new ZhanTingRetryTask(CgsGoodsZhanTingGoods.this), 1500);
	}

	/**
	 * The first back press only closes an open tab menu; the activity finishes when closePopup
	 * returns false.
	 */
	@Override
	public void onBackPressed() {
		// 退出activity前关闭菜单
		if (!expandTabView.closePopup()) {
			finish();
		}
	}

	/**
     * 监听事件
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchlistview);
		
	
		// Shared queue from the application; used here only to cancel this activity's tagged
		// requests in onPause.
		queue = MyApplication.getRequestQueue();
		// 初始化view
		views = new ArrayList<HashMap<String, String>>();
		expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);
		viewMiddle = new CommodityTypeTab(this);// 商品名称
		viewRight = new SortTab(this); // 排序
		// The page returned by this call is discarded.
		httpcommodityPageInfoListByParamUrl("1");
		// 添加头部填充行
		head = (LinearLayout) findViewById(R.id.head);
		RowViews.addRow(this, "", head);
		// Adding order fixes the tab positions, sort tab 0 and type tab 1, with one title entry
		// per tab in mTextArray.
		array.add(viewRight);
		array.add(viewMiddle);
		ArrayList<String> mTextArray = new ArrayList<String>();
			mTextArray.add("");
			mTextArray.add("");
		expandTabView.setValue(mTextArray, array);
		
		//选项卡监听
		viewMiddle.setFilterSelectListener(new ZhanTingFilterSelectListener(this));
		viewRight.setFilterListener(new ZhanTingFilterListener(this));
		
		
		loadingHelper = new LoadMoreFooter(
				this.findViewById(R.id.loadingLayout),
				this.findViewById(R.id.loading));
		loadingHelper.setOnRefreshListener(this);
		
		refreshView =(PullDownRefreshView) findViewById(R.id.refreshView);
        // The list view is the refresh view's child at index 1.
        listView =(ListView) refreshView.getChildAt(1);
    	// The adapter starts with page pageIndex, which is 1 here, fetched synchronously during
    	// onCreate.
    	adapter = new GoodsListAdapter(CgsGoodsZhanTingGoods.this, httpcommodityPageInfoListByParamUrl(String.valueOf(pageIndex)));
    	
    	
    	listView.setAdapter(adapter);	
    	
    	refreshView.setOnRefreshListener(new ZhanTingRefreshListener(this),2500);
    	refreshView.setOnLoadMoreListener(new ZhanTingLoadMoreListener(this));
	}

	
	/**
     * 暂停
     */
	@Override
	protected void onPause() {
		// Cancels every queued Volley request tagged with this activity before pausing.
		queue.cancelAll(this);
		super.onPause();
	}
}
