package cn.zalvorio.pfbapp.sc.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包充值：输入金额后进入支付方式页；右上角打开充值记录。
 */
public class SCMyWangCaiWalletChongZhi extends Activity {
	EditText amountEdit;
	Map orderMap;
	private TextView recordView;
	private LinearLayout titleBar;
	private Button confirmButton;

	// 组装充值参数
	static void buildOrderMap(SCMyWangCaiWalletChongZhi activity) {
		activity.orderMap = new HashMap();
		activity.orderMap.put("intent", "");
		activity.orderMap.put("payCount", activity.amountEdit.getText().toString());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_my_wallet_chongzhi_activity_layout);
		titleBar = (LinearLayout) findViewById(R.id.chongzhi_banner);
		RowViews.addRow(this, "充值", titleBar);
		recordView = (TextView) findViewById(R.id.back_textview);
		recordView.setOnClickListener(new WalletRecordClickListener(this));
		amountEdit = (EditText) findViewById(R.id.amount_edittext);
		confirmButton = (Button) findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(new RechargePayClickListener(this));
	}
}
