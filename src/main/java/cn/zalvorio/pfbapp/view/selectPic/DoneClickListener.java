/*
 * Handles the done button. It copies the grid's picked paths into the shared BitmapLoader path
 * list, up to nine entries in total, and then closes the grid activity.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

final class DoneClickListener implements View.OnClickListener {
    final ImageGridActivity activity;

    DoneClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<String> list = new ArrayList<>();
        // Paths come out in HashMap iteration order, not in the order they were picked.
        Collection<String> paths = activity.gridAdapter.selectedPaths.values();
        for (String path : paths) {
            list.add(path);
        }

        if (BitmapLoader.activityFlag) {
            activity.finish();
            BitmapLoader.activityFlag = false;
        }

        for (int i = 0; i < list.size(); i++) {
            // The limit is checked per item, so once the shared list holds nine paths the
            // remaining ones are dropped without notice.
            if (BitmapLoader.selectedPaths.size() < 9) {
                BitmapLoader.selectedPaths.add(list.get(i));
            }
        }
        activity.finish();
    }
}
