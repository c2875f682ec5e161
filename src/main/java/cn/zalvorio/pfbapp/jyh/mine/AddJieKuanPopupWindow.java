package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.zalvorio.pfbapp.R;

/**
 * Full-screen popup shown at the bottom of the given view. The first button starts the camera and
 * the third dismisses.
 */
public final class AddJieKuanPopupWindow extends PopupWindow {
	final CopyOfJYHMyJieKuanAdd owner;

	public AddJieKuanPopupWindow(CopyOfJYHMyJieKuanAdd copyOfJYHMyJieKuanAdd, Context context, View view) {
		super();
		this.owner = copyOfJYHMyJieKuanAdd;
		View inflate = View.inflate(context, R.layout.myselfe_photo_choose_dialog, null);
		inflate.findViewById(R.id.photo_choose_dlg_layout);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		// setOutsideTouchable only takes effect when a background is set.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(inflate);
		showAtLocation(view, Gravity.BOTTOM, 0, 0);
		update();
		Button button = (Button) inflate.findViewById(R.id.myselfe_photo_dlg_button_first);
		Button button2 = (Button) inflate.findViewById(R.id.myselfe_photo_dlg_button_second);
		Button button3 = (Button) inflate.findViewById(R.id.myselfe_photo_dlg_button_third);
		button.setOnClickListener(new AddJieKuanConfirmListener(this));
		button2.setOnClickListener(new PhotoPickDialogClickListener(this));
		button3.setOnClickListener(new DialogDismissListener(this));
	}
}
