package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.zalvorio.pfbapp.cgs.friend.CGSCommonInfo;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyDiscount;
import cn.zalvorio.pfbapp.citylist.CityList;
import cn.zalvorio.pfbapp.citylist.LetterListView;
import cn.zalvorio.pfbapp.clipPicture.ClipPictureActivity;
import cn.zalvorio.pfbapp.clipPicture.ClipView;
import cn.zalvorio.pfbapp.clipPicture.User_Information_Activity;
import cn.zalvorio.pfbapp.jyh.goods.JYHGoodsAddActivity;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyDiscount;
import cn.zalvorio.pfbapp.jyh.mine.JYHMyScanErrorActivity;
import cn.zalvorio.pfbapp.logistics.WLRTabWidget;
import cn.zalvorio.pfbapp.logistics.findwork.FindWorkActivity;
import cn.zalvorio.pfbapp.logistics.my.WLRMyActivity;
import cn.zalvorio.pfbapp.logistics.publicyl.PublishYLActivity;
import cn.zalvorio.pfbapp.logoview.LogoActivity;
import cn.zalvorio.pfbapp.map.LocationModeSourceActivity;
import cn.zalvorio.pfbapp.share.WXEntryActivity;
import cn.zalvorio.pfbapp.share.platform.SharePlatformPicker;
import cn.zalvorio.pfbapp.utils.Base64Encoder;
import cn.zalvorio.pfbapp.utils.ImageDownloader;
import cn.zalvorio.pfbapp.view.selectPic.BitmapLoader;
import cn.zalvorio.pfbapp.view.selectPic.ImageGridActivity;
import cn.zalvorio.pfbapp.view.selectPic.PhotoActivity;
import cn.zalvorio.pfbapp.view.selectPic.TestPicActivity;
import cn.zalvorio.pfbapp.zxing.activity.CaptureActivity;

import com.amap.api.location.AMapLocationClient;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import app.mime.ContentBody;
import app.mime.FileContentBody;
import app.mime.TextContentBody;
import app.sasl.MechanismSaslClientFactory;

import com.ta.utdid2.storage.DualPreferences;
import com.zalvorio.util.EncryptUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.harmony.javax.security.sasl.SaslClient;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** OTHER: pictures, city list, map, share, the investor and logistics homes, QR code, helpers. */
public class OtherTest extends AppTest {

