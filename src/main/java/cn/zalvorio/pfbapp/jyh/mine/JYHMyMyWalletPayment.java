/*
 * Payment screen that shows the value passed in the "num" intent extra and wires the pay button
 * and three payment-channel rows to listener classes, each given this activity. The channel icons,
 * the pay listener and the extraValue strings are package-visible fields, so those listener
 * classes in the same package can reach them.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class JYHMyMyWalletPayment extends Activity {
	LinearLayout bannerLayout; 
	TextView orderNumView, amountView;
	Button payButton;
	
	private LinearLayout channelLayout1, channelLayout2, channelLayout3;
	ImageView  channelIcon1,channelIcon2, channelIcon3;
 
	/**
	 * Start empty; orderNum is overwritten in onCreate from the intent, while the extraValue
	 * fields are not assigned in this class.
	 */
	String orderNum = "", extraValue1 = "", extraValue2 = "", extraValue3 = "",extraValue0 = "";
	
	/**
	 * Created during field initialisation, before onCreate runs, and holds a reference to this
	 * activity.
	 */
	View.OnClickListener payClickListener = new ChargeTopUpListener(JYHMyMyWalletPayment.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_my_wallet_payment_layout);
		bannerLayout = (LinearLayout) findViewById(R.id.payment_banner);
		RowViews.addRow(this, "",bannerLayout);
		orderNumView = (TextView) findViewById(R.id.payment_order_num);
		amountView = (TextView) findViewById(R.id.payment_amount);
		
		// getStringExtra returns null when the extra is absent; the +"" concatenation below then
		// shows the text "null" rather than throwing.
		orderNum = getIntent().getStringExtra("num");
		orderNumView.setText(orderNum+"");
		amountView.setText(orderNum+"");
		
		
		payButton = (Button) findViewById(R.id.payment_pay);
		payButton.setOnClickListener(payClickListener);
		
		channelIcon1 = (ImageView)findViewById(R.id.payment_check_icon1);
		channelLayout1 = (LinearLayout)findViewById(R.id.payment_channel1_layout);
		// Each channel row gets its own listener instance, and each listener is given the activity
		// so it can reach the channel icon fields.
		channelLayout1.setOnClickListener(new PayChannelZhifubaoListener(this));
		channelIcon2 = (ImageView)findViewById(R.id.payment_check_icon2);
		channelLayout2 = (LinearLayout)findViewById(R.id.payment_channel2_layout);
		channelLayout2.setOnClickListener(new PayChannelWangyinListener(this));
		channelIcon3 = (ImageView)findViewById(R.id.payment_check_icon3);
		channelLayout3 = (LinearLayout)findViewById(R.id.payment_channel3_layout);
		channelLayout3.setOnClickListener(new PayChannelWeixinListener(this));
	}
}
