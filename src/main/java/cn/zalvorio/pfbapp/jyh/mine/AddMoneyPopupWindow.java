/*
 * Builds and immediately shows a full-screen photo-source chooser for JYHMyFinanceMoneyAddMoney,
 * using the same layout as the loan popup. Construction sizes, focuses and shows the window, then
 * wires three buttons. Each button's listener holds this popup and reaches the owner through the
 * owner field, so the owner must be set up, including rootLayout, before the popup is built.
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

public final class AddMoneyPopupWindow extends PopupWindow {
	final JYHMyFinanceMoneyAddMoney owner;

	/**
	 * cameraRequestCode goes to the first button's camera call and pickRequestCode goes to the second button's listener. The
	 * popup is anchored at the bottom of rootLayout.
	 */
	public AddMoneyPopupWindow(JYHMyFinanceMoneyAddMoney jYHMyFinanceMoneyAddMoney, Context context, int pickRequestCode, int cameraRequestCode) {
		super();
		this.owner = jYHMyFinanceMoneyAddMoney;
		View contentView = View.inflate(context, R.layout.myselfe_photo_choose_dialog, null);
		contentView.findViewById(R.id.photo_choose_dlg_layout);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		// The background drawable plus outside-touchable lets a touch outside the content dismiss
		// the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(contentView);
		showAtLocation(jYHMyFinanceMoneyAddMoney.rootLayout, Gravity.BOTTOM, 0, 0);
		// Applies the settings made above to the window that is now showing.
		update();
		Button cameraButton = (Button) contentView.findViewById(R.id.myselfe_photo_dlg_button_first);
		Button galleryButton = (Button) contentView.findViewById(R.id.myselfe_photo_dlg_button_second);
		Button cancelButton = (Button) contentView.findViewById(R.id.myselfe_photo_dlg_button_third);
		cameraButton.setOnClickListener(new AddMoneyConfirmListener(this, cameraRequestCode));
		galleryButton.setOnClickListener(new AddMoneyPickPhotoListener(this, pickRequestCode));
		cancelButton.setOnClickListener(new AddMoneyCancelListener(this));
	}
}
