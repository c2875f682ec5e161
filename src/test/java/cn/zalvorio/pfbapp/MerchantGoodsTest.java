/*
 * Robolectric tests drive the merchant's goods screens end to end against the backend. Static
 * helpers seed goods with post, read them back through the list and image endpoints, and launch
 * the app as far as the goods tab. Each test then taps views, checks the toasts and asks the
 * backend what was stored. The picked-picture state in BitmapLoader is static, so the @Before hook
 * empties it before every test. takePhoto and removeFirstPhoto step the screen's controller
 * through pause, stop and resume, so that results and returns reach the screen as they would on a
 * device.
 */
package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.zalvorio.pfbapp.jyh.goods.JYHCXSPGoodsActivity;
import cn.zalvorio.pfbapp.jyh.goods.JYHGoodsAddActivity;
import cn.zalvorio.pfbapp.jyh.goods.JYHGoodsDetailActivity;
import cn.zalvorio.pfbapp.jyh.goods.JYHGoodsEditActivity;
import cn.zalvorio.pfbapp.jyh.goods.JYHGoodsTypeActivity;
import cn.zalvorio.pfbapp.jyh.goods.JYHSJBKGoodsActivity;
import cn.zalvorio.pfbapp.jyh.goods.JYHZTSPGoodsActivity;
import cn.zalvorio.pfbapp.logoview.LogoActivity;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;
import cn.zalvorio.pfbapp.view.selectPic.BitmapLoader;
import cn.zalvorio.pfbapp.view.selectPic.PhotoActivity;
import cn.zalvorio.pfbapp.view.selectPic.TestPicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** JYHG-1..8: the merchant's goods tab, adding, listing, deleting and editing goods, their photos. */
public class MerchantGoodsTest extends AppTest {

	/** The picked pictures are static, as in one app process: each test starts with none. */
	@Before
	public void noPicturesPicked() {
		// All three fields are reset together: a path or bitmap left over from an earlier test
		// would add a grid cell and shift the counts that takePhoto and removeFirstPhoto assert.
		BitmapLoader.selectedPaths.clear();
		BitmapLoader.bitmaps.clear();
		BitmapLoader.loadIndex = 0;
	}

	/** The merchant 13800000003's goods of a class ("" all), newest first, as the backend holds them. */
	static JSONArray goods(String commClass) throws Exception {
		// Only page 1 is asked for, so a caller sees at most the first page of that class, read
		// from commodityList.list in the reply.
		return post(ApiUrls.commodityPageInfoListByBoothUrl, new JSONObject().put("orgId", "101").put("commodityClass", commClass)
				.put("pageNum", "1")).getJSONObject("commodityList").getJSONArray("list");
	}

	/** Adds a goods item with one picture for the merchant 13800000003 (deptId 101); returns its id. */
	static String addGoods(String title, String commClass) throws Exception {
		// A single picture entry means pictures(id) reads 1 right after adding, which jyhg5, jyhg7
		// and jyhg8 build on.
		JSONArray pictures = new JSONArray().put(new JSONObject().put("imgData", "AAAA"));
		// Price "20", count "5" and remark are fixed here, and commNo is "N-" plus the title, for
		// example "N-衬衫11". Later tests assert exactly these values on screens and rows.
		return post(ApiUrls.commodityAddUrl, new JSONObject().put("userId", "3").put("orgId", "101").put("title", title)
				.put("price", "20").put("commNum", "5").put("commNo", "N-" + title).put("remark", "说明")
				.put("commClass", commClass).put("type", "男装").put("", pictures)).getString("commodityId");
	}

	static int pictures(String commodityId) throws Exception {
		// Only the length of imgList is returned, so two tests that differ only in picture content
		// give the same count.
		return post(ApiUrls.imgListByobjIdUrl, new JSONObject().put("objId", commodityId)).getJSONArray("imgList").length();
	}

