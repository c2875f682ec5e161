/*
 * Shows a paged list of orders with orderStatus "1" in a pull-to-refresh XListView. Each reload
 * sets pageNum to 1, clears the adapter rows and calls loadOrders. Pulls post DealRefreshTask or
 * DealLoadMoreTask two seconds later. DealOrdersCallBack fills rows from each reply and updates
 * totalPages and the empty view. pageNum and totalPages are the paging state shared with those
 * classes, and adapter, listView and emptyLayout exist only after onCreateView.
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
import cn.zalvorio.pfbapp.adapter.OrderListAdapter;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.xlistview.XListView;
import cn.zalvorio.pfbapp.view.xlistview.XListViewListener;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class DealOrdersFragment extends Fragment implements XListViewListener
{
    /**
     * Package-visible so the callback and tasks can add rows and notify it; it is created in
     * onCreateView.
     */
    OrderListAdapter adapter;
    private RequestCallBack callback;
    LinearLayout emptyLayout;
    private TextView emptyText;
    private Handler handler;
    XListView listView;
    /**
     * The 1-based page of the latest request; DealLoadMoreTask raises it before sending, and a
     * failed reply lowers it again.
     */
    public int pageNum;
    private View rootView;
    private ArrayList orders;
    /**
     * The page count from the last successful reply; when pageNum equals it, load-more is switched
     * off.
     */
    int totalPages;
    
    public DealOrdersFragment() {
        this.orders = new ArrayList();
        this.pageNum = 1;
        this.callback = new DealOrdersCallBack(this, this.getActivity());
    }
    
    /**
     * Sends one page request; pageIndex is the 1-based page number as text. The reply is handled
     * later by callback, so no rows have changed when this returns.
     */
    final void loadOrders(final String pageIndex) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNum", pageIndex);
            // userId goes out empty; the orders are selected by orgId, taken from the session's
            // department, and by orderStatus.
            jsonObject.put("userId", "");
            jsonObject.put("orgId", UserSession.getInstance().getDeptId());
            jsonObject.put("orderStatus", "1");
            // 20000 is the client's timeout in milliseconds. All pages share one callback, which
            // reads pageNum when the reply arrives, not when the request is sent.
            new HttpUtils(20000).send(HttpRequest.HttpMethod.POST, ApiUrls.orderListUrl, StringUtils.toRequestParams(jsonObject), this.callback);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    
    // Ends the list's refresh and load-more states and stamps the refresh time.
    static void stopLoading(final DealOrdersFragment fragment) {
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        // Formats the current time as 24-hour text, for example 14:05:09.
        fragment.listView.setRefreshTime(new SimpleDateFormat("HH:mm:ss").format(new Date()));
    }
    
    @Override
    public final void onRefresh() {
        // The refresh runs 2000 ms later on the thread that created handler in onCreateView.
        this.handler.postDelayed(new DealRefreshTask(this), 2000L);
    }
    
    @Override
    public final void onLoadMore() {
        this.handler.postDelayed(new DealLoadMoreTask(this), 2000L);
    }
    
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // With a null root, the layout is inflated without a parent's layout parameters.
        this.rootView = inflater.inflate(R.layout.jyh_sell_layout_orders, null);
        this.emptyLayout = (LinearLayout)this.rootView.findViewById(R.id.emptyLayout);
        (this.emptyText = (TextView)this.rootView.findViewById(R.id.emptyText)).setText("暂无订单");
        (this.listView = (XListView)this.rootView.findViewById(R.id.listView)).setPullLoadEnable(true);
        this.listView.setPullRefreshEnable(true);
        this.listView.setXListViewListener(this);
        this.handler = new Handler();
        // The adapter is created here, so the callback and tasks that touch it need the view to
        // exist first.
        this.adapter = new OrderListAdapter(this.getActivity(), "Deal", this.orders);
        this.listView.setAdapter(this.adapter);
        return this.rootView;
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        this.adapter.items.clear();
        // Pull-to-load is reopened because reaching the last page switched it off.
        this.listView.setPullLoadEnable(true);
        this.loadOrders(String.valueOf(this.pageNum = 1));
        this.adapter.notifyDataSetChanged();
    }
    
    @Override
    public final void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the fragment is added with its view attached, so this skips
        // calls made before onCreateView, while adapter is still null.
        if (isVisibleToUser && this.isVisible()) {
            this.adapter.items.clear();
            this.loadOrders(String.valueOf(this.pageNum = 1));
            this.adapter.notifyDataSetChanged();
        }
    }
}
