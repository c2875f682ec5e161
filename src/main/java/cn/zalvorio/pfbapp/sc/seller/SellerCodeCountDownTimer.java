package cn.zalvorio.pfbapp.sc.seller;

import android.os.CountDownTimer;
import android.widget.Button;

final class SellerCodeCountDownTimer extends CountDownTimer
{
  final SCSellersModifyData modifyData;

  public SellerCodeCountDownTimer(SCSellersModifyData paramSCSellersModifyData)
  {
    super(60000L, 1000L);
    this.modifyData = paramSCSellersModifyData;
  }

  public final void onFinish()
  {
    this.modifyData.sendCodeButton.setText("");
    this.modifyData.sendCodeButton.setClickable(true);
  }

  public final void onTick(long paramLong)
  {
    this.modifyData.sendCodeButton.setClickable(false);
    Button localButton = this.modifyData.sendCodeButton;
    StringBuilder localStringBuilder = new StringBuilder(String.valueOf(paramLong / 1000L));
    localButton.setText(localStringBuilder.append("").toString());
  }
}