	/** Launches the app (it caches the goods categories), logs in as the merchant, opens the goods tab. */
	static JYHGoodsTypeActivity goodsTab() {
		// The launch has to come before homeTab, because the add and edit screens build their type
		// pickers from what it caches.
		Robolectric.buildActivity(LogoActivity.class).setup();
		next();
		// Index 2 of the merchant's home is the goods tab; the cast fails if another screen sits
		// there.
		return (JYHGoodsTypeActivity) homeTab("13800000003", 2);
	}

	/** Taps a row of the goods tab and shows the screen it starts, keeping its controller. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> open(int row) {
		// Each call goes back through goodsTab, so calling open twice, as jyhg3 does, gives a new
		// screen that loads the backend's current data.
		goodsTab().findViewById(row).performClick();
		// The cast is unchecked: T must be the class the row starts, or the caller's later use of
		// get() throws ClassCastException.
		return (ActivityController<T>) nextController();
	}

	/**
	 * Takes a photo with the camera from the photo sheet that the grid's add cell opens, as the camera
	 * app would (a JPEG at the given output), and returns to the screen; waits for the grid to show it.
	 */
	static void takePhoto(ActivityController<? extends Activity> screen, GridView grid) throws Exception {
		// The last cell is the add cell; the starting count is kept so the wait below can expect
		// exactly one more.
		int cells = grid.getAdapter().getCount();
		grid.performItemClick(null, cells - 1, 0);
		popup().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
		// The camera intent is only recorded by the shadow and never run, so the test writes the
		// picture itself.
		Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The screen reads the picture back from the file named in EXTRA_OUTPUT, so the JPEG must
		// go to that path.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// The target directory may not exist in the test file system, and without it the stream
		// below would fail.
		photo.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// A blank 40×30 bitmap compressed at quality 90 gives a real JPEG, whose header jyhg8
			// later finds in the server's copy.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Stopping before the result and restarting after it copies the real order of leaving for
		// the camera and coming back; the result only reaches the grid once the screen resumes.
		screen.pause().stop();
		shadowOf(screen.get()).receiveResult(camera, Activity.RESULT_OK, null);
		screen.restart().start().resume();
		// The grid grows by one when the photo is loaded, for example from 1 (only the add cell)
		// to 2.
		waitFor(() -> grid.getAdapter().getCount() == cells + 1);
	}

	/** Taps the grid's only picture, deletes it in the viewer, and returns to the screen. */
	static void removeFirstPhoto(ActivityController<? extends Activity> screen, GridView grid) {
		// Position 0 is the picture, because the add cell always comes last.
		grid.performItemClick(null, 0, 0);
		Activity photo = next();
		assertTrue(photo instanceof PhotoActivity);
		photo.findViewById(R.id.photo_bt_del).performClick();
		// The delete button closes the viewer, and the test asserts that.
		assertTrue(photo.isFinishing());
		// Pause and resume make the screen rebuild its grid from the now empty selection.
		screen.pause().resume();
		// Only the add cell is left.
		assertEquals(1, grid.getAdapter().getCount());
	}

	@Test
	public void jyhg1GoodsTabOpensItsFourPages() {
		JYHGoodsTypeActivity tab = goodsTab();
		// The two arrays are matched by index: row i must start pages[i].
		int[] rows = { R.id.category_row_one, R.id.category_row_two, R.id.category_row_three, R.id.category_row_four };
		Class<?>[] pages = { JYHGoodsAddActivity.class, JYHSJBKGoodsActivity.class, JYHZTSPGoodsActivity.class,
				JYHCXSPGoodsActivity.class };
		for (int i = 0; i < rows.length; i++) {
			tab.findViewById(rows[i]).performClick();
			assertEquals(pages[i], next().getClass());
		}
	}

