/*
 * Paged list of investments. onCreate relaxes StrictMode, wires a LoadMoreFooter and a
 * PullDownRefreshView whose second child is the ListView, attaches a MoneyInvestAdapter and
 * schedules the first load one second later. loadInvestments posts the page number as a
 * URL-encoded jsonData query parameter. On result "0" it records the server's current and total
 * page counts and turns each list item into a map of five invest fields. refreshData loads the
 * page held in currentPage, clears the adapter during a pull-to-refresh, appends the rows and
 * marks the end of data when the last page is reached or nothing came back.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.utils.ApiUrls;

public class JYHMyJieKMoney extends Activity implements OnRefreshListener {
	int currentPage = 1;
	private int totalPages;
	/**
	 * Replaced with a fresh list on every loadInvestments call.
	 */
	private ArrayList investList = new ArrayList();
	private LoadMoreFooter loadHelper;
	private ListView listView;
	private MoneyInvestAdapter adapter;
	boolean isLoadingMore = false;
	PullDownRefreshView refreshView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.money_invest_layout);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		loadHelper = new LoadMoreFooter(findViewById(R.id.more_view),
				findViewById(R.id.message_view));
		loadHelper.setOnRefreshListener(this);

		refreshView = (PullDownRefreshView) findViewById(R.id.refresh_scroll_view);

		// Relies on the layout placing the ListView as the refresh view's second child; any other
		// child order breaks the cast.
		listView = (ListView) refreshView.getChildAt(1);

		adapter = new MoneyInvestAdapter(this, investList);

		listView.setAdapter(adapter);
		refreshView.setOnRefreshListener(new JieKMoneyRefreshListener(this),1039);
		refreshView.setOnLoadMoreListener(new JieKMoneyLoadMoreListener(this));
		delayedRefresh();
	}

	/**
	 * Returns a new list on every call. It is empty when the result is not "0" or when the request
	 * fails before any item. Items parsed before a later failure are kept.
	 */
	private ArrayList loadInvestments(String pageNum) {
		investList = new ArrayList();
		try {
			JSONObject jsonParam = new JSONObject();

			jsonParam.put("userId", "");
			jsonParam.put("pageNum", pageNum);

			String jsonParamString = "jsonData="
					+ URLEncoder.encode(jsonParam.toString());

			String path = ApiUrls.investmentListUrl + "?" + jsonParamString;

			HttpPost post = new HttpPost(path);
			DefaultHttpClient client = new DefaultHttpClient();

			HttpResponse httpResponse = client.execute(post);

			String strResult = EntityUtils.toString(httpResponse.getEntity());

			JSONObject jsonObjRecv = new JSONObject(strResult);

			System.out.println("================================" + jsonObjRecv);
			if (jsonObjRecv.get("result").toString().equals("0")) {
				JSONObject pageList = jsonObjRecv.getJSONObject("pageList");
				// The server's page numbers overwrite the local ones, so refreshData compares the
				// values the server reported.
				this.currentPage = pageList.getInt("pageNum");
				this.totalPages = pageList.getInt("totalPage");
				JSONArray list = pageList.getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {

					JSONObject item = list.getJSONObject(i);
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("investRate", item.getString("investRate"));
					map.put("investMoney", item.getString("investMoney"));
					map.put("investRemark", item.getString("investRemark"));
					map.put("investMonth", item.getString("investMonth"));
					map.put("investId", item.getString("investId"));
					investList.add(map);
				}
			} else {
				return investList;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return investList;
	}

	public final void delayedRefresh() {
		// The flag is set here and cleared again in refreshData. The Handler posts to the looper
		// of the calling thread, which is the UI thread when called from onCreate.
		isLoadingMore = true;
		new Handler().postDelayed(new JieKMoneyInitTask(this), 1000);
	}

	@Override
	public final void onRefresh() {
	}

	public final void refreshData() {
		isLoadingMore = false;
		loadHelper.setVisibility(View.GONE);
		investList = loadInvestments(currentPage + "");

		// Existing rows are cleared only during a pull-to-refresh; otherwise the new page's rows
		// are appended to those already shown.
		if (refreshView.isRefreshing()) {
			if(adapter!=null)
			{
				adapter.clearItems();
			}
			refreshView.finishRefresh();
		}
		refreshView.setRefreshState(false, false);
		refreshView.setAdapter(adapter);
		adapter.addItems(investList);
		
		// For example, pageNum 3 of totalPage 3 ends paging. A failed load leaves totalPages
		// unchanged, so the empty-list check below covers that case.
		if (currentPage == totalPages) {
			refreshView.setNoMoreData();
		}
		if (investList == null || investList.size() == 0) {
			refreshView.setNoMoreData();
		}
	}
}
