/*
 * Shows the list of orders to handle in an XListView. onCreate requests page 1 through loadPage,
 * which posts a JSON body with xUtils HttpUtils (20-second timeout) and passes the response to the
 * one shared callback. Pull-to-refresh and load-more are not served at once. Each posts a
 * runnable, given this activity, on the main-thread handler after a 2-second delay, and onLoad
 * closes both list indicators afterwards.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.OrderListAdapter2;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.xlistview.XListView;
import cn.zalvorio.pfbapp.view.xlistview.XListViewListener;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CGSOrderHandleActivity extends Activity implements XListViewListener {
  private LinearLayout titleBar;
  private LinearLayout emptyView;
  int totalPages;
  XListView listView;
  OrderListAdapter2 adapter;
  private Handler handler;
  int currentPage = 1;
  private ArrayList orders = new ArrayList();
  /**
   * One callback object serves every loadPage request. It is created with the instance, so it
   * exists before onCreate sends the first request.
   */
  private RequestCallBack callback = new OrderHandleCallback(this, this);

  /**
   * Sends one page request: the page number travels as a string, alongside the session user id and
   * a fixed status filter. If building the JSON throws, the error is printed and nothing is sent.
   */
  final void loadPage(String pageNum) {
    try {
      JSONObject jo = new JSONObject();
      jo.put("pageNum", pageNum);
      jo.put("userId", UserSession.getInstance().getUserId());
      jo.put("orgId", "");
      jo.put("orderStatus", "0|1");
      new HttpUtils(20000).send(HttpRequest.HttpMethod.POST, ApiUrls.orderListUrl, StringUtils.toRequestParams(jo), callback);
    } catch (JSONException e) { e.printStackTrace(); }
  }

  // Ends the refresh and load-more states of the list.
  static void onLoad(CGSOrderHandleActivity activity) {
    activity.listView.stopRefresh();
    activity.listView.stopLoadMore();
    // Fixed text, not a clock time, is shown as the last refresh moment.
    activity.listView.setRefreshTime("刚刚");
  }

  @Override
  public final void onRefresh() { handler.postDelayed(new OrderHandleReloadRunnable(this), 2000L); }

  @Override
  public final void onLoadMore() { handler.postDelayed(new OrderHandleLoadMoreRunnable(this), 2000L); }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cgs_order_handle);

    this.handler = new Handler();
    this.titleBar = ((LinearLayout)findViewById(R.id.top_ll));
    RowViews.addRow(this, "", this.titleBar);
    this.emptyView = ((LinearLayout)findViewById(R.id.error_layout));

    loadPage(String.valueOf(this.currentPage));

    this.listView = ((XListView)findViewById(R.id.refreshList));
    this.adapter = new OrderListAdapter2(this, new ArrayList(), "Handle");
    this.listView.setAdapter(this.adapter);

    this.listView.setPullLoadEnable(true);

    this.listView.setPullRefreshEnable(true);

    this.listView.setXListViewListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
