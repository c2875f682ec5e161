/*
 * Reject-button handler for the request detail screen; it shows a short refusal toast and sends no
 * request or result.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import android.view.View;
import android.widget.Toast;

final class SCBuyersRequestDetailRejectListener
  implements View.OnClickListener
{
  SCBuyersRequestDetailRejectListener(SCBuyersRequestDetail activity)
  {
    this.activity = activity;
  }

  final SCBuyersRequestDetail activity;

  public final void onClick(View v)
  {
    Toast.makeText(this.activity, "拒绝加为好友！", Toast.LENGTH_SHORT).show();
  }
}
