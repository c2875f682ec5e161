/*
 * Shows the user's card. onCreate adds the header row, binds the views and copies values from the
 * UserSession singleton into them once, loading the avatar through the shared ImageLoader. The
 * send button opens CgsMyCardSendCard. Values are read only in onCreate, so session changes made
 * later appear only after the activity is created again.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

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

public class CGSMyCardActivity extends Activity implements View.OnClickListener {
	private LinearLayout header;
	private Button sendCardButton;
	private ImageView avatar;
	private TextView nameView, phoneView, companyView, positionView, emailView,
			addressView, levelView;
	private ImageLoader imageLoader;

	@Override
	public void onClick(View v) {
		// This activity is the click listener only of the send button, so other ids reach default
		// and do nothing.
		switch (v.getId()) {
		case R.id.jyh_my_mycard_send_button:
			Intent intent = new Intent(this, CgsMyCardSendCard.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_my_mycard);
		header = (LinearLayout)findViewById(R.id.mycard_ll);
		RowViews.addRow(CGSMyCardActivity.this, "", header);
		sendCardButton=(Button)findViewById(R.id.jyh_my_mycard_send_button);
		// The button must be registered here, or onClick is never reached.
		sendCardButton.setOnClickListener(this);
		
		avatar = (ImageView) findViewById(R.id.jyh_my_mycard_head_img);
		nameView = (TextView) findViewById(R.id.jyh_my_mycard_name_textView);
		phoneView = (TextView) findViewById(R.id.jyh_my_mycard_phone_textView);
		companyView = (TextView) findViewById(R.id.jyh_my_mycard_company_name);
		positionView = (TextView) findViewById(R.id.jyh_my_mycard_position_textView);
		emailView = (TextView) findViewById(R.id.jyh_my_mycard_email_text);
		addressView = (TextView) findViewById(R.id.jyh_my_mycard_address_text);
		levelView = (TextView) findViewById(R.id.cgs_my_level);
		imageLoader = ImageLoader.getInstance();
        // Appending "" turns the attach id into the string that the image loader is given as the
        // image URI.
        imageLoader.displayImage(UserSession.getInstance().getAttachId() + "",
				avatar);
		
		// Each text is set once from the session getter called beside it, and nothing in this
		// class sets these texts again.
		nameView.setText(UserSession.getInstance().getRealName());
		phoneView.setText(UserSession.getInstance().getMobile());
		companyView.setText(UserSession.getInstance().getStreet());
		positionView.setText(UserSession.getInstance().getUserName());
		emailView.setText(UserSession.getInstance().getUserSignature());
		addressView.setText(UserSession.getInstance().getRealName());
		levelView.setText(UserSession.getInstance().getCommType());
	}
}
