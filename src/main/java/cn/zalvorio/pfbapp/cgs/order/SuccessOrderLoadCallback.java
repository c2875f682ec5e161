/*
 * Turns a completed-order list response into rows for OrderSuccessListFragment. When the result is
 * "0" it stores totalPage in pageCount, sets empty-view or list visibility on page 1, disables
 * load-more on the last page and appends one ServerConfig per order. On a network failure it steps
 * pageIndex back, so the next load-more retries the same page. All state lives on the fragment:
 * pageIndex, pageCount, views and adapter.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.model.ServerConfig;
import cn.zalvorio.pfbapp.utils.StringUtils;

final class SuccessOrderLoadCallback extends RequestCallBack {
    final OrderSuccessListFragment fragment;

    SuccessOrderLoadCallback(OrderSuccessListFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    public final void onFailure(HttpException error, String msg) {
        // The guard keeps pageIndex at 1 or more. A failed page 2 goes back to 1, and a failed
        // page 1 stays at 1.
        if (this.fragment.pageIndex > 1) {
            this.fragment.pageIndex--;
        }
        Toast.makeText(this.fragment.getActivity(), "网络连接失败，请检查网络", Toast.LENGTH_LONG).show();
    }

    public final void onSuccess(ResponseInfo responseInfo) {
        // On an empty body nothing is added and the adapter is not notified.
        if(StringUtils.isEmpty(((String)responseInfo.result))) {
            return;
        }

        try {
            JSONObject jsonResult = new JSONObject(((String)responseInfo.result));
            System.out.println(("========订单完成==========" + jsonResult));
            // Any other result code adds no rows and leaves visibility and load-more as they were.
            if (jsonResult.get("result").toString().equals("0")) {
                this.fragment.pageCount = jsonResult.getJSONObject("orderList").getInt("totalPage");
                JSONArray jsonList = jsonResult.getJSONObject("orderList").getJSONArray("list");
                // Empty view versus list is decided only on page 1. This
                // way a later empty page does not hide rows already shown.
                if (this.fragment.pageIndex == 1) {
                    if(jsonList.length() > 0) {
                        this.fragment.emptyView.setVisibility(View.GONE);
                        this.fragment.listView.setVisibility(View.VISIBLE);
                    }else{
                        this.fragment.emptyView.setVisibility(View.VISIBLE);
                        this.fragment.listView.setVisibility(View.GONE);
                    }
                }
                // This is an equality test. With totalPage 2, load-more turns off once page 2
                // arrives. With totalPage 0, page 1 never matches and load-more stays on.
                if(this.fragment.pageCount == this.fragment.pageIndex) {
                    this.fragment.listView.setPullLoadEnable(false);
                }

                int i = 0;
                while (i < jsonList.length()) {
                    final JSONObject curJson = (JSONObject) jsonList.get(i);
                    ServerConfig curConfig = new ServerConfig();
                    // ordinfoId goes to both version and merchantId, and ordStatus goes to token.
                    // That token field is set here but not in the handle-list callback.
                    curConfig.setVersion(curJson.getString("ordinfoId"));
                    curConfig.setChannel(curJson.getString("realName"));
                    // When userAccount holds the text "null", sysAccount is used instead.
                    if(curJson.getString("userAccount").equals("null")) {
                        curConfig.setTimeout(curJson.getString("sysAccount"));
                    }else{
                        curConfig.setTimeout(curJson.getString("userAccount"));
                    }
                    curConfig.setToken(curJson.getString("ordStatus"));
                    curConfig.setLocale(curJson.getString("ordStarttime"));
                    curConfig.setMerchantId(curJson.getString("ordinfoId"));
                    curConfig.setSecret(curJson.getString("orgName"));

                    this.fragment.adapter.orders.add(curConfig);
                    // The adapter is notified once, after the last row. An empty page sends no
                    // notify here.
                    if (i == jsonList.length() - 1) {
                        this.fragment.adapter.notifyDataSetChanged();
                    }
                    ++i;
                }
            }
        }
        catch (JSONException e) {
            // Rows added before a parse error stay in the list, and the list is redrawn with them.
            e.printStackTrace();
            this.fragment.adapter.notifyDataSetChanged();
        }

    }
}
