/*
 * Robolectric tests for the merchant's mine area, plus static helpers that other test classes
 * reuse to reach its screens. hub shows the home's tab 4, and open taps a row of that hub's
 * jyh_my_menu grid. tab switches a TabActivity's tab and returns the embedded activity. Tests
 * drive the screens by taps and typing, then check toasts, started intents and the backend's
 * records.
 */
package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.zalvorio.pfbapp.ChatTest.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import cn.zalvorio.pfbapp.jyh.mine.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** JYHM-1..3, JYHM-19..22, JYHM-39, JYHM-40: the merchant's mine hub, profile, labour and lists; helpers for the area. */
public class JyhMineTest extends AppTest {

	/**
	 * The cast assumes tab 4 of the home that homeTab builds holds JYHMyActivity; any other screen
	 * there throws ClassCastException.
	 */
	static JYHMyActivity hub(String user) {
		return (JYHMyActivity) homeTab(user, 4);
	}

	/**
	 * Row is a grid position and follows the order checked in openEachMineItem, e.g. 1 opens the
	 * wealth menu, 4 the labour screen, 5 settings and 8 help.
	 */
	static Activity open(JYHMyActivity hub, int row) {
		return PurchaserMyTest.menu((GridView) hub.findViewById(R.id.jyh_my_menu), row);
	}

	/**
	 * Host must be a TabActivity. settle runs before the current activity is read, so the tab
	 * switch has finished first.
	 */
	static Activity tab(Activity host, int i) {
		((TabActivity) host).getTabHost().setCurrentTab(i);
		settle();
		return ((TabActivity) host).getLocalActivityManager().getCurrentActivity();
	}

	static int count(ListView list) {
		// The adapter counts one footer row, so 11 demands plus the footer give 12, less one is
		// 11.
		return list.getAdapter().getCount() - 1; // less the footer
	}

	static List<String> textsOf(View view) {
		// Each call fills a fresh list, in the order OrderTest.collectTexts walks the view.
		List<String> out = new ArrayList<>();
		OrderTest.collectTexts(view, out);
		return out;
	}

	/** Taps a photo slot, picks the camera in the popup, and returns a picture as the camera would. */
	static void photo(Activity screen, int slot, int cameraButton) throws Exception {
		screen.findViewById(slot).performClick();
		popup().getContentView().findViewById(cameraButton).performClick();
		// The popup's camera button starts an activity for result, and that intent carries the
		// output file the screen reads back.
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The output file's directory may not exist yet, so it is made before the copy.
		new File(out.getPath()).getParentFile().mkdirs();
		// REPLACE_EXISTING lets a slot be photographed again at the same path.
		Files.copy(OtherTest.picture("photo.png", 40, 30).toPath(), Paths.get(out.getPath()), StandardCopyOption.REPLACE_EXISTING);
		// The result carries no data intent, so the screen must take the picture from the
		// EXTRA_OUTPUT path.
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
	}

	@Test
	public void openEachMineItem() { // JYHM-1
		JYHMyActivity hub = hub("13800000003");
		Class<?>[] screens = { JYHMyCardActivity.class, JYHMyWangcaiActivity.class, JYHMyJieKuanActivity.class,
				JYHMyFinance.class, JYHMyBYGActivity.class, JYHMySetingActivity.class,
				JYHMyActivitySettingActivity.class, JYHMyDiscount.class, JYHMyHelpAndAdvice.class };
		// Positions of the screens array must match the grid's order; each row view is built fresh
		// from the adapter and clicked.
		for (int i = 0; i < screens.length; i++) {
			GridView grid = (GridView) hub.findViewById(R.id.jyh_my_menu);
			grid.getAdapter().getView(i, null, grid).performClick();
			assertEquals(screens[i].getName(), started().getComponent().getClassName());
		}
		assertTrue(texts(hub).containsAll(java.util.Arrays.asList("张记服装", "13800000003")));
	}

	static JYHMyInfoDetailActivity profile(String user) {
		hub(user).findViewById(R.id.jyh_my_profile_row).performClick();
		return (JYHMyInfoDetailActivity) next();
	}

