/*
 * Shows a full-screen photo-source chooser over the CopyOfJYHMyJieKuanAdd owner as soon as it is
 * constructed, anchored at the bottom of the given view. Construction does all the work: it sizes
 * and shows the window, then wires three buttons. The first starts the owner's camera, the second
 * goes to a photo-pick listener and the third to a dismiss listener. Each listener holds this
 * popup and reaches the owner through the owner field.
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

public final class AddJieKuanPopupWindow extends PopupWindow {
	final CopyOfJYHMyJieKuanAdd owner;

	public AddJieKuanPopupWindow(CopyOfJYHMyJieKuanAdd copyOfJYHMyJieKuanAdd, Context context, View view) {
		super();
		this.owner = copyOfJYHMyJieKuanAdd;
		View contentView = View.inflate(context, R.layout.myselfe_photo_choose_dialog, null);
		contentView.findViewById(R.id.photo_choose_dlg_layout);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		// A background drawable together with outside-touchable lets a touch outside the content
		// dismiss the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(contentView);
		showAtLocation(view, Gravity.BOTTOM, 0, 0);
		update();
		Button cameraButton = (Button) contentView.findViewById(R.id.myselfe_photo_dlg_button_first);
		Button galleryButton = (Button) contentView.findViewById(R.id.myselfe_photo_dlg_button_second);
		Button cancelButton = (Button) contentView.findViewById(R.id.myselfe_photo_dlg_button_third);
		cameraButton.setOnClickListener(new AddJieKuanConfirmListener(this));
		galleryButton.setOnClickListener(new PhotoPickDialogClickListener(this));
		cancelButton.setOnClickListener(new DialogDismissListener(this));
	}
}
