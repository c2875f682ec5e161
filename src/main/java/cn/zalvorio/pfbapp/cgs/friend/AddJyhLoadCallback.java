package cn.zalvorio.pfbapp.cgs.friend;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.utils.StringUtils;

final class AddJyhLoadCallback
		extends RequestCallBack
{

	/**
	 * activity1 receives the parsed rows and shows the failure toast; activity is only handed to
	 * the superclass.
	 */
	AddJyhLoadCallback(CGSJyhAddJYHActivity activity1, Activity activity)
	{
		super(activity);
		this.activity = activity1;
	}

	public final void onFailure(HttpException httpexception, String s)
	{
		if (activity.pageNum > 1) {
			activity.pageNum--;
		}
		Toast.makeText(activity, "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC", Toast.LENGTH_LONG).show();
	}

	public final void onSuccess(ResponseInfo responseinfo)
	{
		JSONObject jsonobject;
		// An empty body is ignored and leaves the list and paging state untouched.
		if(StringUtils.isEmpty((String)responseinfo.result)) {
			return;
		}
		try {
			jsonobject = new JSONObject((String)responseinfo.result);
			System.out.println((new StringBuilder("===============")).append(jsonobject).toString());
			// Any result other than "0" is ignored without feedback.
			if(jsonobject.get("result").toString().equals("0")) {
				JSONObject userlist = jsonobject.getJSONObject("userList");
				// totalPage is kept for the last-page check below, e.g. totalPage 3 with pageNum 3
				// disables load more.
				activity.requestCount = userlist.getInt("totalPage");
				JSONArray users = userlist.getJSONArray("list");
				// Only the first page chooses between the empty header and the list, so an empty
				// later page keeps the list shown.
				if(activity.pageNum == 1)
					if(users.length() > 0)
					{
						activity.listHeader.setVisibility(View.GONE);
						activity.listView.setVisibility(View.VISIBLE);
					} else
					{
						activity.listHeader.setVisibility(View.VISIBLE);
						activity.listView.setVisibility(View.GONE);
					}
				// last page reached
				if(activity.requestCount == activity.pageNum)
					activity.listView.setPullLoadEnable(false);
				for(int i = 0; i < users.length(); i++)
				{
					activity.selectedUser = new OrderInfo();
					JSONObject jsonobject2 = (JSONObject)users.get(i);
					String s = jsonobject2.getString("deptName").toString();
					String s2 = "";
					// org.json returns the text "null" for a JSON null, which is stored as an
					// empty signature.
					if(!jsonobject2.getString("userSignature").equals("null"))
						s2 = jsonobject2.getString("userSignature").toString();
					String s1 = jsonobject2.getString("userId").toString();
					String s3 = jsonobject2.getString("attachId").toString();
					// userId is read twice so it lands in both the price and the note field.
					String s4 = jsonobject2.getString("userId").toString();
					String s5 = jsonobject2.getString("realName").toString();
					activity.selectedUser.setStatus(s5);
					activity.selectedUser.setShopId(s);
					activity.selectedUser.setPrice(s1);
					activity.selectedUser.setAddress(s2);
					activity.selectedUser.setMerchantName(s3);
					activity.selectedUser.setNote(s4);
					JSONArray jsonarray = jsonobject2.getJSONArray("actList");
					ArrayList arraylist = new ArrayList();
					for(int j = 0; j < jsonarray.length(); j++)
					{
						Map map = new HashMap();
						JSONObject jsonobject1 = jsonarray.getJSONObject(j);
						map.put("actType", jsonobject1.getString("actType"));
						// actAmount and actDiscount sit between fixed characters, e.g. 100 and 10
						// give prefix, "100", separator, "10".
						map.put("actDis", (new StringBuilder("\u6EE1")).append(jsonobject1.getString("actAmount")).append("\u62B5").append(jsonobject1.getString("actDiscount")).toString());
						arraylist.add(map);
					}

					activity.selectedUser.setItems(arraylist);
					activity.adapter.sellers.add(activity.selectedUser);
					// Notifies once after the last row; an empty page triggers no notify.
					if(i == users.length() - 1)
						activity.adapter.notifyDataSetChanged();
				}

			}
		} catch(JSONException jsonexception) {
			// A malformed response stops parsing, and rows already added stay in the adapter.
			jsonexception.printStackTrace();
			activity.adapter.notifyDataSetChanged();
		}
	}

	final CGSJyhAddJYHActivity activity;
}
