/*
 * Reads the user's level from a server response and stores it in the session, together with a
 * friend limit chosen from that level. AddFriendClickListener compares the session's friend count
 * against this limit before it offers a new request. A failed request is ignored and leaves both
 * session values unchanged.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.model.UserSession;

final class BuyerInfoCallback extends RequestCallBack 
{

	final JyhBuyerAddBuyerHead head;
	
	BuyerInfoCallback(JyhBuyerAddBuyerHead jyhBuyerAddBuyerHead, Activity activity)
    {
        super(activity);
        head = jyhBuyerAddBuyerHead;
    }

    @Override
    public final void onFailure(HttpException error, String msg)
    {
    }

    @Override
    public final void onSuccess(ResponseInfo responseInfo)
    {
        System.out.println((new StringBuilder("=========arg0=========")).append((String)responseInfo.result).toString());
        try
        {
            // A body that is not JSON, or that lacks result, userLevel or lvId, throws a
            // JSONException that is only printed, so the session keeps its earlier values.
            JSONObject json = new JSONObject((String)responseInfo.result);
            // Only a result of "0" changes the session; any other code leaves it untouched.
            if(json.getString("result").equals("0"))
            {
                String levelId = json.getJSONObject("userLevel").getString("lvId");
                // The level is stored even when it matches none of the branches below; in that
                // case the friend limit is not changed.
                UserSession.getInstance().setVipLevel(levelId);
                // Friend limit depends on the VIP level
                if(levelId.equals("VIP0"))
                {
                    UserSession.getInstance().setFriendLimit(20);
                } else
                if(levelId.equals("VIP1"))
                {
                    UserSession.getInstance().setFriendLimit(50);
                } else
                if(levelId.equals("VIP2"))
                {
                    UserSession.getInstance().setFriendLimit(90);
                } else
                if(levelId.equals("VIP3"))
                {
                    UserSession.getInstance().setFriendLimit(140);
                } else
                if(levelId.equals("VIP4"))
                {
                    UserSession.getInstance().setFriendLimit(200);
                } else
                if(levelId.equals("VIP5"))
                {
                    // VIP5 gets the largest of the six limits. For example, a level of VIP2 sets
                    // the limit to 90, so a user who already has 90 friends gets the limit notice
                    // instead of the input dialog.
                    UserSession.getInstance().setFriendLimit(0x1869f);
                }
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }
}
