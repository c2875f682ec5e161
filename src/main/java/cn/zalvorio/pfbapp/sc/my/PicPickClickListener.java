package cn.zalvorio.pfbapp.sc.my;

import android.view.Gravity;
import android.view.View;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.clipPicture.SelectPicPopupWindow;

/**
 * 选择照片
 */
final class PicPickClickListener implements View.OnClickListener {
    final SCMyInfoDetailActivity activity;

    PicPickClickListener(SCMyInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only ivSendPhoto opens the picker; other ids do nothing.
        switch (v.getId()) {
        case R.id.ivSendPhoto:
            // A new popup is made on each click and kept on the activity. Its clicks go to
            // photoItemsListener.
            this.activity.picPopup = new SelectPicPopupWindow(this.activity, this.activity.photoItemsListener);
            // Anchored to the activity_myinfo_detail view, bottom and horizontally centred, with
            // no offset.
            this.activity.picPopup.showAtLocation((View) this.activity.findViewById(R.id.activity_myinfo_detail), Gravity.BOTTOM
                    | Gravity.CENTER_HORIZONTAL, 0, 0);
            break;
        default:
            break;
        }
    }
}
