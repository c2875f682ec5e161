package cn.zalvorio.pfbapp.sc.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

/**
 * 支付方式：余额、银行卡、微信，只能勾选一个。
 */
public class SCMyWangCaiWalletPayment extends Activity {
	CompoundButton balanceCheck;
	CompoundButton bankCheck;
	CompoundButton weixinCheck;
	private LinearLayout titleBar;
	private Button payButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scmywangcai_wallet_payment);
		titleBar = (LinearLayout) findViewById(R.id.scmywangcai_payment_title);
		RowViews.addRow(this, "支付方式", titleBar);
		balanceCheck = (CheckBox) findViewById(R.id.scmywangcai_payment_balance);
		balanceCheck.setOnCheckedChangeListener(new BalanceCheckListener(this));
		bankCheck = (CheckBox) findViewById(R.id.scmywangcai_payment_bank);
		bankCheck.setOnCheckedChangeListener(new BankCheckListener(this));
		weixinCheck = (CheckBox) findViewById(R.id.scmywangcai_payment_weixin);
		weixinCheck.setOnCheckedChangeListener(new WeixinCheckListener(this));
		payButton = (Button) findViewById(R.id.scmywangcai_payment_pay);
		payButton.setOnClickListener(new WalletPaymentClickListener(this));
	}
}
