/*
 * Drives the purchaser and merchant wallet recharge screens under Robolectric. It checks that
 * tapping channel rows swaps their check icons, and that the pay button leads on with the amount
 * "100" given through the "num" extra. A third test builds the Alipay recharge screen directly. It
 * uses the static PayTask.paidForTest switch to make the same button fail first and succeed
 * second. unpaid() clears that switch after every test.
 */
package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import cn.zalvorio.pfbapp.alipay.PayDemoActivity;
import cn.zalvorio.pfbapp.cgs.myselfe.CgsMyMyWalletPayment;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyMyWalletPayment;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** CGSM-14, JYHM-28: choosing a recharge channel; the Alipay recharge screen they open. */
public class PayTest extends AppTest {

	@After
	public void unpaid() {
		// The flag is static, so without this reset a paid result set by one test would carry into
		// whichever test runs next.
		PayTask.paidForTest = false;
	}

	/** The drawable an ImageView shows. */
	private static int image(Activity screen, int id) {
		// The Robolectric shadow gives back the resource id the drawable was created from, so
		// tests compare against R.drawable constants instead of bitmaps.
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static <T extends Activity> T open(Class<T> type) {
		// Each screen opened this way gets "num" = "100" in its intent, and setup() takes it
		// through create, start and resume before get() hands it back.
		return Robolectric.buildActivity(type, new Intent().putExtra("num", "100")).setup().get();
	}

	/** CGSM-14: one channel at a time; recharging opens the Alipay screen with the amount. */
	@Test
	public void purchaserPicksAChannelAndRecharges() {
		CgsMyMyWalletPayment screen = open(CgsMyMyWalletPayment.class);
		assertTrue(texts(screen).contains("100"));
		// Channel 1 and then channel 3 are tapped. Afterwards only 3 shows the checked icon, so
		// picking one channel clears the other.
		screen.findViewById(R.id.payment_channel1_layout).performClick();
		screen.findViewById(R.id.payment_channel3_layout).performClick();
		assertEquals(R.drawable.cgs_my_pytch_n, image(screen, R.id.payment_check_icon1));
		assertEquals(R.drawable.cgs_my_pytch_y, image(screen, R.id.payment_check_icon3));
		// Tapping the checked channel again unchecks it, so a row toggles rather than only
		// selecting.
		screen.findViewById(R.id.payment_channel3_layout).performClick();
		assertEquals(R.drawable.cgs_my_pytch_n, image(screen, R.id.payment_check_icon3));

		screen.findViewById(R.id.payment_pay).performClick();
		assertEquals("进入充值", toast());
		Activity pay = next();
		assertTrue(pay instanceof PayDemoActivity);
		assertTrue(texts(pay).containsAll(java.util.Arrays.asList("财神币充值", "100元")));
	}

	/** JYHM-28: the merchant's channel toggles and recharge. */
	@Test
	public void merchantPicksAChannelAndRecharges() {
		JYHMyMyWalletPayment screen = open(JYHMyMyWalletPayment.class);
		screen.findViewById(R.id.payment_channel2_layout).performClick();
		assertEquals(R.drawable.icon_ok_false, image(screen, R.id.payment_check_icon2));
		screen.findViewById(R.id.payment_channel1_layout).performClick();
		assertEquals(R.drawable.icon_ok, image(screen, R.id.payment_check_icon2));
		assertEquals(R.drawable.icon_ok_false, image(screen, R.id.payment_check_icon1));
		screen.findViewById(R.id.payment_pay).performClick();
		// The "num" amount given to the wallet screen reaches the next screen as "payTotalNum".
		assertEquals("100", next().getIntent().getStringExtra("payTotalNum"));
	}

	/** Alipay answers unpaid unless the payment was made; only then the screen closes. */
	@Test
	public void alipayRechargeTellsTheResult() {
		Intent order = new Intent().putExtra("payTotalNum", "100").putExtra("autocode", "00000000")
				.putExtra("goodsname", "财神币充值").putExtra("goodsDes", "财神币充值，一元钱一个财神比");
		PayDemoActivity pay = Robolectric.buildActivity(PayDemoActivity.class, order).setup().get();
		pay.findViewById(R.id.pay_demo_button).performClick();
		// The payment answer arrives off the main thread, so waitFor polls for the failure toast
		// instead of asserting straight after the click.
		waitFor(() -> "支付失败".equals(toast()));
		// Setting the flag before the second tap is the only change, so the same button press now
		// reports success and closes the screen.
		PayTask.paidForTest = true;
		pay.findViewById(R.id.pay_demo_button).performClick();
		waitFor(() -> "支付成功".equals(toast()));
		assertTrue(pay.isFinishing());
	}
}
