/*
 * Shows the signed-in user's id as a QR code image, generated once when the screen is created; if
 * encoding throws, the error is printed and the image view stays empty.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.zxing.encoding.QrCodeEncoder;

public class CGSMyInfoDetailEWM extends Activity {
	
	private ImageView qrImage;
	private LinearLayout titleBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_myselfe_my_ewm);
		
		titleBar = (LinearLayout) findViewById(R.id.titleBar);
		RowViews.addRow(this, "", titleBar);
		
		qrImage = (ImageView) findViewById(R.id.cgs_myselfe_my_info_detail_qr);
		try {
			Bitmap bitmap = QrCodeEncoder.createQrCode(UserSession.getInstance().getUserId(), 100);
			qrImage.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
