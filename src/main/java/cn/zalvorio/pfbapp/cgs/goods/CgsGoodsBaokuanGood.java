/*
 * Lists a booth's commodities page by page, with pull-down refresh and a tap-to-retry footer.
 * onCreate reads which booth and class to show from the intent, loads the first page synchronously
 * and attaches the refresh listeners. startRefresh and onRefresh each post a delayed task built
 * with this activity, and finishLoad reloads currentPage and feeds the adapter. loadGoods is the
 * only place that talks to the server; it also updates pageNumber and totalPages, which finishLoad
 * uses to stop loading more.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.GoodsListAdapter;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.OrderDetail;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.listViewFrash.LoadMoreFooter;
import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import com.android.volley.RequestQueue;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 采购商公共商品爆款商品界面
 */
public class CgsGoodsBaokuanGood extends Activity implements OnRefreshListener {

    // 接收intent数据
    private String titleText;
    private String orgId;

    private LinearLayout titleBar;

    private List goodsList;
    private GoodsListAdapter adapter;

    /**
     * Overwritten in onCreate: "1" when the ZHANTING extra is present, otherwise "2".
     */
    private String commodityClass = "2";
    /**
     * Fetched when the activity is constructed; onPause cancels requests queued under this
     * activity as tag.
     */
    private RequestQueue requestQueue = MyApplication.getRequestQueue();
    PullDownRefreshView refreshView;
    private ListView listView;
    LoadMoreFooter loadMoreFooter;
    // 当前页数
    int currentPage = 1;

    /**
     * Both come from the last successful reply; when they are equal, finishLoad marks the list as
     * having no more data, e.g. pageNum 3 of totalPage 3.
     */
    private int pageNumber = 1;//返回的页码
    private int totalPages;

