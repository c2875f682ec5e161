/*
 * Forwards each click on the view it is registered on to submitIntent of the
 * JYHMyFinanceJieKuanDetail screen.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

final class JieKuanDetailClickListener implements View.OnClickListener {
	
	final JYHMyFinanceJieKuanDetail detail;
	
	JieKuanDetailClickListener(JYHMyFinanceJieKuanDetail jYHMyFinanceJieKuanDetail) {
		detail = jYHMyFinanceJieKuanDetail;
	}

	public void onClick(View v) {
		detail.submitIntent();
	}
}
