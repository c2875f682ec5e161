/*
 * Lists completed orders in an XListView that supports pull-to-refresh and pull-to-load-more.
 * requestPage sends an asynchronous xUtils POST for one page, and the shared callback object
 * handles the reply. onResume, and becoming visible to the user, both clear the adapter's orders
 * and request page 1. Refresh and load-more run two seconds later through handler and their
 * runnables. finishLoading stops both list indicators and stamps the refresh time.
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
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已成交---列表
 */
public final class OrderSuccessListFragment extends Fragment implements XListViewListener {

    private View rootView;

    public int pageIndex = 1;

    OrderListAdapter2 adapter;

    XListView listView;

    private Handler handler;

    private ArrayList items = new ArrayList();

    int pageCount;

    /**
     * Created once with the fragment and reused for every page request, so each reply is handled
     * against this fragment's fields as they are when it arrives.
     */
    private RequestCallBack callback = new SuccessOrderLoadCallback(this, getActivity());

    // 空视图
    LinearLayout emptyView;

    final void requestPage(String page) {
        // 第一步---向后台请求数据
        JSONObject aJsonObject = new JSONObject();
        try {
            aJsonObject.put("pageNum", page);// 第几页
            aJsonObject.put("userId", UserSession.getInstance().getUserId());// 用户Id
            aJsonObject.put("orgId", "");// 机构Id
            // The order status filter and the empty orgId are sent as fixed values on every
            // request.
            aJsonObject.put("orderStatus", "6|9");// 订单状态
            // 第二步---使用网络连接组件向后台发送信息获取数据
            HttpUtils aHttpUtils = new HttpUtils(20000);// 设置超时时间
            // 第三步---执行某项操作，post
            aHttpUtils.send(HttpMethod.POST, ApiUrls.orderListUrl, StringUtils.toRequestParams(aJsonObject), callback);
        } catch (JSONException e) {
            // Only building the JSON can throw here. Network errors arrive later through callback.
            e.printStackTrace();
        }
    }

    /**
     * 结束列表的刷新和加载状态，并更新刷新时间
     */
    static void finishLoading(OrderSuccessListFragment fragment) {
        // Stops both indicators whichever one was running, then stamps the current time in
        // HH:mm:ss form, for example 14:05:09.
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        fragment.listView.setRefreshTime(new SimpleDateFormat("HH:mm:ss").format(new Date()));
    }

    @Override
    public void onRefresh() {
        // Work is delayed two seconds on handler. handler is created in onCreateView, so these
        // callbacks rely on the view having been created.
        handler.postDelayed(new SuccessOrderReloadRunnable(this), 2000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new SuccessOrderLoadMoreRunnable(this), 2000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.order_success_list, null);
        emptyView = (LinearLayout) rootView.findViewById(R.id.nodata_linerLayout);
        // 定义是实例化组件
        listView = (XListView) rootView.findViewById(R.id.list);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        handler = new Handler();
        adapter = new OrderListAdapter2(getActivity(), items, "Success");
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before the request stops page 1 from being appended to old rows, and
        // notifyDataSetChanged shows the empty list until the callback fills it.
        adapter.orders.clear();
        // Load-more is switched back on at every resume, whatever its previous state.
        listView.setPullLoadEnable(true);
        pageIndex = 1;
        requestPage(String.valueOf(pageIndex));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() stops this reset from running before the view exists, since adapter is only
        // created in onCreateView. When it passes, the same page-1 reset as onResume runs.
        if (isVisibleToUser && isVisible()) {
            adapter.orders.clear();
            pageIndex = 1;
            requestPage(String.valueOf(pageIndex));
            adapter.notifyDataSetChanged();
        }
    }

}
