/*
 * Turns the message-list response for MarketBuyerFragment into ContactInfo rows appended to its
 * adapter. A network failure shows a toast. A success with result "0" walks msgList, mapping
 * msgTitle to the name, gmtCreate to the time and msgDesc to the content.
 */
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

final class MarketBuyerCallback extends RequestCallBack
{
    final MarketBuyerFragment fragment;

    MarketBuyerCallback(MarketBuyerFragment marketBuyerFragment, Activity activity)
    {
        super(activity);
        fragment = marketBuyerFragment;
    }

    @Override
    public final void onFailure(HttpException error, String msg)
    {
        Toast.makeText(fragment.getActivity(), "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(ResponseInfo responseInfo)
    {
        try
        {
            // A null response is skipped without any message, and a result other than "0" also
            // adds nothing.
            if(responseInfo != null)
            {
                JSONObject json;
                JSONArray msgList;
                int i;
                json = new JSONObject((String)responseInfo.result);
                System.out.println((new StringBuilder("1111111111111111111")).append(json).toString());
                if(json.get("result").toString().equals("0"))
                {
                    msgList = json.getJSONArray("msgList");
                    i = 0;
                    // The loop ends when i reaches msgList.length(), so an empty list adds no rows
                    // and never notifies the adapter.
                    do
                    {
                        if(i >= msgList.length())
                        {
                            break;
                        }
                        ContactInfo contactInfo = new ContactInfo();
                        json = (JSONObject)msgList.get(i);
                        System.out.println((new StringBuilder("22222222222222222")).append(json).toString());
                        contactInfo.setName(json.getString("msgTitle").toString());
                        contactInfo.setTime(json.getString("gmtCreate").toString());
                        contactInfo.setContent(json.getString("msgDesc").toString());
                        // Rows are added and announced one at a time. If a JSONException occurs
                        // partway through, the rows already added stay; for example, if the third
                        // of three entries lacks msgDesc, the first two remain listed.
                        fragment.adapter.items.add(contactInfo);
                        fragment.adapter.notifyDataSetChanged();
                        i++;
                    } while(true);
                }
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }
}
