package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

/**
 * Menu row 3 of the fragment: opens settings with "name"="6666", as MenuSettingClickListener does.
 */
final class FourthItemClickListener implements View.OnClickListener {

    final MenuAdapter2 adapter;

    FourthItemClickListener(MenuAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), CGSMySetingActivity.class);
        intent.putExtra("name", "6666");
        adapter.fragment.startActivity(intent);
    }
}