    private ArrayList goods=new ArrayList();
    /**
     * Set true by startRefresh and false by finishLoad.
     */
    boolean loading = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cgs_activity_goods_list);
        // Allowing every operation on this thread lets loadGoods run its blocking HTTP call on the
        // main thread without Android's network-on-main-thread check throwing.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // 处理页面跳转传值
        if (getIntent().getStringExtra("ZHANTING") != null) {
            titleText = "";
            commodityClass="1";
            orgId =getIntent().getStringExtra("ZHANTING");
            System.out.println("===============" + orgId);
        } else {
            titleText = "";
            commodityClass="2";
            orgId = getIntent().getStringExtra("BAOKUAN");
        }
        goodsList = new ArrayList();
        titleBar = (LinearLayout) findViewById(R.id.title_text_layout);
        RowViews.addRow(this,""+titleText, titleBar);
        //初始化加载更多视图
        loadMoreFooter=new LoadMoreFooter(findViewById(R.id.loadmore_default_footview),findViewById(R.id.listview_foot_more));
        loadMoreFooter.setOnRefreshListener(this);

        refreshView = (PullDownRefreshView) findViewById(R.id.vw_pulldown_refresh);
        // The ListView is taken as the second child of the refresh view, so the layout must keep
        // it at index 1.
        listView = (ListView) refreshView.getChildAt(1);
        // The first page is fetched here, before any listener is attached; an empty list is shown
        // if the request fails.
        adapter = new GoodsListAdapter(this, loadGoods(String.valueOf(currentPage)));
        listView.setAdapter(adapter);

        refreshView.setOnRefreshListener(new BaokuanRefreshListener(this),2001);//下拉刷新时的监听
        refreshView.setOnLoadMoreListener(new BaokuanLoadMoreListener(this));


    }


    @Override
    protected void onPause() {
        requestQueue.cancelAll(this);
        super.onPause();
    }

    /***
     * 下拉刷新监听
     */
    public final void startRefresh() {
        loading = true;

        // The Handler binds to the current thread's looper, so the reload task runs on this thread
        // after 2.5 seconds.
        new Handler().postDelayed(new BaokuanReloadTask(this), 2500);
    }
    /*
    下拉刷新结束监听
     */
    public final void finishLoad() {
        loading=false;
        loadMoreFooter.setVisibility(View.GONE);
        // The page is fetched before the adapter is cleared; during a pull-down refresh the list
        // is replaced, otherwise the new rows are appended to the old ones.
        goods = loadGoods(String.valueOf(currentPage));

        if(refreshView.isRefreshing()) {
            if (adapter != null) {

                adapter.clear();
            }
            refreshView.finishRefresh();
        }
        refreshView.setRefreshState(false, false);
        refreshView.setAdapter(adapter);
        adapter.addAll(goods);
        if(pageNumber==totalPages){
            refreshView.setNoMoreData();
        }
        // An empty page, which is also what any failed request returns, stops further loading too.
        if(goods==null||goods.size()==0){

            refreshView.setNoMoreData();
        }
    }

    /**
     * 点击页脚重新加载
     */
    @Override
    public final void onRefresh() {

        // Footer retry: shows the loading state, empties the list and resets to page 1 before
        // posting the retry task 1.5 seconds later.
        loadMoreFooter.showLoading();
        if(adapter!=null){
            adapter.clear();
        }
        refreshView.setRefreshState(false, false);
        currentPage=1;


        new Handler().postDelayed(new BaokuanRetryTask(this), 1500);
    }


    // 加载供应商爆款商品
    private ArrayList loadGoods(String pageNum) {
        // Sends commodityClass, orgId and pageNum as a URL-encoded jsonData query parameter and
        // always returns a new list, empty on a non-zero result or any exception. commodityList is
        // read before result is checked, so a reply without it ends in the catch whatever its
        // result.
        ArrayList itemList = new ArrayList();
        try {
            // 构造参数
            JSONObject param = new JSONObject();

            param.put("commodityClass",commodityClass);
            param.put("orgId", orgId);
            param.put("pageNum",pageNum);
            // 添加到请求地址上
            // 设置编码
            String strParam = "jsonData=" + URLEncoder.encode(param.toString());
            // 初始化请求地址
           String path = ApiUrls.commodityPageInfoListByBoothUrl;

            HttpPost httpPost = new HttpPost(path + "?" + strParam);
            DefaultHttpClient client = new DefaultHttpClient();
            HttpResponse httpResponse = client.execute(httpPost);

            String result = EntityUtils.toString(httpResponse.getEntity());
            JSONObject jsonObject = new JSONObject(result);
            System.out.println("========param=======" + param);
            System.out.println("===============" + jsonObject);
            JSONObject commodityList= jsonObject.getJSONObject("commodityList");
            if (jsonObject.get("result").toString().equals("0")) {

                JSONArray goodsArray =commodityList.getJSONArray("list");
                // totalPages and pageNumber are updated only on result 0, so a failed page leaves
                // the previous values in place.
                this.totalPages=commodityList.getInt("totalPage");
                this.pageNumber = commodityList.getInt("pageNum");
                for (int i = 0; i < goodsArray.length(); i++) {
                    // 整理商品数据
                    OrderDetail orderDetail = new OrderDetail();
                    JSONObject goodsObj = (JSONObject) goodsArray.get(i);
                    String  commodityTitle =goodsObj.getString("commodityTitle");
                    String startTime=goodsObj.getString("commodityStarttime").toString();
                    String remark=goodsObj.getString("commodityRemark");
                    String imageUrl=goodsObj.getString("commodityImg").toString();
                    String commodityId=goodsObj.getString("commodityId").toString();
                    String commodityOrgId=goodsObj.getString("commodityOrgId").toString();
                    String commodityOpid=goodsObj.getString("commodityOpid").toString();

                    // OrderDetail is a carrier with mismatched names. commodityOpid goes into both
                    // packageValue and receiverUnused, start time into orderNo, image into sign
                    // and remark into prepayId. The title goes into nonceStr and commodityId into
                    // timeStamp.
                    orderDetail.setPackageValue(commodityOpid);
                    orderDetail.setReceiverUnused(commodityOpid);
                    orderDetail.setOrderNo(startTime);
                    orderDetail.setSign(imageUrl);
                    orderDetail.setPrepayId(remark);
                    orderDetail.setNonceStr(commodityTitle);
                    orderDetail.setTimeStamp(commodityId);

                    itemList.add(orderDetail);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemList;
    }


}
