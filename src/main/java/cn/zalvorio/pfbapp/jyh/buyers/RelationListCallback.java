/*
 * Loads the current user's relations into JYHBuyersActivity's list and records their number as the
 * session's friend count. On a result of "0", a non-empty relationList appends one ProfileInfo per
 * relation, while an empty one resets the count to 0. A network failure only shows a toast.
 */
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

final class RelationListCallback extends RequestCallBack 
{
	final JYHBuyersActivity buyersActivity;
	
	RelationListCallback(JYHBuyersActivity jyhBuyersActivity, Activity activity)
    {
        super(activity);
        buyersActivity = jyhBuyersActivity;
    }

	@Override
	public final void onFailure(HttpException error, String msg)
    {
        Toast.makeText(buyersActivity, "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC", Toast.LENGTH_LONG).show();
    }
	
	@Override
	public final void onSuccess(ResponseInfo responseInfo)
    {
        try
        {
            System.out.println((new StringBuilder("==========arg0==")).append((String)responseInfo.result).toString());
            JSONObject json = new JSONObject((String)responseInfo.result);
            // Any result other than "0" leaves the friend count, the title bar and the list as
            // they were.
            if(json.get("result").toString().equals("0"))
            {
                JSONArray relationList = json.getJSONArray("relationList");
                if(relationList.length() > 0)
                {
                    // With at least one relation, the title bar is hidden.
                    buyersActivity.titleBar.setVisibility(View.GONE);
                    // The relation count is stored as the session's friend count.
                    // AddFriendClickListener compares it with the friend limit, so this value gates
                    // adding friends.
                    UserSession.getInstance().setFriendCount(relationList.length());
                    // Relations are appended to whatever the adapter already holds; the count
                    // stored above is the response length, not the adapter's size.
                    for(int i = 0; i < relationList.length(); i++)
                    {
                        // dataHelper is an activity field that is replaced for each relation, so
                        // after the loop it refers to the last relation added.
                        buyersActivity.dataHelper = new ProfileInfo();
                        JSONObject relation = (JSONObject)relationList.get(i);
                        // Unlike PageLoadCallback, this code does not filter JSON nulls, so a null
                        // value arrives as the text "null".
                        String realName = relation.getString("realName").toString();
                        String userId = relation.getString("userId").toString();
                        String relType = relation.getString("relType").toString();
                        String userSignature = relation.getString("userSignature").toString();
                        String attachId = relation.getString("attachId").toString();
                        String userCommType = relation.getString("userCommType").toString();
                        // Values are stored by position: userCommType as phone, realName as
                        // avatar, userId as address, relType as country, attachId as nickname and
                        // userSignature as token.
                        buyersActivity.dataHelper.setPhone(userCommType);
                        buyersActivity.dataHelper.setAvatar(realName);
                        buyersActivity.dataHelper.setAddress(userId);
                        buyersActivity.dataHelper.setCountry(relType);
                        buyersActivity.dataHelper.setNickname(attachId);
                        buyersActivity.dataHelper.setToken(userSignature);
                        buyersActivity.listAdapter.items.add(buyersActivity.dataHelper);
                        // The adapter is notified once, after the last relation is added.
                        if(i == relationList.length() - 1)
                        {
                            buyersActivity.listAdapter.notifyDataSetChanged();
                        }
                    }

                } else
                {
                    // With no relations the count is reset to 0 and the title bar is shown.
                    UserSession.getInstance().setFriendCount(0);
                    buyersActivity.titleBar.setVisibility(View.VISIBLE);
                }
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            // If a relation lacks a field, the relations before it are still shown, while the
            // friend count already holds the full length.
            buyersActivity.listAdapter.notifyDataSetChanged();
        }
    }
}
