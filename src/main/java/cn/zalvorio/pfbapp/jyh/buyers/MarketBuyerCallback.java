package cn.zalvorio.pfbapp.jyh.buyers;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.model.ContactInfo;

/**
 * Turns the msgList reply into ContactInfo rows for MarketBuyerFragment.
 */
final class MarketBuyerCallback extends RequestCallBack
{
    final MarketBuyerFragment fragment;

    MarketBuyerCallback(MarketBuyerFragment marketbuyerfragment, Activity activity)
    {
        super(activity);
        fragment = marketbuyerfragment;
    }

    @Override
    public final void onFailure(HttpException httpexception, String s)
    {
        Toast.makeText(fragment.getActivity(), "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(ResponseInfo responseinfo)
    {
        try
        {
            // A null response is skipped; a result other than "0" adds nothing.
            if(responseinfo != null)
            {
                JSONObject jsonobject;
                JSONArray jsonarray;
                int i;
                jsonobject = new JSONObject((String)responseinfo.result);
                System.out.println((new StringBuilder("1111111111111111111")).append(jsonobject).toString());
                if(jsonobject.get("result").toString().equals("0"))
                {
                    jsonarray = jsonobject.getJSONArray("msgList");
                    i = 0;
                    // This runs as a plain loop over msgList and stops at its length.
                    do
                    {
                        if(i >= jsonarray.length())
                        {
                            break;
                        }
                        ContactInfo contactinfo = new ContactInfo();
                        jsonobject = (JSONObject)jsonarray.get(i);
                        System.out.println((new StringBuilder("22222222222222222")).append(jsonobject).toString());
                        // msgTitle goes to name, gmtCreate to amount and msgDesc to address;
                        // MarketBuyerAdapter reads them back the same way.
                        contactinfo.setName(jsonobject.getString("msgTitle").toString());
                        contactinfo.setAmount(jsonobject.getString("gmtCreate").toString());
                        contactinfo.setAddress(jsonobject.getString("msgDesc").toString());
                        fragment.adapter.items.add(contactinfo);
                        // The adapter is refreshed after every row, not once per reply.
                        fragment.adapter.notifyDataSetChanged();
                        i++;
                    } while(true);
                }
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
