/*
 * Handles the response for one page of sold orders requested by SellSuccessFragment. On success
 * with result "0", it records the total page count and, on the first page, chooses between the
 * empty layout and the list. It turns off pull-to-load once the last page arrives and appends one
 * ServerConfig per order to the fragment's adapter. On network failure it rolls pageNum back and
 * shows a toast.
 */
package cn.zalvorio.pfbapp.jyh.sell;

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

final class OrderListCallback extends RequestCallBack<String> {
    final SellSuccessFragment sellFragment;

    OrderListCallback(SellSuccessFragment fragment, Activity activity) {
        super(activity);
        sellFragment = fragment;
    }

    @Override
    public final void onFailure(HttpException error, String msg) {
        // Undoes the increment made by LoadMoreOrderListTask so the same page is fetched next
        // time. Page 1 is never lowered.
        if (sellFragment.pageNum > 1) {
            sellFragment.pageNum--;
        }
        Toast.makeText(sellFragment.getActivity(), "网络连接失败，请检查网络", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(ResponseInfo<String> info) {
        // An empty body changes nothing: there is no toast and no list update.
        if (!StringUtils.isEmpty(info.result)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(info.result.toString());
                System.out.println("=========7|9======" + jsonObject);
                // Any result other than "0" is dropped without feedback to the user.
                if (jsonObject.get("result").toString().equals("0")) {
                    JSONObject orderListObject = jsonObject.getJSONObject("orderList");
                    sellFragment.pageCount = orderListObject.getInt("totalPage");
                    JSONArray orders = orderListObject.getJSONArray("list");
                    // Only the first page decides between the empty layout and the list. Later
                    // pages that return no rows leave the list shown.
                    if (sellFragment.pageNum == 1) {
                        if (orders.length() > 0) {
                            sellFragment.emptyLayout.setVisibility(View.GONE);
                            sellFragment.listView.setVisibility(View.VISIBLE);
                        } else {
                            sellFragment.emptyLayout.setVisibility(View.VISIBLE);
                            sellFragment.listView.setVisibility(View.GONE);
                        }
                    }
                    // For example, totalPage 3 with pageNum 3 turns load-more off.
                    // RefreshOrderListTask turns it back on.
                    if (sellFragment.pageCount == sellFragment.pageNum) {
                        sellFragment.listView.setPullLoadEnable(false);
                    }
                    for (int i = 0; i < orders.length(); i++) {
                        JSONObject orderJson = (JSONObject) orders.get(i);
                        ServerConfig serverConfig = new ServerConfig();
                        //商品订单
                        serverConfig.setVersion(orderJson.getString("ordinfoId"));
                        serverConfig.setChannel(orderJson.getString("realName"));
                        serverConfig.setTimeout(orderJson.getString("payCount"));
                        serverConfig.setLocale(orderJson.getString("ordStarttime"));
                        serverConfig.setMerchantId(orderJson.getString("ordinfoId"));
                        serverConfig.setToken(orderJson.getString("ordStatus"));
                        sellFragment.orderAdapter.orders.add(serverConfig);
                        // The adapter is notified once, after the last order is added. An empty
                        // list never enters the loop, so nothing is notified.
                        if (i == orders.length() - 1) {
                            sellFragment.orderAdapter.notifyDataSetChanged();
                        }
                    }
				}
			} catch (JSONException e) {
				// A malformed entry or missing key ends the loop, and orders added before it stay
				// in the list.
				e.printStackTrace();
				sellFragment.orderAdapter.notifyDataSetChanged();
			}
        }
    }
}
