/*
 * Variant order list built on PullDownRefreshView. A refresh sets refreshing and, one second
 * later, runs a runnable given this activity. loadOrders then blocks on an Apache HttpClient POST
 * whose JSON payload rides in the jsonData query parameter, copies each returned order into a
 * fresh list of ServerConfig objects and feeds that list to the adapter. The server's pageNum and
 * totalPage land in currentPage and totalPage and decide when the view reports no more data;
 * pageNum is the page this screen asks for.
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
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CGSOrderHandleActivity1 extends Activity implements OnRefreshListener {
  private LinearLayout titleBar;
  private LoadMoreFooter refreshHelper;
  private OrderListAdapter2 adapter;
  PullDownRefreshView refreshView;
  private LinearLayout emptyView;
  private ListView listView;
  private int currentPage = 1;

  private int totalPage;
  int pageNum = 1;
  private ArrayList orders = new ArrayList();
  boolean refreshing = false;

  public final void onRefresh() {
    // Stays true until loadOrders clears it at its start.
    this.refreshing = true;
    new Handler().postDelayed(new Handle1FinishRunnable(this), 1000L);
  }

  public final void loadOrders() {
    this.refreshing = false;
    this.refreshHelper.setVisibility(View.GONE);
    String pageNum = String.valueOf(this.pageNum);
    // Each call starts a new list, so only this response's orders are handed to addOrders below.
    this.orders = new ArrayList();
  try {
    JSONObject jo = new JSONObject();
    jo.put("pageNum", pageNum);
    jo.put("userId", UserSession.getInstance().getUserId());
    jo.put("orgId", "");
    jo.put("orderStatus", "0|1");
    // The single-argument URLEncoder.encode uses the platform default charset.
    String jsonData = "jsonData=" + URLEncoder.encode(jo.toString());
    String url = ApiUrls.orderListUrl;
    HttpPost request = new HttpPost(url + "?" + jsonData);
    HttpClient httpClient = new DefaultHttpClient();
    HttpResponse response = httpClient.execute(request);
    String strResult = EntityUtils.toString(response.getEntity());
    JSONObject json = new JSONObject(strResult);
    System.out.println("================================" + json);
    // Comparing the string form accepts both a numeric 0 and the text "0" as success.
    if (json.get("result").toString().equals("0")) {
      json = json.getJSONObject("orderList");
      System.out.println("222222222222222222222222222" + json);

      this.totalPage = json.getInt("totalPage");
      this.currentPage = json.getInt("pageNum");

      JSONArray jArray = json.getJSONArray("list");
      // Only the first page decides the empty view, so an empty later page never hides rows
      // already loaded.
      if (this.pageNum == 1) {
        if (jArray.length() > 0) this.emptyView.setVisibility(View.GONE); else
          this.emptyView.setVisibility(View.VISIBLE);
      }
      for (int i = 0; i < jArray.length(); i++) {
        // A missing key makes getString throw. The outer catch then ends the loop, keeping the
        // orders already added, and the list update below still runs.
        JSONObject item = (JSONObject)jArray.get(i);
        ServerConfig order = new ServerConfig();
        order.setSecret(item.getString("orgName"));
        // ordinfoId is stored twice, through setVersion here and setMerchantId below.
        order.setVersion(item.getString("ordinfoId"));
        order.setChannel(item.getString("realName"));
        order.setTimeout(item.getString("userAccount"));
        order.setLocale(item.getString("ordStarttime"));
        order.setMerchantId(item.getString("ordinfoId"));
        order.setToken(item.getString("ordStatus"));
        this.orders.add(order);
      }
    }
  } catch (Exception e) { e.printStackTrace(); }
  // During a pull-down refresh the adapter is emptied first, so the new rows replace the old ones
  // instead of being appended.
  if (this.refreshView.isRefreshing()) {
    if (this.adapter != null) this.adapter.clear();
    this.refreshView.finishRefresh();
  }
  this.refreshView.setRefreshState(false, false);
  this.refreshView.setAdapter(this.adapter);
  this.adapter.addOrders(this.orders);
  // Example: a totalPage of 3 with a returned pageNum of 3 marks the end. A failed request leaves
  // orders empty and also marks it.
  if ((this.orders == null) || (this.orders.size() == 0) || (this.currentPage == this.totalPage))
    this.refreshView.setNoMoreData();
  }

  public final void onLoadMore()
  {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cgs_order_handle1);

    this.titleBar = ((LinearLayout)findViewById(R.id.top_ll));
    RowViews.addRow(this, "", this.titleBar);
    this.emptyView = ((LinearLayout)findViewById(R.id.error_layout));

    this.refreshHelper = new LoadMoreFooter(findViewById(R.id.loading_prompt_linear), findViewById(R.id.loading_empty_prompt_linear));
    this.refreshHelper.setOnRefreshListener(this);

    this.refreshView = ((PullDownRefreshView)findViewById(R.id.pulldown_refreshview));
    // Relies on the list being the second child of the refresh view in the layout.
    this.listView = ((ListView)this.refreshView.getChildAt(1));
    this.adapter = new OrderListAdapter2(this, this.orders, "Handle");
    this.listView.setAdapter(this.adapter);
    this.refreshView.setOnRefreshListener(new Handle1RefreshListener(this), 105);
    this.refreshView.setOnLoadMoreListener(new Handle1LoadMoreListener(this));
    // The first load goes through the same delayed path as a user refresh.
    onRefresh();
  }
  @Override
  public void onResume() {
    this.refreshView.post(new Handle1RefreshRunnable(this));
    super.onResume();
  }
}
