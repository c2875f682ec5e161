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
import cn.zalvorio.pfbapp.utils.StringUtils;

/**
 * Appends one page of the buyer search results to the add-buyers list.
 */
final class PageLoadCallback extends RequestCallBack 
{

	final JyhBuyersAdd buyersAdd;
	
	PageLoadCallback(JyhBuyersAdd jyhbuyersadd, Activity activity)
    {
        super(activity);
        buyersAdd = jyhbuyersadd;
    }

    @Override
    public final void onFailure(HttpException httpexception, String s)
    {
        if (buyersAdd.pageNum > 1) {
            buyersAdd.pageNum--;
        }
        Toast.makeText(buyersAdd, "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(ResponseInfo responseinfo)
    {
        // An empty response body is skipped entirely.
        if(!StringUtils.isEmpty((String)responseinfo.result))
        {
            try
            {
                JSONObject jsonobject = new JSONObject((String)responseinfo.result);
                System.out.println((new StringBuilder("========\u5BFB\u627E\u751F\u610F(\u91C7\u8D2D\u5546\u4FE1\u606F\u6240\u6709\u5217\u8868)=======")).append(jsonobject).toString());
                if(jsonobject.get("result").toString().equals("0"))
                {
                    JSONObject userlist = jsonobject.getJSONObject("userList");
                    // totalPage from the server decides when pull-to-load is turned off.
                    buyersAdd.pageCount = userlist.getInt("totalPage");
                    JSONArray jsonarray = userlist.getJSONArray("list");
                    // The empty view is only decided on page 1, so an empty later page never hides
                    // rows already loaded.
                    if(buyersAdd.pageNum == 1)
                    {
                        if(jsonarray.length() > 0)
                        {
                            buyersAdd.emptyLayout.setVisibility(View.GONE);
                            buyersAdd.listView.setVisibility(View.VISIBLE);
                        } else
                        {
                            buyersAdd.emptyLayout.setVisibility(View.VISIBLE);
                            buyersAdd.listView.setVisibility(View.GONE);
                        }
                    }
                    // Equality only: with totalPage 3, loading page 3 disables pull-to-load. With
                    // totalPage 0, page 1 leaves it enabled.
                    if(buyersAdd.pageCount == buyersAdd.pageNum)
                    {
                        buyersAdd.listView.setPullLoadEnable(false);
                    }
                    for(int i = 0; i < jsonarray.length(); i++)
                    {
                        ProfileInfo profileinfo = new ProfileInfo();
                        JSONObject jsonobject1 = (JSONObject)jsonarray.get(i);
                        String s = "";
                        // org.json's getString turns a JSON null into the text "null". Here that
                        // becomes "" for realName and userSignature. Other fields are not filtered
                        // this way.
                        if(!jsonobject1.getString("realName").toString().equals("null"))
                        {
                            s = jsonobject1.getString("realName").toString();
                        }
                        String s1 = jsonobject1.getString("userId").toString();
                        String s2 = "";
                        if(!jsonobject1.getString("userSignature").toString().equals("null"))
                        {
                            s2 = jsonobject1.getString("userSignature").toString();
                        }
                        // Same field mapping as RelationListCallback, but without relType/country.
                        profileinfo.setPhone(jsonobject1.getString("userCommType").toString());
                        String s3 = jsonobject1.getString("attachId");
                        profileinfo.setAvatar(s);
                        profileinfo.setAddress(s1);
                        profileinfo.setToken(s2);
                        profileinfo.setNickname(s3);
                        buyersAdd.adapter.items.add(profileinfo);
                        // The adapter is refreshed once, after the last row of the page.
                        if(i == jsonarray.length() - 1)
                        {
                            buyersAdd.adapter.notifyDataSetChanged();
                        }
                    }

                }
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                buyersAdd.adapter.notifyDataSetChanged();
            }
        }
    }
}
