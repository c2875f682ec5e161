/*
 * Accept-button handler for the request detail screen; it only shows a short toast and sends
 * nothing.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import android.view.View;
import android.widget.Toast;

final class SCBuyersRequestDetailAcceptListener
  implements View.OnClickListener
{
  SCBuyersRequestDetailAcceptListener(SCBuyersRequestDetail activity)
  {
    this.activity = activity;
  }

  final SCBuyersRequestDetail activity;

  public final void onClick(View v)
  {
	  Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
  }
}
