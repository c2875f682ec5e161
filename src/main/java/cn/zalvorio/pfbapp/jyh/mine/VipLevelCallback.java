/*
 * Handles the reply to the user-level request for JYHMyWangCaiVIP. Both outcomes call
 * markVipInfoLoaded first. On success, the derivation that follows the JSON block runs even when
 * responseInfo is null or parsing failed, using whatever levelId and endTime already held.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the user's level and end time. From these it derives reserveAmount, reserveCount and
 * deduction.
 */
final class VipLevelCallback extends RequestCallBack {

  VipLevelCallback(JYHMyWangCaiVIP jyhMyWangCaiVIP, Activity activity) {
    super(activity);
    vip = jyhMyWangCaiVIP;
  }

  public final void onFailure(HttpException error, String msg) {
    JYHMyWangCaiVIP.markVipInfoLoaded(vip);
    Toast.makeText(vip, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
  }

  public final void onSuccess(ResponseInfo responseInfo) {
    JYHMyWangCaiVIP.markVipInfoLoaded(vip);
    if (responseInfo != null) {
      try {
        JSONObject json = new JSONObject((String) responseInfo.result);
        System.out.println((new StringBuilder()).append("123145w253647").append((String) responseInfo.result).toString());
        // Reading the value with get(...).toString() lets a numeric or a string code match.
        String resultCode = json.get("result").toString();
        if (resultCode.equals("0")) {
          JSONObject userLevel = json.getJSONObject("userLevel");
          vip.levelId = userLevel.getString("lvId");
          System.out.println(vip.levelId);
          String endTime = userLevel.getString("endTime");
          // A JSON null endTime comes back from getString as the text "null" and is replaced by
          // today.
          if (endTime.equals("null")) vip.endTime = vip.today(); else vip.endTime = userLevel.getString("endTime");
        } else
      if (resultCode.equals("1")) {
        vip.levelId = "VIP0";
        vip.endTime = vip.today();
      }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    // If parseInt throws, reserveCount and deduction keep their old values. If daysBetween throws
    // ParseException, reserveAmount is already updated but deduction is not.
    try {
      // The level number is only the last character: "VIP3" gives 3. deduction is days times
      // level, so 10 days at VIP3 gives 30.
      vip.reserveAmount = Integer.parseInt(vip.levelId.substring(-1 + vip.levelId.length()));
      vip.reserveCount = (int) vip.daysBetween(vip.today(), vip.endTime);
      vip.deduction = vip.reserveCount * vip.reserveAmount;
    } catch (NumberFormatException e) {
      e.printStackTrace();
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  final JYHMyWangCaiVIP vip;
}