	@Test
	public void jyhg2AddAGoodsItem() throws Exception {
		ActivityController<JYHGoodsAddActivity> screen = open(R.id.category_row_one);
		JYHGoodsAddActivity add = screen.get();
		// A touch on the form before any field is focused only hides the keyboard.
		add.findViewById(R.id.root).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Submitting at each stage checks the order of the validation: type, then name, then
		// quantity, then picture.
		add.findViewById(R.id.btnSubmit).performClick();
		assertEquals("商品类型不能为空....", toast());
		((LinearLayout) add.findViewById(R.id.expandtab_view)).getChildAt(0).performClick();
		// The type popup holds two lists, the first level at child 0 and the second at child 1.
		LinearLayout types = (LinearLayout) popup().getContentView();
		((ListView) types.getChildAt(0)).performItemClick(null, 0, 0); // 服装
		((ListView) types.getChildAt(1)).performItemClick(null, 1, 0); // 女装
		// Picking a second-level entry closes the popup and puts its name on the form.
		assertFalse(popup().isShowing());
		assertTrue(texts(add).contains("女装"));
		add.findViewById(R.id.btnSubmit).performClick();
		assertEquals("商品名称不能为空....", toast());
		type(add, R.id.editTitle, "羊毛衫");
		type(add, R.id.editPrice, "35");
		add.findViewById(R.id.btnSubmit).performClick();
		assertEquals("商品数量不能为空....", toast());
		// Minus on an empty quantity leaves "0" and never goes below it.
		add.findViewById(R.id.btnMinus).performClick();
		assertEquals("0", ((EditText) add.findViewById(R.id.editQuantity)).getText().toString());
		// Two taps give 2, which is read back below as infoNum "2".
		add.findViewById(R.id.btnPlus).performClick();
		add.findViewById(R.id.btnPlus).performClick();
		type(add, R.id.editCode, "A-01");
		type(add, R.id.editDesc, "纯羊毛");
		// This box sets class "2", the class the item is read back from at the end.
		add.findViewById(R.id.cb_first).performClick(); // 私家爆款
		add.findViewById(R.id.btnSubmit).performClick();
		assertEquals("商品图片不能为全空....", toast());
		takePhoto(screen, (GridView) add.findViewById(R.id.picGrid));
		add.findViewById(R.id.btnSubmit).performClick();
		// The upload is asynchronous, so the test polls for the success toast before the screen
		// finishes.
		waitFor(() -> "上传成功...".equals(toast()));
		assertTrue(add.isFinishing());

		// The list is newest first, so index 0 is the item just added.
		JSONObject added = goods("2").getJSONObject(0);
		assertEquals("羊毛衫", added.getString("commodityTitle"));
		assertEquals("35", added.getString("infoPrice"));
		assertEquals("2", added.getString("infoNum"));
		assertEquals("A-01", added.getString("commodityNo"));
		assertEquals("女装", added.getString("typeName"));
		assertEquals(1, pictures(added.getString("commodityId")));
	}

	@Test
	public void addRefusesANegativePrice() {
		JYHGoodsAddActivity add = JYHGoodsAddActivity.class.cast(open(R.id.category_row_one).get());
		((LinearLayout) add.findViewById(R.id.expandtab_view)).getChildAt(0).performClick();
		((ListView) ((LinearLayout) popup().getContentView()).getChildAt(0)).performItemClick(null, 1, 0);
		((ListView) ((LinearLayout) popup().getContentView()).getChildAt(1)).performItemClick(null, 0, 0);
		type(add, R.id.editTitle, "薯片");
		// A negative price can be typed and is only refused on submit.
		type(add, R.id.editPrice, "-3");
		add.findViewById(R.id.btnSubmit).performClick();
		assertEquals("商品价格不能负数....", toast());
	}

