/*
 * Shows the current user's relation list in a pull-to-refresh view through a SellerListAdapter in
 * ZHANTING mode. loadRelations posts the user id, blocks for the reply, builds one OrderInfo per
 * relation with its activity entries and shows or hides emptyView to match. onCreate loads once
 * during setup; b() loads again, replacing the rows during a pull-down refresh and otherwise
 * appending them, and a() schedules a CopyZhanTingReloadTask after 1500 ms.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.adapter.SellerListAdapter;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.RefreshListView;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description: 展厅
 */
public class CopyOfCgsGoodsZhanTingAcitivity extends Activity implements View.OnClickListener, OnRefreshListener {

	/** 获得所有厂商列表 */
	private SellerListAdapter listAdapter;
	private ListView listView;
	private OrderInfo relation;
	// 底部刷新
	private LoadMoreFooter loadingHelper;
	private LinearLayout emptyView;
	PullDownRefreshView refreshView;//下拉刷新
	/**
	 * pageMin and pageMax are not changed in this class; b() compares them to decide when to stop
	 * loading more.
	 */
	private int pageMin = 0;
	private int pageMax = 1;
	public int pageIndex = 1;
	/**
	 * Replaced by each b() call with the latest result.
	 */
	private ArrayList relations = new ArrayList();
	boolean loading = false;

