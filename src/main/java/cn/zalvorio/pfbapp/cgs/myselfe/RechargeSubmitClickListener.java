package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.zalvorio.pfbapp.cgs.order.CGSOrderPayMethod;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.io.Serializable;

public class RechargeSubmitClickListener implements OnClickListener {

	final CGSMyMyWalletChongzhiActivity activity;

	public RechargeSubmitClickListener(CGSMyMyWalletChongzhiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only an empty amount is rejected here.
		if (StringUtils.isEmpty(activity.amountEdit.getText().toString())) {
			Toast.makeText(activity, "充值金额不能为空！ ", Toast.LENGTH_LONG).show();
		} else {
			// buildPayParams fills params, so it must run before the extra is built. This page
			// closes once the pay screen starts.
			CGSMyMyWalletChongzhiActivity.buildPayParams(activity);
			Intent intent = new Intent(activity, CGSOrderPayMethod.class);
			intent.putExtra("", (Serializable) activity.params);
			activity.startActivity(intent);
			activity.finish();
		}
	}

}
