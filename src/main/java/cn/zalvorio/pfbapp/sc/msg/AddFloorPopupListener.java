/*
 * Opens the photo-source popup when the select-picture button of SCMessageAddFloor is tapped. It
 * builds a new SelectPicPopupWindow wired to the activity's photoSourceListener and stores it in
 * picPopup, where the picker listener later dismisses it. It then shows the popup at the bottom
 * centre of the view with id scmaf.
 */
package cn.zalvorio.pfbapp.sc.msg;

import android.view.Gravity;
import android.view.View;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.clipPicture.SelectPicPopupWindow;

final class AddFloorPopupListener implements View.OnClickListener {

	final SCMessageAddFloor activity;

	AddFloorPopupListener(SCMessageAddFloor scMessageAddFloor) {
		activity = scMessageAddFloor;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.sc_add_input_select_c_button: // 点击图片时弹出 选择图片方式popup
			// 弹出popup窗口
			activity.picPopup = new SelectPicPopupWindow(activity, activity.photoSourceListener);
			// 显示窗口
			System.out.println("==============" + activity.picPopup);
			activity.picPopup.showAtLocation((View) activity.findViewById(R.id.scmaf), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置

			break;
		default:
			break;
		}
	}
}
