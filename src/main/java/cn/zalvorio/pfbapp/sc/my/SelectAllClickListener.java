package cn.zalvorio.pfbapp.sc.my;

import android.view.View;
import android.widget.CheckBox;

final class SelectAllClickListener implements View.OnClickListener {
    final SCMyCardSendActivity activity;

    SelectAllClickListener(SCMyCardSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // hasMore is the toggle: true means this click checks every box. It flips inside the loop,
        // so an empty list2 leaves it unchanged. Each change also runs CardCheckChangeListener.
        if (activity.hasMore) {
            for (int i = 0; i < activity.list2.size(); i++) {
                ((CheckBox) activity.list2.get(i)).setChecked(true);
                activity.hasMore = false;
            }
        } else {
            for (int i = 0; i < activity.list2.size(); i++) {
                ((CheckBox) activity.list2.get(i)).setChecked(false);
                activity.hasMore = true;
            }
        }
    }
}
