/*
 * Handles the reply to the account request made for JYHMyWangCaiVIP. Both outcomes call
 * markAccountLoaded before anything else, so the waiting side hears back on failure as well as on
 * success. On result "0", accountBonus and accountVirtual from the account object become
 * bonusAvailable and virtualAvailable.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

final class AccountInfoCallback extends RequestCallBack {

  AccountInfoCallback(JYHMyWangCaiVIP jyhMyWangCaiVIP, Activity activity) {
    super(activity);
    vip = jyhMyWangCaiVIP;
  }

  public final void onFailure(HttpException error, String msg) {
    JYHMyWangCaiVIP.markAccountLoaded(vip);
    Toast.makeText(vip, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
  }

  public final void onSuccess(ResponseInfo responseInfo) {
    JYHMyWangCaiVIP.markAccountLoaded(vip);
    try {
      JSONObject json = new JSONObject((String) responseInfo.result);
      System.out.println((new StringBuilder()).append("=============").append(json).toString());
      // Reading the value with get(...).toString() lets both a numeric 0 and the string "0" match.
      String resultCode = json.get("result").toString();
      if (resultCode.equals("0")) {
        JSONObject account = json.getJSONObject("account");
        String accountBonus = account.getString("accountBonus");
        // Takes 30 percent of the bonus, rounded by adding 0.5 before truncating: 7 gives
        // (int)(2.1 + 0.5) = 2.
        if (!accountBonus.equals("null")) vip.bonusAvailable = (int)(0.5D + Integer.parseInt(accountBonus) * 0.29999999999999999D);
        String accountVirtual = account.getString("accountVirtual");
        // A text value of "null" leaves virtualAvailable unchanged.
        if (!accountVirtual.equals("null")) {
          String virtualAmount = account.getString("accountVirtual");
          vip.virtualAvailable = Integer.parseInt(virtualAmount);
        }
      }
    } catch (NumberFormatException e) {
      // A non-integer amount lands here. bonusAvailable may already be set when only
      // accountVirtual fails to parse.
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  final JYHMyWangCaiVIP vip;
}
