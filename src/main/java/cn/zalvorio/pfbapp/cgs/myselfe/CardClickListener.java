/*
 * Opens CGSMyCardActivity when the first grid cell is tapped, reaching the fragment through the
 * adapter that created this listener.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

final class CardClickListener implements View.OnClickListener {

    final MenuAdapter2 adapter;

    CardClickListener(MenuAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(),CGSMyCardActivity.class);
        adapter.fragment.startActivity(intent);
    }
}
