/*
 * Starts JYHMyBYGActivity through the adapter's fragment, using its host activity as the Intent
 * context. Unlike the other row listeners shown, it adds no "name" extra.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.jyh.mine.JYHMyBYGActivity;

/**
 * Menu row 2 of the fragment: opens JYHMyBYGActivity, as MenuBygClickListener does.
 */
final class ThirdItemClickListener implements View.OnClickListener {

    final MenuAdapter2 adapter;

    ThirdItemClickListener(MenuAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), JYHMyBYGActivity.class);
        adapter.fragment.startActivity(intent);
    }
}
