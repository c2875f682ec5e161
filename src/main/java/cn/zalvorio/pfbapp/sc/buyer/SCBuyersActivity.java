/*
 * Lists buyers page by page in an XListView with pull-to-refresh and load-more. loadPage posts a
 * page request, and SCBuyersListCallback appends the reply to the adapter. onRefresh and
 * onLoadMore schedule SCBuyersRefreshTask and SCBuyersLoadMoreTask two seconds later; these reset
 * or advance pageNum and then call loadPage. pageNum, totalPage, listView and adapter are shared
 * with those classes and with the callback.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.CustomerListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.xlistview.XListView;
import cn.zalvorio.pfbapp.view.xlistview.XListViewListener;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采购商
 */
public class SCBuyersActivity extends Activity implements
		XListViewListener{

	XListView listView;
	CustomerListAdapter adapter;
	OrderInfo currentItem;
	int totalPage;
	int pageNum = 1;
	private List items = new ArrayList();
	private LinearLayout container;
	private Handler handler;

	// 每次加载网络数据
	final void loadPage(String page) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNum", page);
			jsonObject.put("orgId", UserSession.getInstance().getDeptId());
			HttpUtils httpUtils = new HttpUtils(20000);
			httpUtils.send(HttpMethod.POST, ApiUrls.marketSelectPurchListUrl,
					StringUtils.toRequestParams(jsonObject), callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Field initializers run before onCreate, so callback is set before the first loadPage.
	 */
	private RequestCallBack callback = new SCBuyersListCallback(this,
			this);

	@Override
	public final void onRefresh() {
		handler.postDelayed(new SCBuyersRefreshTask(this), 2000);
	}

	@Override
	public final void onLoadMore() {
		handler.postDelayed(new SCBuyersLoadMoreTask(this), 2000);
	}

	// 初次加载第一页网络数据
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_buyers_activity);
		
		// The first page is requested before listView and adapter are assigned. The callback
		// writes into both, so they must be set by the time the reply is handled.
		loadPage("1");
		
		listView = ((XListView) findViewById(R.id.buyers_list));
		container = (LinearLayout) findViewById(R.id.content_layout);
		
		handler = new Handler();
		RowViews.addTextRow(this, "", container);
		adapter = new CustomerListAdapter(this, items, "SCBuyersActivity");
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);


	}
	
	/**
	 * Time of the last key-up that showed the exit toast. Starting at 0 means the first press
	 * always shows it.
	 */
	private long lastBackTime = 0;
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		switch (keyCode) {
		case 4:
			long currentTime = System.currentTimeMillis();
			// For key code 4, a second key-up within 1000 ms exits the process. Presses at 5000
			// and 5600 ms exit, while presses at 5000 and 6200 ms show the toast again and restart
			// the window.
			if (currentTime - lastBackTime > 1000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackTime = currentTime;
				return true;
			}
			System.exit(0);
			break;
		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}
	
}
