/*
 * Recharge entry screen with an amount field, a confirm button and a title-bar record button, each
 * wired to a listener built with this activity. buildPayParams gathers the payment request into
 * the shared params field.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

import java.util.HashMap;
import java.util.Map;

public class CGSMyMyWalletChongzhiActivity extends Activity {
	private LinearLayout titleBar;
	private TextView recordButton;
	/**
	 * Replaced with a fresh map on each buildPayParams call, so earlier entries never carry over.
	 */
	Map params;
	private Button confirmButton;
	EditText amountEdit;

	// 组装充值参数
	static void buildPayParams(CGSMyMyWalletChongzhiActivity activity) {
		// Static and given the activity, it writes straight into that instance; amountEdit must
		// already be bound by onCreate, or reading it throws.
		activity.params = new HashMap();
		activity.params.put("intent", "");
		// payCount is the amount text exactly as typed; nothing is parsed or range-checked here,
		// so an empty field gives an empty string.
		activity.params.put("payCount", activity.amountEdit.getText().toString());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_myselfe_my_my_wallet_chongzhi);

		// permitAll applies to the main thread's policy, allowing blocking network and disk calls
		// on it.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		recordButton = (TextView) findViewById(R.id.cctitle_button_right);
		titleBar = (LinearLayout) findViewById(R.id.my_wallet_chongzhi_titleBar);
		RowViews.addRow(this, "", titleBar);
		recordButton.setOnClickListener(new RechargeRecordClickListener(this));
		
		amountEdit = (EditText) findViewById(R.id.cgs_myselfe_my_my_wallet_chongzhi_amount);
		confirmButton = (Button) findViewById(R.id.cgs_myselfe_my_my_wallet_chongzhi_confirm);
		confirmButton.setOnClickListener(new RechargeSubmitClickListener(this));
	}

}
