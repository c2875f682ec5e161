package cn.zalvorio.pfbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import cn.zalvorio.pfbapp.sc.buyer.SCBuyerDetail;
import cn.zalvorio.pfbapp.sc.buyer.SCBuyersActivity;
import cn.zalvorio.pfbapp.sc.buyer.SCBuyersAdd;
import cn.zalvorio.pfbapp.sc.buyer.SCBuyersAddBuyerDetail;
import cn.zalvorio.pfbapp.sc.buyer.SCBuyersRequest;
import cn.zalvorio.pfbapp.sc.buyer.SCBuyersRequestDetail;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** SC-13..16: the market's buyers, adding one as a friend, and requests. */
public class MarketBuyerTest extends AppTest {

	/** The purchaser 5 asks the user to befriend him, as his app sends it; returns the reply's result. */
	private static String applyFromPurchaser(String friendId) throws Exception {
		return post(ApiUrls.relationApplyAddUrl,
				new JSONObject().put("userId", "5").put("friendId", friendId)).getString("result");
	}

	/** The open applications to befriend the user, as the backend holds them. */
	static JSONArray applicationsTo(String userId) throws Exception {
		return post(ApiUrls.relationApplyListUrl, new JSONObject().put("userId", userId))
				.getJSONArray("applyList");
	}

	@Test
	public void sc13sc14BrowseBuyersAndViewOne() throws Exception {
		// The purchaser befriends the market's booth 3, so he is a buyer of the market.
		applyFromPurchaser("3");
		String applyId = applicationsTo("3").getJSONObject(0).getString("applyId");
		StringUtils.postJson(ApiUrls.relationApplyUrl, new JSONObject().put("applyId", applyId));

		SCBuyersActivity tab = (SCBuyersActivity) MarketMsgTest.marketTab(2);
		ListView list = (ListView) tab.findViewById(R.id.buyers_list);
		waitFor(() -> list.getAdapter().getCount() > 2);
		MarketMsgTest.shown(list);
		assertTrue(texts(tab).containsAll(Arrays.asList("店        名:  赵五", "已全部加载")));
		list.getChildAt(1).performClick();
		SCBuyerDetail buyer = (SCBuyerDetail) next();
		waitFor(() -> texts(buyer).contains("赵五"));
		assertTrue(texts(buyer).containsAll(Arrays.asList("杭州市文三路5号", "零食|酒水", "杭州市")));
	}

	/** SC-15 has no starter: the market opens the purchasers to add as the code reads them. */
	@Test
	public void sc15AddABuyerAsFriend() throws Exception {
		home("13800000001");
		SCBuyersAdd add = Robolectric.buildActivity(SCBuyersAdd.class).setup().get();
		ListView list = MarketMsgTest.shown((ListView) add.findViewById(R.id.buyers_add_list));
		assertTrue(texts(add).contains("赵五"));
		list.getChildAt(list.getHeaderViewsCount()).performClick();
		SCBuyersAddBuyerDetail detail = (SCBuyersAddBuyerDetail) next();
		assertTrue(texts(detail).containsAll(Arrays.asList("赵五", "13800000005", "杭州市文三路5号")));
		detail.findViewById(R.id.confirmOrder_payInfo_confirmButton).performClick();
		assertTrue(detail.isFinishing());
		JSONObject application = applicationsTo("5").getJSONObject(0);
		assertEquals("市场管理员", application.getString("applyRealName"));
		assertEquals("ddd", application.getString("applyRemark"));
	}

	/** SC-16 has no starter: the market opens the requests to befriend it. */
	@Test
	public void sc16AnswerBuyerRequests() throws Exception {
		applyFromPurchaser("1");
		home("13800000001");
		SCBuyersRequest requests = Robolectric.buildActivity(SCBuyersRequest.class).setup().get();
		ListView list = MarketMsgTest.shown((ListView) requests.findViewById(R.id.buyers_request_list));
		assertTrue(texts(requests).contains("赵五"));
		list.getChildAt(0).performClick();
		SCBuyersRequestDetail detail = (SCBuyersRequestDetail) next();
		detail.findViewById(R.id.buyerRequestDetail_rejectButton).performClick();
		assertEquals("拒绝加为好友！", toast());
		assertEquals(1, applicationsTo("1").length());
	}
}
