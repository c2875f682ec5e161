package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.zalvorio.pfbapp.cgs.order.CGSOrderPayMethod;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.io.Serializable;

final class ChargeSubmitListener implements OnClickListener{
	final JYHMyMyWalletChongzhiActivity activity;
	
	ChargeSubmitListener(JYHMyMyWalletChongzhiActivity activity) {
		this.activity = activity;
	}

	/**
	 * An empty amount stops here with a toast and nothing is opened.
	 */
	public void onClick(View v) {
		if (StringUtils.isEmpty(activity.amountEdit
				.getText().toString()))
			Toast.makeText(activity, "充值金额不能为空！ ",
					Toast.LENGTH_LONG).show();
		else {
		
			// Must run before paramMap is read, since its contents go to the pay screen under the
			// blank extra key that CGSOrderPayMethod reads.
			JYHMyMyWalletChongzhiActivity.initParamMap(activity);
			Intent intent = new Intent(activity,
					CGSOrderPayMethod.class);
			intent.putExtra("",
					(Serializable) activity.paramMap);
			activity.startActivity(intent);
		}
	}
}
