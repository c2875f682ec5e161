/*
 * Shows a QR code that encodes the session's user id directly followed by its isSys value, sized
 * to half the screen width, under a header row added by RowViews. An encoding error is printed,
 * and the image view is then left without the generated bitmap.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.zxing.encoding.QrCodeEncoder;

/**
 * 二维码界面
 */
public class JYHMyInfoDetailEWM extends Activity {
	private LinearLayout qrLayout;
	private ImageView qrImage;
	int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qr_code_layout);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		qrLayout = (LinearLayout) this.findViewById(R.id.qr_header);
		RowViews.addRow(this, "", qrLayout);

		qrImage = (ImageView) this.findViewById(R.id.qrcold);

		try {
			System.out.println(UserSession.getInstance().getUserId()+""
					+ UserSession.getInstance().getIsSys());
			Bitmap qrBitmap = QrCodeEncoder.createQrCode(UserSession
					.getInstance().getUserId()+""
					+ UserSession.getInstance().getIsSys(), screenWidth / 2);
			qrImage.setImageBitmap(qrBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
