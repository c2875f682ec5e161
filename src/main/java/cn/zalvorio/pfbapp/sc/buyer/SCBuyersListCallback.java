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

	SCBuyersListCallback(SCBuyersActivity owner, Activity activity2) {
		super(activity2);
		activity = owner;
	}

	@Override
	public final void onFailure(HttpException httpException, String string) {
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
						if(activity.pageNum == 1){
							if(list.length()>0){
								activity.listView.setVisibility(View.VISIBLE);
							}else{
								activity.listView.setVisibility(View.GONE);
							}
						}
						if(activity.totalPage == activity.pageNum){
							activity.listView.setPullLoadEnable(false);
						}
						activity.currentItem = new OrderInfo();
						JSONObject orders = (JSONObject) list.get(i);
						String customerName = orders.getString("realName")
								.toString().equals("null") ? "" : orders
								.getString("realName").toString();
						String time = orders.getString("userId").toString();
						String arriveTime = orders
								.getString("userSignature").toString().equals("null") ? "" : orders
								.getString("userSignature").toString();
						String outTime = orders.getString("attachId")
								.toString();
						activity.currentItem.setShopId(customerName);
						activity.currentItem.setNote(time);
						activity.currentItem.setAddress(arriveTime);
						activity.currentItem.setMerchantName(outTime);
						activity.adapter.items.add(activity.currentItem);
						if (i == list.length() - 1) {
							activity.adapter.notifyDataSetChanged();
						}
					}
				}

			} catch (JSONException jsonexception) {
				jsonexception.printStackTrace();
				activity.adapter.notifyDataSetChanged();

			}
		}
	}

}
