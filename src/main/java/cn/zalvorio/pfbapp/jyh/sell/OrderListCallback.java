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

/**
 * Handles one order-list page response and appends its orders to the sell fragment's adapter.
 */
final class OrderListCallback extends RequestCallBack<String> {
    final SellSuccessFragment sellFragment;

    OrderListCallback(SellSuccessFragment fragment, Activity achivity) {
        super(achivity);
        sellFragment = fragment;
    }

    @Override
    public final void onFailure(HttpException arg0, String arg1) {
        if (sellFragment.pageNum > 1) {
            sellFragment.pageNum--;
        }
        Toast.makeText(sellFragment.getActivity(), "网络连接失败，请检查网络", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(ResponseInfo<String> info) {
        if (!StringUtils.isEmpty(info.result)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(info.result.toString());
                System.out.println("=========7|9======" + jsonObject);
                // Only a "result" of "0" is processed; any other value, or a blank body, leaves
                // the list and the paging state unchanged.
                if (jsonObject.get("result").toString().equals("0")) {
                    JSONObject orderListObject = jsonObject.getJSONObject("orderList");
                    sellFragment.pageCount = orderListObject.getInt("totalPage");
                    JSONArray issuesList = orderListObject.getJSONArray("list");
                    // The empty view is decided only on the first page, so an empty later page
                    // keeps the rows already shown.
                    if (sellFragment.pageNum == 1) {
                        if (issuesList.length() > 0) {
                            sellFragment.emptyLayout.setVisibility(View.GONE);
                            sellFragment.listView.setVisibility(View.VISIBLE);
                        } else {
                            sellFragment.emptyLayout.setVisibility(View.VISIBLE);
                            sellFragment.listView.setVisibility(View.GONE);
                        }
                    }
                    // This is an exact equality check: load-more turns off only when the requested
                    // page equals "totalPage".
                    if (sellFragment.pageCount == sellFragment.pageNum) {
                        sellFragment.listView.setPullLoadEnable(false);
                    }
                    for (int i = 0; i < issuesList.length(); i++) {
                        JSONObject issuesObject = (JSONObject) issuesList.get(i);
                        ServerConfig serverConfig = new ServerConfig();
                        //商品订单
                        serverConfig.setVersion(issuesObject.getString("ordinfoId"));
                        serverConfig.setChannel(issuesObject.getString("realName"));
                        serverConfig.setTimeout(issuesObject.getString("payCount"));
                        serverConfig.setLocale(issuesObject.getString("ordStarttime"));
                        serverConfig.setMerchantId(issuesObject.getString("ordinfoId"));
                        serverConfig.setToken(issuesObject.getString("ordStatus"));
                        sellFragment.orderAdapter.orders.add(serverConfig);
                        // The adapter is refreshed once, after the last item is added; an empty
                        // list triggers no refresh here.
                        if (i == issuesList.length() - 1) {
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