	@Test
	public void jyhg3ListMyGoodsPageByPage() throws Exception {
		// Eleven items of class 2 are more than one page of 10; the one class-1 item must not
		// appear in this list.
		for (int i = 1; i <= 11; i++) {
			addGoods("衬衫" + i, "2");
		}
		addGoods("展品", "1");
		Activity list = open(R.id.category_row_two).get();
		ListView rows = pulledList(list, R.id.refresh_root);
		// The adapter holds one row more than the goods, so minus 1 leaves 10: the first page of
		// the 11.
		assertEquals(10, rows.getAdapter().getCount() - 1);
		View first = rows.getAdapter().getView(0, null, rows);
		// Newest first, so the last one added, 衬衫11, heads the list with its number N-衬衫11.
		assertEquals("衬衫11", ((android.widget.TextView) first.findViewById(R.id.activity_order_submit_item_detail)).getText().toString());
		assertEquals("N-衬衫11", ((android.widget.TextView) first.findViewById(R.id.activity_order_submit_item_yf)).getText().toString());

		((PullDownRefreshView) list.findViewById(R.id.refresh_root)).onScroll(rows, 0, 11, 11);
		// The scroll reports the last row as visible; once the next page arrives the list holds
		// all 11.
		settle();
		assertEquals(11, rows.getAdapter().getCount() - 1);

		Activity promotions = open(R.id.category_row_four).get();
		assertTrue(texts(promotions).contains("暂未发布促销商品"));
		addGoods("特价袜", "3");
		// The promotions screen loads once, so it is opened again to see the item just added; its
		// price is the 20 set by addGoods.
		promotions = open(R.id.category_row_four).get();
		assertTrue(texts(promotions).contains("促销价格:20"));
	}

	@Test
	public void jyhg4DeleteCheckedGoods() throws Exception {
		addGoods("衬衫", "2");
		addGoods("夹克", "2");
		Activity list = open(R.id.category_row_two).get();
		list.findViewById(R.id.button).performClick();
		// Delete with nothing checked only shows a toast and keeps the screen open.
		assertEquals("至少选择一个商品", toast());
		ListView rows = pulledList(list, R.id.refresh_root);
		((CheckBox) rows.getAdapter().getView(0, null, rows).findViewById(R.id.activity_order_item_checkbox)).setChecked(true);
		// Row 0 is the newer 夹克, so after deleting it only 衬衫 is left in class 2.
		list.findViewById(R.id.button).performClick();
		assertTrue(list.isFinishing());
		assertEquals(1, goods("2").length());
		assertEquals("衬衫", goods("2").getJSONObject(0).getString("commodityTitle"));

		addGoods("特价袜", "3");
		Activity promotions = open(R.id.category_row_four).get();
		// The promotions list sits in another container id than the other lists.
		rows = pulledList(promotions, R.id.refresh_container);
		((CheckBox) rows.getAdapter().getView(0, null, rows).findViewById(R.id.activity_order_item_checkbox)).setChecked(true);
		promotions.findViewById(R.id.submitBtn).performClick();
		assertTrue(promotions.isFinishing());
		assertEquals(0, goods("3").length());
	}

	/** Opens the first row of the 展厅商品 list: the goods detail. */
	static ActivityController<? extends Activity> detailOfFirstShowroomItem() {
		// Row three lists class-1 goods, the class the tests below add.
		Activity list = open(R.id.category_row_three).get();
		ListView rows = pulledList(list, R.id.refresh_root);
		rows.getAdapter().getView(0, null, rows).performClick();
		return nextController();
	}

	@Test
	public void jyhg5SeeAndJyhg6DeleteAGoodsItem() throws Exception {
		addGoods("风衣", "1");
		Activity detail = detailOfFirstShowroomItem().get();
		assertTrue(detail instanceof JYHGoodsDetailActivity);
		// Besides the title, the screen shows addGoods' fixed remark, number, count 5 and price
		// 20, plus both action buttons.
		assertTrue(texts(detail).containsAll(java.util.Arrays.asList("风衣", "说明", "N-风衣", "5", "20", "编辑", "删除")));
		assertEquals(1, ((GridView) detail.findViewById(R.id.gv_photo)).getAdapter().getCount());
		detail.findViewById(R.id.delete_button).performClick();
		assertTrue(detail.isFinishing());
		// An empty class asks for goods of every class, so 0 shows the item is gone everywhere.
		assertEquals(0, goods("").length());
	}

