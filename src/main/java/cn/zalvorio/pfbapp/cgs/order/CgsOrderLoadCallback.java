/*
 * Turns an order-list response into rows for CgsOrderHandleFragment. When the result is "0" it
 * stores totalPage, sets empty-view or list visibility on page 1, disables load-more on the last
 * page and appends one ServerConfig per order to the adapter's list. On a network failure it steps
 * the page back, so the next load-more asks for the same page again. It reads and writes the
 * fragment's pageNum, totalPages, views and adapter directly.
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

final class CgsOrderLoadCallback extends RequestCallBack {
    final CgsOrderHandleFragment fragment;

    CgsOrderLoadCallback(CgsOrderHandleFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(HttpException error, String msg) {
        // The guard keeps pageNum at 1 or more. A failed page 3 sets it back to 2, and a failed
        // page 1 leaves it at 1.
        if (this.fragment.pageNum > 1) {
            this.fragment.pageNum--;
        }
        Toast.makeText(this.fragment.getActivity(), "网络连接失败，请检查网络", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(ResponseInfo responseInfo) {
        // On an empty body nothing is added and the adapter is not notified.
        if(StringUtils.isEmpty((String)responseInfo.result)) {
            return;
        }
        try {
            JSONObject jsonResult = new JSONObject((String)responseInfo.result);
            System.out.println("================订单处理================" + jsonResult);
            // Any other result code adds no rows and leaves visibility and load-more as they were.
            if (jsonResult.get("result").toString().equals("0")) {
                this.fragment.totalPages = jsonResult.getJSONObject("orderList").getInt("totalPage");
                JSONArray orderList = jsonResult.getJSONObject("orderList").getJSONArray("list");
                // Visibility is decided only for page 1, so later empty pages keep the rows
                // already shown.
                if (this.fragment.pageNum == 1) {
                    if(orderList.length() > 0) {
                        this.fragment.emptyLayout.setVisibility(View.GONE);
                        this.fragment.listView.setVisibility(View.VISIBLE);
                    }
                    else {
                        this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                        this.fragment.listView.setVisibility(View.GONE);
                    }
                }
                // This is an equality test. With totalPage 3, load-more turns off once page 3
                // arrives. With totalPage 0, page 1 never matches and load-more stays on.
                if(this.fragment.totalPages == this.fragment.pageNum) {
                    this.fragment.listView.setPullLoadEnable(false);
                }

                int i = 0;
                while (i < orderList.length()) {
                    final JSONObject curOrder = (JSONObject) orderList.get(i);
                    ServerConfig curConfig = new ServerConfig();
                    // Mapping: orgName goes to secret, ordinfoId to both version and merchantId,
                    // realName to channel and ordStarttime to locale.
                    curConfig.setSecret(curOrder.getString("orgName"));
                    curConfig.setVersion(curOrder.getString("ordinfoId"));
                    curConfig.setChannel(curOrder.getString("realName"));

                    // When userAccount holds the text "null", sysAccount is shown instead.
                    if(curOrder.getString("userAccount").equals("null")) {
                        curConfig.setTimeout(curOrder.getString("sysAccount"));
                    }else{
                        curConfig.setTimeout(curOrder.getString("userAccount"));
                    }

                    curConfig.setLocale(curOrder.getString("ordStarttime"));
                    curConfig.setMerchantId(curOrder.getString("ordinfoId"));

                    this.fragment.adapter.orders.add(curConfig);
                    // The adapter is notified once, after the last row. An empty page sends no
                    // notify here.
                    if(i == orderList.length() - 1) {
                        this.fragment.adapter.notifyDataSetChanged();
                    }

                    ++i;
                }
            }
        }
        catch(JSONException e) {
            // Rows added before a parse error stay in the list, and the list is refreshed with
            // them.
            e.printStackTrace();
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
