/*
 * A click handler for JYHMyMyWalletActivity with the same body as WalletToastClickListener: it
 * only shows a fixed toast message.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class WalletToastClickListener2 implements OnClickListener{
	final JYHMyMyWalletActivity activity;
	
	WalletToastClickListener2(JYHMyMyWalletActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Toast.makeText(activity, "工程师努力开发中.....",
				2).show();
	}
}
