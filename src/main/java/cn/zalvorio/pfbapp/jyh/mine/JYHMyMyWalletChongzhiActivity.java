/*
 * Collects a top-up amount and hands the confirm button to ChargeSubmitListener and the back view
 * to ChargeRecordClickListener, each given this activity. initParamMap rebuilds paramMap from the
 * current text of amountEdit, so it can only run after onCreate has bound that field.
 */
package cn.zalvorio.pfbapp.jyh.mine;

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

public class JYHMyMyWalletChongzhiActivity extends Activity {
	private LinearLayout bannerLayout;
	private TextView backView;
	EditText amountEdit;
	private Button confirmButton;

	/**
	 * Raw map replaced with a new one on each initParamMap call, so no entries carry over from an
	 * earlier submit.
	 */
	Map paramMap;

	// Builds the payment parameters from the entered amount.
	static void initParamMap(JYHMyMyWalletChongzhiActivity activity) {
		activity.paramMap = new HashMap<>();
		activity.paramMap.put("intent", "");
		activity.paramMap.put("payCount", activity.amountEdit.getText().toString());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_my_wallet_chongzhi_activity_layout);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		backView = (TextView) findViewById(R.id.back_textview);
		bannerLayout = (LinearLayout) findViewById(R.id.chongzhi_banner);
		RowViews.addRow(this, "",bannerLayout);
		backView.setOnClickListener(new ChargeRecordClickListener(JYHMyMyWalletChongzhiActivity.this));
		// Package-visible so initParamMap and the listeners can read the entered amount.
		amountEdit = (EditText)findViewById(R.id.amount_edittext);
		confirmButton = (Button)findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(new ChargeSubmitListener(JYHMyMyWalletChongzhiActivity.this));
	}
}
