/*
 * Shows one buyer request with accept and reject buttons. onCreate passes the content layout to
 * RowViews.addRow, looks up the detail views, and attaches SCBuyersRequestDetailAcceptListener and
 * SCBuyersRequestDetailRejectListener, each constructed with this activity.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

/**
 * 采购商申请详情
 */
public class SCBuyersRequestDetail extends Activity {
	Button acceptButton;
	Button rejectButton;
	LinearLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_buyers_request_detail);

		container = (LinearLayout) findViewById(R.id.content_layout);

		RowViews.addRow(this, "", container);

		findViewById(R.id.info_avatar);
		findViewById(R.id.buyerRequestDetail_name);
		findViewById(R.id.buyerRequestDetail_address);

		acceptButton = (Button) findViewById(R.id.buyerRequestDetail_acceptButton);
		rejectButton = (Button) findViewById(R.id.buyerRequestDetail_rejectButton);

		acceptButton
				.setOnClickListener(new SCBuyersRequestDetailAcceptListener(
						this));
		rejectButton
				.setOnClickListener(new SCBuyersRequestDetailRejectListener(
						this));

	}
}
