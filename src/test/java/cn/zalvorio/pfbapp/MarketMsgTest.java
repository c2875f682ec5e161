/*
 * Drives the market account's messages tab: it reads the notice list, then adds, lists, edits,
 * deletes and views floors, and checks each step both on screen and in the backend's floor list
 * for org 1. The helpers marketTab, shown and pickPicture are also called from the other market
 * test classes, so a change to them affects those tests too. Each floor test starts from a known
 * state. sc3sc4 starts with no floors. The others first seed one floor through floorListWithOne.
 * Pausing and resuming the list screen's controller is how the tests make the list show a change.
 */
package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.zalvorio.pfbapp.clipPicture.ClipPictureActivity;
import cn.zalvorio.pfbapp.sc.msg.SCMessageAddFloor;
import cn.zalvorio.pfbapp.sc.msg.SCMessageFloorDetail;
import cn.zalvorio.pfbapp.sc.msg.SCMessageFloorView;
import cn.zalvorio.pfbapp.sc.msg.SCMessageNotify;
import cn.zalvorio.pfbapp.sc.msg.SCMessagefloor;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** SC-2..7: the market's notices and floors, from the messages tab. */
public class MarketMsgTest extends AppTest {

	/** Logs in as the market and shows the home tab at that index. */
	static Activity marketTab(int index) {
		// The market logs in with 13800000001. As the tests cast the result, index 0 is the
		// messages tab, 1 the sellers tab, 2 the buyers tab and 3 the my tab.
		return homeTab("13800000001", index);
	}

	/**
	 * Reads org 1's floors straight from the backend, so a test can check what a screen saved
	 * without going through the UI. An empty floorList means nothing was saved.
	 */
	static JSONArray floors() throws Exception {
		return post(ApiUrls.floorListUrl, new JSONObject().put("orgId", "1"))
				.getJSONArray("floorList");
	}

