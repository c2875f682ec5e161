/*
 * Lists the current user's relations through SellerListAdapter in an XListView. loadData posts
 * only the session userId to the relation endpoint asynchronously, hands the reply to
 * requestCallback and returns dataList at once, before any reply arrives. onResume clears the
 * adapter, resets page and reloads each time the screen is shown. Pull refresh and load-more start
 * disabled in onCreate.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.adapter.SellerListAdapter;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.xlistview.XListView;
import cn.zalvorio.pfbapp.view.xlistview.XListViewListener;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CgsGoodsZhanTingAcitivity extends Activity implements XListViewListener{
	XListView listView;
	SellerListAdapter adapter;
	private Handler handler;
	OrderInfo dataHelper;
	LinearLayout emptyView;
	private int pageOffset = 0;
	public int page = 1;// 加载第几页
	private ArrayList dataList = new ArrayList();
	private RequestCallBack requestCallback=new ZhanTingRelationCallback(this,this);

	/**
	 * The request carries only userId and no page number, so incrementing page does not change
	 * what is asked for. The returned list is dataList as it stands when the request is sent.
	 */
	final ArrayList loadData(){
		try {
			JSONObject json = new JSONObject();
			json.put("userId", UserSession.getInstance().getUserId());

			HttpUtils httpUtil = new HttpUtils(20000);
			String url = ApiUrls.relationListUrl;

			RequestParams params = StringUtils.toRequestParams(json);
			httpUtil.send(HttpMethod.POST, url, params,
					requestCallback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataList;
	}

	/** 结束列表的刷新和加载状态，并记录刷新时间 */
	void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(new SimpleDateFormat("").format(new Date()));
	}

	@Override
	public final void onLoadMore() {
		// Runs 2000 ms later on the Handler created in onCreate, so onLoadMore and onRefresh need
		// onCreate to have run first.
		handler.postDelayed(new Runnable() {
			public void run() {
				page++;
				dataList = loadData();
				adapter.notifyDataSetChanged();
				finishLoading();
			}
		}, 2000);
	}

	@Override
	public final void onRefresh() {
		handler.postDelayed(new Runnable() {
			public void run() {
				page = 1;
				// Clears the adapter's sellers before reloading, so the reply is not added after
				// the old rows.
				adapter.sellers.clear();
				dataList = loadData();
				adapter.notifyDataSetChanged();
				finishLoading();
			}
		}, 2000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_goods_zhanting_index);
		listView = (XListView)findViewById(R.id.x_list_view);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		handler = new Handler();
		emptyView = (LinearLayout)findViewById(R.id.emptyView);
		RowViews.addRow(this,"",(LinearLayout)findViewById(R.id.zhantingTitleLayout));

		adapter = new SellerListAdapter (this,dataList,"ZHANTING");
		listView.setAdapter(adapter);
	}
	@Override
	public void onResume(){
		super.onResume();
		adapter.sellers.clear();
		page = 1;
		String.valueOf(page);
		loadData();
		adapter.notifyDataSetChanged();
	}
}
