/*
 * Receives buyer list pages for SCBuyersActivity. A reply with result "0" updates the activity's
 * totalPage and pageNum and turns each userList entry into an OrderInfo appended to the adapter's
 * items. It then refreshes the adapter once per page. A failure rolls pageNum back and shows a
 * toast.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
final class SCBuyersListCallback extends RequestCallBack {

	final SCBuyersActivity activity;

	SCBuyersListCallback(SCBuyersActivity owner, Activity parentActivity) {
		super(parentActivity);
		activity = owner;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		// Undoes the increment made by SCBuyersLoadMoreTask. A failed load of page 3 leaves
		// pageNum at 2, so the next load-more asks for 3 again; a pageNum of 1 is never lowered.
		if (activity.pageNum > 1) {
			activity.pageNum--;
		}
		Toast.makeText(this.activity, "", Toast.LENGTH_LONG).show();
	}
	@Override
	public final void onSuccess(ResponseInfo responseInfo) {
		if (!StringUtils.isEmpty((String) responseInfo.result)) {
			try {
				JSONObject jsonObject = new JSONObject(
						(String) responseInfo.result);
				System.out.println("===============" + jsonObject.toString());
				if (jsonObject.get("result").toString().equals("0")) {
					JSONObject pageData = jsonObject.getJSONObject("userList");
					JSONArray list = pageData.getJSONArray("list");
					activity.totalPage = pageData.getInt("totalPage");
					activity.pageNum = pageData.getInt("pageNum");
					
					for (int i = 0; i < list.length(); i++) {
						// On page 1, the list view's visibility is set from whether the page has
						// entries.
						if(activity.pageNum == 1){
							if(list.length()>0){
								activity.listView.setVisibility(View.VISIBLE);
							}else{
								activity.listView.setVisibility(View.GONE);
							}
						}
						// Reaching the last page turns off load-more, for example when totalPage
						// is 3 and pageNum is 3. SCBuyersRefreshTask turns it back on.
						if(activity.totalPage == activity.pageNum){
							activity.listView.setPullLoadEnable(false);
						}
						activity.currentItem = new OrderInfo();
						JSONObject user = (JSONObject) list.get(i);
						// A JSON null realName or userSignature becomes empty text, while userId
						// and attachId are kept as returned.
						String realName = user.getString("realName")
								.toString().equals("null") ? "" : user
								.getString("realName").toString();
						String userId = user.getString("userId").toString();
						String userSignature = user
								.getString("userSignature").toString().equals("null") ? "" : user
								.getString("userSignature").toString();
						String attachId = user.getString("attachId")
								.toString();
						activity.currentItem.setShopId(realName);
						activity.currentItem.setNote(userId);
						activity.currentItem.setAddress(userSignature);
						activity.currentItem.setMerchantName(attachId);
						activity.adapter.items.add(activity.currentItem);
						// The adapter is notified only after the last entry, which gives one
						// redraw per page.
						if (i == list.length() - 1) {
							activity.adapter.notifyDataSetChanged();
						}
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
				// On a parse error, the entries already appended are still shown.
				activity.adapter.notifyDataSetChanged();

			}
		}
	}

}
