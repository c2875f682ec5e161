/*
 * Shows the scan layout and always returns RESULT_CANCELED with no data; the cancel button
 * finishes the activity.
 */
package cn.zalvorio.pfbapp.zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.zalvorio.pfbapp.R;

/**
 * 扫一扫。扫描要用相机，这里没有相机，所以只显示提示，返回时不带结果（RESULT_CANCELED）；
 * 扫到内容时原本以 RESULT_OK 返回 extra "result"（"用户ID,用户类型"）。
 */
public class CaptureActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zxing_capture);
		// Setting the result at creation means that both the back key and the cancel button report
		// a cancellation.
		setResult(RESULT_CANCELED);
		findViewById(R.id.capture_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
