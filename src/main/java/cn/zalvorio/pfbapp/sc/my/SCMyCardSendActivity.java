/*
 * Lists department entries with pull-to-refresh and load-more, and offers search, select-all and
 * send actions. loadPage posts a page number and the session's department id through xUtils, and
 * one shared requestCallback handles every reply. Refresh and load-more gestures are each delayed
 * two seconds on handler before their runnables run. finishLoading then clears both pull states on
 * the list. The static helpers take the activity as a parameter and reach its fields directly.
 * Text messages go through ChatUtil with a callback built from the activity.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyCardSendCardSearch;
import cn.zalvorio.pfbapp.chat.ChatUtil;
import cn.zalvorio.pfbapp.view.xlistview.XListView;
import cn.zalvorio.pfbapp.view.xlistview.XListViewListener;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

public class SCMyCardSendActivity extends Activity implements View.OnClickListener, XListViewListener {

    ImageLoader imageLoader;
    int totalPage;
    XListView listView;
    private Handler handler;
    /**
     * Starts at 1, matching the first request made in onCreate.
     */
    int currentPage = 1;
    boolean checkAll = true;
    CardListAdapter listAdapter;
    OrderInfo currentItem;
    CardSendHandler sendHandler;
    List list2;
    List list3;
    private List items;
    private Button sendButton;
    private LinearLayout searchLayout;
    private EditText searchEdit;
    private LinearLayout bottomLayout;
    private Button searchButton;
    /**
     * One callback instance, built with this activity at field initialization before onCreate
     * runs, is reused for every page request.
     */
    private RequestCallBack requestCallback = new CardListCallback(this,
            this);
    private List contacts;

    // 向指定用户发送一条文本消息
    static void sendTextMessage(SCMyCardSendActivity activity, String username, String content) {
        ChatUtil.sendText(username, content, new MessageSendCallback(activity));
    }

    /**
     * Sends the page number as a string and returns at once; the reply arrives in requestCallback.
     * If put throws a JSONException, it is only printed and no request is sent.
     */
    final void loadPage(String aPageNum) {
        try {
            JSONObject paramsObj = new JSONObject();
            paramsObj.put("pageNum", aPageNum);
            paramsObj.put("orgId", UserSession.getInstance().getDeptId());
            // A timeout of 20000 ms is passed to the HttpUtils constructor.
            HttpUtils httpUtils = new HttpUtils(20000);
            httpUtils.send(HttpMethod.POST, ApiUrls.marketSelectBoothListUrl,
                    StringUtils.toRequestParams(paramsObj),
                    this.requestCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 结束列表的刷新和加载状态
    static void finishLoading(SCMyCardSendActivity activity) {
        // Stops both the refresh and the load-more states whichever gesture started, so one helper
        // serves both paths.
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.listView.setRefreshTime(new SimpleDateFormat("").format(new Date()));
    }

    @Override
    public final void onRefresh() {
        // Handler is created in onCreate without a Looper argument, so the runnable runs on the
        // main thread 2000 ms later.
        handler.postDelayed(new CardRefreshRunnable(this), 2000);
    }

    @Override
    public final void onLoadMore() {
        handler.postDelayed(new CardLoadMoreRunnable(this), 2000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens a separate search screen, passing the current edit text under the "search"
            // extra. Nothing is filtered on this screen.
            case R.id.searchLayout:
                Intent searchIntent = new Intent(SCMyCardSendActivity.this, CGSMyCardSendCardSearch.class);
                searchIntent.putExtra("search", searchEdit.getText().toString());
                startActivity(searchIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card_send_sc);

        items = new ArrayList();
        list3 = new ArrayList();
        list2 = new ArrayList();
        sendHandler = new CardSendHandler(this);
        contacts = new ArrayList();
        // The first page is requested before the list view and adapter below are bound.
        loadPage("1");

        sendButton = (Button) findViewById(R.id.sendButton);
        listView = (XListView) findViewById(R.id.listView);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        // Must exist before any onRefresh or onLoadMore call, since both post to it.
        handler = new Handler();


        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);

        // 生成bar
        RowViews.addRow(this, "", bottomLayout);

        searchLayout = (LinearLayout) findViewById(R.id.searchLayout);
        searchLayout.setOnClickListener(this);
        imageLoader = ImageLoader.getInstance();
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        searchButton = (Button) findViewById(R.id.searchButton);
        // The button bound as searchButton is given the select-all listener.
        searchButton.setOnClickListener(new SelectAllClickListener(this));


        // The adapter is given the contacts list, which is still empty at this point.
        listAdapter = new CardListAdapter(this, contacts);
        listView.setAdapter(listAdapter);

        sendButton.setOnClickListener(new CardSendAllClickListener(this));


    }


}
