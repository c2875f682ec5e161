/*
 * Click handler that only shows a short greeting toast with the adapter's context; it reads no row
 * data and opens no screen.
 */
package cn.zalvorio.pfbapp.adapter;

import android.view.View;
import android.widget.Toast;

final class GreetToastClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;

    GreetToastClickListener(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(adapter.context, "你好......", Toast.LENGTH_SHORT).show();
    }
}
