/*
 * On click, opens the wallet record screen from the recharge screen and passes no data. The
 * recharge screen is not finished, so going back returns to it.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyWangCaiMyWalletRecode;

final class WalletRecordClickListener implements View.OnClickListener {
    final SCMyWangCaiWalletChongZhi chongZhiActivity;

    WalletRecordClickListener(SCMyWangCaiWalletChongZhi chongZhiActivity) {
        this.chongZhiActivity = chongZhiActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.chongZhiActivity, CGSMyWangCaiMyWalletRecode.class);
        this.chongZhiActivity.startActivity(intent);
    }
}