	/** A picture file on the sdcard. */
	static File picture(String name, int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		File file = new File(Environment.getExternalStorageDirectory(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** A touch of one or more fingers at the given x, y pairs. */
	static MotionEvent touch(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** The avatar page's album choice, answered with the picture: the crop screen that it opens. */
	static ClipPictureActivity cropFromAlbum(User_Information_Activity info, File photo) {
		info.findViewById(R.id.user_information_userImage_LinearLayout).performClick();
		popup().getContentView().findViewById(R.id.btn_album).performClick();
		IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		IntentForResult clip = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(photo.getPath(), clip.intent.getStringExtra("path"));
		ClipPictureActivity crop = Robolectric.buildActivity(ClipPictureActivity.class, clip.intent).setup().get();
		// the frame is drawn once it is laid out, which places the picture under it
		frame(crop).draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		return crop;
	}

	/** Done on the crop screen: the saved square, after the screen has returned it. */
	static Bitmap done(ClipPictureActivity crop) {
		crop.findViewById(R.id.clip_picture_done).performClick();
		assertTrue(crop.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		String path = shadowOf(crop).getResultIntent().getStringExtra("path");
		assertEquals(new File(Environment.getExternalStorageDirectory(), "clip.png").getPath(), path);
		Bitmap saved = android.graphics.BitmapFactory.decodeFile(path);
		assertEquals(saved.getWidth(), saved.getHeight());
		return saved;
	}

	/** The crop frame over the picture. */
	static ClipView frame(ClipPictureActivity crop) {
		ViewGroup content = (ViewGroup) crop.findViewById(android.R.id.content);
		return (ClipView) content.getChildAt(content.getChildCount() - 1);
	}

	/** Where the picture shows, in the frame's coordinates. */
	static RectF shown(ClipPictureActivity crop) {
		ImageView image = (ImageView) crop.findViewById(R.id.clip_picture_image);
		RectF picture = new RectF(0, 0, 600, 400);
		image.getImageMatrix().mapRect(picture);
		picture.offset(0, image.getTop());
		return picture;
	}

	/** OTHER-16, OTHER-2, OTHER-1: the avatar from the album, dragged and pinched in the crop frame. */
	@Test
	public void other1_cropTheAvatarFromTheAlbum() throws Exception {
		File photo = picture("photo.png", 600, 400);
		User_Information_Activity info = Robolectric.buildActivity(User_Information_Activity.class).setup().get();
		ClipPictureActivity crop = cropFromAlbum(info, photo);
		ClipView frame = frame(crop);
		RectF picture = shown(crop);
		// fitted to the frame's height, over the whole frame
		assertEquals(frame.getCropTop() - 1, picture.top, 1);
		assertEquals(frame.getCropHeight(), picture.height(), 1);
		assertTrue(picture.left <= frame.getCropLeft());
		assertTrue(picture.right >= frame.getCropLeft() + frame.getCropWidth());

		ImageView image = (ImageView) crop.findViewById(R.id.clip_picture_image);
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 200));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 220));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 220));
		assertEquals(picture.left - 100, shown(crop).left, 0.01);
		assertEquals(picture.top + 20, shown(crop).top, 0.01);

		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 140, 100, 160, 100));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 100, 160, 100));
		assertEquals(picture.width() / 5, shown(crop).width(), 0.01);

		Bitmap saved = done(crop);
		assertEquals(frame.getCropWidth(), saved.getWidth());
		shadowOf(info).receiveResult(new Intent(info, ClipPictureActivity.class), Activity.RESULT_OK, shadowOf(crop).getResultIntent());
		Bitmap avatar = ((BitmapDrawable) ((ImageView) info.findViewById(R.id.user_information_userImage)).getDrawable()).getBitmap();
		assertEquals(saved.getWidth(), avatar.getWidth());
	}

	/** OTHER-2: the camera's photo goes to the crop screen; cancel only closes the popup. */
	@Test
	public void other2_cameraOrCancel() {
		User_Information_Activity info = Robolectric.buildActivity(User_Information_Activity.class).setup().get();
		info.findViewById(R.id.user_information_userImage_LinearLayout).performClick();
		popup().getContentView().findViewById(R.id.btn_cancel).performClick();
		assertTrue(!popup().isShowing());
		assertNull(shadowOf(info).getNextStartedActivity());

		info.findViewById(R.id.user_information_userImage_LinearLayout).performClick();
		popup().getContentView().findViewById(R.id.btn_camera).performClick();
		assertTrue(!popup().isShowing());
		IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult clip = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(ClipPictureActivity.class.getName(), clip.intent.getComponent().getClassName());
		assertEquals(output.getPath(), clip.intent.getStringExtra("path"));
	}

	/** OTHER-16: an album picture that the media store doesn't know. */
	@Test
	public void other16_pictureNotFound() {
		User_Information_Activity info = Robolectric.buildActivity(User_Information_Activity.class).setup().get();
		info.findViewById(R.id.user_information_userImage_LinearLayout).performClick();
		popup().getContentView().findViewById(R.id.btn_album).performClick();
		IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
		shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://com.example.gallery/photos/7")));
		assertEquals("图片没找到", toast());
		assertNull(shadowOf(info).getNextStartedActivityForResult());
	}

	/** The phone's media store: the photos that a test has put in it, by album. */
	public static class Photos extends ContentProvider {
		static final List<String[]> rows = new ArrayList<>();

		static void add(String album, String name) throws Exception {
			rows.add(new String[] { "" + rows.size(), picture(name, 64, 48).getPath(), name, album, album });
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
				for (String[] row : rows) {
					cursor.addRow(row);
				}
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** The merchant's add-goods screen, with two photos in the album "Camera" and one in "Screenshots". */
	static ActivityController<JYHGoodsAddActivity> goodsAdd() throws Exception {
		new MerchantGoodsTest().noPicturesPicked();
		Photos.rows.clear();
		Robolectric.buildContentProvider(Photos.class).create("media");
		Photos.add("Camera", "a.png");
		Photos.add("Camera", "b.png");
		Photos.add("Screenshots", "c.png");
		home("13800000003");
		return Robolectric.buildActivity(JYHGoodsAddActivity.class).setup();
	}

	/** The add cell, then the gallery: the photo grid of the first album. */
	static ImageGridActivity openAlbum(JYHGoodsAddActivity add) {
		((GridView) add.findViewById(R.id.picGrid)).performItemClick(null, BitmapLoader.bitmaps.size(), 0);
		popup().getContentView().findViewById(0x7f0601f9).performClick();
		TestPicActivity albums = (TestPicActivity) next();
		assertEquals(8, albums.getIntent().getIntExtra("PAGE", 0));
		assertEquals("[相册, Camera, 2, Screenshots, 1]", texts(albums).toString());
		GridView albumGrid = (GridView) albums.findViewById(R.id.gridview);
		albumGrid.performItemClick(albumGrid.getChildAt(0), 0, 0);
		assertTrue(albums.isFinishing());
		return (ImageGridActivity) next();
	}

	static void tapPhoto(ImageGridActivity grid, int position) {
		((GridView) grid.findViewById(R.id.gridview)).getChildAt(position).findViewById(R.id.image).performClick();
	}

	/** The album's first two photos, picked and taken back to the add screen. */
	static void pickFirstTwo(JYHGoodsAddActivity add) {
		ImageGridActivity grid = openAlbum(add);
		tapPhoto(grid, 0);
		tapPhoto(grid, 1);
		grid.findViewById(R.id.bt).performClick();
	}

	/** OTHER-3: pick two photos of an album for a goods item. */
	@Test
	public void other3_pickPhotosForGoods() throws Exception {
		ActivityController<JYHGoodsAddActivity> controller = goodsAdd();
		ImageGridActivity grid = openAlbum(controller.get());
		tapPhoto(grid, 0);
		tapPhoto(grid, 1);
		tapPhoto(grid, 1);
		tapPhoto(grid, 1);
		assertEquals("完成(2)", ((TextView) grid.findViewById(R.id.bt)).getText().toString());
		grid.findViewById(R.id.bt).performClick();
		assertTrue(grid.isFinishing());
		assertEquals(2, BitmapLoader.selectedPaths.size());

		controller.pause().stop().restart().start().resume();
		GridView pictures = (GridView) controller.get().findViewById(R.id.picGrid);
		waitFor(() -> BitmapLoader.bitmaps.size() == 2);
		waitFor(() -> pictures.getAdapter().getCount() == 3);
	}

	/** OTHER-3: a picked photo that is gone before it loads is dropped; the other one loads. */
	@Test
	public void other3_photoGoneBeforeItLoads() throws Exception {
		ActivityController<JYHGoodsAddActivity> controller = goodsAdd();
		pickFirstTwo(controller.get());
		assertTrue(new java.io.File(BitmapLoader.selectedPaths.get(0)).delete());
		controller.pause().stop().restart().start().resume();
		waitFor(() -> BitmapLoader.loadIndex == 1 && BitmapLoader.bitmaps.size() == 1);
		assertEquals(1, BitmapLoader.selectedPaths.size());
	}

	/** OTHER-3: with seven pictures kept, only one more of the limit of eight may be picked. */
	@Test
	public void other3_pickOverTheLimit() throws Exception {
		ActivityController<JYHGoodsAddActivity> controller = goodsAdd();
		for (int i = 0; i < 7; i++) {
			BitmapLoader.selectedPaths.add(Photos.rows.get(2)[1]);
		}
		ImageGridActivity grid = openAlbum(controller.get());
		tapPhoto(grid, 0);
		tapPhoto(grid, 1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("最多选择8张图片", toast());
		assertEquals("完成(1)", ((TextView) grid.findViewById(R.id.bt)).getText().toString());
		grid.findViewById(R.id.bt).performClick();
		assertEquals(8, BitmapLoader.selectedPaths.size());
	}

	/** OTHER-4: tap a picked photo to see it, and delete it. */
	@Test
	public void other4_seeAndDeletePickedPhotos() throws Exception {
		ActivityController<JYHGoodsAddActivity> controller = goodsAdd();
		pickFirstTwo(controller.get());
		controller.pause().stop().restart().start().resume();
		waitFor(() -> BitmapLoader.bitmaps.size() == 2);
		String second = BitmapLoader.selectedPaths.get(1);

		((GridView) controller.get().findViewById(R.id.picGrid)).performItemClick(null, 1, 1);
		PhotoActivity photo = (PhotoActivity) next();
		ViewPager pager = (ViewPager) photo.findViewById(R.id.viewpager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(2, pager.getAdapter().getCount());
		photo.findViewById(R.id.photo_bt_del).performClick();
		assertEquals(1, BitmapLoader.bitmaps.size());
		assertTrue(!BitmapLoader.selectedPaths.contains(second));
		photo.findViewById(R.id.photo_bt_del).performClick();
		assertTrue(photo.isFinishing());
	}

	/** OTHER-5: a letter jumps to its cities and shows for 1.5 s */
	@Test
	public void other5_pickACity() {
		CityList cities = Robolectric.buildActivity(CityList.class).setup().get();
		ListView list = (ListView) cities.findViewById(R.id.city_list);
		LetterListView letters = (LetterListView) cities.findViewById(R.id.cityLetterListView);
		// S is the 19th of 26 letters
		float y = letters.getHeight() * 18.5f / 26;
		letters.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, y));
		TextView overlay = (TextView) cities.findViewById(R.id.overlay);
		assertEquals("S", overlay.getText().toString());
		assertEquals(View.VISIBLE, overlay.getVisibility());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("上海", ((cn.zalvorio.pfbapp.citylist.City) list.getAdapter().getItem(list.getSelectedItemPosition())).getName());
		ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(View.GONE, overlay.getVisibility());

	}

	/** OTHER-6: the merchants tab's map button; no fix shows the error, a fix the address. */
	@Test
	public void other6_seeMyLocation() {
		AMapLocationClient.clearFixForTest();
		homeTab("13800000005", 1).findViewById(R.id.btn_map).performClick();
		Activity map = next();
		assertTrue(map instanceof LocationModeSourceActivity);
		assertTrue(texts(map).contains(AMapLocationClient.NO_FIX + ": no location device"));

		AMapLocationClient.setFixForTest(30.25, 120.16, "杭州市文三路5号");
		try {
			Activity located = Robolectric.buildActivity(LocationModeSourceActivity.class).setup().get();
			shadowOf(android.os.Looper.getMainLooper()).idle();
			List<String> shown = texts(located);
			assertTrue(shown.contains("杭州市文三路5号(30.25:120.16)"));
			assertTrue(!shown.contains(AMapLocationClient.NO_FIX + ": no location device"));
		} finally {
			AMapLocationClient.clearFixForTest();
		}
	}

	/** OTHER-7: the purchaser shares his invite code through WeChat, which can't be reached. */
	@Test
	public void other7_shareInviteCodeAsPurchaser() {
		Platform.lastShareForTest = null;
		home("13800000005");
		CGSMyDiscount discount = Robolectric.buildActivity(CGSMyDiscount.class).setup().get();
		discount.findViewById(R.id.jyhmy_discount_share_button).performClick();
		android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
		GridView platforms = (GridView) dialog.getWindow().findViewById(R.id.gridview);
		assertEquals(1, platforms.getAdapter().getCount());
		platforms.performItemClick(null, 0, 0);
		assertTrue(Platform.lastShareForTest.getText().contains("推荐码100005"));
		assertTrue(!dialog.isShowing());
		discount.findViewById(R.id.jyhmy_discount_share_button).performClick();
		dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
		tap(dialog.getWindow().findViewById(R.id.gridview_child_layout));
		assertTrue(!dialog.isShowing());
	}

	/** OTHER-8: the merchant shares his invite code from the platform list. */
	@Test
	public void other8_shareInviteCodeAsMerchant() {
		Platform.lastShareForTest = null;
		home("13800000003");
		JYHMyDiscount discount = Robolectric.buildActivity(JYHMyDiscount.class).setup().get();
		discount.findViewById(R.id.invited_button).performClick();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Wechat", dialog.getItems()[0].toString());
		dialog.clickOnItem(0);
		assertTrue(Platform.lastShareForTest.getText().startsWith("100003"));
		// not done: the screen's cancel toast, whose text is blank
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("", toast());
	}

	/** OTHER-9: WeChat hands back to the app: asked for a message it opens the app, else shows the app data. */
	@Test
	public void other9_comeBackFromWeChat() {
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		entry.onGetMessageFromWXReq(new WXMediaMessage());
		assertEquals(LogoActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());

		WXMediaMessage message = new WXMediaMessage();
		WXAppExtendObject data = new WXAppExtendObject();
		data.extInfo = "pfb:100003";
		message.mediaObject = data;
		entry.onShowMessageFromWXReq(message);
		assertEquals("pfb:100003", toast());
	}

	/** OTHER-10: the share platforms in a grid. */
	@Test
	public void other10_sharePlatforms() {
		SharePlatformPicker picker = Robolectric.buildActivity(SharePlatformPicker.class).setup().get();
		waitFor(() -> texts(picker).contains("Wechat"));
	}

	/** OTHER-13: each logistics tab opens the screen its label names. */
	@Test
	public void other13_logisticsHome() {
		TabActivity home = Robolectric.buildActivity(WLRTabWidget.class).setup().get();
		Class<?>[] tabs = { FindWorkActivity.class, PublishYLActivity.class, WLRMyActivity.class };
		String[] labels = { "找生意", "发布运力", "个人中心" };
		for (int i = 0; i < tabs.length; i++) {
			home.getTabHost().setCurrentTab(i);
			assertEquals(tabs[i], home.getLocalActivityManager().getCurrentActivity().getClass());
			assertTrue(texts(home).contains(labels[i]));
		}
	}

	static String decode(Activity screen, int imageId) throws Exception {
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.findViewById(imageId)).getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
	}

	/** OTHER-14: the QR codes of a purchaser (his id) and of a merchant (id and type). */
	@Test
	public void other14_myQrCode() throws Exception {
		Activity profile = tap(homeTab("13800000005", 4), R.id.cgs_my_header);
		assertEquals("5", decode(tap(profile, R.id.cgs_myselfe_my_info_detail_qr), R.id.cgs_myselfe_my_info_detail_qr));
		profile = tap(homeTab("13800000003", 4), R.id.jyh_my_profile_row);
		assertEquals("33", decode(tap(profile, R.id.qrcold), R.id.qrcold));
	}

	/** OTHER-15: the scan on the purchaser's my tab; a merchant's "id,type" opens his profile, else the error page. */
	@Test
	public void other15_scanAContact() {
		Activity my = homeTab("13800000005", 4);
		my.findViewById(R.id.cgs_my_scan).performClick();
		IntentForResult scan = shadowOf(my).getNextStartedActivityForResult();
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
		capture.findViewById(R.id.capture_cancel).performClick();
		assertTrue(capture.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());

		shadowOf(my).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "3,3"));
		Intent profile = started();
		assertEquals(CGSCommonInfo.class.getName(), profile.getComponent().getClassName());
		// not yet friends (relationInfoSelectUrl answers "1"): the profile gets the id under the blank key
		assertEquals("3", profile.getStringExtra(""));
		for (String code : new String[] { "6,6", "33" }) {
			shadowOf(my).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", code));
			assertEquals(JYHMyScanErrorActivity.class.getName(),
					started().getComponent().getClassName());
		}
	}

	/** OTHER-17: pictures larger than 200 px come square and at most 200 px; thumbnails at full size. */
	@Test
	public void other17_loadPictures() throws Exception {
		Bitmap tall = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		tall.compress(Bitmap.CompressFormat.PNG, 100, png);
		backend.BackendServer.putImage("tall.png", png.toByteArray());

		Bitmap square = ImageDownloader.downloadBitmap("http://service.example/tall.png");
		assertEquals(100, square.getWidth());
		assertEquals(100, square.getHeight());
		Bitmap full = ImageDownloader.downloadThumbnail("http://service.example/tall.png");
		assertEquals(400, full.getWidth());
		assertEquals(800, full.getHeight());
		// smaller pictures are only cut square: the placeholder is 16 px
		assertEquals(16, ImageDownloader.downloadBitmap("http://service.example/none.png").getWidth());
	}

	/** OTHER-18: upload data in lines of 76 characters, as MIME Base64. */
	@Test
	public void other18_encodeUploadData() {
		byte[] data = new byte[100];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) (i * 7);
		}
		String encoded = Base64Encoder.encode(data);
		String[] lines = encoded.split(System.getProperty("line.separator"));
		assertEquals(2, lines.length);
		assertEquals(76, lines[0].length());
		assertTrue(encoded.endsWith(System.getProperty("line.separator")));
		assertEquals(java.util.Base64.getEncoder().encodeToString(data), String.join("", lines));
		assertEquals("", Base64Encoder.encode(new byte[0]));
		assertEquals("AQ==" + System.getProperty("line.separator"), Base64Encoder.encode(new byte[] { 1 }));
	}

	/** OTHER-19: MIME bodies of a file and of text. */
	@Test
	public void other19_writeMimeBodies() throws Exception {
		File file = picture("photo.png", 20, 10);
		ContentBody fileBody = new FileContentBody(file, null, "image/png", null);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		fileBody.writeTo(out);
		assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(file.toPath()), out.toByteArray()));
		assertEquals("photo.png", fileBody.getFilename());
		assertEquals("image/png", fileBody.getMimeType());
		assertNull(fileBody.getCharset());
		assertEquals("binary", fileBody.getTransferEncoding());
		assertEquals(file.length(), fileBody.getContentLength());
		assertEquals("a.png", new FileContentBody(file, "a.png", "image/png", "UTF-8").getFilename());

		ContentBody text = new TextContentBody("hello");
		out.reset();
		text.writeTo(out);
		assertEquals("hello", out.toString("US-ASCII"));
		assertEquals("text/plain", text.getMimeType());
		assertEquals("US-ASCII", text.getCharset());
		assertNull(text.getFilename());
		assertEquals("", text.getTransferEncoding());
		assertEquals(5, text.getContentLength());
	}

	/** OTHER-20: the first of PLAIN, DIGEST-MD5 and EXTERNAL among the offered mechanisms. */
	@Test
	public void other20_getASaslClient() throws Exception {
		org.apache.harmony.javax.security.auth.callback.CallbackHandler user = callbacks -> {
			for (javax.security.auth.callback.Callback callback : callbacks) {
				if (callback instanceof javax.security.auth.callback.NameCallback) {
					((javax.security.auth.callback.NameCallback) callback).setName("13800000005");
				} else if (callback instanceof javax.security.auth.callback.PasswordCallback) {
					((javax.security.auth.callback.PasswordCallback) callback).setPassword("123456".toCharArray());
				}
			}
		};
		MechanismSaslClientFactory factory = new MechanismSaslClientFactory();
		assertEquals("[PLAIN, DIGEST-MD5, EXTERNAL]", java.util.Arrays.toString(factory.getMechanismNames(null)));

		SaslClient plain = factory.createSaslClient(new String[] { "CRAM-MD5", "PLAIN", "DIGEST-MD5" }, null, "xmpp",
				"wholesale.example", null, user);
		assertEquals("PLAIN", plain.getMechanismName());
		assertEquals("\u000013800000005\u0000123456", new String(plain.evaluateChallenge(new byte[0]), "UTF-8"));
		assertEquals("DIGEST-MD5", factory.createSaslClient(new String[] { "DIGEST-MD5", "PLAIN" }, null, "xmpp",
				"wholesale.example", null, user).getMechanismName());
		SaslClient external = factory.createSaslClient(new String[] { "EXTERNAL" }, "13800000005", "xmpp",
				"wholesale.example", null, user);
		assertEquals("13800000005", new String(external.evaluateChallenge(new byte[0]), "UTF-8"));
		assertNull(factory.createSaslClient(new String[] { "GSSAPI" }, null, "xmpp", "wholesale.example", null, user));
	}

	/** OTHER-21: preferences kept in the app and on the sdcard, each restoring the other. */
	@Test
	public void other21_keepPreferencesOnTwoStores() {
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		android.content.Context context = RuntimeEnvironment.getApplication();
		DualPreferences prefs = new DualPreferences(context, "utdid", "ids");
		prefs.putString("utdid", "A1B2");
		assertTrue(prefs.commit());
		File copy = new File(Environment.getExternalStorageDirectory(), "utdid/ids");
		assertTrue(copy.exists());
		assertEquals("A1B2", new DualPreferences(context, "utdid", "ids").getString("utdid"));

		context.getSharedPreferences("ids", 0).edit().clear().commit();
		assertEquals("A1B2", new DualPreferences(context, "utdid", "ids").getString("utdid"));
		assertEquals("A1B2", context.getSharedPreferences("ids", 0).getString("utdid", ""));

		assertTrue(copy.delete());
		new DualPreferences(context, "utdid", "ids");
		assertTrue(copy.exists());
		context.getSharedPreferences("ids", 0).edit().clear().commit();
		assertEquals("A1B2", new DualPreferences(context, "utdid", "ids").getString("utdid"));
	}

	/** OTHER-22: text encrypted with the fixed key decrypts back; other text does not. */
	@Test
	public void other22_encryptAndDecrypt() {
		String secret = EncryptUtils.Encrypt3DES("13800000005:123456");
		assertTrue(secret.matches("[0-9a-f]+"));
		assertEquals(0, secret.length() % 16);
		assertTrue(!secret.equals(EncryptUtils.Encrypt3DES("13800000005:654321")));
		assertEquals("13800000005:123456", EncryptUtils.Decrypt3DES(secret));
		assertEquals("批发宝", EncryptUtils.Decrypt3DES(EncryptUtils.Encrypt3DES("批发宝")));
		assertNull(EncryptUtils.Decrypt3DES("not encrypted"));
	}
}
