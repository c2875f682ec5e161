/*
 * HTTP callback that fills CGSSellersActivity's seller list from a JSON reply. When result is "0",
 * each row of relationList becomes an OrderInfo appended to menuAdapter.sellers, and the adapter
 * is refreshed after the last row. A network failure only shows a toast. The activity's user field
 * holds the row being built, so afterwards it refers to the last seller.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.model.OrderInfo;

final class SellersLoadCallback
  extends RequestCallBack
{
  SellersLoadCallback(final CGSSellersActivity cgsSellersActivity, final Activity context)
  {
    super(context);
    this.activity = cgsSellersActivity;
  }

  @Override
  public final void onFailure(HttpException error, String msg)
  {
    Toast.makeText(activity, "网络连接失败，请检查网络", Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onSuccess(ResponseInfo responseInfo)
  {
    try
    {
      String responseText = (String)responseInfo.result;
      System.out.println("==========arg0==" + responseText);

      JSONObject jsObj = new JSONObject((String)responseInfo.result);
      // A result other than "0" leaves both the list and emptyView untouched.
      if (jsObj.get("result").toString().equals("0"))
      {
        JSONArray jsonArray = jsObj.getJSONArray("relationList");
        // emptyView is GONE when rows exist and VISIBLE only for an empty list.
        if (jsonArray.length() > 0)
          this.activity.emptyView.setVisibility(View.GONE);
        else {
          this.activity.emptyView.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < jsonArray.length(); i++) {
          // Seller fields go to OrderInfo setters with different names: realName to status,
          // deptName to shopId, userSignature to address, attachId to merchantName, userId to
          // note, and orgTypeid to total.
          this.activity.user = new OrderInfo();
          JSONObject seller = (JSONObject)jsonArray.get(i);
          String deptName = seller.getString("deptName").toString();
          String userSignature = seller.getString("userSignature").toString();
          String userId = seller.getString("userId").toString();
          String attachId = seller.getString("attachId").toString();
          String orgTypeid = seller.getString("orgTypeid").toString();
          String realName = seller.getString("realName").toString();

          this.activity.user.setStatus(realName);

          this.activity.user.setShopId(deptName);

          this.activity.user.setAddress(userSignature);

          this.activity.user.setMerchantName(attachId);

          this.activity.user.setNote(userId);

          this.activity.user.setTotal(orgTypeid);

          List items = new ArrayList();

          JSONArray acts = seller.getJSONArray("actList");
          for (int j = 0; j < acts.length(); j++) {
            Map item = new HashMap();
            JSONObject act = acts.getJSONObject(j);
            item.put("actType", act.getString("actType"));
            // actDis is built as 满amount减discount; for example, actAmount 100 and actDiscount 10
            // give "满100减10".
            item.put("actDis", "满" + act.getString("actAmount") + "减" + act.getString("actDiscount"));
            items.add(item);
            // actType "0" writes remark and any other type writes title, so when several
            // activities share a kind, only the last one is kept.
            if (act.getString("actType").equals("0"))
              this.activity.user.setRemark("满" + act.getString("actAmount") + "抵" + act.getString("actDiscount"));
            else {
              this.activity.user.setTitle("满" + act.getString("actAmount") + "抵" + act.getString("actDiscount"));
            }
          }
          this.activity.user.setItems(items);

          this.activity.menuAdapter.sellers.add(this.activity.user);
          // The adapter is notified only at the last index, so an empty relationList triggers no
          // notification here.
          if (i == jsonArray.length() - 1)
            this.activity.menuAdapter.notifyDataSetChanged();
        }
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      // A parse error stops the loop, but rows added before it are still shown by this
      // notification.
      this.activity.menuAdapter.notifyDataSetChanged();
    }
  }

  private final CGSSellersActivity activity;
}
