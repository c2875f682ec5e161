/*
 * Parses the apply list response into OrderInfo rows on CGSJyhRequestJyh's adapter and toggles its
 * emptyView. Each apply's fields go into OrderInfo setters by position, such as applyRealName in
 * status and applyId in phone. Its actList becomes a list of maps in items. Failure only shows a
 * toast, and no paging state is touched here.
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

final class ApplyListCallback
		extends RequestCallBack
{

	/**
	 * activity receives the rows and shows the failure toast; context goes only to the superclass.
	 */
	ApplyListCallback(CGSJyhRequestJyh activity, Activity context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onFailure(HttpException error, String msg)
	{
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
			// Rows are built only when result is "0"; other values do nothing, and a missing key
			// goes to the JSONException handler.
			if(response.get("result").toString().equals("0")) {
				JSONArray applies = response.getJSONArray("applyList");
				// emptyView is hidden when there are applies and shown when the list is empty.
				if(applies.length() > 0)
					activity.emptyView.setVisibility(View.GONE);
				else
					activity.emptyView.setVisibility(View.VISIBLE);
				for(int i = 0; i < applies.length(); i++)
				{
					OrderInfo applyInfo = new OrderInfo();
					JSONObject apply = (JSONObject)applies.get(i);
					String applyUserId = apply.getString("applyUserId").toString();
					String deptName = apply.getString("applyDeptName").toString();
					String signature = "";
					// A JSON null read with getString comes back as "null", which is kept as an
					// empty signature.
					if(!apply.getString("applySignature").toString().equals("null"))
						signature = apply.getString("applySignature").toString();
					String attachId = apply.getString("applyAttachId").toString();
					String applyId = apply.getString("applyId").toString();
					String realName = apply.getString("applyRealName").toString();
					// applyRemark is copied as is, so it must be present; a missing key ends
					// parsing through the catch below.
					applyInfo.setTotal(apply.getString("applyRemark").toString());
					applyInfo.setStatus(realName);
					applyInfo.setNote(applyUserId);
					applyInfo.setAddress(signature);
					applyInfo.setShopId(deptName);
					applyInfo.setMerchantName(attachId);
					applyInfo.setPhone(applyId);
					ArrayList items = new ArrayList();
					JSONArray acts = apply.getJSONArray("actList");
					for(int j = 0; j < acts.length(); j++)
					{
						Map map = new HashMap();
						JSONObject act = acts.getJSONObject(j);
						map.put("actType", act.getString("actType"));
						map.put("actDis", (new StringBuilder("\u6EE1")).append(act.getString("actAmount")).append("\u51CF").append(act.getString("actDiscount")).toString());
						items.add(map);
						// Besides the actDis map, each act also sets one summary. An actType of
						// "0" writes remark, any other type writes title, and a later act of the
						// same kind overwrites an earlier one. Example: acts of types 0, 1, 0
						// leave remark from the third act and title from the second.
						if(act.getString("actType").equals("0"))
							applyInfo.setRemark((new StringBuilder("\u6EE1")).append(act.getString("actAmount")).append("\u62B5").append(act.getString("actDiscount")).toString());
						else
							applyInfo.setTitle((new StringBuilder("\u6EE1")).append(act.getString("actAmount")).append("\u62B5").append(act.getString("actDiscount")).toString());
					}

					applyInfo.setItems(items);
					activity.adapter.sellers.add(applyInfo);
					// One notify after the last apply; an empty list skips it, though the empty
					// view still switches.
					if(i == applies.length() - 1)
						activity.adapter.notifyDataSetChanged();
				}

			}
		} catch(JSONException e) {
			// Keeps and shows the applies parsed before the bad entry.
			e.printStackTrace();
			activity.adapter.notifyDataSetChanged();
		}
	}

	final CGSJyhRequestJyh activity;
}
