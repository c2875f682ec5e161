/*
 * Handles the reply to a contact-list page request from the card-send screen. A non-empty body is
 * parsed as JSON. Only when result is "0" are the paging counters taken from userList and each
 * entry of its list turned into an OrderInfo appended to the adapter's items. List visibility and
 * the load-more footer follow the page numbers, and the adapter is refreshed after the last entry
 * or on a parse error. A failed request only shows a toast.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.utils.StringUtils;

final class CardListCallback extends RequestCallBack {
    final SCMyCardSendActivity activity;

    CardListCallback(SCMyCardSendActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    @Override
    public final void onFailure(HttpException error, String msg) {
        Toast.makeText(activity, "网络连接失败，请检查网络", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(ResponseInfo responseInfo) {
        // An empty body is ignored, with no toast and no refresh.
        if (!StringUtils.isEmpty((String) responseInfo.result)) {
            try {
                JSONObject resultObject = new JSONObject((String) responseInfo.result);
                System.out.println("===============" + resultObject);

                // Any other result value leaves the list and the counters untouched.
                if (resultObject.get("result").toString().equals("0")) {
                    JSONObject userList = resultObject.getJSONObject("userList");
                    JSONArray listArray = userList.getJSONArray("list");// 取到list中

                    // The server's totalPage and pageNum overwrite the local counters, so a page
                    // that failed to load is asked for again.
                    activity.totalPage = userList.getInt("totalPage");// totalPage
                    activity.currentPage = userList.getInt("pageNum");// currentPage
                    for (int i = 0; i < listArray.length(); i++) {
                        // These checks run inside the loop, so an empty list array skips them; on
                        // page 1 with entries the list is shown.
                        if (activity.currentPage == 1) {
                            if (listArray.length() > 0) {
                                activity.listView.setVisibility(View.VISIBLE);
                            } else {
                                activity.listView.setVisibility(View.GONE);
                            }
                        }

                        // Example: totalPage 3 and pageNum 3 turn pull-to-load off, since there is
                        // no next page.
                        if (activity.totalPage == activity.currentPage) {
                            activity.listView.setPullLoadEnable(false);
                        }

                        // currentItem is the activity's shared field, replaced for each entry
                        // before the entry is added.
                        activity.currentItem = new OrderInfo();
                        JSONObject json = (JSONObject) listArray.get(i);
                        // A JSON null read with getString comes back as "null"; deptName and
                        // userSignature map that to an empty string, while userId and attachId are
                        // kept as read.
                        String name = json.getString("deptName").toString().equals("null") ? "" : json
                                .getString("deptName").toString();
                        String userSignature = json.getString("userSignature").toString()
                                .equals("null") ? "" : json.getString("userSignature").toString();
                        String userId = json.getString("userId").toString();
                        String attachId = json.getString("attachId").toString();
                        // CardListAdapter and CardSendAllClickListener read these same fields
                        // back.
                        activity.currentItem.setShopId(name);// 店名
                        activity.currentItem.setNote(userId);// 用户ID，用于发送名片
                        activity.currentItem.setAddress(userSignature);// 经营特色
                        activity.currentItem.setMerchantName(attachId);// 头像ID
                        activity.listAdapter.items.add(activity.currentItem);

                        // The adapter is notified once per page, after the final entry is added.
                        if (i == listArray.length() - 1) {
                            activity.listAdapter.notifyDataSetChanged();
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Entries added before the parse error stay in items and are shown.
                activity.listAdapter.notifyDataSetChanged();
            }
        }
    }
}
