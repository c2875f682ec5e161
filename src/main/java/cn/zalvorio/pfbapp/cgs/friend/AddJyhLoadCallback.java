/*
 * Turns one page of the friend-add list response into OrderInfo rows on CGSJyhAddJYHActivity's
 * adapter and keeps that activity's paging state in step. It reads and writes the activity's
 * pageNum and totalPages. On the first page it toggles listHeader and listView. It turns
 * pull-to-load off once the last page arrives. AddJyhLoadMoreTask raises pageNum before a load,
 * and onFailure lowers it again when it is above 1.
 */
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
	 * activity receives the parsed rows and shows the failure toast; context is only handed to
	 * the superclass.
	 */
	AddJyhLoadCallback(CGSJyhAddJYHActivity activity, Activity context)
	{
		super(context);
		this.activity = activity;
	}

	/**
	 * Steps pageNum back so the next load-more asks for the page that failed; a pageNum of 1 is
	 * left as is. Example: page 3 fails, pageNum becomes 2, and the next AddJyhLoadMoreTask
	 * requests 3 again.
	 */
	public final void onFailure(HttpException error, String msg)
	{
		if (activity.pageNum > 1) {
			activity.pageNum--;
		}
		Toast.makeText(activity, "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC", Toast.LENGTH_LONG).show();
	}

	public final void onSuccess(ResponseInfo responseInfo)
	{
		JSONObject response;
		if(StringUtils.isEmpty((String)responseInfo.result)) {
			return;
		}
		try {
			response = new JSONObject((String)responseInfo.result);
			System.out.println((new StringBuilder("===============")).append(response).toString());
			// Only a result of "0" is parsed; any other value leaves the list untouched, and a
			// missing key throws JSONException, which the catch below handles.
			if(response.get("result").toString().equals("0")) {
				JSONObject userlist = response.getJSONObject("userList");
				activity.totalPages = userlist.getInt("totalPage");
				JSONArray users = userlist.getJSONArray("list");
				// Header and list visibility is decided only from the first page, so a later empty
				// page does not hide rows already shown.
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
				if(activity.totalPages == activity.pageNum)
					activity.listView.setPullLoadEnable(false);
				for(int i = 0; i < users.length(); i++)
				{
					// The activity's selectedUser is replaced for each row, so after the loop it
					// holds the last user parsed.
					activity.selectedUser = new OrderInfo();
					JSONObject user = (JSONObject)users.get(i);
					String deptName = user.getString("deptName").toString();
					String userSignature = "";
					// org.json returns a JSON null from getString as the text "null", so that case
					// is stored as an empty signature.
					if(!user.getString("userSignature").equals("null"))
						userSignature = user.getString("userSignature").toString();
					String userId = user.getString("userId").toString();
					String attachId = user.getString("attachId").toString();
					String noteUserId = user.getString("userId").toString();
					String realName = user.getString("realName").toString();
					activity.selectedUser.setStatus(realName);
					activity.selectedUser.setShopId(deptName);
					activity.selectedUser.setPrice(userId);
					activity.selectedUser.setAddress(userSignature);
					activity.selectedUser.setMerchantName(attachId);
					activity.selectedUser.setNote(noteUserId);
					JSONArray acts = user.getJSONArray("actList");
					ArrayList items = new ArrayList();
					for(int j = 0; j < acts.length(); j++)
					{
						Map map = new HashMap();
						JSONObject act = acts.getJSONObject(j);
						map.put("actType", act.getString("actType"));
						// actDis joins a fixed prefix, actAmount, a fixed separator and
						// actDiscount, so actAmount 100 with actDiscount 10 gives prefix, 100,
						// separator, 10.
						map.put("actDis", (new StringBuilder("\u6EE1")).append(act.getString("actAmount")).append("\u62B5").append(act.getString("actDiscount")).toString());
						items.add(map);
					}

					activity.selectedUser.setItems(items);
					activity.adapter.sellers.add(activity.selectedUser);
					if(i == users.length() - 1)
						activity.adapter.notifyDataSetChanged();
				}

			}
		} catch(JSONException e) {
			// Rows added before the bad entry are kept and shown by this notify.
			e.printStackTrace();
			activity.adapter.notifyDataSetChanged();
		}
	}

	final CGSJyhAddJYHActivity activity;
}