	/** The screen the app started last, checked to be of that type, with its controller. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> opened(Class<T> type) {
		// The class check fails fast when a tap opened some other screen, and that check is what
		// makes the unchecked cast below hold.
		ActivityController<? extends Activity> screen = nextController();
		assertEquals(type, screen.get().getClass());
		return (ActivityController<T>) screen;
	}

	static ListView shown(ListView list) {
		// populateItems makes the shadow ListView build its child rows from the adapter. Without
		// it, getChildAt has no rows to return before a layout pass, so callers run this before
		// clicking a row.
		shadowOf(list).populateItems();
		return list;
	}

	/** Taps the picture row, then picks a picture from the album through the photo popup and its crop, as a user would. */
	static void pickPicture(Activity screen, int pictureRow) throws Exception {
		// The picture row opens a popup, not an activity. The album button inside that popup is
		// what starts the pick.
		screen.findViewById(pictureRow).performClick();
		PopupWindow popup = popup();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.btn_album).performClick();
		// Robolectric records the album request instead of opening a gallery. Its intent is kept
		// so that receiveResult can answer that exact request.
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		// An 8x8 PNG written to the cache directory is the picture the album returns. The
		// try-with-resources closes the stream before the screen reads the file.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "floor.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Answering RESULT_OK with the file's Uri makes the screen start the crop screen next,
		// which the following lines check.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(ClipPictureActivity.class.getName(), crop.getComponent().getClassName());
		// The crop result hands back the same path the screen put in its own crop request, so the
		// screen reads the file it asked for.
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("path", crop.getStringExtra("path")));
	}

	@Test
	public void sc2ReadNotices() {
		// On the messages tab, copy_text leads to the notice list. That list loads asynchronously,
		// so the test waits for its single row.
		marketTab(0).findViewById(R.id.copy_text).performClick();
		SCMessageNotify notify = (SCMessageNotify) next();
		ListView list = (ListView) notify.findViewById(R.id.scmessagenotify);
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertTrue(texts(notify).containsAll(java.util.Arrays.asList("市场公告", "春节期间市场正常营业。")));
	}

	@Test
	public void sc3sc4AddAFloorThenSeeItListed() throws Exception {
		// With no floors yet, the tab shows its no-data button, and that button is the way into
		// the floor list here.
		marketTab(0).findViewById(R.id.sc_message_floor_nodata_button).performClick();
		ActivityController<SCMessagefloor> controller = opened(SCMessagefloor.class);
		SCMessagefloor floors = controller.get();
		ListView list = (ListView) floors.findViewById(R.id.SC_FloorFloor_ListView);
		assertEquals(0, list.getAdapter().getCount());
		floors.findViewById(R.id.SCMessageFloor_AddFloor).performClick();
		SCMessageAddFloor add = (SCMessageAddFloor) next();
		((EditText) add.findViewById(R.id.sc_message_c_floor)).setText("3");
		((EditText) add.findViewById(R.id.sc_add_input_b_11)).setText("女装");
		// Saving before any picture is chosen stores nothing, as the zero-length backend list on
		// the next line shows.
		add.findViewById(R.id.sc_message_c_button).performClick();
		assertEquals(0, floors().length());
		pickPicture(add, R.id.sc_add_input_select_c_button);
		assertNotNull(((ImageView) add.findViewById(R.id.sc_message_c_img_bg)).getDrawable());
		add.findViewById(R.id.sc_message_c_button).performClick();
		// After a save with a picture, the expected toast text is empty rather than an error
		// message.
		assertEquals("", toast());
		JSONObject floor = floors().getJSONObject(0);
		assertEquals("3", floor.getString("floorNum"));
		assertEquals("女装", floor.getString("commType"));
		// The backend stores the upload and returns a path under its own host, so only the prefix
		// is checked.
		assertTrue(floor.getString("imgPath").startsWith("http://service.wholesale.example/"));

		// Pausing and resuming the list screen, as coming back from the add screen would, makes
		// the list show the new floor. shown then rebuilds the rows so that their texts can be
		// read.
		controller.pause().resume();
		shown(list);
		assertEquals(1, list.getAdapter().getCount());
		// A floor number is shown with an F suffix, so floor 3 reads 3F, next to the market's
		// name.
		assertTrue(texts(floors).containsAll(java.util.Arrays.asList("四季青服装市场", "3F")));
	}

	/** A floor added to the backend as the add screen sends it, then the floor list opened from the messages tab. */
	static ActivityController<SCMessagefloor> floorListWithOne() throws Exception {
		// Seeds floor 2 with a JPEG attachment through the same add endpoint the add screen posts
		// to. The edit, delete and view tests then start from one known floor without filling in
		// the add form.
		JSONObject attach = new JSONObject().put("attachFormat", "JPEG").put("imgData", "AAAA");
		StringUtils.postJson(ApiUrls.floorInfoAddUrl, new JSONObject().put("orgId", "1").put("orgName", "四季青服装市场")
				.put("floorNum", "2").put("commType", "男装").put("buAttach", attach));
		marketTab(0).findViewById(R.id.sc_message_floor_nodata_button).performClick();
		ActivityController<SCMessagefloor> controller = opened(SCMessagefloor.class);
		// The rows are built here so that callers can click getChildAt(0) directly.
		shown((ListView) controller.get().findViewById(R.id.SC_FloorFloor_ListView));
		return controller;
	}

	@Test
	public void sc5ChangeAFloorsPicture() throws Exception {
		SCMessagefloor floors = floorListWithOne().get();
		// The path from before the edit lets the test show that a new upload replaced it, rather
		// than the old path being kept.
		String before = floors().getJSONObject(0).getString("imgPath");
		((ListView) floors.findViewById(R.id.SC_FloorFloor_ListView)).getChildAt(0).performClick();
		SCMessageFloorDetail detail = (SCMessageFloorDetail) next();
		// The detail screen is filled from the seeded floor, number 2 with type 男装.
		assertEquals("2", ((EditText) detail.findViewById(R.id.sc_message_c_floor)).getText().toString());
		assertEquals("男装", ((EditText) detail.findViewById(R.id.sc_add_input_b_11)).getText().toString());
		pickPicture(detail, R.id.sc_add_input_select_c_button);
		detail.findViewById(R.id.sc_message_c_button).performClick();
		assertEquals("", toast());
		String after = floors().getJSONObject(0).getString("imgPath");
		assertTrue(!after.equals(before) && after.startsWith("http://service.wholesale.example/"));
	}

	@Test
	public void sc6DeleteAFloor() throws Exception {
		ActivityController<SCMessagefloor> controller = floorListWithOne();
		ListView list = (ListView) controller.get().findViewById(R.id.SC_FloorFloor_ListView);
		// The delete button is on the detail screen. The empty backend list afterwards shows that
		// the delete reached the server, not only the UI.
		list.getChildAt(0).performClick();
		next().findViewById(R.id.sc_message_floor_c_delete).performClick();
		assertEquals("删除成功。。。。", toast());
		assertEquals(0, floors().length());
		controller.pause().resume();
		// After a pause and resume, the adapter must be empty too. Only the count is checked, so
		// the rows are not rebuilt.
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void sc7ViewAFloor() throws Exception {
		SCMessagefloor floors = floorListWithOne().get();
		// F_text on the list screen opens the floor's view screen. The drawable check shows the
		// seeded image was loaded there.
		floors.findViewById(R.id.F_text).performClick();
		SCMessageFloorView view = (SCMessageFloorView) next();
		assertTrue(texts(view).containsAll(java.util.Arrays.asList("男装", "2")));
		assertNotNull(((ImageView) view.findViewById(R.id.FloorsView_img)).getDrawable());
	}
}
