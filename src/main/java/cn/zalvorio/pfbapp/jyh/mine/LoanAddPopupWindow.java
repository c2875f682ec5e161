/*
 * Full-screen popup for JYHMyJieKuanAdd that shows itself at the bottom of the activity's
 * contentLayout as soon as it is constructed, then wires three buttons. The confirm button hands
 * confirmIndex to LoanPopupConfirmListener, which passes it to the activity's openCamera. The
 * option button gets optionIndex through LoanPopupOptionListener, and the cancel button only
 * dismisses the window.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.zalvorio.pfbapp.R;

public final class LoanAddPopupWindow extends PopupWindow {
	final JYHMyJieKuanAdd activity;

	@SuppressWarnings("deprecation")
	public LoanAddPopupWindow(JYHMyJieKuanAdd addActivity,
			Context context, int optionIndex, int confirmIndex) {
		this.activity = addActivity;

		View popupView = View.inflate(context, R.layout.jyh_dialog_photo,
				null);
		View photoBgLayout = popupView.findViewById(R.id.lay_photoBg);


		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		// A background drawable is set because on older platform versions outside touches and the
		// back key dismiss a PopupWindow only when it has a background.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(popupView);
		// Showing happens inside the constructor, before the buttons are wired, so contentLayout
		// must already be attached to a window when this popup is created.
		showAtLocation(
				addActivity.contentLayout,
				Gravity.BOTTOM, 0, 0);
		update();

		Button btn_confirm = (Button) popupView.findViewById(R.id.btn);
		Button btn_option = (Button) popupView.findViewById(R.id.takePhotoBtn);
		Button btn_cancel = (Button) popupView.findViewById(R.id.pickPhotoBtn);
		btn_confirm.setOnClickListener(new LoanPopupConfirmListener(this,
				confirmIndex));
		btn_option.setOnClickListener(new LoanPopupOptionListener(this,
				optionIndex));
		btn_cancel.setOnClickListener(new LoanPopupCancelListener(this));

	}
}
