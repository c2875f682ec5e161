/*
 * Reacts to a tap on a grid cell only by redrawing the grid. Picking and unpicking are handled by
 * the thumbnail's own click listener, ItemCheckListener.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
    final ImageGridActivity activity;

    GridItemClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        activity.gridAdapter.notifyDataSetChanged();
    }
}
