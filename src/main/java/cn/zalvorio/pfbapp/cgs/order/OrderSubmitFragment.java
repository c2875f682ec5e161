/*
 * Shows the shopping cart of pending orders as an expandable list grouped by organisation name. It
 * supports pull-to-refresh, paged load-more, and two buttons that submit or cancel the checked
 * orders. Each reload goes through scheduleFetch, which sets loading and posts FetchOrdersRunnable
 * one second later. fetchOrders then clears loading, requests the page in pageIndex, builds fresh
 * storeGroups and goodsByStore with addStores, and hands them to the adapter. The refresh
 * runnables reset pageIndex to 1 and the load-more listener increments it; each checks loading
 * first, so none queues a second fetch while one is pending.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.OrderSubmitAdapter;
import cn.zalvorio.pfbapp.model.ServerConfig;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshExpandView;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待确认---购物车
 */
public final class OrderSubmitFragment extends Fragment implements View.OnClickListener, OnRefreshListener {

    private View rootView;

    private LinearLayout submitButton;// 确认订单按钮

    // 列表视图
    private ExpandableListView expandableList;

    // 下拉刷新控件
    PullDownRefreshExpandView pullDownView;

    // 分组适配器
    private OrderSubmitAdapter adapter;

    /**
     * The page number the server reported for the last page fetched. It is compared with
     * totalPages to decide when to show the no-more-data footer.
     */
    private int loadedPageNum = 1;

    /**
     * The total page count from the last response whose result was "0". Failed or rejected fetches
     * leave it and loadedPageNum unchanged.
     */
    private int totalPages;

    // 页脚加载控件
    private LoadMoreFooter loadingController;

    private List pendingOrders = new ArrayList<>();

    // 当前请求的页号
    public int pageIndex = 1;

    // 是否正在加载订单
    boolean loading = false;

    // 店铺分组
    private List storeGroups = new ArrayList<>();

    // 每个分组中的商品列表
    private Map goodsByStore = new HashMap<>();

    /**
     * The cancel button (R.id.btn_reorder); its clicks are handled by onClick.
     */
    private LinearLayout firstButton;

    /**
     * Shown in place of emptyLayout unless the first page came back with no stores.
     */
    private LinearLayout contentLayout;

    private LinearLayout emptyLayout;// 购物车无订单

