/*
 * Lists financing projects page by page in a pull-down-refresh view with a load-more footer.
 * onCreate wires the views and listeners, then calls onLoadMore, which schedules a JiekuanInitTask
 * on a Handler one second later. onRefresh fetches the page in pageNum synchronously through
 * fetchPage. fetchPage replaces dataList and updates pageNum and totalPage from the server.
 * onRefresh then pushes the rows into the adapter and marks the list finished when the last page
 * or an empty page arrives.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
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

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.utils.ApiUrls;

public class JYHMyFinanceJiekuan extends Activity implements OnRefreshListener {

	LoadMoreFooter loadingHelper;
	PullDownRefreshView refreshView;
	ListView listView;
	JiekuanListAdapter adapter;
	int pageNum = 1;
	private int totalPage;
	ArrayList dataList = new ArrayList();
 
	/**
	 * Each row is a map of strings read from the item. An item missing any of these keys throws,
	 * and the exception is caught, so the rows built before it are still returned.
	 */
	private ArrayList fetchPage(String pageNum) {
		dataList = new ArrayList();
		try {
			JSONObject json = new JSONObject();
			json.put("userId", "");
			json.put("pageNum", pageNum);
			String param = "jsonData=" + URLEncoder.encode(json.toString());
			String urlstr = ApiUrls.financingListUrl;
			HttpPost request = new HttpPost(urlstr + "?" + param);
			String response = EntityUtils.toString(new DefaultHttpClient()
					.execute(request).getEntity());

			JSONObject result = new JSONObject(response);
			System.out.println("================================" + result);
			if (result.get("result").toString().equals("0")) {
				JSONObject pageList = result.getJSONObject("pageList");

				// Both values come from the server reply, so the next call asks for whatever page
				// the server last reported.
				this.pageNum = pageList.getInt("pageNum");
				this.totalPage = pageList.getInt("totalPage");
				JSONArray list = pageList.getJSONArray("list");
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.getJSONObject(i);
					Map map = new HashMap();
					map.put("", item.getString(""));
					map.put("finMonth", item.getString("finMonth"));
					map.put("orgName", item.getString("orgName"));
					map.put("finMoney", item.getString("finMoney"));
					System.out.println("======temp.getString()======"
							+ item.getString("finMoney"));
					map.put("", item.getString(""));
					dataList.add(map);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dataList;
	}

	/**
	 * Set to true when a load is scheduled and to false when onRefresh runs.
	 */
	boolean loading = false;

	public final void onLoadMore() {
		loading = true;
		Handler handler = new Handler();
		handler.postDelayed(new JiekuanInitTask(this), 1000);
	}

	public final void onRefresh() {
		loading = false;
		// Nothing in this method advances pageNum, so calling it again requests the same page.
		loadingHelper.setVisibility(View.GONE);
		dataList = fetchPage(pageNum + "");
		// On a pull-down refresh the old rows are cleared first, so the new page replaces them;
		// otherwise the page is appended.
		if (refreshView.isRefreshing()) {
			if (adapter != null) {
				adapter.clearData();
			}
			refreshView.finishRefresh();
		}
		refreshView.setRefreshState(false, false);
		refreshView.setAdapter(adapter);
		adapter.addData(dataList);
		// A reply with pageNum 3 and totalPage 3, for example, ends loading. A failed fetch
		// returns no rows, and the next check ends loading for that case too.
		if (pageNum == totalPage) {
			refreshView.setNoMoreData();
		}
		if (this.dataList == null || this.dataList.size() == 0) {
			refreshView.setNoMoreData();
		}
	}

	public final void onRefreshFinished() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_list);
		loadingHelper = new LoadMoreFooter(findViewById(R.id.footer),
				findViewById(R.id.foot_content));
		loadingHelper.setOnRefreshListener(this);
		refreshView = (PullDownRefreshView) findViewById(R.id.listview_holder);
		// The ListView is taken as the second child of the PullDownRefreshView, so the layout must
		// keep it at index 1.
		listView = (ListView) refreshView.getChildAt(1);
		adapter = new JiekuanListAdapter(this, dataList);
		listView.setAdapter(adapter);
		refreshView.setOnRefreshListener(new JieKuanPullDownListener(this),
				3059);
		refreshView.setOnLoadMoreListener(new JiekuanLoadMoreListener(this));
		// The first page is not fetched here directly; onLoadMore defers it by one second.
		onLoadMore();
	}
}
