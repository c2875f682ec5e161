/*
 * Shows a paged, pull-to-refresh list of commodities with a type filter tab and a region selector
 * popup. loadGoods posts commType, commClass, the page number and areaName, turns each returned
 * item into an OrderDetail, and the list goes to GoodsListAdapter. The filter and refresh paths
 * reset page to 1 and replace or clear the list, while pull load-more increments page and appends.
 * page, goodsList and adapter are shared by all these paths, so each one sets page before calling
 * loadGoods. The region list is requested once at the end of onCreate and answered through
 * requestCallback.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.GoodsListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.expandtabview.CommodityTypeTab;
import cn.zalvorio.pfbapp.expandtabview.ExpandTabView;
import cn.zalvorio.pfbapp.expandtabview.FilterSelectListener;
import cn.zalvorio.pfbapp.model.OrderDetail;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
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

public class CgsGoodsCuxiaoGoods extends Activity implements
		OnRefreshListener {
	private LinearLayout emptyView;
	GoodsListAdapter adapter;
	private ImageLoader imageLoader;
	PullDownRefreshView refreshView;
	ListView listView;
	LinearLayout titleLayout;
	/**
	 * Sent as commClass in every loadGoods request; nothing in this class changes it.
	 */
	private String commClass = "3";

	PopupWindow popupWindow;
	CommodityTypeTab filterMenu;
	ExpandTabView expandTabView;
	/**
	 * Views shown under expandTabView's tabs, matched to the tab titles by index; onCreate adds
	 * only filterMenu, at index 0.
	 */
	ArrayList menuViews = new ArrayList ();
	/**
	 * Empty until a filter is picked; onFilterSelected stores the chosen text here before
	 * reloading page 1.
	 */
	String commType = "";
	/**
	 * Sent as areaName by loadGoods; no method of this class assigns it after initialization.
	 */
	String areaName = "";// 区域
	/**
	 * Page last requested. loadGoods reads this field, not its argument, to decide whether an
	 * empty result shows emptyView, so callers update it first (page = 1 or ++page).
	 */
	public int page = 1;// 加载第几页
	TextView selectorText;
	ArrayList goodsList=new ArrayList();
	boolean loading = false;
	private SimpleAdapter popupAdapter;
	LoadMoreFooter loadingView;
	/**
	 * Rows for popupAdapter, read through the codeName key; showAreaPopup only binds it, and
	 * nothing in this class adds to it.
	 */
	ArrayList popupItems = new ArrayList();
	/**
	 * Handles the response of the region-list request sent at the end of onCreate.
	 */
	private RequestCallBack requestCallback=new CuxiaoCodeCallback(this,this);
	/**
	 * 加载产品列表
	 */
	final ArrayList loadGoods(String loadPage) {
		// The request blocks until the response is read. A non-200 status, a result other than "0"
		// or any exception yields an empty list, and an exception partway through the item loop
		// returns the items parsed before it.
		ArrayList goods=new ArrayList();
		try {
			JSONObject json = new JSONObject();
			json.put("commType", commType);
			json.put("commClass", commClass);
			json.put("pageNum", loadPage);
			json.put("areaName", areaName);
			String url = ApiUrls.commodityPageInfoListByParamUrl;
					
			System.out.println("-------------" + json.toString());
			HttpClient httpclient = new DefaultHttpClient();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The server gets the whole filter as one form parameter, jsonData, url-encoded as
			// UTF-8 below.
			params.add(new BasicNameValuePair("jsonData", json.toString()));
			HttpPost httppost = new HttpPost(url);
			try {

				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
						params, HTTP.UTF_8);
				httppost.addHeader("Accept",
						"text/javascript, text/html, application/xml, text/xml");
				httppost.addHeader("Accept-Charset", "");
				httppost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
				httppost.addHeader("Connection", "Keep-Alive");
				httppost.addHeader("Cache-Control", "no-cache");
				httppost.addHeader("Content-Type",
						"application/x-www-form-urlencoded");
				httppost.setEntity(entity);
				HttpResponse response = httpclient.execute(httppost);
				System.out.println("====code======="
						+ response.getStatusLine().getStatusCode());
				String result = EntityUtils.toString(response.getEntity());
				if (200 == response.getStatusLine().getStatusCode()) {
					JSONObject jsonObject = null;
					jsonObject = new JSONObject(result);
					System.out.println("============" + filterMenu + "=============" + json);
					System.out.println("======================"+jsonObject);
					// commodityList is read before result is checked, so a response without it
					// throws, lands in the catch and returns an empty list.
					JSONObject commodityList=jsonObject.getJSONObject("commodityList");
					if (jsonObject.get("result").toString().equals("0")) {
						JSONArray goodsArray = commodityList.getJSONArray("list");
						// emptyView is toggled only on page 1. For example, after ++page makes
						// page 2, an empty result leaves the rows already shown and emptyView's
						// visibility unchanged.
						if(page == 1){
							if(goodsArray.length() > 0){
								emptyView.setVisibility(View.GONE);
							}else{
								emptyView.setVisibility(View.VISIBLE);
							}
						}
						for (int i = 0; i < goodsArray.length(); i++) {
							OrderDetail goodsDetail=new OrderDetail();
							JSONObject goodsObj = (JSONObject) goodsArray.get(i);
							String commodityTitle = goodsObj
									.getString("commodityTitle");
							String commodityStarttime =goodsObj
									.getString("commodityStarttime").toString();
							String commodityRemark =goodsObj
									.getString("commodityRemark");
							String commodityImg =goodsObj
									.getString("commodityImg").toString();
							String commodityId =goodsObj
									.getString("commodityId").toString();
							String commodityOrgId =goodsObj
									.getString("commodityOrgId").toString();
							String commodityOpid =goodsObj
									.getString("commodityOpid").toString();
							// Commodity fields go into OrderDetail setters with unrelated names:
							// start time in orderNo, image in sign, remark in prepayId, title in
							// nonceStr, id in timeStamp, and opid in both packageValue and
							// receiverUnused. Code reading these objects has to use the same
							// slots.
							goodsDetail.setOrderNo(commodityStarttime);
							goodsDetail.setSign(commodityImg);
							goodsDetail.setPrepayId(commodityRemark);
							goodsDetail.setNonceStr(commodityTitle);
							goodsDetail.setTimeStamp(commodityId);
							goodsDetail.setPackageValue(commodityOpid);
							goodsDetail.setReceiverUnused(commodityOpid);
							
							goods.add(goodsDetail);
						}
						
					}
				} else {
					System.out.println("");
				}
				httpclient.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return goods;

	}

	/** 关闭弹出菜单，并把选中的文字设为对应标签的标题 */
	void updateTabTitle(View view, String showText) {
		expandTabView.closePopup();
		// The tab index is found by reference comparison with menuViews. A view not in the list
		// leaves every title unchanged, and an equal title is not set again.
		int position = -1;
		for (int i = 0; i < menuViews.size(); i++) {
			if (menuViews.get(i) == view) {
				position = i;
				break;
			}
		}
		if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
			expandTabView.setTitle(showText, position);
		}
	}

	@Override
	public void onBackPressed() {
		// closePopup's result decides whether Back only dismisses an open filter popup; the
		// activity finishes only when it returns false.
		if (!expandTabView.closePopup()) {
			finish();
		}
	}

	/**
	 * Wires the filter tab, the list and both pull listeners, then loads page 1 with a blocking
	 * call and fires the asynchronous region request.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_goods_cuxiao_list);
		imageLoader = ImageLoader.getInstance();
		titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
		RowViews.addRow(this, "", titleLayout);
		expandTabView = (ExpandTabView) findViewById(R.id.expandtabHotchartid);
		filterMenu = new CommodityTypeTab(this);
		emptyView = (LinearLayout) findViewById(R.id.emptyView);
		selectorText = (TextView)findViewById(R.id.cuxiao_selector);
		selectorText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showAreaPopup();
			}
		});
		menuViews.add(filterMenu);

		ArrayList<String> gvTab = new ArrayList<String>();
		gvTab.add("");
		// One tab with an empty title, paired by index with the single view in menuViews.
		expandTabView.setValue(gvTab, menuViews);

		// 加入选择事件
		filterMenu
				.setFilterSelectListener(new FilterSelectListener() {

					@Override
					public void onFilterSelected(String showText) {
						commType = showText;
						updateTabTitle(filterMenu, showText);
							// page is reset to 1 inside the argument, so loadGoods treats this as
							// a first page. The new adapter replaces the old one, and the pull
							// listeners read the adapter field, so they use the new one from then
							// on.
							goodsList = loadGoods(String.valueOf(page = 1));
						adapter = new GoodsListAdapter(
								CgsGoodsCuxiaoGoods.this, goodsList, imageLoader);
						
						listView.setAdapter(adapter);
						
					}
				});

		loadingView = new LoadMoreFooter(findViewById(R.id.loading_footer),
				findViewById(R.id.load_completed));
		loadingView.setOnRefreshListener(this);
		refreshView = ((PullDownRefreshView) findViewById(R.id.refresh_root));

		// Relies on the layout placing the ListView as the refresh view's second child.
		listView = (ListView) refreshView.getChildAt(1);
		adapter = new GoodsListAdapter(this, loadGoods(String.valueOf(page)), imageLoader);
		listView.setAdapter(adapter);
		refreshView.setOnLoadMoreListener(new OnLoadMoreListener2() {
			public void onLoadMore() {
				// The Handler belongs to the calling thread's looper, so the load runs 2500 ms
				// later on that thread.
				Handler handler = new Handler();
				Runnable loadTask = new Runnable() {
					public void run() {
						loading = false;

						loadingView.setVisibility(View.GONE);
						// page is incremented before the request, so successive load-mores fetch
						// pages 2, 3 and so on. The items are appended, and an empty page marks
						// that there is no more data.
						goodsList = loadGoods(String.valueOf(++page));
						adapter.addAll(goodsList);
						if (refreshView.isRefreshing()) {
							refreshView.finishRefresh();
						}
						
						refreshView.setRefreshState(false, false);
						refreshView.setAdapter(adapter);
						if(goodsList == null || goodsList.size() == 0){
							refreshView.setNoMoreData();
						}
					}
				};

				handler.postDelayed(loadTask, 2500L);
			}
		});
		refreshView.setOnRefreshListener(new OnRefreshListener2() {
			public void onRefresh() {
				// Clears the rows and resets page to 1 at once, then loads page 1 into the cleared
				// adapter 1500 ms later; these are the same steps as onRefresh below.
				loadingView.showLoading();
				if (adapter != null) {
					adapter.clear();
				}

				refreshView.setRefreshState(false, false);
				page = 1;
				Handler handler = new Handler();
				Runnable refreshTask = new Runnable() {
					public void run() {
						loading = false;
						goodsList = loadGoods(String.valueOf(page));
						adapter.addAll(goodsList);
						if (refreshView.isRefreshing()) {
							refreshView.finishRefresh();
						}
						refreshView.setRefreshState(false, false);
						refreshView.setAdapter(adapter);
						if(goodsList == null || goodsList.size() == 0){
							refreshView.setNoMoreData();
						}
					}
				};

				handler.postDelayed(refreshTask, 1500L);
			}

		}, 2500);

		
		//加载区域
		try {
			JSONObject json = new JSONObject();
			// xUtils HttpUtils with a 20000 ms timeout. send returns at once, the body is an empty
			// JSON object, and the reply goes to requestCallback.
			HttpUtils httpUtil = new HttpUtils(20000);
			String url = ApiUrls.selectAreaCodeListUrl;
			RequestParams params = StringUtils.toRequestParams(json);

			httpUtil.send(HttpMethod.POST, url, params,
					requestCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}

	
	}
	/**
	 * Sets loading, then after 2500 ms appends the page currently in page without incrementing it.
	 * No-more-data is marked only when that page is 1 and came back empty, while the other paths
	 * mark it for any empty page.
	 */
	public final void beginLoadMore()
	  {
	    this.loading = true;
	    Handler handler = new Handler();
	    Runnable loadTask = new Runnable()
	    {
	      public void run()
	      {
	        loading = false;
	        loadingView.setVisibility(View.GONE);
	        goodsList = loadGoods(String.valueOf(page));
	        adapter.addAll(goodsList);
	        if (refreshView.isRefreshing())
	          refreshView.finishRefresh();
	        refreshView.setRefreshState(false, false);
	        refreshView.setAdapter(adapter);
	        if((goodsList == null || goodsList.size() == 0) && page == 1){
				refreshView.setNoMoreData();
			}
	      }
	    };
	    handler.postDelayed(loadTask, 2500L);
	  }

	 /**
	  * Reloads the current page with no delay. The adapter is cleared only while a pull refresh is
	  * in progress; otherwise the fetched items are appended after the rows already shown.
	  */
	 public final void reloadPage()
	  {
	    this.loading = false;
	    this.loadingView.setVisibility(View.GONE);
	    this.goodsList = loadGoods(String.valueOf(this.page));
	    if (this.refreshView.isRefreshing())
	    {
	      if (this.adapter != null)
	        this.adapter.clear();
	      this.refreshView.finishRefresh();
	    }
	    this.refreshView.setRefreshState(false, false);
	    this.refreshView.setAdapter(this.adapter);
	    this.adapter.addAll(this.goodsList);
		if(goodsList == null || goodsList.size() == 0){
			refreshView.setNoMoreData();
		}
	  }

	/**
	 * Runs as the load-more footer's refresh action, registered in onCreate. It clears the rows at
	 * once and reloads page 1 after 1500 ms.
	 */
	@Override
	public final void onRefresh()
	  {
	    this.loadingView.showLoading();
	    if (this.adapter != null)
	      this.adapter.clear();
	    this.refreshView.setRefreshState(false, false);
	    this.page = 1;
	    Handler handler = new Handler();
	    Runnable refreshTask = new Runnable()
	    {
	      public void run()
	      {
	        loading = false;
	        goodsList = loadGoods(String.valueOf(page));
	        adapter.addAll(goodsList);
	        if (refreshView.isRefreshing())
	          refreshView.finishRefresh();
	        refreshView.setRefreshState(false, false);
	        refreshView.setAdapter(adapter);
			if(goodsList == null || goodsList.size() == 0){
				refreshView.setNoMoreData();
			}
	      }
	    };
	    handler.postDelayed(refreshTask, 1500L);
	  }

	  /** 显示地区的popuwindow */
	  public final void showAreaPopup()
	  {
	    // A new content view is inflated on each call, while popupAdapter and popupWindow are
	    // created once and reused. The popup matches selectorText's width and takes 70% of the
	    // display height, e.g. 1344 px on a 1920 px display.
	    LayoutInflater inflater = LayoutInflater.from(this);
	    LinearLayout viewGroup = (LinearLayout)inflater.inflate(R.layout.cgs_goods_selectcodelv, null);
	    ListView codeListView = (ListView)viewGroup.findViewById(R.id.lvList);
	    if (this.popupAdapter == null)
	    {
	      this.popupAdapter = new SimpleAdapter(this, this.popupItems, R.layout.listitem_choice, new String[] { "codeName" }, new int[] { R.id.name });
	    }
	    if (this.popupWindow == null)
	    {
	      this.popupWindow = new PopupWindow(this);
	    }
	    codeListView.setAdapter(this.popupAdapter);
	    this.popupWindow.setWidth(this.selectorText.getWidth());
	    int height = (int) (0.7D * getWindowManager().getDefaultDisplay().getHeight());
	    this.popupWindow.setHeight(height);
	    // The background drawable, together with outside-touchable and focusable, lets a touch
	    // outside the popup or Back dismiss it.
	    this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
	    this.popupWindow.setOutsideTouchable(true);
	    this.popupWindow.setFocusable(true);
	    this.popupWindow.setAnimationStyle(R.style.popupwin_slide_anim);
	    this.popupWindow.setContentView(viewGroup);
	    this.popupWindow.showAsDropDown(this.selectorText, 0, 0);
	    codeListView.setOnItemClickListener(new CuxiaoCodeItemClickListener(this));
	  }
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
}
