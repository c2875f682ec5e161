/*
 * Caches one row's two text views so WuliuListAdapter can refill recycled rows.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.TextView;

final class WuliuViewHolder {

	final JYHMyBYGQueryWuliu wuliuActivity;

	WuliuViewHolder(JYHMyBYGQueryWuliu wuliuActivity) {
		this.wuliuActivity = wuliuActivity;
	}

	TextView firstText;
	TextView secondText;
}
