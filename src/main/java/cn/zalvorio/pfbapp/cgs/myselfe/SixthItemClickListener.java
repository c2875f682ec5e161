package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

/**
 * Menu row 5 of the fragment: opens help with "name"="6666", as MenuHelpClickListener does.
 */
final class SixthItemClickListener implements View.OnClickListener {

    final MenuAdapter2 adapter;

    SixthItemClickListener(MenuAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), CGSMyHelpActivity.class);
        intent.putExtra("name", "6666");
        adapter.fragment.startActivity(intent);
    }
}
