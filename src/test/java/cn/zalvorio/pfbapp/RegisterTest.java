/*
 * Drives RegisterActivity under Robolectric through purchaser sign-up: sending a verification
 * code, the form's validation messages, picking goods categories from a popup, and logging in
 * afterwards with the new account. Each test builds a fresh activity with open(), so screen must
 * be set before any other helper runs, and the code to type is read back from BackendServer.
 */
package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;
import cn.zalvorio.pfbapp.cgs.CGSTabWidget;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** START-8..11: registering as a purchaser. */
public class RegisterTest extends AppTest {

	private RegisterActivity screen;

	private void type(int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private void open() {
		screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
	}

	private void sendCode(String mobile) {
		type(R.id.mobile, mobile);
		// The vWifi button sends the code; once a code goes out, its text becomes the countdown.
		screen.findViewById(R.id.vWifi).performClick();
	}

	/** Picks the categories at the given rows of the popup, then confirms. */
	private PopupWindow pickCategories(int... rows) {
		screen.findViewById(R.id.category).performClick();
		PopupWindow popup = popup();
		ListView list = (ListView) popup.getContentView().findViewById(R.id.categorylist);
		// The list has no laid-out rows until populateItems runs, so getChildAt would return null
		// for every row without it.
		shadowOf(list).populateItems();
		for (int row : rows) {
			list.getChildAt(row).performClick();
		}
		popup.getContentView().findViewById(R.id.categoryconfirm).performClick();
		return popup;
	}

	@Test
	public void codeStartsTheCountdown() {
		open();
		// Seven digits fail the format check, so no code is sent; the eleven-digit number that
		// follows passes.
		sendCode("1380000");
		assertEquals("请输入正确的手机格式.....", toast());
		sendCode("13900000001");
		assertTrue(BackendServer.sentCode("13900000001") != null);
		Button button = (Button) screen.findViewById(R.id.vWifi);
		// While the countdown runs, the text is all digits and the button stays unclickable.
		waitFor(() -> button.getText().toString().matches("\\d+"));
		assertFalse(button.isClickable());
		// This number already has an account (StartTest logs in with it), so sending is refused.
		sendCode("13800000005");
		assertEquals("该手机已经注册,请重新输入手机....", toast());
	}

	@Test
	public void registeringMakesAPurchaserWhoIsLoggedIn() throws Exception {
		open();
		sendCode("13900000002");
		type(R.id.verifyCode, BackendServer.sentCode("13900000002"));
		type(R.id.password, "secret1");
		type(R.id.password2, "secret2");
		type(R.id.realName, "钱六");
		((CheckBox) screen.findViewById(R.id.agree)).setChecked(true);
		// The checks report one at a time: with the agreement ticked, mismatched passwords come
		// first, then the empty category.
		screen.findViewById(R.id.registerButton).performClick();
		assertEquals("两次输入的密码不一致！", toast());
		type(R.id.password2, "secret1");
		screen.findViewById(R.id.registerButton).performClick();
		assertEquals("商品类别不能为空！", toast());
		pickCategories(1, 2);
		screen.findViewById(R.id.registerButton).performClick();
		assertTrue(awaitNext() instanceof CGSTabWidget);

		JSONObject login = new JSONObject().put("userName", "13900000002").put("", "secret1");
		JSONObject user = post(ApiUrls.userLoginUrl, login).getJSONObject("auUser");
		// "5" is the same role value the login tests see for a user who lands on CGSTabWidget.
		assertEquals("5", user.getString("issys"));
		assertEquals("钱六", user.getString("realName"));
	}

	@Test
	public void registeringNeedsTheAgreement() {
		open();
		screen.findViewById(R.id.registerButton).performClick();
		assertEquals("请同意注册协议！", toast());
		screen.findViewById(R.id.agreement).performClick();
		assertTrue(next() instanceof AgreeActivity);
	}

	@Test
	public void categoryPickerJoinsPicksAndKeepsItsLimit() {
		open();
		pickCategories(0, 1);
		assertEquals("服装|男装", ((TextView) screen.findViewById(R.id.category)).getText().toString());
		PopupWindow popup = pickCategories(1, 2, 3, 4, 5, 6);
		assertEquals("一次最多只能输入5个类别.....", toast());
		// Going over the limit of five keeps the popup open instead of confirming.
		assertTrue(popup.isShowing());
		screen.findViewById(R.id.clearCategory).performClick();
		assertEquals("", ((TextView) screen.findViewById(R.id.category)).getText().toString());
	}
}
