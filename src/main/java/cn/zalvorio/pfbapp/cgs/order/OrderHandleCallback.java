/*
 * Handles the reply to an order-list request for CGSOrderHandleActivity. On success it parses one
 * page of orders from the JSON body, appends each one as a ServerConfig to the activity adapter's
 * orders list, and records the page number and total page count on the activity. A failed request
 * only shows a network toast. A page is applied whole or not at all: the list size is noted before
 * parsing, so a JSONException removes every row this reply had already added.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.app.Activity;
import android.widget.Toast;

import cn.zalvorio.pfbapp.model.ServerConfig;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载订单信息回调
 */
final class OrderHandleCallback extends RequestCallBack {
    final CGSOrderHandleActivity activity;

    OrderHandleCallback(CGSOrderHandleActivity cgsOrderHandleActivity, Activity context) {
        super(context);
        activity = cgsOrderHandleActivity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Toast.makeText(activity, "网络连接失败，请检查网络", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        // A body that StringUtils.isEmpty rejects is ignored with no toast, and the list and
        // paging fields stay as they were.
        if (!StringUtils.isEmpty((String) responseInfo.result)) {
            JSONObject response;
            // This is the row count before this page. Example: 20 orders are shown and parsing
            // fails on the third item of a new page. The two rows added at indexes 20 and 21 are
            // removed, and the list is back to 20.
            int start = activity.adapter.orders.size();
            try {
                response = new JSONObject((String) responseInfo.result);
                System.out.println("================================" + response);
                // Only a result of "0" fills the list; any other value returns silently. A missing
                // result key throws JSONException and goes to the rollback below.
                if (response.get("result").toString().equals("0")) {
                    JSONObject pageInfo = response.getJSONObject("orderList");
                    // 获取分页信息
                    int totalPage = pageInfo.getInt("totalPage");
                    int pageNum = pageInfo.getInt("pageNum");

                    JSONArray listArray = pageInfo.getJSONArray("list");
                    for (int i = 0; i < listArray.length(); i++) {
                        // A JSONException partway through stops the loop, and items added before
                        // it are removed again in the catch block.
                        JSONObject arrayItem = (JSONObject) listArray.get(i);
                        ServerConfig item = new ServerConfig();
                        item.setSecret(arrayItem.getString("orgName"));// 机构名称
                        item.setVersion(arrayItem.getString("ordinfoId"));// 订单编号
                        item.setChannel(arrayItem.getString("realName"));// 下单人
                        item.setTimeout(arrayItem.getString("userAccount"));// 账号
                        item.setLocale(arrayItem.getString("ordStarttime"));// 日期
                        item.setMerchantId(arrayItem.getString("ordinfoId"));// 订单Id
                        item.setToken(arrayItem.getString("ordStatus"));// 订单状态
                        activity.adapter.orders.add(item);
                        activity.adapter.notifyDataSetChanged();
                    }
                    // The paging fields are set only after every item has parsed, so a page that
                    // fails does not advance currentPage.
                    activity.totalPages = totalPage;
                    activity.currentPage = pageNum;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Removes rows from the end until only the rows that existed before this reply are
                // left.
                while (activity.adapter.orders.size() > start) {
                    activity.adapter.orders.remove(activity.adapter.orders.size() - 1);
                }
                activity.adapter.notifyDataSetChanged();
                Toast.makeText(activity, "数据解析失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
