package cn.zalvorio.pfbapp.jyh.buyers;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.model.UserSession;

/**
 * Reads the user's VIP level and sets the friend limit that AddFriendClickListener checks against.
 */
final class BuyerInfoCallback extends RequestCallBack 
{

	final JyhBuyerAddBuyerHead head;
	
	BuyerInfoCallback(JyhBuyerAddBuyerHead jyhbuyeraddbuyerhead, Activity activity)
    {
        super(activity);
        head = jyhbuyeraddbuyerhead;
    }

    /**
     * On failure the stored level and limit keep their previous values.
     */
    @Override
    public final void onFailure(HttpException httpexception, String s)
    {
    }

    @Override
    public final void onSuccess(ResponseInfo responseinfo)
    {
        System.out.println((new StringBuilder("=========arg0=========")).append((String)responseinfo.result).toString());
        try
        {
            JSONObject jsonobject = new JSONObject((String)responseinfo.result);
            if(jsonobject.getString("result").equals("0"))
            {
                String s = jsonobject.getJSONObject("userLevel").getString("lvId");
                // The level is stored even when it matches none of the branches below; in that
                // case pageSize is not changed.
                UserSession.getInstance().setState(s);
                // Friend limit depends on the VIP level
                if(s.equals("VIP0"))
                {
                    // Limits by level: VIP0 20, VIP1 50, VIP2 90, VIP3 140, VIP4 200.
                    UserSession.getInstance().setPageSize(20);
                } else
                if(s.equals("VIP1"))
                {
                    UserSession.getInstance().setPageSize(50);
                } else
                if(s.equals("VIP2"))
                {
                    UserSession.getInstance().setPageSize(90);
                } else
                if(s.equals("VIP3"))
                {
                    UserSession.getInstance().setPageSize(140);
                } else
                if(s.equals("VIP4"))
                {
                    UserSession.getInstance().setPageSize(200);
                } else
                if(s.equals("VIP5"))
                {
                    // 0x1869f is 99999.
                    UserSession.getInstance().setPageSize(0x1869f);
                }
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
