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
        // checkAll is the toggle: true means this click checks every box. It flips inside the loop,
        // so an empty list2 leaves it unchanged. Each change also runs CardCheckChangeListener.
        if (activity.checkAll) {
            for (int i = 0; i < activity.list2.size(); i++) {
                ((CheckBox) activity.list2.get(i)).setChecked(true);
                activity.checkAll = false;
            }
        } else {
            for (int i = 0; i < activity.list2.size(); i++) {
                ((CheckBox) activity.list2.get(i)).setChecked(false);
                activity.checkAll = true;
            }
        }
    }
}
