/*
 * Lists orders with status 0 or 1 for the logged-in user in a pull-down refresh list. onRefresh
 * only marks loading and schedules HandleFinishRunnable one second later. loadOrders makes the
 * request on whatever thread calls it, rebuilds the row list and hands it to OrderListAdapter2.
 * Pull and load-more gestures go through HandleRefreshListener and HandleLoadMoreListener, and
 * onResume queues HandleRefreshRunnable; each of these is given this activity.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.OrderListAdapter2;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.ServerConfig;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CopyOfCGSOrderHandleActivity extends Activity implements OnRefreshListener {

	private  LoadMoreFooter refreshHelper; 
	PullDownRefreshView refreshView;
	private LinearLayout topBar;
	private LinearLayout emptyView;
	/**
	 * Page asked of the server, unlike currentPage, which is the page number the reply says it
	 * returned.
	 */
	int pageNum = 1;
	private int currentPage = 1;
	private int totalPages;
	private ArrayList orders = new ArrayList();
	private ListView listView;
	private OrderListAdapter2 adapter;
	boolean loading = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_pull_listlayout);
		
		topBar = (LinearLayout) findViewById(R.id.headerLayout);
		RowViews.addRow(this, "", topBar);
		emptyView = (LinearLayout) findViewById(R.id.emptyLayout);
		
		
		refreshHelper = new LoadMoreFooter(findViewById(R.id.h_layout),findViewById(R.id.pb));
		refreshHelper.setOnRefreshListener(this);
		refreshView = (PullDownRefreshView) findViewById(R.id.my_home_feed_list);
		// Expects the refresh view's second child to be the ListView; the cast fails if the layout
		// order changes.
		listView = (ListView) refreshView.getChildAt(1);
		adapter = new OrderListAdapter2(CopyOfCGSOrderHandleActivity.this,orders,"Handle");
		listView.setAdapter(adapter);
		
		refreshView.setOnRefreshListener(new HandleRefreshListener(this),0x69);
		
		refreshView.setOnLoadMoreListener(new HandleLoadMoreListener(this));
		onRefresh();
	}
	
	public final void onRefresh() {
    	loading = true;
        // Handler() binds to the calling thread's looper, so when called from onCreate the
        // runnable runs on the main thread after one second.
        new Handler().postDelayed(new HandleFinishRunnable(this), 1000L);
    }
	public final void loadOrders() {
		loading = false;
		refreshHelper.setVisibility(View.GONE);
		
		String pNum = String.valueOf(pageNum);
		// A fresh list on each call, so after any failure below no rows are added and the footer
		// is set to no more data.
		orders = new ArrayList(); 
		try {
			JSONObject jsonCom = new JSONObject();
			jsonCom.put("pageNum",pNum);
			jsonCom.put("userId", UserSession.getInstance().getUserId());
			jsonCom.put("orgId", "");
			jsonCom.put("orderStatus","0|1");
			
			String http_key = "jsonData=" + URLEncoder.encode(jsonCom.toString());
			String http_url = ApiUrls.orderListUrl;
			HttpPost httppost = new HttpPost(http_url + "?" + http_key);
			HttpResponse httpResponse; // 获取请求结果集
			httpResponse = new DefaultHttpClient().execute(httppost); // 执行请求
			String entity1 = EntityUtils.toString(httpResponse.getEntity());
			JSONObject json = new JSONObject(entity1);
			System.out.println("================================" + json);

			if (json.get("result").toString().equals("0")) {
				JSONObject jsonObjList = json.getJSONObject("orderList");
				System.out.println("222222222222222222222222222"+jsonObjList);
				totalPages = jsonObjList.getInt("totalPage");
				currentPage = jsonObjList.getInt("pageNum");
				JSONArray _array = jsonObjList.getJSONArray("list");
				
				// Only the first page decides whether the empty placeholder shows; later pages
				// leave it as it was.
				if(pageNum == 1){
					if(_array.length() > 0){
						emptyView.setVisibility(View.GONE);
					}else{
						emptyView.setVisibility(View.VISIBLE);
					}
				}
				for (int i = 0; i < _array.length(); i++) {
					JSONObject obj = (JSONObject) _array.get(i);
					// Each order is packed into ServerConfig slots: secret holds the organization
					// name, version and merchantId the order id, channel the real name, timeout
					// the account, locale the start time and token the status.
					ServerConfig sf = new ServerConfig();
					sf.setSecret(obj.getString("orgName"));
					sf.setVersion(obj.getString("ordinfoId"));
					sf.setChannel(obj.getString("realName"));
					sf.setTimeout(obj.getString("userAccount"));
					sf.setLocale(obj.getString("ordStarttime"));
					
					sf.setMerchantId(obj.getString("ordinfoId"));//OrderID
					sf.setToken(obj.getString("ordStatus"));//OrderStatus
					orders.add(sf);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		// While a pull refresh is active, the adapter's old rows are cleared so the new page
		// replaces them instead of being appended.
		if (refreshView.isRefreshing()) {
			if(adapter!=null){
				adapter.clear();
			}
			refreshView.finishRefresh();
			
		}
		refreshView.setRefreshState(false,false);
		
		refreshView.setAdapter(adapter);
		adapter.addOrders(orders);
		// With totalPage 3 and pageNum 3 the list is marked as having no more data, while pageNum
		// 1 leaves it open. An empty page is treated like the last page.
		if(orders==null||orders.size()==0||currentPage==totalPages){
			refreshView.setNoMoreData();
		}
	}
	public final void onLoadMore() {
	}
	
	@Override
    public void onResume() {
        // Posting to the view puts the runnable on its message queue instead of running it inside
        // onResume.
        refreshView.post(new HandleRefreshRunnable(this));
        super.onResume();
    }
}
