/*
 * Shows the recharge payment screen: the amount from the "num" extra and three payment-channel
 * rows. Every check icon starts unticked, and each row gets its own listener, with a
 * RechargeClickListener on the pay button. Those listeners receive this activity, so they can
 * reach the package-private paymentMethod, check icons and amount fields.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

/**
 * 充值支付：选择支付方式（网银、支付宝、微信，只能选一个），进入充值。金额来自 "num"。
 */
public class CgsMyMyWalletPayment extends Activity {
	String autoCode, goodsName, goodsDes;
	/** 选中的支付方式："" 未选，"wangyin"、"zhifubao"、"weixin" */
	String paymentMethod = "";
	String totalAmount;
	ImageView wangyinCheckView, zhifubaoCheckView, weixinCheckView;

	private LinearLayout bannerLayout;
	private TextView amountView;
	private Button payButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_my_wallet_payment_layout);
		bannerLayout = (LinearLayout) findViewById(R.id.payment_banner);
		RowViews.addRow(this, "充值", bannerLayout);

		// getStringExtra returns null when the extra is absent, and the concatenation below then
		// shows "null".
		totalAmount = getIntent().getStringExtra("num");
		amountView = (TextView) findViewById(R.id.payment_amount);
		amountView.setText(totalAmount + "");

		// Layout numbering follows Alipay, online banking, WeChat, not the order of the field
		// declarations: icon1 is zhifubao and icon2 is wangyin.
		zhifubaoCheckView = (ImageView) findViewById(R.id.payment_check_icon1);
		wangyinCheckView = (ImageView) findViewById(R.id.payment_check_icon2);
		weixinCheckView = (ImageView) findViewById(R.id.payment_check_icon3);
		zhifubaoCheckView.setImageResource(R.drawable.cgs_my_pytch_n);
		wangyinCheckView.setImageResource(R.drawable.cgs_my_pytch_n);
		weixinCheckView.setImageResource(R.drawable.cgs_my_pytch_n);
		// Channel row numbers match the icon numbers above: row 1 is zhifubao, row 2 is wangyin
		// and row 3 is weixin.
		findViewById(R.id.payment_channel1_layout).setOnClickListener(new PayZhifubaoClickListener(this));
		findViewById(R.id.payment_channel2_layout).setOnClickListener(new PayWangyinClickListener(this));
		findViewById(R.id.payment_channel3_layout).setOnClickListener(new PayWeixinClickListener(this));

		payButton = (Button) findViewById(R.id.payment_pay);
		payButton.setOnClickListener(new RechargeClickListener(this));
	}
}
