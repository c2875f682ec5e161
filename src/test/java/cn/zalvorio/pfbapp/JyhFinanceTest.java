/*
 * Exercises the merchant's loan and finance screens reached from the mine hub. Helpers fill in the
 * loan request and investment forms as one merchant; the other merchant then lists them and states
 * an intent, and the owner accepts, rejects, cancels or withdraws. hub, open, tab, type, photo and
 * count come from JyhMineTest. As used here, hub(user) comes first to act as that user, open(hub,
 * 2) gives the loans screen and open(hub, 3) the finance screen, and tab(screen, n) returns the
 * screen of tab n. Tests call the helpers in order: create first, then act on the first listed
 * row.
 */
package cn.zalvorio.pfbapp;

import static cn.zalvorio.pfbapp.ChatTest.row;
import static cn.zalvorio.pfbapp.JyhMineTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.zalvorio.pfbapp.jyh.mine.*;

import org.junit.Test;
import org.robolectric.Robolectric;

/** JYHM-5..18: the merchant's finance and loan tabs, loans, investments and intents on them. */
public class JyhFinanceTest extends AppTest {

	/** JYHM-13, opened as its add icon opens it (the tabs pass it a blank title). */
	static void askForLoan(String money) throws Exception {
		// Runs as whichever user hub was last called for; it fills floor, area and amount, then
		// the three photos the form requires, so that submit succeeds and finishes the form.
		JYHMyJieKuanAdd add = Robolectric.buildActivity(JYHMyJieKuanAdd.class).setup().get();
		type(add, R.id.fwinformationedit1, "2");
		type(add, R.id.fwinformationedit2, "30");
		// The amount is in units of 10,000 yuan: "5" is later listed as 借款：5万元.
		type(add, R.id.fwheaderedit, money);
		photo(add, R.id.imageView1, R.id.btn);
		photo(add, R.id.imageView2, R.id.btn);
		photo(add, R.id.imageView3, R.id.btn);
		add.findViewById(R.id.submitButton).performClick();
		assertTrue(add.isFinishing());
	}

	/** The loan tabs' add icon (JYHM-14) opens the investment form. */
	static JYHMyFinanceMoneyAddMoney investmentForm(String user) {
		// The add icon appears on the loans screen's second tab.
		Activity loans = open(hub(user), 2);
		tab(loans, 1);
		loans.findViewById(R.id.add_money).performClick();
		return (JYHMyFinanceMoneyAddMoney) next();
	}

	/** JYHM-9. */
	static void offerInvestment(String user, String money) throws Exception {
		JYHMyFinanceMoneyAddMoney add = investmentForm(user);
		type(add, R.id.investMoney, money);
		tap(add.findViewById(R.id.rote));
		ListView rates = (ListView) popup().getContentView().findViewById(R.id.lv_dialog);
		// The rate list fills only after the main looper idles; entry 2 is then the 1.2%-1.6%
		// band.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		View rate = rates.getChildAt(2);
		assertEquals("1.2%-1.6%", ((TextView) rate.findViewById(R.id.tv_text)).getText().toString());
		// The click goes through the list's item-click path with the row view, position and id.
		rates.performItemClick(rate, 2, 2);
		photo(add, R.id.mImageView0, R.id.myselfe_photo_dlg_button_first);
		photo(add, R.id.mImageView1, R.id.myselfe_photo_dlg_button_first);
		add.findViewById(R.id.submit).performClick();
		assertTrue(add.isFinishing());
	}

	/** The user opens the first project listed on a tab of a mine item and states an intent on it. */
	static Activity stateIntent(String user, int item, int list, int button) {
		// Opens tab 0 of the given mine item, taps the first row of its pulled list and then the
		// detail's intent button; the first intent finishes the detail, while a repeat leaves it
		// open with a popup.
		row(pulledList(tab(open(hub(user), item), 0), list), 0).performClick();
		Activity detail = next();
		detail.findViewById(button).performClick();
		return detail;
	}

	/** JYHM-7: on the first loan request listed. */
	static Activity loanIntent(String user) {
		// Loan requests are listed on the finance screen's first tab.
		return stateIntent(user, 3, R.id.listview_holder, R.id.intent_button);
	}

	/** JYHM-16: on the first investment offer listed. */
	static Activity investIntent(String user) {
		// Investment offers are listed on the loans screen's first tab.
		return stateIntent(user, 2, R.id.refresh_scroll_view, R.id.investdeatilcontact);
	}

	@Test
	public void askForALoan() throws Exception { // JYHM-13
		hub("13800000003");
		// The form is built directly after hub has made the merchant the acting user.
		JYHMyJieKuanAdd add = Robolectric.buildActivity(JYHMyJieKuanAdd.class).setup().get();
		add.findViewById(R.id.submitButton).performClick();
		// With every field empty, submit reports the floor first.
		assertEquals("商铺楼层不能为空", toast());
		type(add, R.id.fwinformationedit1, "2");
		type(add, R.id.fwinformationedit2, "30");
		type(add, R.id.fwheaderedit, "5");
		add.findViewById(R.id.submitButton).performClick();
		// With the text fields filled but no photos, submit reports the business licence.
		assertEquals("营业执照不能为空", toast());
		askForLoan("5");
		// The owner's own request shows on the loans screen's second tab.
		ListView mine = pulledList(tab(open(hub("13800000003"), 2), 1), R.id.refreshView);
		assertEquals(1, count(mine));
	}

