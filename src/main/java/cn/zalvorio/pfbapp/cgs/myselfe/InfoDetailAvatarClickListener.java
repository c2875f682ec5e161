/*
 * On a tap on headimgView, this builds a new SelectPicPopupWindow wired to the activity's
 * popupListener. It stores the window in picPopup, replacing any earlier one, and shows it at the
 * bottom centre of edit_user_info_main. Taps on other views are ignored.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.clipPicture.SelectPicPopupWindow;

// 头像点击响应
public class InfoDetailAvatarClickListener implements OnClickListener {
	final CGSMyInfoDetailActivity activity;

	public InfoDetailAvatarClickListener(CGSMyInfoDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headimgView:
			activity.picPopup = new SelectPicPopupWindow(activity,
					activity.popupListener);

			// 显示窗口
			activity.picPopup
					.showAtLocation(
							(View) activity.findViewById(R.id.edit_user_info_main),
							Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		default:
			break;
		}
	}
}
