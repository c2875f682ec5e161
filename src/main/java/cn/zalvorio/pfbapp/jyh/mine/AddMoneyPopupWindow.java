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
	 * i2 goes to the first button's camera call and i goes to the second button's listener. The
	 * popup is anchored at the bottom of rootLayout.
	 */
	public AddMoneyPopupWindow(JYHMyFinanceMoneyAddMoney jYHMyFinanceMoneyAddMoney, Context context, int i, int i2) {
		super();
		this.owner = jYHMyFinanceMoneyAddMoney;
		View inflate = View.inflate(context, R.layout.myselfe_photo_choose_dialog, null);
		inflate.findViewById(R.id.photo_choose_dlg_layout);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		// setOutsideTouchable only takes effect when a background is set.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(inflate);
		showAtLocation(jYHMyFinanceMoneyAddMoney.rootLayout, Gravity.BOTTOM, 0, 0);
		update();
		Button button = (Button) inflate.findViewById(R.id.myselfe_photo_dlg_button_first);
		Button button2 = (Button) inflate.findViewById(R.id.myselfe_photo_dlg_button_second);
		Button button3 = (Button) inflate.findViewById(R.id.myselfe_photo_dlg_button_third);
		button.setOnClickListener(new AddMoneyConfirmListener(this, i2));
		button2.setOnClickListener(new AddMoneyPickPhotoListener(this, i));
		button3.setOnClickListener(new AddMoneyCancelListener(this));
	}
}
