/*
 * Shows a paged, pull-to-refresh list of the signed-in user's orders with status 0 or 1. loadPage
 * posts a request for one page, and CgsOrderLoadCallback adds the parsed rows to the adapter's
 * order list and switches between the empty view and the list. pageNum and totalPages are shared
 * with that callback and with the refresh and load-more runnables, which the list's pull gestures
 * schedule through handler after a two-second delay. Each full reload clears the adapter list and
 * sets pageNum to 1 before requesting, so page 1 always lands in an empty list.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.OrderListAdapter2;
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

public final class CgsOrderHandleFragment extends Fragment implements XListViewListener {
    OrderListAdapter2 adapter;
    LinearLayout emptyLayout;
    XListView listView;
    /**
     * Page last requested. It starts at 1, load-more raises it, and the callback lowers it again
     * when a request fails.
     */
    int pageNum;
    /**
     * Page count reported by the server, compared with pageNum to switch off load-more.
     */
    int totalPages;

    /**
     * Created in onCreateView, so onLoadMore and onRefresh need the view to exist first.
     */
    private Handler handler;
    /**
     * Backing list handed to the adapter in onCreateView; rows are added to it through
     * adapter.orders.
     */
    private ArrayList orders;
    private View rootView;

    @Override
    public final void onResume() {
        super.onResume();

        // adapter and listView are set only in onCreateView, which runs before onResume.
        this.adapter.orders.clear();
        this.listView.setPullLoadEnable(true);
        this.pageNum = 1;
        this.loadPage(String.valueOf(this.pageNum));
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible() is false before the view is attached, so a hint set that early triggers no
        // reload; onResume loads page 1 in that case.
        if (isVisibleToUser && this.isVisible()) {
            this.adapter.orders.clear();
            this.pageNum = 1;
            this.loadPage(String.valueOf(this.pageNum));
            this.adapter.notifyDataSetChanged();
        }
    }

    private RequestCallBack callback;
    public CgsOrderHandleFragment() {
        super();

        this.pageNum = 1;

        this.orders = new ArrayList();
        this.callback = new CgsOrderLoadCallback(this, this.getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.order_handle_fragment, null);
        this.emptyLayout = (LinearLayout)this.rootView.findViewById(R.id.order_handle_empty);
        this.listView = (XListView)this.rootView.findViewById(R.id.order_handle_list);
        this.listView.setPullLoadEnable(true);
        this.listView.setPullRefreshEnable(true);
        this.listView.setXListViewListener(this);
        this.handler = new Handler();
        this.adapter = new OrderListAdapter2(this.getActivity(), this.orders, "Handle");
        this.listView.setAdapter(this.adapter);
        return this.rootView;
    }

    @Override
    public final void onLoadMore() {
        // The delayed runnable raises pageNum and requests the next page on the main thread.
        this.handler.postDelayed(new CgsOrderLoadMoreRunnable(this), 2000);
    }

    @Override
    public final void onRefresh() {
        this.handler.postDelayed(new CgsOrderReloadRunnable(this), 2000);
    }

    final void loadPage(String page) {
        try {
            JSONObject curJsonObj = new JSONObject();
            curJsonObj.put("pageNum", page);
            curJsonObj.put("userId", UserSession.getInstance().getUserId());
            curJsonObj.put("orgId", "");
            // The response goes to the shared callback, which reads the fragment's current
            // pageNum, so pageNum must be set before this call. The 20000 passed to HttpUtils is a
            // 20-second timeout.
            curJsonObj.put("orderStatus", "0|1");

            HttpUtils http = new HttpUtils(20000);
            http.send(HttpRequest.HttpMethod.POST, ApiUrls.orderListUrl, StringUtils.toRequestParams(curJsonObj), this.callback);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Ends the list's refresh and load-more states and stamps the refresh time.
    static void onLoad(CgsOrderHandleFragment fragment) {
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        fragment.listView.setRefreshTime(new SimpleDateFormat("HH:mm:ss").format(new Date()));
    }
}
