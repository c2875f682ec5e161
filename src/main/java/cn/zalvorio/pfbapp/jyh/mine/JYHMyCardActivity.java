package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 我的名片：显示自己的资料，发送名片进入 JYHMyCardSendCard
 */
public class JYHMyCardActivity extends Activity implements View.OnClickListener {
	private LinearLayout header;
	private Button sendCardButton;
	private ImageView avatar;
	private TextView nameView, phoneView, shopView, accountView, signatureView,
			addressView, typeView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jyh_my_mycard_send_button:
			startActivity(new Intent(this, JYHMyCardSendCard.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_my_mycard);
		header = (LinearLayout) findViewById(R.id.mycard_ll);
		RowViews.addRow(this, "我的名片", header);
		sendCardButton = (Button) findViewById(R.id.jyh_my_mycard_send_button);
		sendCardButton.setOnClickListener(this);

		avatar = (ImageView) findViewById(R.id.jyh_my_mycard_head_img);
		nameView = (TextView) findViewById(R.id.jyh_my_mycard_name_textView);
		phoneView = (TextView) findViewById(R.id.jyh_my_mycard_phone_textView);
		shopView = (TextView) findViewById(R.id.jyh_my_mycard_company_name);
		accountView = (TextView) findViewById(R.id.jyh_my_mycard_position_textView);
		signatureView = (TextView) findViewById(R.id.jyh_my_mycard_email_text);
		addressView = (TextView) findViewById(R.id.jyh_my_mycard_address_text);
		typeView = (TextView) findViewById(R.id.cgs_my_level);

		UserSession session = UserSession.getInstance();
		ImageLoader.getInstance().displayImage(session.getAttachId() + "", avatar);
		nameView.setText(session.getRealName());
		phoneView.setText(session.getMobile());
		shopView.setText(session.getDeptName());
		accountView.setText(session.getUserName());
		signatureView.setText(session.getUserSignature());
		addressView.setText(session.getStreet());
		typeView.setText(session.getCommType());
	}
}