	@Test
	public void switchFinanceTabs() { // JYHM-5
		Activity finance = open(hub("13800000003"), 3);
		assertTrue(tab(finance, 0) instanceof JYHMyFinanceJiekuan);
		assertTrue(tab(finance, 1) instanceof JYHMyFinanceMoney);
		assertTrue(tab(finance, 2) instanceof JYHMyFinanceOrder);
	}

	@Test
	public void browseLoansAndStateAnIntent() throws Exception { // JYHM-6, JYHM-7
		hub("13800000003");
		askForLoan("5");
		// The other merchant sees the request on the finance screen's first tab.
		ListView list = pulledList(tab(open(hub("13800000004"), 3), 0), R.id.listview_holder);
		assertEquals(1, count(list));
		assertTrue(textsOf(row(list, 0)).contains("借款：5万元"));
		row(list, 0).performClick();
		Activity detail = next();
		// The detail shows the amount as entered and the requester's real name from the server.
		assertEquals("5", ((TextView) detail.findViewById(R.id.fin_money)).getText().toString());
		assertEquals("张三", ((TextView) detail.findViewById(R.id.fin_realname)).getText().toString());
		detail.findViewById(R.id.intent_button).performClick();
		assertTrue(detail.isFinishing());

		Activity again = loanIntent("13800000004");
		assertFalse(again.isFinishing());
		// A second intent on the same request keeps the detail open and shows an already-added
		// message in a popup.
		assertTrue(textsOf(popup().getContentView()).contains("您已添加过该项目意向"));
	}

	@Test
	public void switchLoanTabs() { // JYHM-14
		Activity loans = open(hub("13800000003"), 2);
		assertTrue(tab(loans, 0) instanceof JYHMyJieKMoney);
		assertTrue(tab(loans, 1) instanceof JYHMyJieKuanJk);
		assertTrue(tab(loans, 2) instanceof JYHMyJieKOrder);
		// The add icon is tapped only after switching to the second tab.
		tab(loans, 1);
		loans.findViewById(R.id.add_money).performClick();
		assertTrue(next() instanceof JYHMyFinanceMoneyAddMoney);
	}

	@Test
	public void offerAnInvestment() throws Exception { // JYHM-9
		JYHMyFinanceMoneyAddMoney add = investmentForm("13800000003");
		// With every field empty, submit reports the amount first; once the amount is filled, it
		// reports the ID card's front photo.
		add.findViewById(R.id.submit).performClick();
		assertEquals("资金不能为空", toast());
		type(add, R.id.investMoney, "20");
		add.findViewById(R.id.submit).performClick();
		assertEquals("身份证正面不能为空", toast());
		offerInvestment("13800000003", "20");
		ListView offers = pulledList(tab(open(hub("13800000004"), 2), 0), R.id.refresh_scroll_view);
		assertEquals(1, count(offers));
		// The other merchant's offer row shows the amount and the rate band chosen in the form.
		assertTrue(textsOf(row(offers, 0)).containsAll(java.util.Arrays.asList("20", "1.2%-1.6%")));
	}

	@Test
	public void seeAndCancelMyInvestments() throws Exception { // JYHM-8, JYHM-10
		offerInvestment("13800000003", "20");
		// The owner's offers are on the finance screen's second tab, and "20" is listed as 20万元.
		ListView list = pulledList(tab(open(hub("13800000003"), 3), 1), R.id.listview_holder);
		assertEquals(1, count(list));
		assertTrue(textsOf(row(list, 0)).contains("20万元"));
		row(list, 0).performClick();
		Activity detail = next();
		assertEquals("20", ((TextView) detail.findViewById(R.id.moneyTextView)).getText().toString());
		assertEquals("1.2%-1.6%", ((TextView) detail.findViewById(R.id.rate_selector_btn)).getText().toString());
		// Cancelling finishes the detail; the list stays open with the old row.
		detail.findViewById(R.id.cancelButton).performClick();
		assertTrue(detail.isFinishing());
		row(list, 0).performClick(); // the cancelled offer, from the list still open, shows empty
		assertEquals("", ((TextView) next().findViewById(R.id.moneyTextView)).getText().toString());
		// When the tab is opened again, the cancelled offer is no longer listed.
		assertEquals(0, count(pulledList(tab(open(hub("13800000003"), 3), 1), R.id.listview_holder)));
	}

