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

  VipLevelCallback(JYHMyWangCaiVIP jyhmywangcaivip, Activity activity) {
    super(activity);
    vip = jyhmywangcaivip;
  }

  public final void onFailure(HttpException httpexception, String s) {
    JYHMyWangCaiVIP.markVipInfoLoaded(vip);
    Toast.makeText(vip, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
  }

  public final void onSuccess(ResponseInfo responseinfo) {
    // Called before any parsing, so it runs even when the body is missing or malformed.
    JYHMyWangCaiVIP.markVipInfoLoaded(vip);
    if (responseinfo != null) {
      try {
        JSONObject jsonobject = new JSONObject((String) responseinfo.result);
        System.out.println((new StringBuilder()).append("123145w253647").append((String) responseinfo.result).toString());
        String s = jsonobject.get("result").toString();
        if (s.equals("0")) {
          JSONObject jsonobject1 = jsonobject.getJSONObject("userLevel");
          vip.levelId = jsonobject1.getString("lvId");
          System.out.println(vip.levelId);
          String s1 = jsonobject1.getString("endTime");
          // A literal "null" string means there is no end time, so the level is treated as ending
          // today.
          if (s1.equals("null")) vip.endTime = vip.today(); else vip.endTime = jsonobject1.getString("endTime");
        } else
      if (s.equals("1")) {
        // Result "1" falls back to level VIP0 ending today.
        vip.levelId = "VIP0";
        vip.endTime = vip.today();
      }
      } catch (JSONException jsonexception) {
        jsonexception.printStackTrace();
      }
    }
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
