/*
 * Flips one row's sign flag in the shared item map and swaps that row's icon to match at once. It
 * does not ask the adapter to redraw, because a later rebind reads the same flag and shows the
 * same icon.
 */
package cn.zalvorio.pfbapp.view;

import android.view.View;

import java.util.Map;

import cn.zalvorio.pfbapp.R;

final class CategoryItemClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;

    private final int position;

    private final CategoryViewHolder holder;

    CategoryItemClickListener(CategoryAdapter adapter, int position,
    CategoryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // For example, a sign of true gets the unchecked icon and is stored as false.
        if ((Boolean)((Map) adapter.items.get(position)).get("sign")) {
            holder.iconView.setImageResource(R.drawable.check_radio_unchecked);
            ((Map) adapter.items.get(position)).put("sign", false);
        } else {
            holder.iconView.setImageResource(R.drawable.check_radio_checked);
            ((Map) adapter.items.get(position)).get("sign");
            ((Map) adapter.items.get(position)).put("sign", true);
        }
    }
}
