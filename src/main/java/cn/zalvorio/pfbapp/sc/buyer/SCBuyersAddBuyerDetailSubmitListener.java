/*
 * Click handler for the add-buyer detail screen that sends a friend request built from the
 * activity's fields and the buyer's address.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import android.view.View;

final class SCBuyersAddBuyerDetailSubmitListener
  implements View.OnClickListener
{
  SCBuyersAddBuyerDetailSubmitListener(SCBuyersAddBuyerDetail activity)
  {
    this.activity = activity;
  }

  final SCBuyersAddBuyerDetail activity;

  public final void onClick(View v)
  {
    SCBuyersAddBuyerDetail.addFriend(this.activity.userId, this.activity.sessionRealName, this.activity.sessionUserType, 
      this.activity.placeholder, this.activity.buyer.getAddress());
    // Runs as soon as addFriend returns, whatever that call did, so the screen always closes after
    // a click.
    this.activity.finish();
  }
}