    /**
     * 取消订单信息
     * @param delOrderId 订单Id
     * @return String 结果"-99"失败，"0"成功
     */
    private static String sendSingleOrder(String delOrderId) {

        // Stays "-99" unless the reply parses and its result equals the String "0". Any exception,
        // whether from the network or from JSON, is printed and reported as "-99".
        String result = "-99";
        JSONObject parameters = new JSONObject();
        try {
            HttpClient client = null;
            // The argument can hold several pipe-joined ids, such as "A|B", so one POST cancels
            // the whole batch.
            parameters.put("orderId", delOrderId);
            // The JSON goes URL-encoded in the query string, not in a form body, and
            // URLEncoder.encode uses the platform default charset.
            String data = "jsonData=" + URLEncoder.encode(parameters.toString());

            String targetUrl = ApiUrls.orderInfoDeleteUrl;
            HttpPost myPost = new HttpPost(targetUrl + "?" + data);
            client = new DefaultHttpClient();
            HttpResponse myResponse = client.execute(myPost);
            // 接收服务器返回的数据
            String resData = EntityUtils.toString(myResponse.getEntity());
            JSONObject response = new JSONObject(resData);
            System.out.println("===========================" + response);
            // get returns the raw value, so equals("0") matches only a String "0". submitOrders
            // compares through toString() instead.
            if (response.get("result").equals("0")) {
                result = "0";
            } else {
                result = "-99";
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "-99";
        }

        return result;
    }

    /**
     * 订单提交统一入口
     * @param sendOrderList 要提交到服务端的订单列表
     * @return String 提交结果，"-99"失败，"0"成功
     */
    private String submitOrders(List sendOrderList) {
        // Returns "0" only when the server answers HTTP 200 with result "0". A non-200 status, any
        // other result value, or any exception returns "-99".
        String result = "-99";
        // 组织一个json数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", UserSession.getInstance().getUserId());// 用户Id
            jsonObject.put("realName", UserSession.getInstance().getRealName());// 用户真实姓名
            JSONArray jsonArray = new JSONArray();
            // 循环添加订单数据
            for (int i = 0; i < sendOrderList.size(); i++) {
                JSONObject order = new JSONObject();
                // Each checked item supplies its appKey as orgId, merchantId as orderId and secret
                // as orgName. These are the same fields addStores filled from the cart JSON.
                order.put("orgId", ((ServerConfig) sendOrderList.get(i)).getAppKey());// 机构Id
                order.put("orderId", ((ServerConfig) sendOrderList.get(i)).getMerchantId());// 订单Id
                order.put("orgName", ((ServerConfig) sendOrderList.get(i)).getSecret());// 机构名称
                jsonArray.put(order);
            }
            jsonObject.put("orderList", jsonArray);

            String targetUrl = ApiUrls.orderInfoAddUrl;
            System.out.println("-------------" + jsonObject.toString());
            // --构建http请求
            HttpClient client = new DefaultHttpClient();
            HttpPost myPost;
            HttpResponse myResponse;

            List<BasicNameValuePair> wparams = new ArrayList<BasicNameValuePair>();
            // The JSON is posted as a UTF-8 form field named jsonData. The fetch and cancel
            // requests put it in the query string instead.
            wparams.add(new BasicNameValuePair("jsonData", jsonObject.toString()));
            myPost = new HttpPost(targetUrl);
            try {
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(wparams, HTTP.UTF_8);
                // 添加http头信息
                myPost.addHeader("Accept", "text/javascript, text/html, application/xml, text/xml");
                myPost.addHeader("Accept-Charset", "GBK,utf-8;q=0.7,*;q=0.3");
                myPost.addHeader("Accept-Encoding", "gzip,deflate,sdch");
                myPost.addHeader("Connection", "Keep-Alive");
                myPost.addHeader("Cache-Control", "no-cache");
                myPost.addHeader("Content-Type", "application/x-www-form-urlencoded");

                myPost.setEntity(entity);
                myResponse = client.execute(myPost);
                System.out.println("====code=======" + myResponse.getStatusLine().getStatusCode());
                // 接收服务器返回的数据
                String resData = EntityUtils.toString(myResponse.getEntity());
                // The body has already been read into resData before the status is checked.
                if (HttpURLConnection.HTTP_OK == myResponse.getStatusLine().getStatusCode()) {
                    JSONObject response = new JSONObject(resData);
                    System.out.println("======================" + response);
                    if (response.get("result").toString().equals("0")) {
                        // The success toast is shown here; onClick only starts the reload.
                        Toast.makeText(getActivity(), "订单提交成功", Toast.LENGTH_SHORT).show();
                        return "0";
                    } else {
                        client.getConnectionManager().shutdown();
                        return "-99";
                    }
                } else {
                    System.out.println("网络连接失败失败");
                    return "-99";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "-99";
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "-99";
        }
        return result;
    }

    /**
     * 购物车一页的店铺（组名为机构名称）及每个店铺的订单，未勾选
     */
    static void addStores(JSONArray array, List storeGroups, Map goodsByStore) throws JSONException {
        // Each array element becomes one group named by its orgName, and its orderlist becomes the
        // child list stored under that same name in goodsByStore. Two elements with the same
        // orgName add two group entries but share one map key, so the later list replaces the
        // earlier one. A missing key throws JSONException to the caller, and groups already added
        // stay in the list.
        for (int i = 0; i < array.length(); i++) {
            JSONObject listObject = array.getJSONObject(i);
            // 循环填充每一组的组名
            ServerConfig aConfigName = new ServerConfig();
            aConfigName.setChannel(listObject.getString("orgName"));// 机构名称
            aConfigName.setEnabled(false);
            storeGroups.add(aConfigName);
            // 循环填充每一组的组内数据
            JSONArray groupArray = listObject.getJSONArray("orderlist");
            List singleGroupOrderList = new ArrayList<>();
            for (int j = 0; j < groupArray.length(); j++) {
                JSONObject aGroupObject = groupArray.getJSONObject(j);
                ServerConfig aGroupOrderItem = new ServerConfig();
                aGroupOrderItem.setChannel(aGroupObject.getString("commodityTitle"));// 商品名称
                aGroupOrderItem.setVersion(aGroupObject.getString("commodityNo"));// 商品编号
                aGroupOrderItem.setLocale(aGroupObject.getString("orderStarttime"));// 发布日期
                aGroupOrderItem.setTimeout(aGroupObject.getString("infoNum"));// 价格
                aGroupOrderItem.setRegion(aGroupObject.getString("commodityId"));// 商品Id
                aGroupOrderItem.setMerchantId(aGroupObject.getString("orderId"));// 订单Id
                aGroupOrderItem.setAppKey(aGroupObject.getString("orgId"));// 订单中的机构Id
                aGroupOrderItem.setSecret(aGroupObject.getString("orgName"));// 订单中的机构名称

                // The enabled flag doubles as the check state; onClick reads it to pick which
                // orders to send.
                aGroupOrderItem.setEnabled(false);
                singleGroupOrderList.add(aGroupOrderItem);
            }
            // The key is the group's channel, which holds orgName; onClick looks up children by
            // this same value.
            goodsByStore.put(aConfigName.getChannel(), singleGroupOrderList);
        }
    }

    /**
     * 加载订单
     */
    public final void fetchOrders() {

        // 重置加载状态标记
        loading = false;

        // 隐藏页脚
        loadingController.setVisibility(View.GONE);

        // 如果在刷新状态，则清空现有数据
        if (pullDownView.isRefreshing()) {
            // On a refresh the adapter is cleared first, so page 1 replaces the old rows instead
            // of adding to them. On load-more the old rows are kept and the new page is appended
            // by addGroups below.
            if (adapter != null) {
                adapter.clear();
            }

            // 完成刷新操作，并重新设置顶部的显示
            pullDownView.finishRefresh();
        }

        // 请求数据

        String page = String.valueOf(this.pageIndex);
        // 第一步---获取购物车商品信息
        // 每次刷新时大集合都要执行重新初始化
        storeGroups = new ArrayList<String>();
        // Fresh collections are made on each call, so addGroups below receives only this page's
        // stores.
        goodsByStore = new HashMap<String, List>();
        JSONObject jsonData = new JSONObject();
        try {

            // The page is sent as a String, taken from pageIndex, which the listeners set before
            // scheduling the fetch.
            jsonData.put("pageNum", page);// 第几页
            jsonData.put("userId", UserSession.getInstance().getUserId());// 用户Id
            String data = "jsonData=" + URLEncoder.encode(jsonData.toString());

            String targetUrl = ApiUrls.orderShoppingCartUrl;
            // --构建http请求
            HttpPost myPost = new HttpPost(targetUrl + "?" + data);

            HttpClient client = new DefaultHttpClient();
            HttpResponse myResponse = client.execute(myPost);
            // 接收服务器返回的数据
            String resData = EntityUtils.toString(myResponse.getEntity());
            JSONObject response = new JSONObject(resData);
            System.out.println("===============" + response);
            // Only result "0" updates paging and the store collections. Otherwise this page adds
            // nothing, and the empty checks below take effect.
            if (response.get("result").equals("0")) {
                JSONObject pageInfo = response.getJSONObject("orderList");
                // 获取分页信息
                this.loadedPageNum = pageInfo.getInt("pageNum");
                // loadedPageNum comes from the server's pageNum, not from pageIndex, so the
                // end-of-data check uses what the server returned.
                this.totalPages = pageInfo.getInt("totalPage");

                addStores(pageInfo.getJSONArray("list"), storeGroups, goodsByStore);
            }
        } catch (Exception e) {
            // Network and parse errors are only printed. The UI updates below still run with
            // whatever groups were built, so the refresh state is reset either way.
            e.printStackTrace();
        }
        pullDownView.updateState(false, false);
        pullDownView.bindAdapter(adapter);
        adapter.addGroups(storeGroups, goodsByStore);

        // 展开所有group
        int groupCount = adapter.getGroupCount();
        // Expands every group the adapter now holds, including groups added from earlier pages.
        for (int i = 0; i < groupCount; i++) {
            expandableList.expandGroup(i);
        }
        if (totalPages == loadedPageNum) {
            // Example: after page 3 of 3, loadedPageNum 3 equals totalPages 3, and the footer
            // switches to no more data.
            pullDownView.showNoMoreData();
        }
        // 重置无数据刷新
        if (storeGroups == null || storeGroups.size() == 0) {
            // A page with no stores also counts as no more data. This covers a failed request
            // where nothing was parsed.
            pullDownView.showNoMoreData();
        }

        // 第一次加载以及无数据时显示空页面
        if (this.pageIndex == 1 && goodsByStore.size() == 0) {
            // The empty view needs both pageIndex 1 and no stores in this response. An empty later
            // page keeps the content visible, so earlier rows stay on screen.
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 快速安排一个加载任务
     */
    public final void scheduleFetch() {

        // 标记为正在加载
        this.loading = true;

        // 1秒后执行此任务
        new Handler().postDelayed(new FetchOrdersRunnable(this), 1000);
    }

    /**
     * The footer's refresh callback does nothing. Reloads come from the pull-down listener and the
     * refresh runnables instead.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        // Both buttons walk the adapter's groups in order. For each group they read its children
        // from childrenMap by the group's channel name and collect the items whose enabled flag is
        // set.
        switch (v.getId()) {

        // 确认订单按钮
            case R.id.btn_submit_cart:
                // 第一步---拼接需要确认的订单，并先校验时候有勾选的确认项
                // 先将勾选的所有数据提前出取
                List sendOrderList = new ArrayList();
                int groupCount = adapter.groups.size();
                List itemList = new ArrayList<>();
                for (int i = 0; i < groupCount; i++) {
                    ServerConfig aGroup = (ServerConfig) adapter.groups.get(i);
                    String currentGroupName = aGroup.getChannel();
                    int currentChildrenCount = ((List) adapter.childrenMap.get(currentGroupName)).size();
                    for (int j = 0; j < currentChildrenCount; j++) {
                        if (((ServerConfig) ((List) adapter.childrenMap.get(currentGroupName)).get(j)).isEnabled()) {
                            sendOrderList.add((ServerConfig) ((List) adapter.childrenMap.get(currentGroupName)).get(j));

                            Map<String, Integer> item = new HashMap<String, Integer>();
                            item.put("store", i);
                            item.put("goods", j);
                            itemList.add(item);
                        }
                    }
                }
                // If nothing is checked, no request is sent and only a prompt is shown.
                if (sendOrderList.size() == 0) {
                    Toast.makeText(getActivity(), "请选择订单", Toast.LENGTH_SHORT).show();
                    return;
                }
                String submitResult = submitOrders(sendOrderList);
                System.out.println("================" + submitResult);
                // submitOrders returns only "0" or "-99", and only "0" posts the first-page
                // reload.
                if (submitResult.equals("0")) {
                    // 提交订单成功后刷新页面
                    pullDownView.post(new SubmitRefreshRunnable(this));
                }
                break;
            // 取消订单
            case R.id.btn_reorder:
                // 第一步---拼接需要确认的订单，并先校验时候有勾选的确认项
                // 先将勾选的所有数据提前出取
                String delOrderId = "";
                int groupCount2 = adapter.groups.size();
                List itemList2 = new ArrayList<>();
                for (int i = 0; i < groupCount2; i++) {
                    ServerConfig aGroup = (ServerConfig) adapter.groups.get(i);
                    String currentGroupName = aGroup.getChannel();
                    int currentChildrenCount = ((List) adapter.childrenMap.get(currentGroupName)).size();
                    for (int j = 0; j < currentChildrenCount; j++) {
                        if (((ServerConfig) ((List) adapter.childrenMap.get(currentGroupName)).get(j)).isEnabled()) {
                            // Ids are collected as "|id1|id2". The leading pipe is removed below,
                            // so two checked orders A and B become "A|B".
                            delOrderId += "|" + ((ServerConfig) ((List) adapter.childrenMap.get(currentGroupName)).get(j)).getMerchantId();
                            Map<String, Integer> item = new HashMap<String, Integer>();
                            item.put("store", i);
                            item.put("goods", j);
                            itemList2.add(item);
                        }
                    }
                }
                // Nothing checked leaves the string empty, so no cancel request is sent.
                if (delOrderId.equals("")) {
                    Toast.makeText(getActivity(), "请选择订单", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 拼接订单Id
                if (!delOrderId.equals("")) {
                    // substring(1) removes the leading separator, so "|A|B" becomes "A|B", and the
                    // whole batch goes out in one cancel request.
                    delOrderId = delOrderId.substring(1, delOrderId.length());
                    String orderResult = sendSingleOrder(delOrderId);
                    if (orderResult.equals("0")) {
                        // 取消订单成功之后刷新购物车页面
                        pullDownView.post(new ReorderRefreshRunnable(this));

                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootview作为fragment的根容器
        // 调用此方法就是显示该fragment
        System.out.println("开始启动");
        rootView = inflater.inflate(R.layout.order_submit, null);

        // 显示空购物车图标
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.nodata_linerLayout);

        // 购物车有数据时的内容布局
        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_linerLayout);

        // 设置适配器
        adapter = new OrderSubmitAdapter(getActivity(), storeGroups, goodsByStore);

        // 页面按钮
        firstButton = (LinearLayout) rootView.findViewById(R.id.btn_reorder);

        firstButton.setOnClickListener(this);
        submitButton = (LinearLayout) rootView.findViewById(R.id.btn_submit_cart);

        submitButton.setOnClickListener(this);

        // 创建页脚进行lazyload
        View footer = rootView.findViewById(R.id.orders_loading_footer);
        View footContent = rootView.findViewById(R.id.fileLoading);
        // The footer controller reports its refresh to this fragment's onRefresh, which does
        // nothing.
        loadingController = new LoadMoreFooter(footer, footContent);
        this.loadingController.setOnRefreshListener(this);

        pullDownView = (PullDownRefreshExpandView) rootView.findViewById(R.id.orders_pull_refresh_list);
        // 设置列表视图
        expandableList = (ExpandableListView) rootView.findViewById(R.id.list);
        expandableList.setAdapter(adapter);

        // 展开所有group
        int groupCount = adapter.getGroupCount();
        // Expands whatever groups the adapter starts with; fetchOrders repeats this after each
        // page.
        for (int i = 0; i < groupCount; i++) {
            expandableList.expandGroup(i);
        }

        // 开始下拉刷新
        this.pullDownView.setOnPullDownListener(new PullDownListener(this));

        // 到底端时自动加载更多
        this.pullDownView.setOnLoadMoreListener(new FragmentLoadMoreListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume posts a first-page reload, which also performs the first load after
        // onCreateView. The reload is skipped if a fetch is already pending.
        pullDownView.post(new ResumeRefreshRunnable(this));

    }

}
