/*
 * Handles one page of JyhBuyersAdd's buyer search. On a result of "0", it records the total page
 * count, chooses between the empty layout and the list on page 1, stops pull-to-load on the last
 * page, and appends each user as a ProfileInfo. On failure, it steps pageNum back and shows a
 * toast.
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
import cn.zalvorio.pfbapp.utils.StringUtils;

final class PageLoadCallback extends RequestCallBack 
{

	final JyhBuyersAdd buyersAdd;
	
	PageLoadCallback(JyhBuyersAdd jyhBuyersAdd, Activity activity)
    {
        super(activity);
        buyersAdd = jyhBuyersAdd;
    }

    @Override
    public final void onFailure(HttpException error, String msg)
    {
        // Page 1 is never stepped back, so pageNum stays at least 1. For example, a failed request
        // for page 3 leaves pageNum at 2, and the next LoadMoreTask asks for page 3 again.
        if (buyersAdd.pageNum > 1) {
            buyersAdd.pageNum--;
        }
        Toast.makeText(buyersAdd, "\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(ResponseInfo responseInfo)
    {
        // An empty body is ignored, with no toast and no change to the list.
        if(!StringUtils.isEmpty((String)responseInfo.result))
        {
            try
            {
                JSONObject json = new JSONObject((String)responseInfo.result);
                System.out.println((new StringBuilder("========\u5BFB\u627E\u751F\u610F(\u91C7\u8D2D\u5546\u4FE1\u606F\u6240\u6709\u5217\u8868)=======")).append(json).toString());
                if(json.get("result").toString().equals("0"))
                {
                    JSONObject userlist = json.getJSONObject("userList");
                    buyersAdd.pageCount = userlist.getInt("totalPage");
                    JSONArray users = userlist.getJSONArray("list");
                    // Only the first page decides between the empty layout and the list, because
                    // later pages add to a list that is already visible.
                    if(buyersAdd.pageNum == 1)
                    {
                        if(users.length() > 0)
                        {
                            buyersAdd.emptyLayout.setVisibility(View.GONE);
                            buyersAdd.listView.setVisibility(View.VISIBLE);
                        } else
                        {
                            buyersAdd.emptyLayout.setVisibility(View.VISIBLE);
                            buyersAdd.listView.setVisibility(View.GONE);
                        }
                    }
                    // This needs an exact match. With totalPage 3, pull-to-load turns off when
                    // page 3 arrives; with totalPage 0, the check never matches pageNum 1.
                    if(buyersAdd.pageCount == buyersAdd.pageNum)
                    {
                        buyersAdd.listView.setPullLoadEnable(false);
                    }
                    for(int i = 0; i < users.length(); i++)
                    {
                        ProfileInfo profileInfo = new ProfileInfo();
                        JSONObject user = (JSONObject)users.get(i);
                        String realName = "";
                        // getString returns the text "null" for a JSON null, so such names and
                        // signatures are replaced with an empty string.
                        if(!user.getString("realName").toString().equals("null"))
                        {
                            realName = user.getString("realName").toString();
                        }
                        String userId = user.getString("userId").toString();
                        String userSignature = "";
                        if(!user.getString("userSignature").toString().equals("null"))
                        {
                            userSignature = user.getString("userSignature").toString();
                        }
                        profileInfo.setPhone(user.getString("userCommType").toString());
                        String attachId = user.getString("attachId");
                        // Values are stored by position, not by name: realName as avatar, userId
                        // as address, userSignature as token, attachId as nickname and
                        // userCommType as phone.
                        profileInfo.setAvatar(realName);
                        profileInfo.setAddress(userId);
                        profileInfo.setToken(userSignature);
                        profileInfo.setNickname(attachId);
                        buyersAdd.adapter.items.add(profileInfo);
                        // The adapter is notified once, after the last user, so an empty page
                        // causes no refresh.
                        if(i == users.length() - 1)
                        {
                            buyersAdd.adapter.notifyDataSetChanged();
                        }
                    }

                }
            }
            catch(JSONException e)
            {
                e.printStackTrace();
                // A parse error still notifies the adapter, so the users added before it become
                // visible.
                buyersAdd.adapter.notifyDataSetChanged();
            }
        }
    }
}
