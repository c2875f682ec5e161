package cn.zalvorio.pfbapp.sc.my;

import android.content.Intent;
import android.view.View;

/**
 * 点击头部：打开个人资料页。
 */
final class HeaderClickListener implements View.OnClickListener {
    final SCMyActivity activity;

    HeaderClickListener(SCMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SCMyInfoDetailActivity.class);
        activity.startActivity(intent);
    }
}
