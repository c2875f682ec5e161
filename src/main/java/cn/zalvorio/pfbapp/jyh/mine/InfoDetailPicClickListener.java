package cn.zalvorio.pfbapp.jyh.mine;

import android.view.Gravity;
import android.view.View;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.clipPicture.SelectPicPopupWindow;

// 頭像點擊事件監聽器
final class InfoDetailPicClickListener implements View.OnClickListener {
	final JYHMyInfoDetailActivity owner;

	InfoDetailPicClickListener(JYHMyInfoDetailActivity jYHMyInfoDetailActivity) {
		this.owner = jYHMyInfoDetailActivity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		// Only the change-avatar row reacts. The new popup replaces picPopup, which the source
		// listener dismisses later.
		case R.id.changeavatar:
			this.owner.picPopup = new SelectPicPopupWindow(this.owner, this.owner.photoSourceListener);
			this.owner.picPopup.showAtLocation((View) this.owner.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}
}
