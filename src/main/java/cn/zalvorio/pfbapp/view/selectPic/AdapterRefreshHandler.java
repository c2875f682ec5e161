/*
 * Redraws the selected-picture grid whenever a message with what 1 arrives, which the background
 * bitmap loader sends after each bitmap it appends.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.os.Handler;
import android.os.Message;

final class AdapterRefreshHandler extends Handler {
    final SelectedPicAdapter adapter;

    AdapterRefreshHandler(SelectedPicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                adapter.notifyDataSetChanged();
                break;
        }
        super.handleMessage(msg);
    }
}
