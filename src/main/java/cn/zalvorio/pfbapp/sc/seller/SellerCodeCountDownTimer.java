/*
 * Counts down 60 seconds in one-second steps for the code button of an SCSellersModifyData screen,
 * showing the seconds left and keeping the button unclickable until the count ends.
 */
package cn.zalvorio.pfbapp.sc.seller;

import android.os.CountDownTimer;
import android.widget.Button;

final class SellerCodeCountDownTimer extends CountDownTimer
{
  final SCSellersModifyData modifyData;

  public SellerCodeCountDownTimer(SCSellersModifyData modifyData)
  {
    super(60000L, 1000L);
    this.modifyData = modifyData;
  }

  public final void onFinish()
  {
    this.modifyData.sendCodeButton.setText("");
    this.modifyData.sendCodeButton.setClickable(true);
  }

  public final void onTick(long millisUntilFinished)
  {
    this.modifyData.sendCodeButton.setClickable(false);
    Button codeButton = this.modifyData.sendCodeButton;
    // Whole seconds remaining, truncated: 59,400 ms shows "59".
    StringBuilder label = new StringBuilder(String.valueOf(millisUntilFinished / 1000L));
    codeButton.setText(label.append("").toString());
  }
}
