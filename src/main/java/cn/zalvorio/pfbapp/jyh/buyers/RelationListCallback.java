package cn.zalvorio.pfbapp.jyh.buyers;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.model.ProfileInfo;
import cn.zalvorio.pfbapp.model.UserSession;

/**
 * Handles the reply that loads the current user's relation list into the buyers screen and records
 * how many relations exist.
 */
final class RelationListCallback extends RequestCallBack 
{
	final JYHBuyersActivity buyersActivity;
	
	RelationListCallback(JYHBuyersActivity jyhbuyersactivity, Activity activity)
    {
        super(activity);
        buyersActivity = jyhbuyersactivity;
    }

	@Override
	public final void onFailure(HttpException httpexception, String s)
    {
        // Network failure only shows a toast; the list and the stored count keep their previous
        // values.
        Toast.makeText(buyersActivity, "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC", Toast.LENGTH_LONG).show();
    }
	
	@Override
	public final void onSuccess(ResponseInfo responseinfo)
    {
        try
        {
            System.out.println((new StringBuilder("==========arg0==")).append((String)responseinfo.result).toString());
            JSONObject jsonobject = new JSONObject((String)responseinfo.result);
            // Any result code other than "0" is ignored, so nothing on screen or in the session
            // changes.
            if(jsonobject.get("result").toString().equals("0"))
            {
                JSONArray jsonarray1 = jsonobject.getJSONArray("relationList");
                if(jsonarray1.length() > 0)
                {
                    // With at least one relation, the title bar is hidden.
                    buyersActivity.titleBar.setVisibility(View.GONE);
                    // The relation count is stored as the session's page number.
                    // AddFriendClickListener compares it with the page size, so this value gates
                    // adding friends.
                    UserSession.getInstance().setPageNo(jsonarray1.length());
                    for(int i = 0; i < jsonarray1.length(); i++)
                    {
                        // A fresh ProfileInfo per entry keeps list rows distinct, even though the
                        // same activity field holds each one in turn.
                        buyersActivity.dataHelper = new ProfileInfo();
                        JSONObject jsonobject2 = (JSONObject)jsonarray1.get(i);
                        String s1 = jsonobject2.getString("realName").toString();
                        String s3 = jsonobject2.getString("userId").toString();
                        String s2 = jsonobject2.getString("relType").toString();
                        String s4 = jsonobject2.getString("userSignature").toString();
                        String s5 = jsonobject2.getString("attachId").toString();
                        String s6 = jsonobject2.getString("userCommType").toString();
                        // Fields are stored by this fixed mapping: userCommType to phone, realName
                        // to avatar, userId to address, relType to country, attachId to nickname,
                        // userSignature to token. Anything reading these objects must use the same
                        // mapping.
                        buyersActivity.dataHelper.setPhone(s6);
                        buyersActivity.dataHelper.setAvatar(s1);
                        buyersActivity.dataHelper.setAddress(s3);
                        buyersActivity.dataHelper.setCountry(s2);
                        buyersActivity.dataHelper.setNickname(s5);
                        buyersActivity.dataHelper.setToken(s4);
                        buyersActivity.listAdapter.items.add(buyersActivity.dataHelper);
                        // The adapter is refreshed once, after the last entry. If parsing throws
                        // partway through, the rows already added stay but no refresh is made.
                        if(i == jsonarray1.length() - 1)
                        {
                            buyersActivity.listAdapter.notifyDataSetChanged();
                        }
                    }

                } else
                {
                    // With no relations the count is reset to 0 and the title bar is shown.
                    UserSession.getInstance().setPageNo(0);
                    buyersActivity.titleBar.setVisibility(View.VISIBLE);
                }
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            buyersActivity.listAdapter.notifyDataSetChanged();
        }
    }
}