	@Test
	public void editMyShopProfile() throws Exception { // JYHM-2: a save shows on the hub and in the reopened profile; a second save keeps it
		JYHMyActivity hub = hub("13800000003");
		Activity profile = tap(hub, R.id.jyh_my_profile_row);
		assertEquals("张记服装", ((EditText) profile.findViewById(R.id.dept_name_edit)).getText().toString());
		// Shop name is checked before nickname: with both fields set, the blank shop name gives
		// the first toast.
		type(profile, R.id.dept_name_edit, "");
		profile.findViewById(R.id.submit).performClick();
		assertEquals("店名不能为空", toast());
		type(profile, R.id.nickname, "");
		profile.findViewById(R.id.submit).performClick();
		assertEquals("昵称不能为空", toast());
		type(profile, R.id.nickname, "黎老板");
		type(profile, R.id.dept_name_edit, "黎明五金批发");
		profile.findViewById(R.id.submit).performClick();
		// The save completes off the main flow, so the test waits for the success toast instead of
		// asserting at once.
		waitFor(() -> "上传成功...".equals(toast()));
		assertTrue(profile.isFinishing());

		TabActivity home = (TabActivity) hub.getParent();
		// Leaving for tab 0 and coming back to tab 4 makes the hub show again, which is when it
		// shows the new shop name.
		home.getTabHost().setCurrentTab(0);
		home.getTabHost().setCurrentTab(4);
		assertTrue(texts(hub).contains("黎明五金批发"));
		profile = tap(hub, R.id.jyh_my_profile_row);
		assertEquals("黎明五金批发", ((EditText) profile.findViewById(R.id.dept_name_edit)).getText().toString());
		assertEquals("黎老板", ((EditText) profile.findViewById(R.id.nickname)).getText().toString());
		tap(profile.findViewById(R.id.typecomm));
		assertTrue(popup().isShowing());
		popup().dismiss();
		assertTrue(tap(profile, R.id.qrcold) instanceof JYHMyInfoDetailEWM);
		type(profile, R.id.signature, "只做批发");
		profile.findViewById(R.id.submit).performClick();
		waitFor(profile::isFinishing);
		// User id 3 is the backend record behind the phone 13800000003, and it must hold all three
		// saved fields.
		org.json.JSONObject user = MarketMyTest.user("3");
		assertEquals("黎明五金批发", user.getString("deptName"));
		assertEquals("黎老板", user.getString("realName"));
		assertEquals("只做批发", user.getString("userSignature"));
	}

	@Test
	public void changeMyAvatar() throws Exception { // JYHM-3
		JYHMyInfoDetailActivity profile = profile("13800000003");
		tap(profile.findViewById(R.id.changeavatar));
		popup().getContentView().findViewById(R.id.btn_camera).performClick();
		Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
		// A camera result with no data leads on to the crop screen, whose intent is read next.
		shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
		Intent clip = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(cn.zalvorio.pfbapp.clipPicture.ClipPictureActivity.class.getName(), clip.getComponent().getClassName());
		String cropped = OtherTest.picture("clip.png", 40, 30).getPath();
		// The crop screen returns the cropped picture's file under the "path" extra.
		shadowOf(profile).receiveResult(clip, Activity.RESULT_OK, new Intent().putExtra("path", cropped));
		assertTrue(cn.zalvorio.pfbapp.model.UserSession.getInstance().isDataChanged());

		hub("13800000003");
		// Only after the hub shows again does the session's attach id carry the face/ prefix.
		assertTrue(cn.zalvorio.pfbapp.model.UserSession.getInstance().getAttachId().startsWith("face/"));
	}

	@Test
	public void switchLabourTabsAndFindLabour() { // JYHM-19
		// Row 4 is a TabActivity: tab 0 finds labour, tab 1 lists the merchant's own demands.
		Activity labour = open(hub("13800000003"), 4);
		Activity find = tab(labour, 0);
		assertTrue(find instanceof JYHMyBYG_ZYL_Activity);
		ListView list = pulledList(find, R.id.pull_down_refresh);
		// Row 1 of the pulled list holds the seeded driver 13900000002 with his 小货车.
		assertTrue(textsOf(row(list, 1)).containsAll(java.util.Arrays.asList("13900000002", "小货车")));
		tap(find.findViewById(R.id.head_back));
		assertTrue(find.isFinishing());
		assertTrue(tab(labour, 1) instanceof JYHMyBYGMyYL);
	}

