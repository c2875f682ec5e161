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
	 * jyh receives the rows and shows the failure toast; context goes only to the superclass.
	 */
	ApplyListCallback(CGSJyhRequestJyh jyh, Activity context)
	{
		super(context);
		activity = jyh;
	}

	@Override
	public final void onFailure(HttpException httpexception, String s)
	{
		Toast.makeText(activity, "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC", Toast.LENGTH_LONG).show();
	}

	public final void onSuccess(ResponseInfo responseinfo)
	{
		JSONObject jsonobject;
		// An empty body is ignored and changes nothing.
		if(StringUtils.isEmpty((String)responseinfo.result)) {
			return;
		}
		try {
			jsonobject = new JSONObject((String)responseinfo.result);
			System.out.println((new StringBuilder("===============")).append(jsonobject).toString());
			// Only result "0" is parsed; anything else leaves the list as it was.
			if(jsonobject.get("result").toString().equals("0")) {
				JSONArray applies = jsonobject.getJSONArray("applyList");
				// titleBar is hidden when there are applies and shown when the list is empty.
				if(applies.length() > 0)
					activity.titleBar.setVisibility(View.GONE);
				else
					activity.titleBar.setVisibility(View.VISIBLE);
				for(int i = 0; i < applies.length(); i++)
				{
					OrderInfo orderinfo = new OrderInfo();
					JSONObject jsonobject2 = (JSONObject)applies.get(i);
					String s = jsonobject2.getString("applyUserId").toString();
					String s1 = jsonobject2.getString("applyDeptName").toString();
					String s2 = "";
					// org.json yields the text "null" for a JSON null, stored here as an empty
					// signature.
					if(!jsonobject2.getString("applySignature").toString().equals("null"))
						s2 = jsonobject2.getString("applySignature").toString();
					String s3 = jsonobject2.getString("applyAttachId").toString();
					String s4 = jsonobject2.getString("applyId").toString();
					String s5 = jsonobject2.getString("applyRealName").toString();
					orderinfo.setTotal(jsonobject2.getString("applyRemark").toString());
					orderinfo.setStatus(s5);
					orderinfo.setNote(s);
					orderinfo.setAddress(s2);
					orderinfo.setShopId(s1);
					orderinfo.setMerchantName(s3);
					orderinfo.setPhone(s4);
					ArrayList arraylist = new ArrayList();
					JSONArray jsonarray = jsonobject2.getJSONArray("actList");
					for(int j = 0; j < jsonarray.length(); j++)
					{
						Map map = new HashMap();
						JSONObject jsonobject1 = jsonarray.getJSONObject(j);
						map.put("actType", jsonobject1.getString("actType"));
						// The map text uses a different separator from the remark and title text
						// built below.
						map.put("actDis", (new StringBuilder("\u6EE1")).append(jsonobject1.getString("actAmount")).append("\u51CF").append(jsonobject1.getString("actDiscount")).toString());
						arraylist.add(map);
						// actType "0" fills the remark, any other type the title; with several
						// entries of one kind the last one wins.
						if(jsonobject1.getString("actType").equals("0"))
							orderinfo.setRemark((new StringBuilder("\u6EE1")).append(jsonobject1.getString("actAmount")).append("\u62B5").append(jsonobject1.getString("actDiscount")).toString());
						else
							orderinfo.setTitle((new StringBuilder("\u6EE1")).append(jsonobject1.getString("actAmount")).append("\u62B5").append(jsonobject1.getString("actDiscount")).toString());
					}

					orderinfo.setItems(arraylist);
					activity.adapter.sellers.add(orderinfo);
					// One notify after the last apply; an empty list skips it, though the title
					// bar still switches.
					if(i == applies.length() - 1)
						activity.adapter.notifyDataSetChanged();
				}

			}
		} catch(JSONException jsonexception) {
			// On a parse error, applies added before it stay in the adapter.
			jsonexception.printStackTrace();
			activity.adapter.notifyDataSetChanged();
		}
	}

	final CGSJyhRequestJyh activity;
}