	@Test
	public void jyhg7EditAGoodsItem() throws Exception {
		String id = addGoods("风衣", "1");
		detailOfFirstShowroomItem().get().findViewById(R.id.edit_button).performClick();
		ActivityController<? extends Activity> screen = nextController();
		Activity edit = screen.get();
		assertTrue(edit instanceof JYHGoodsEditActivity);
		assertTrue(texts(edit).containsAll(java.util.Arrays.asList("男装", "风衣", "20", "5", "N-风衣", "说明")));
		// A cleared description is refused before anything is sent.
		type(edit, R.id.remark_edit, "");
		edit.findViewById(R.id.upload_button).performClick();
		assertEquals("商品描述不能为空....", toast());

		// The stored picture is loaded with a blank host (JYHGoodsDetailActivity:205), so it shows empty
		// and can't be sent back: the merchant removes it from the grid; the backend keeps the stored one.
		removeFirstPhoto(screen, (GridView) edit.findViewById(R.id.gv_edit_photo));

		tap(edit.findViewById(R.id.type_text));
		ListView categories = (ListView) popup().getContentView().findViewById(R.id.categorylist);
		assertEquals(16, categories.getAdapter().getCount());
		popup().dismiss();
		type(edit, R.id.remark_edit, "加厚");
		type(edit, R.id.price_edit, "88");
		// The plus button raises the count from addGoods' 5 to the 6 asserted below.
		edit.findViewById(R.id.add_button).performClick();
		// The third class is class "3", where the edited item is looked up afterwards.
		edit.findViewById(R.id.class_radio_three).performClick();
		edit.findViewById(R.id.upload_button).performClick();
		waitFor(() -> "修改成功...".equals(toast()));
		assertTrue(edit.isFinishing());
		JSONObject item = goods("3").getJSONObject(0);
		// The id is unchanged, so the item was updated in place, not added again.
		assertEquals(id, item.getString("commodityId"));
		assertEquals("加厚", item.getString("commodityRemark"));
		assertEquals("88", item.getString("infoPrice"));
		assertEquals("6", item.getString("infoNum"));
		// No picture was sent, so the count stays at addGoods' single one.
		assertEquals(1, pictures(id));
	}

	@Test
	public void jyhg8TakeOrChooseGoodsPhotosWhileEditing() throws Exception {
		String id = addGoods("风衣", "1");
		detailOfFirstShowroomItem().get().findViewById(R.id.edit_button).performClick();
		ActivityController<? extends Activity> screen = nextController();
		GridView grid = (GridView) screen.get().findViewById(R.id.gv_edit_photo);
		removeFirstPhoto(screen, grid);
		// After the removal the only cell left is the add cell at position 0; cancel closes its
		// sheet without any effect.
		grid.performItemClick(null, 0, 0);
		popup().getContentView().findViewById(R.id.item_popupwindows_cancel).performClick();
		assertFalse(popup().isShowing());
		grid.performItemClick(null, 0, 0);
		popup().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
		// The picker intent is only inspected here, not run.
		Intent gallery = started();
		assertEquals(TestPicActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals(8, gallery.getIntExtra("PAGE", 0));

		takePhoto(screen, grid);
		screen.get().findViewById(R.id.upload_button).performClick();
		waitFor(() -> "修改成功...".equals(toast()));
		// Still one picture, so the new photo replaced the stored one instead of being added
		// beside it.
		assertEquals(1, pictures(id));
		HttpURLConnection picture = (HttpURLConnection) new URL("http://img.shop.example/commodity/" + id + "/1.jpg")
				.openConnection();
		try (InputStream in = picture.getInputStream()) {
			// 0xFF 0xD8 are the JPEG start-of-image marker that takePhoto's compress writes first.
			assertEquals(0xFF, in.read()); // a JPEG now, no longer the stored bytes
			assertEquals(0xD8, in.read());
		}
	}
}
