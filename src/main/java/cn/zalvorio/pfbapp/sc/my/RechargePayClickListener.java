package cn.zalvorio.pfbapp.sc.my;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.zalvorio.pfbapp.cgs.order.CGSOrderPayMethod;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.io.Serializable;

final class RechargePayClickListener implements View.OnClickListener {
    final SCMyWangCaiWalletChongZhi chongZhiActivity;

    RechargePayClickListener(SCMyWangCaiWalletChongZhi chongZhiActivity) {
        this.chongZhiActivity = chongZhiActivity;
    }

    @Override
    public final void onClick(View v) {

        // An empty amount stops here, before any order map is built.
        if (StringUtils.isEmpty(chongZhiActivity.amountEdit.getText().toString())) {
            Toast.makeText(chongZhiActivity, "充值金额不能为空！ ", Toast.LENGTH_LONG).show();
            return;
        }
        // orderMap must be filled before it is sent under the blank key that CGSOrderPayMethod reads. The cast throws unless the map is
        // Serializable.
        this.chongZhiActivity.buildOrderMap(chongZhiActivity);
        Intent intent = new Intent(chongZhiActivity, CGSOrderPayMethod.class);
        intent.putExtra("", (Serializable) chongZhiActivity.orderMap);
        chongZhiActivity.startActivity(intent);
        // Finished after launch, so back skips this screen.
        chongZhiActivity.finish();
    }
}
