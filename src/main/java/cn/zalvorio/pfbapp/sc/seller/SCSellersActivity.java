/*
 * Shows a pull-to-refresh list of sellers for the session's department, fetched page by page from
 * the booth-list endpoint. onCreate requests page 1 at once, then binds an XListView to a
 * CustomerListAdapter over the items list, and SellersLoadCallback receives each response. Pull
 * gestures schedule refresh and load-more runnables on a Handler, and stopLoading resets the
 * list's spinners afterwards. The back key needs a second press within one second to exit the
 * process.
 */
package cn.zalvorio.pfbapp.sc.seller;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SCSellersActivity extends Activity implements XListViewListener{
	/**
	 * Created in the constructor so it exists before onCreate hands it to the adapter.
	 */
	private List items;
	XListView listView;
	private Handler handler;
	CustomerListAdapter adapter;
	int pageCount, pageNum = 1;
	private LinearLayout rootLayout;
	OrderInfo currentUser;
	/**
	 * Built when the fields are initialised, so it is ready before onCreate calls loadPage.
	 */
	private RequestCallBack callback = new SellersLoadCallback(this, this);
	private boolean hasMore = true;
	
	
	public SCSellersActivity() {
		super();
		items = new ArrayList();
	}

	/**
	 * Sends pageNum and orgId as request params over POST with a 20000 ms timeout; the reply
	 * arrives later in callback. If the JSON cannot be built, the error is only printed and no
	 * request is sent.
	 */
	final void loadPage(String page) {

		try {
			JSONObject jsonParam = new JSONObject();
			jsonParam.put("pageNum", page);
			jsonParam.put("orgId", UserSession.getInstance().getDeptId());
			HttpUtils http = new HttpUtils(20000);
			http.send(HttpMethod.POST, ApiUrls.marketSelectBoothListUrl,
					StringUtils.toRequestParams(jsonParam), callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Ends the refresh and load-more states of the list and stamps the refresh time
	static void stopLoading(SCSellersActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime(new SimpleDateFormat("").format(new Date()));
	}
	
	@Override
	public void onRefresh() {
		// Waits 2000 ms before the refresh work runs; handler already exists because onCreate
		// creates it before any pull gesture can arrive.
		handler.postDelayed(new SellersRefreshRunnable(this), 2000);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new SellersLoadMoreRunnable(this), 2000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_page_sellerslist2);
		loadPage("1");
		rootLayout = (LinearLayout) findViewById(R.id.llTop);
		RowViews.addTextRow(this, "", rootLayout);
		listView = (XListView) findViewById(R.id.xListView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		adapter = new CustomerListAdapter(this, items, "SCSellersActivity");
		handler = new Handler();
		listView.setAdapter(adapter);
	}

	private long lastBackPressTime = 0;

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			long time = System.currentTimeMillis();
			// lastBackPressTime starts at 0, so the first press always shows the hint. For
			// example, presses at 5000 and 5600 ms exit, while presses at 5000 and 6200 ms show
			// the hint twice.
			if (time - lastBackPressTime > 1000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = time;
			} else {
				System.exit(0);
			}

		}
			// Returning true consumes the back key, so the default handling never finishes the
			// activity.
			return true;
		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

}
