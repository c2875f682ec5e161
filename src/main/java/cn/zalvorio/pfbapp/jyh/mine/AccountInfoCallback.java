package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

final class AccountInfoCallback extends RequestCallBack {

  AccountInfoCallback(JYHMyWangCaiVIP jyhmywangcaivip, Activity activity) {
    super(activity);
    vip = jyhmywangcaivip;
  }

  public final void onFailure(HttpException httpexception, String s) {
    JYHMyWangCaiVIP.markAccountLoaded(vip);
    Toast.makeText(vip, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
  }

  public final void onSuccess(ResponseInfo responseinfo) {
    // Called before parsing, so it runs even when the body cannot be parsed.
    JYHMyWangCaiVIP.markAccountLoaded(vip);
    try {
      JSONObject jsonobject = new JSONObject((String) responseinfo.result);
      System.out.println((new StringBuilder()).append("=============").append(jsonobject).toString());
      String s = jsonobject.get("result").toString();
      if (s.equals("0")) {
        JSONObject jsonobject1 = jsonobject.getJSONObject("account");
        String s1 = jsonobject1.getString("accountBonus");
        // The red packet cap is 30% of accountBonus, rounded half up: a bonus of 85 gives 25.5 +
        // 0.5, which is 26. A text value of "null" keeps the previous cap.
        if (!s1.equals("null")) vip.bonusAvailable = (int)(0.5D + Integer.parseInt(s1) * 0.29999999999999999D);
        String s2 = jsonobject1.getString("accountVirtual");
        // A text value of "null" leaves virtualAvailable unchanged.
        if (!s2.equals("null")) {
          String s3 = jsonobject1.getString("accountVirtual");
          vip.virtualAvailable = Integer.parseInt(s3);
        }
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  final JYHMyWangCaiVIP vip;
}
