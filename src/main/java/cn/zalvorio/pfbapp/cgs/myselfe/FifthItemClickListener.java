/*
 * Starts JYHMyDiscount using the adapter fragment's host activity as the Intent context, with the
 * extra "name" set to "6666". The launch goes through the fragment's startActivity rather than the
 * activity's.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.jyh.mine.JYHMyDiscount;

/**
 * Menu row 4 of the fragment: opens JYHMyDiscount with "name"="6666", as MenuDiscountClickListener
 * does.
 */
final class FifthItemClickListener implements View.OnClickListener {

    final MenuAdapter2 adapter;

    FifthItemClickListener(MenuAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), JYHMyDiscount.class);
        intent.putExtra("name", "6666");
        adapter.fragment.startActivity(intent);
    }
}