	@Test
	public void contactAnInvestor() throws Exception { // JYHM-15, JYHM-16
		offerInvestment("13800000003", "20");
		// The first intent finishes the detail; a repeat keeps it open with a popup.
		assertTrue(investIntent("13800000004").isFinishing());
		Activity again = investIntent("13800000004");
		assertFalse(again.isFinishing());
		assertTrue(textsOf(popup().getContentView()).contains("您已提交过该项目意向"));

		// an offer withdrawn while the list is open shows empty
		ListView offers = pulledList(tab(open(hub("13800000004"), 2), 0), R.id.refresh_scroll_view);
		// The owner cancels the offer from his finance screen while the investor's list is still
		// open on the old row.
		row(pulledList(tab(open(hub("13800000003"), 3), 1), R.id.listview_holder), 0).performClick();
		next().findViewById(R.id.cancelButton).performClick();
		row(offers, 0).performClick();
		assertEquals("", ((TextView) next().findViewById(R.id.investDetailMoney)).getText().toString());
	}

	@Test
	public void acceptAnIntentOnMyInvestment() throws Exception { // JYHM-11, JYHM-12
		offerInvestment("13800000003", "20");
		investIntent("13800000004");
		// Intents on the owner's offers are listed on the finance screen's third tab.
		Activity orders = tab(open(hub("13800000003"), 3), 2);
		ListView list = pulledList(orders, R.id.refresh_root);
		assertEquals(1, count(list));
		row(list, 0).performClick();
		Activity detail = next();
		assertEquals("20", ((TextView) detail.findViewById(R.id.orderDetailAmount)).getText().toString());
		// Accepting shows a toast and finishes the detail.
		detail.findViewById(R.id.acceptButton).performClick();
		assertEquals("意向接受成功", toast());
		assertTrue(detail.isFinishing());

		// the investor's own intents (the tab behind a blank colour, opened as its tab opens it)
		Activity mine = tab(open(hub("13800000004"), 2), 2);
		// The second list fragment is put in place by hand, and settle() lets the transaction and
		// its list load finish before the list is read.
		mine.getFragmentManager().beginTransaction().replace(R.id.content, new InvestListFragment()).commit();
		settle();
		ListView intents = pulledList(mine, R.id.chat_refresh_view);
		row(intents, 0).performClick();
		Activity status = next();
		assertTrue(texts(status).contains("处理状态：已接受"));
		// Once an intent is accepted, its accept control is hidden.
		assertEquals(View.GONE, status.findViewById(R.id.myjkOrderAccept).getVisibility());
		assertTrue(((RadioButton) status.findViewById(R.id.investdetailRadio9)).isChecked()); // money terms beside time terms
	}

	@Test
	public void seeMyIntentsOnLoans() throws Exception { // JYHM-11, its second tab (behind a blank colour, opened as the tab opens it)
		hub("13800000003");
		askForLoan("5");
		loanIntent("13800000004");
		Activity orders = tab(open(hub("13800000004"), 3), 2);
		// The fragment listing intents on loans is put in place by hand on the investor's finance
		// third tab, and settle() lets it load.
		orders.getFragmentManager().beginTransaction().replace(R.id.listcontent, new FinanceListFragment()).commit();
		settle();
		ListView list = pulledList(orders, R.id.refresh_root);
		assertEquals(1, count(list));
		assertTrue(textsOf(row(list, 0)).contains("5"));
		row(list, 0).performClick();
		Activity detail = next();
		// The area entered in askForLoan appears on the intent's detail.
		assertEquals("30", ((TextView) detail.findViewById(R.id.orderDetailArea)).getText().toString());
		// The merchant who stated the intent sees no accept button on it.
		assertEquals(View.GONE, detail.findViewById(R.id.acceptButton).getVisibility());
	}

	@Test
	public void seeAndWithdrawMyLoan() throws Exception { // JYHM-17
		hub("13800000003");
		askForLoan("5");
		ListView list = pulledList(tab(open(hub("13800000003"), 2), 1), R.id.refreshView);
		assertEquals(1, count(list));
		row(list, 0).performClick();
		Activity detail = next();
		assertEquals("30", ((TextView) detail.findViewById(R.id.boothArea)).getText().toString());
		// Withdrawing finishes the detail, and the request then drops out of the other merchant's
		// list.
		detail.findViewById(R.id.jkDetailSubmit).performClick();
		assertTrue(detail.isFinishing());
		assertEquals(0, count(pulledList(tab(open(hub("13800000004"), 3), 0), R.id.listview_holder)));
	}

	@Test
	public void rejectAnIntentOnMyLoan() throws Exception { // JYHM-18
		hub("13800000003");
		askForLoan("5");
		loanIntent("13800000004");
		// Intents on the owner's loans are on the loans screen's third tab.
		Activity orders = tab(open(hub("13800000003"), 2), 2);
		ListView list = pulledList(orders, R.id.lyt_test);
		assertEquals(1, count(list));
		assertEquals("5", ((TextView) row(list, 0).findViewById(R.id.money)).getText().toString());
		row(list, 0).performClick();
		Activity detail = next();
		detail.findViewById(R.id.myjkOrderReject).performClick();
		// Rejecting shows a toast; the tab is then opened again so the row reloads with its new
		// status.
		assertEquals("意向拒绝成功", toast());
		orders = tab(open(hub("13800000003"), 2), 2);
		row(pulledList(orders, R.id.lyt_test), 0).performClick();
		assertTrue(texts(next()).contains("处理状态：已驳回"));
	}
}
