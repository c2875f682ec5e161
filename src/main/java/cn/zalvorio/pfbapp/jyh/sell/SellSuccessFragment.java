/*
 * Lists sell orders, filtered by status, in a pageable XListView. Each time the fragment resumes
 * or becomes visible, it clears the adapter's orders, resets pageNum to 1 and asks loadPage for
 * that page. loadPage sends the request asynchronously, and requestCallback handles the answer.
 * Pull-refresh and load-more each post a task two seconds later, and onLoadFinished stops both
 * indicators and stamps the refresh time.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.xlistview.XListView;
import cn.zalvorio.pfbapp.view.xlistview.XListViewListener;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class SellSuccessFragment extends Fragment implements XListViewListener {
	
	private View rootView;
	
	XListView listView;
	
	private TextView emptyText;
	
	/**
	 * 定时器Handler
	 */
	private Handler handler;
	
	/**
	 * 当前页
	 */
	public int pageNum = 1;
	
	/**
	 * 总页数
	 */
	int pageCount;

	/**
	 * 订单列表adapter
	 */
	SellOrderAdapter orderAdapter;
	
	/**
	 * 当前订单列表
	 */
	private ArrayList orders = new ArrayList();
	
	/**
	 * 加载状态标识
	 */
	boolean loading = false;
	
	/**
	 * 空列表
	 */
	LinearLayout emptyLayout;
	
	/**
	 * Receives every loadPage response; a single instance is shared by all requests from this
	 * fragment.
	 */
	private RequestCallBack requestCallback = null;
	
	
	public SellSuccessFragment() {
		requestCallback = new OrderListCallback(this,getActivity());
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.jyh_fragment_order_deal, null);
		
		emptyLayout = (LinearLayout)rootView.findViewById(R.id.order_empty);
		emptyText = (TextView)rootView.findViewById(R.id.empty_text);
		emptyText.setText("");
		
		listView = (XListView) rootView.findViewById(R.id.list_view);
		
		listView.setPullLoadEnable(true);//设置可加载更多
		listView.setPullRefreshEnable(true);//设置可刷新
		listView.setXListViewListener(this);
		
		// 定时器任务Handler
		handler = new Handler();
		
		// 订单列表视图绑定Adapter
		orderAdapter = new SellOrderAdapter(getActivity(), "Success", orders);
		listView.setAdapter(orderAdapter);
		
		return rootView;
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		
		// Clears first so that page 1 does not append to old rows. notifyDataSetChanged runs right
		// away, showing the cleared list until the asynchronous response arrives.
		orderAdapter.orders.clear();
		listView.setPullLoadEnable(true);
		pageNum = 1;
		loadPage(String.valueOf(pageNum));
		orderAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 加载数据
	 * @param pageIndex
	 */
	final void loadPage(String pageIndex) {
		try {
			JSONObject params = new JSONObject();
			params.put("pageNum", pageIndex);
			params.put("userId", "");
			// 用户session
			UserSession us = UserSession.getInstance();
			params.put("orgId", us.getDeptId());
			// The status filter is sent as this literal string.
			params.put("orderStatus", "6|7|9");
			// Timeout of 20000 ms. send returns at once, and the result comes back through
			// requestCallback.
			HttpUtils httpUtils = new HttpUtils(20000);
			httpUtils.send(HttpMethod.POST, ApiUrls.orderListUrl, StringUtils.toRequestParams(params), requestCallback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 结束刷新和加载更多，并更新刷新时间
	 */
	static void onLoadFinished(SellSuccessFragment fragment) {
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
		// Formats the current time as the last refresh time.
		fragment.listView.setRefreshTime(new SimpleDateFormat("").format(new Date()));
	}

	@Override
	public final void onRefresh() {
		// After 2000 ms, runs RefreshOrderListTask on the main thread through handler, which is
		// created in onCreateView, so the view must already exist.
		handler.postDelayed(new RefreshOrderListTask(this), 2000);
	}

	@Override
	public final void onLoadMore() {
		// Same 2000 ms delay, here for LoadMoreOrderListTask.
		handler.postDelayed(new LoadMoreOrderListTask(this), 2000);
	}
	
	/**
	 * 重写此刷新Fragment布局的方法
	 */
	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// isVisible() is true only once the view is attached, so listView and orderAdapter exist;
		// the visibility hint alone can arrive before onCreateView.
		if(isVisibleToUser &&this.isVisible()){
			orderAdapter.orders.clear();
			pageNum = 1;
			loadPage(String.valueOf(pageNum));
			orderAdapter.notifyDataSetChanged();
		}
	}
}
