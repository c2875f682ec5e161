package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import cn.zalvorio.pfbapp.cgs.goods.CGSGoodsDetailActivity;
import cn.zalvorio.pfbapp.cgs.goods.CgsGoodsBaokuanActivity;
import cn.zalvorio.pfbapp.cgs.goods.CgsGoodsCuxiaoGoods;
import cn.zalvorio.pfbapp.cgs.goods.CgsGoodsZhanTingAcitivity;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.listViewFrash.PullDownRefreshView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** CGSG: the purchaser's goods tab, goods lists, a goods item, its pictures, ordering it. */
public class GoodsTest extends AppTest {

	/** The merchant 13800000003 (userId 3, booth 101) adds a goods item as his add screen sends it. */
	static String addGoods(String title, String commClass, int pictures) throws Exception {
		JSONArray images = new JSONArray();
		for (int i = 0; i < pictures; i++) {
			images.put(new JSONObject().put("imgData", "AAAA").put("attachFormat", "JPEG"));
		}
		JSONObject json = new JSONObject().put("userId", "3").put("orgId", "101").put("title", title)
				.put("price", "25").put("commNum", "100").put("commNo", "NO-" + title).put("remark", title + "说明")
				.put("commClass", commClass).put("type", "男装").put("areaCode", "杭州市").put("", images);
		return new JSONObject(StringUtils.postJson(ApiUrls.commodityAddUrl, json)).getString("commodityId");
	}

	/** Logs the purchaser in and opens the goods tab. */
	static Activity goodsTab() {
		StartTest.login("13800000005", "123456");
		TabActivity home = (TabActivity) next();
		home.getTabHost().setCurrentTab(2);
		return home.getLocalActivityManager().getCurrentActivity();
	}

	/** CGSG-1 */
	@Test
	public void goodsTabOpensTheThreeLists() {
		Activity tab = goodsTab();
		tab.findViewById(R.id.tab_home).performClick();
		assertTrue(next() instanceof CgsGoodsBaokuanActivity);
		tab.findViewById(R.id.tab_orders).performClick();
		assertTrue(next() instanceof CgsGoodsZhanTingAcitivity);
		tab.findViewById(R.id.tab_mine).performClick();
		assertTrue(next() instanceof CgsGoodsCuxiaoGoods);
	}

	/** The list's own rows (header and footer left out). */
	static android.widget.ListAdapter rows(ListView list) {
		android.widget.ListAdapter a = list.getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	/** Taps a row of the list as a user would, and returns the screen it opens. */
	static Activity tapRow(ListView list, int position) {
		rows(list).getView(position, null, list).performClick();
		return next();
	}

	static ListView pulledList(Activity screen, int id) {
		return (ListView) ((PullDownRefreshView) screen.findViewById(id)).getChildAt(1);
	}

	/** CGSG-5, CGSG-6, CGSG-7 */
	@Test
	public void promotionsByAreaThenAnItemAndItsPictures() throws Exception {
		String id = addGoods("促销衬衫", "3", 2);
		addGoods("展厅外套", "1", 0);
		goodsTab().findViewById(R.id.tab_mine).performClick();
		Activity list = next();
		ListView goods = pulledList(list, R.id.refresh_root);
		assertEquals(1, rows(goods).getCount());

		list.findViewById(R.id.cuxiao_selector).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView areas = (ListView) popup.getContentView().findViewById(R.id.lvList);
		waitFor(() -> areas.getAdapter().getCount() == 4);
		shadowOf(areas).performItemClick(1);
		assertEquals("金华市", ((TextView) list.findViewById(R.id.cuxiao_selector)).getText().toString());
		assertEquals(0, rows(goods).getCount());
		list.findViewById(R.id.cuxiao_selector).performClick();
		shadowOf(areas).performItemClick(0);
		assertEquals(1, rows(goods).getCount());

		Activity detail = tapRow(goods, 0);
		assertTrue(detail instanceof CGSGoodsDetailActivity);
		assertTrue(texts(detail).containsAll(java.util.Arrays.asList("促销衬衫", "促销衬衫说明", "NO-促销衬衫", "100", "25")));
		GridView pictures = (GridView) detail.findViewById(R.id.image_grid);
		assertEquals(2, pictures.getAdapter().getCount());
		pictures.getAdapter().getView(1, null, pictures).performClick();
		Activity viewer = next();
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		pager.getChildAt(0).performClick();
		assertTrue(viewer.isFinishing());
	}
}
