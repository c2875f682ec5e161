/*
 * Robolectric tests that drive the forgot-password and market-activation screens by typing into
 * fields and clicking buttons. Verification codes are read back from BackendServer.sentCode, and
 * each rule's toast is checked in the order the screen validates. The tests rely on type, toast
 * and next from AppTest and on StartTest.login.
 */
package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import backend.BackendServer;
import cn.zalvorio.pfbapp.jyh.JYHToPSW;
import cn.zalvorio.pfbapp.sc.SCMarketActivate;
import cn.zalvorio.pfbapp.sc.SCTabWidget;

import org.junit.Test;
import org.robolectric.Robolectric;

/** START-12, START-13: resetting a password, activating a market account. */
public class AccountTest extends AppTest {

	@Test
	public void resetPasswordThenLogInWithIt() {
		ForgetActivity screen = Robolectric.buildActivity(ForgetActivity.class).setup().get();
		type(screen, R.id.phome_et, "13800000005");
		screen.findViewById(R.id.sms_verify_get).performClick();
		// The code comes from the test backend, so this step depends on the sms_verify_get click
		// having sent it.
		type(screen, R.id.verify_et, BackendServer.sentCode("13800000005"));
		type(screen, R.id.new_password, "newpass1");
		type(screen, R.id.confirm_password, "newpass2");
		screen.findViewById(R.id.submit_btn).performClick();
		assertEquals("请确保两次密码一致", toast());
		type(screen, R.id.new_password, "abc");
		// "abc" is both too short and different from "newpass2", yet the toast that shows is the
		// length one, so the screen checks length before checking that the two passwords match.
		screen.findViewById(R.id.submit_btn).performClick();
		assertEquals("为了您帐号的安全，密码不能少于6位", toast());
		type(screen, R.id.new_password, "newpass2");
		screen.findViewById(R.id.submit_btn).performClick();
		assertEquals("密码修改成功.....", toast());
		assertTrue(screen.isFinishing());

		// After the reset, the old password is refused.
		StartTest.login("13800000005", "123456");
		assertEquals("用户名或密码错误！", toast());
		StartTest.login("13800000005", "newpass2");
		assertTrue(next() instanceof cn.zalvorio.pfbapp.cgs.CGSTabWidget);
		// the new password went in the request bodies, not in the URLs that a server logs
		assertFalse(BackendServer.accessLog().contains("newpass2"));
	}

	@Test
	public void activatingAMarketAccountOpensItsHome() {
		// Logging in with this account lands on SCMarketActivate, which means the account has not
		// been activated yet.
		StartTest.login("13800000002", "123456");
		Activity screen = next();
		assertTrue(screen instanceof SCMarketActivate);
		type(screen, R.id.phoneEdit, "13900000009");
		screen.findViewById(R.id.sendCodeButton).performClick();
		type(screen, R.id.confirmCodeEdit, BackendServer.sentCode("13900000009"));
		type(screen, R.id.nicknameEdit, "义乌市场");
		screen.findViewById(R.id.submitText).performClick();
		// With the address empty, the address toast shows first, before the agreement box is
		// checked.
		assertEquals("联系地址不能为空！", toast());
		type(screen, R.id.addressEdit, "福田路1号");
		screen.findViewById(R.id.submitText).performClick();
		assertEquals("请同意注册协议", toast());
		((CheckBox) screen.findViewById(R.id.agreeCheckBox)).setChecked(true);
		screen.findViewById(R.id.submitText).performClick();
		assertTrue(screen.isFinishing());
		// After activation the screens follow in a fixed order: JYHToPSW first, then
		// LoginActivity.
		assertTrue(next() instanceof JYHToPSW);
		assertTrue(next() instanceof LoginActivity);

		// The newly activated phone number logs in with "123456" and opens SCTabWidget.
		StartTest.login("13900000009", "123456");
		assertTrue(next() instanceof SCTabWidget);
	}
}
