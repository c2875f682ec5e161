/*
 * Shows the bank-card screen with a header row and an add entry that opens JYHMyWangCaiBankAdd.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

/**
 * 我的银行卡：添加银行卡进入 JYHMyWangCaiBankAdd
 */
public class JYHMyWangCaiBank extends Activity implements View.OnClickListener {
	private LinearLayout headerLayout;
	private TextView addView;

	@Override
	public void onClick(View v) {
		// Matches on view id rather than a stored reference, so only a view with the add id opens
		// the add screen.
		if (v.getId() == R.id.jyh_wangcai_bank_add) {
			startActivity(new Intent(this, JYHMyWangCaiBankAdd.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_wangcai_bank);
		headerLayout = (LinearLayout) findViewById(R.id.header);
		RowViews.addRow(this, "我的银行卡", headerLayout);
		addView = (TextView) findViewById(R.id.jyh_wangcai_bank_add);
		addView.setOnClickListener(this);
	}
}
