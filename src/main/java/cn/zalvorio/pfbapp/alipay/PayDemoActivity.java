/*
 * Builds an Alipay order string from four intent extras and, when the button is tapped, runs
 * PayTask.pay on a new thread. The raw result string is posted back through a main-thread Handler,
 * and handleMessage parses it with PayResult and maps the status code to a toast. The screen
 * closes only on success. The Activity is its own click listener, Runnable and Handler callback,
 * so run() reads the fields that onCreate set.
 */
package cn.zalvorio.pfbapp.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

/**
 * 支付宝充值：显示商品名称、描述和金额（extra "goodsname"、"goodsDes"、"payTotalNum"，
 * "autocode" 为商户订单号），点击支付后在后台线程调用支付宝，提示支付结果。
 * 到账由支付宝通知服务端（notify_url）。
 */
public class PayDemoActivity extends Activity implements View.OnClickListener, Runnable, Handler.Callback {

	private String payTotalNum, autoCode, goodsName, goodsDes;
	/**
	 * Created while the Activity is constructed on the main thread, so handleMessage runs there
	 * and may show toasts and finish the screen.
	 */
	private final Handler handler = new Handler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_demo);
		payTotalNum = getIntent().getStringExtra("payTotalNum");
		autoCode = getIntent().getStringExtra("autocode");
		goodsName = getIntent().getStringExtra("goodsname");
		goodsDes = getIntent().getStringExtra("goodsDes");
		RowViews.addRow(this, "支付宝支付", (LinearLayout) findViewById(R.id.pay_demo_header));
		((TextView) findViewById(R.id.product_subject)).setText(goodsName);
		((TextView) findViewById(R.id.product_body)).setText(goodsDes);
		((TextView) findViewById(R.id.product_price)).setText(payTotalNum + "元");
		findViewById(R.id.pay_demo_button).setOnClickListener(this);
	}

	/** 支付宝订单信息 */
	private String orderInfo() {
		// Each value is wrapped in double quotes and the pairs are joined by &. A missing extra
		// appears as the text null.
		return "out_trade_no=\"" + autoCode + "\"&subject=\"" + goodsName + "\"&body=\"" + goodsDes
				+ "\"&total_fee=\"" + payTotalNum + "\"&notify_url=\"http://notify.msp.hk/notify.htm\""
				+ "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
	}

	@Override
	public void onClick(View v) {
		// 支付宝的调用会阻塞，放在后台线程
		new Thread(this).start();
	}

	@Override
	public void run() {
		// pay blocks until the Alipay flow returns, which is why this runs off the main thread.
		String result = new PayTask(this).pay(orderInfo());
		// Only obj is used by handleMessage; the what value of 1 is never checked.
		handler.sendMessage(handler.obtainMessage(1, result));
	}

	@Override
	public boolean handleMessage(Message msg) {
		String status = new PayResult((String) msg.obj).getResultStatus();
		// TextUtils.equals accepts null, so a result that has no resultStatus part falls through
		// to the failure toast. For example, "resultStatus={9000};..." yields "9000" and leads to
		// success.
		if (TextUtils.equals(status, "9000")) {
			Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
			finish();
		} else if (TextUtils.equals(status, "8000")) {
			// Status 8000 leaves the screen open, unlike 9000.
			Toast.makeText(this, "支付结果确认中", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
		}
		return true;
	}
}
