/*
 * Runnable that hides the owner's footer with GONE, which frees its layout space, and then loads
 * the page.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.view.View;

final class HideFooterTask
  implements Runnable
{
  HideFooterTask(final CopyOfCGSJyhAddJYHActivity jyhAddJyh)
  {
    this.owner = jyhAddJyh; }

  @Override
  public final void run() {
    this.owner.footer.setVisibility(View.GONE);
    this.owner.loadPage();
  }

    private final CopyOfCGSJyhAddJYHActivity owner;
}
