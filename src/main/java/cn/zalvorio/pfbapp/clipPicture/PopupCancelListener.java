/*
 * Cancel button handler that only dismisses the popup it was built with.
 */
package cn.zalvorio.pfbapp.clipPicture;

import android.view.View;

final class PopupCancelListener implements View.OnClickListener
{
  @Override
  public final void onClick(View v)
  {
	popup.dismiss();
  }

  PopupCancelListener(SelectPicPopupWindow popup)
  {
    this.popup = popup;
  }

  final SelectPicPopupWindow popup;
  
}
