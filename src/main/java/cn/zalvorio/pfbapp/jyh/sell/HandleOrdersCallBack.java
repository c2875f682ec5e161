/*
 * Turns the order-list reply for HandleOrdersFragment into list rows and keeps that fragment's
 * paging state in step. onFailure undoes a load-more's page advance and shows a long network
 * toast. onSuccess parses the JSON, stores totalPages, picks the empty view or the list on page 1,
 * ends pull-to-load on the last page, and appends one ServerConfig per order. A parse error keeps
 * the rows already added and shows a second toast.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import cn.zalvorio.pfbapp.model.ServerConfig;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HandleOrdersCallBack extends RequestCallBack
{
    final HandleOrdersFragment fragment;
    
    HandleOrdersCallBack(final HandleOrdersFragment fragment, final Activity activity) {
        super(activity);
        this.fragment = fragment;
    }
    
    @Override
    public final void onFailure(final HttpException error, final String msg) {
        // Undo the page bump from HandleLoadMoreTask, so the failed page is requested again next
        // time; for example, a failed page 2 returns pageNum to 1, and page 1 stays at 1.
        if (fragment.pageNum > 1) {
            fragment.pageNum--;
        }
        Toast.makeText(fragment.getActivity(), "网络连接失败，请检查网络", Toast.LENGTH_LONG).show();
    }
    
    @Override
    public final void onSuccess(final ResponseInfo responseInfo) {
        // Replies that StringUtils.isEmpty flags, or whose result is not "0", add no rows and show
        // no message.
        final boolean error = StringUtils.isEmpty((String)responseInfo.result);
        try {
            if (!error) {
                final JSONObject jsonObject = new JSONObject((String)responseInfo.result);
                System.out.println("===============" + jsonObject);
                // A missing result key throws JSONException and lands in the catch below.
                if (jsonObject.get("result").toString().equals("0")) {
                    final JSONObject orderList = jsonObject.getJSONObject("orderList");
                    this.fragment.totalPages = orderList.getInt("totalPage");
                    final JSONArray orders = orderList.getJSONArray("list");
                    // Only page 1 decides between the empty view and the list; an empty later page
                    // changes neither.
                    if (this.fragment.pageNum == 1) {
                        if (orders.length() > 0) {
                            this.fragment.emptyLayout.setVisibility(View.GONE);
                            this.fragment.listView.setVisibility(View.VISIBLE);
                        }
                        else {
                            this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                            this.fragment.listView.setVisibility(View.GONE);
                        }
                    }
                    // Equality with totalPage turns pull-to-load off; for example, this happens
                    // after page 2 of 2 is handled.
                    if (this.fragment.totalPages == this.fragment.pageNum) {
                        this.fragment.listView.setPullLoadEnable(false);
                    }
                    for (int i = 0; i < orders.length(); ++i) {
                        final JSONObject orderJson = (JSONObject)orders.get(i);
                        final ServerConfig serverConfig = new ServerConfig();
                        serverConfig.setVersion(orderJson.getString("ordinfoId"));
                        serverConfig.setChannel(orderJson.getString("realName"));
                        // Unlike the deal list, the account stored here is always sysAccount, even
                        // when it is the text "null".
                        serverConfig.setTimeout(orderJson.getString("sysAccount"));
                        serverConfig.setLocale(orderJson.getString("ordStarttime"));
                        serverConfig.setMerchantId(orderJson.getString("ordinfoId"));
                        this.fragment.adapter.items.add(serverConfig);
                        // The adapter is notified once, after the last row; an empty page triggers
                        // no notify in this loop.
                        if (i == orders.length() - 1) {
                            this.fragment.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            // Rows parsed before the error stay visible, and the user is then told that parsing
            // failed.
            this.fragment.adapter.notifyDataSetChanged();
            Toast.makeText(fragment.getActivity(), "数据解析失败，请稍后重试", Toast.LENGTH_LONG).show();
        }
    }
}
