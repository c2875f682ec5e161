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
 * Same parsing as MarketBuyerCallback, filling MarketNotifyFragment's adapter.
 */
final class MarketNotifyCallback extends RequestCallBack
{
    final MarketNotifyFragment fragment;

    MarketNotifyCallback(MarketNotifyFragment marketnotifyfragment, Activity activity)
    {
        super(activity);
        fragment = marketnotifyfragment;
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
            if(responseinfo != null)
            {
                JSONObject jsonobject;
                JSONArray jsonarray;
                int i;
                jsonobject = new JSONObject((String)responseinfo.result);
                System.out.println((new StringBuilder("1111111111111111111")).append(jsonobject).toString());
                // Only result "0" adds rows; a JSONException stops parsing but keeps the rows
                // already added.
                if(jsonobject.get("result").toString().equals("0"))
                {
                    jsonarray = jsonobject.getJSONArray("msgList");
                    i = 0;
                    do
                    {
                        if(i >= jsonarray.length())
                        {
                            break;
                        }
                        ContactInfo contactinfo = new ContactInfo();
                        jsonobject = (JSONObject)jsonarray.get(i);
                        System.out.println((new StringBuilder("22222222222222222")).append(jsonobject).toString());
                        contactinfo.setName(jsonobject.getString("msgTitle").toString());
                        contactinfo.setAmount(jsonobject.getString("gmtCreate").toString());
                        contactinfo.setAddress(jsonobject.getString("msgDesc").toString());
                        fragment.adapter.items.add(contactinfo);
                        // The adapter is refreshed after every row.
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