	/**
	 * 获取关系列表
	 * 
	 * @return
	 */
	private ArrayList loadRelations() {
		// Returned empty on failure or when the result is not "0"; otherwise the filled list is
		// returned from inside the try.
		ArrayList Objectnamelist = new ArrayList();
		try {
			// The inner catch logs exceptions; the outer one swallows any other Throwable without
			// a trace.
			try {
				// 发送请求
				JSONObject object = new JSONObject();
				object.put("userId", UserSession.getInstance().getUserId());
				String param = "jsonData=" + URLEncoder.encode(object.toString());
				// Only userId is sent, so every call asks for the same list whatever pageIndex
				// holds.
				HttpPost httpost = new HttpPost(ApiUrls.relationListUrl + "?" + param);
				String json_list = EntityUtils.toString(new DefaultHttpClient().execute(httpost).getEntity());

				JSONObject object2 = new JSONObject(json_list);
				System.out.println("===============" + object2);
				if (object2.get("result").toString().equals("0")) {
					JSONArray orderlist = object2.getJSONArray("relationList");
					// Toggles emptyView, so emptyView must be found before the first call, as
					// onCreate does.
					if (orderlist.length() > 0) {
						emptyView.setVisibility(View.GONE);
					} else {
						
						emptyView.setVisibility(View.VISIBLE);
					}
					for (int i = 0; i < orderlist.length(); i++) {
						// A new OrderInfo per entry keeps list items distinct; the relation field
						// ends up holding the last one.
						relation = new OrderInfo();
						JSONObject jsonArray = (JSONObject) orderlist.get(i);
						String deptName = jsonArray.getString("deptName").toString();
						String userSignature = jsonArray.getString("userSignature").toString();
						String deptId = jsonArray.getString("deptId").toString();
						String userId = jsonArray.getString("userId");
						String attchId = jsonArray.getString("attachId").toString();
						String orgTypeid = jsonArray.getString("orgTypeid").toString();
						String realname = jsonArray.getString("realName").toString();

						// Relation data is kept in OrderInfo's setters: realName in status,
						// deptName in shopId, userSignature in address, attachId in merchantName,
						// deptId in note, orgTypeid in total and userId in createTime.
						relation.setStatus(realname);
						relation.setShopId(deptName);
						relation.setAddress(userSignature);
						relation.setMerchantName(attchId);
						relation.setNote(deptId);
						relation.setTotal(orgTypeid);
						relation.setCreateTime(userId);
						List actNameList = new ArrayList();
						JSONArray actList = jsonArray.getJSONArray("actList");
						for (int j = 0; j < actList.length(); j++) {
							Map actMap = new HashMap();
							JSONObject jsonObject = actList.getJSONObject(j);
							actMap.put("actType", jsonObject.getString("actType"));
							actMap.put("", "" + jsonObject.getString("actAmount") + "" + jsonObject.getString("actDiscount"));
							actNameList.add(actMap);
							// Type "0" activities set the remark and every other type sets the
							// title, each from amount and discount; a later activity of the same
							// kind overwrites an earlier one, so acts typed 0, 1, 0 leave the
							// remark from the third and the title from the second.
							if (jsonObject.getString("actType").equals("0")) {
								relation.setRemark("" + jsonObject.getString("actAmount")
										+ "" + jsonObject.getString("actDiscount"));
							} else{
								relation.setTitle("" + jsonObject.getString("actAmount")
										+ "" + jsonObject.getString("actDiscount"));
								
							}
						}
						relation.setItems(actNameList);
						Objectnamelist.add(relation);

					}
					return Objectnamelist;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
		}
		return Objectnamelist;
	}

	@Override
	public void onClick(View v) {
	}

    /**
     * 监听事件
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchlistview);

		
		listView = (RefreshListView) findViewById(R.id.searchlist);
		emptyView = (LinearLayout) findViewById(R.id.list_empty);
		loadingHelper = new LoadMoreFooter(this.findViewById(R.id.loadingLayout),
				this.findViewById(R.id.loading));
		loadingHelper.setOnRefreshListener(this);
		
		refreshView =(PullDownRefreshView) findViewById(R.id.refreshView);
        // Replaces the view found above with the refresh view's child at index 1, which receives
        // the adapter.
        listView =(ListView) refreshView.getChildAt(1);
		
		ArrayList list = loadRelations();
		if(list.size()==0||list==null){
			emptyView.setVisibility(View.VISIBLE);
		}else{
			emptyView.setVisibility(View.GONE);
		}
		// The adapter is built with the rows loaded during onCreate.
		listAdapter = new SellerListAdapter(this, list, "ZHANTING");
		listView.setAdapter(listAdapter);
		refreshView.setOnRefreshListener(new CopyZhanTingRefreshListener(this),1303);
		refreshView.setOnLoadMoreListener(new CopyZhanTingLoadMoreListener(this));
		// 头部填充行
		LinearLayout head = (LinearLayout) findViewById(R.id.head);
		RowViews.addRow(this, "", head);

	}
	
	/**
	 * 重新加载
	 */
	public final void a() {
		// Marks loading and posts a CopyZhanTingReloadTask 1500 ms later on a Handler tied to the
		// calling thread's Looper.
		loading = true;
		Handler handler = new Handler();
		handler.postDelayed(new CopyZhanTingReloadTask(CopyOfCgsGoodsZhanTingAcitivity.this), 1500);
	}

	/**
	 * 从网络加载数据
	 */
	public final void b() {
		loading = false;
		loadingHelper.setVisibility(View.GONE);
		System.out.println("==============String.valueOf(pageindex)========="+String.valueOf(pageIndex));
		String a=String.valueOf(pageIndex);
		relations = loadRelations();
		// During a pull-down refresh the old rows are cleared so the reload replaces them.
		if (refreshView.isRefreshing()) {
			if (listAdapter != null) {
				listAdapter.clear();
			}
			refreshView.finishRefresh(); 
		} 
		refreshView.setRefreshState(false, false);
		refreshView.setAdapter(listAdapter);
		listAdapter.addAll(relations);
		// With pageMin 0 and pageMax 1 the first test is false, so no more data is signalled only
		// when the reload comes back empty.
		if (pageMax == pageMin||relations == null||relations.size()==0) {
			refreshView.setNoMoreData();
		} 
		
	}
	
	/**
	 * 重试
	 */
	@Override
	public final void onRefresh() {
	}

	/*
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}
}