	@Test
	public void publishAndSeeMyLabourDemands() { // JYHM-20, JYHM-21
		Activity mine = tab(open(hub("13800000003"), 4), 1);
		assertEquals("数据加载已经完成", toast());
		mine.findViewById(R.id.head_right).performClick();
		Activity publish = next();
		assertTrue(publish instanceof JYHMyBYG_needYL_Activity);
		publish.findViewById(R.id.jyh_my_byg_needyl_add).performClick();
		assertEquals("标题不能为空", toast());
		type(publish, R.id.jyh_my_byg_needyl_title_edit, "搬运十箱货");
		// A seven-digit mobile is refused as badly formed, before the goods field is ever checked.
		type(publish, R.id.jyh_my_byg_needyl_mobile, "1390000");
		publish.findViewById(R.id.jyh_my_byg_needyl_add).performClick();
		assertEquals("请输入正确的手机格式", toast());
		type(publish, R.id.jyh_my_byg_needyl_mobile, "13900000009");
		type(publish, R.id.jyh_my_byg_needyl_goods, "服装");
		publish.findViewById(R.id.jyh_my_byg_needyl_add).performClick();
		// A successful publish leaves the last toast empty.
		assertEquals("", toast());

		// The labour screen is opened again so that the list reloads with the new demand.
		mine = tab(open(hub("13800000003"), 4), 1);
		ListView list = pulledList(mine, R.id.pull_down_refresh);
		assertTrue(textsOf(row(list, 0)).containsAll(java.util.Arrays.asList("搬运十箱货", "13900000009")));
		tap(mine.findViewById(R.id.head_back));
		assertTrue(mine.isFinishing());
	}

	@Test
	public void myLabourDemandsComePageByPage() { // JYHM-20: ten a page, the next when the last row shows
		hub("13800000003");
		// The publish screen is built directly once the hub has shown, and each click adds one
		// demand.
		JYHMyBYG_needYL_Activity publish = Robolectric.buildActivity(JYHMyBYG_needYL_Activity.class).setup().get();
		type(publish, R.id.jyh_my_byg_needyl_mobile, "13900000009");
		type(publish, R.id.jyh_my_byg_needyl_goods, "服装");
		for (int i = 1; i <= 11; i++) {
			type(publish, R.id.jyh_my_byg_needyl_title_edit, "需求" + i);
			publish.findViewById(R.id.jyh_my_byg_needyl_add).performClick();
		}
		ListView list = pulledList(tab(open(hub("13800000003"), 4), 1), R.id.pull_down_refresh);
		assertEquals(10, count(list));
		// The newest demand comes first, so 需求11 is row 0 and 需求1 is left for page two.
		assertTrue(textsOf(row(list, 0)).contains("需求11"));
		// Laying the list out 8000 px tall makes its last row visible, which loads the next page:
		// 10 rows become 11.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 8000);
		settle();
		assertEquals(11, count(list));
		assertTrue(textsOf(row(list, 10)).contains("需求1"));
	}

	@Test
	public void queryLogistics() { // JYHM-22, no starter
		// No screen opens this one, so it is built directly and only its title is checked.
		Activity query = Robolectric.buildActivity(JYHMyBYGQueryWuliu.class).setup().get();
		assertTrue(texts(query).contains("物流查询"));
	}

	@Test
	public void openTheSalesList() { // JYHM-39, no starter
		JYHMyXSTJActivity sales = Robolectric.buildActivity(JYHMyXSTJActivity.class).setup().get();
		ListView rows = (ListView) sales.findViewById(R.id.jyh_my_tuijian_listView);
		// The sales list holds three rows, and tapping row 0 shows the toast "333".
		assertEquals(3, rows.getAdapter().getCount());
		rows.performItemClick(null, 0, 0);
		assertEquals("333", toast());
	}

	@Test
	public void openInvestmentInfo() throws Exception { // JYHM-40, no starter
		// The backend first holds an investment of 20 from this merchant, and it shows as 投资：20万元
		// in row 0.
		JyhFinanceTest.offerInvestment("13800000003", "20");
		JYHMyTRZActivity menu = Robolectric.buildActivity(JYHMyTRZActivity.class).setup().get();
		ListView rows = (ListView) menu.findViewById(R.id.jyh_my_tuijian_listView);
		rows.performItemClick(null, 0, 0);
		Activity investments = next();
		ListView list = (ListView) investments.findViewById(R.id.jyh_my_tuijian_listView);
		assertTrue(textsOf(row(list, 0)).contains("投资：20万元"));
		list.performItemClick(null, 0, 0);
		assertEquals("333", toast());
		// Row 1 of the same menu opens the financing information screen.
		rows.performItemClick(null, 1, 1);
		assertTrue(next() instanceof JYHMyTRZ_rzxxActivity);
	}
}
