/*
 * Dismisses the popup when a touch is released above the pop_layout panel. A touch on or below the
 * panel leaves it open. Every touch on the content view is consumed, since the method always
 * returns true.
 */
package cn.zalvorio.pfbapp.clipPicture;

import android.view.MotionEvent;
import android.view.View;

import cn.zalvorio.pfbapp.R;

final class PopupTouchDismissListener implements View.OnTouchListener{

	PopupTouchDismissListener(SelectPicPopupWindow popup)
	{
	this.popup = popup;
	}
	  
	final SelectPicPopupWindow popup;
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int popupTop = this.popup.contentView.findViewById(R.id.pop_layout)
			    .getTop();
	
		int touchY = (int) event.getY();
		if ((event.getAction() == MotionEvent.ACTION_UP) && (touchY < popupTop))
			popup.dismiss();
		return true;
		
	}

}
