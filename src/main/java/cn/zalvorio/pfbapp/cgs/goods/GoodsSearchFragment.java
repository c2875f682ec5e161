/*
 * Searches one merchant's goods by title. fetchAllGoods, which GoodsCategoryFragment also uses,
 * pages through the commodity endpoint synchronously with Apache HttpClient and copies each JSON
 * item's fields into an OrderDetail. onClick fetches the full list again on every tap, keeps items
 * whose title (getNonceStr) contains the trimmed input, refills the adapter, and shows the empty
 * text when nothing matches.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.GoodsAdapter;
import cn.zalvorio.pfbapp.model.OrderDetail;
import cn.zalvorio.pfbapp.utils.ApiUrls;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商家商品搜索：按商品名称在该商家的商品中查找
 */
public final class GoodsSearchFragment extends Fragment implements View.OnClickListener {
	private String orgId;
	private EditText searchInput;
	private TextView emptyView;
	private GoodsAdapter adapter;

	public GoodsSearchFragment() {
	}

	public GoodsSearchFragment(String orgId) {
		this.orgId = orgId;
	}

	/**
	 * 取该商家的全部商品（逐页读取 commodityPageInfoListByBooth）
	 */
	static ArrayList fetchAllGoods(String orgId) {
		ArrayList goodsList = new ArrayList();
		// totalPage starts at 1, so at least one request is made; each response then sets the real
		// count. With totalPage 3, pages 1, 2 and 3 are requested.
		int pageNum = 1;
		int totalPage = 1;
		try {
			do {
				JSONObject object = new JSONObject();
				object.put("commodityClass", "3");
				object.put("orgId", orgId);
				object.put("pageNum", String.valueOf(pageNum));
				// The one-argument URLEncoder.encode uses the platform default charset.
				String jsonString = "jsonData=" + URLEncoder.encode(object.toString());
				// The parameters travel in the query string; the POST has no body.
				HttpPost httpRequest = new HttpPost(ApiUrls.commodityPageInfoListByBoothUrl + "?" + jsonString);
				String strResult = EntityUtils.toString(new DefaultHttpClient().execute(httpRequest).getEntity());
				JSONObject jsonObject = new JSONObject(strResult);
				// Any result other than "0" ends paging and returns what was gathered so far.
				if (!jsonObject.get("result").toString().equals("0")) {
					break;
				}
				JSONObject commodityObject = jsonObject.getJSONObject("commodityList");
				totalPage = commodityObject.getInt("totalPage");
				JSONArray jsonArray = commodityObject.getJSONArray("list");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject item = jsonArray.getJSONObject(i);
					OrderDetail goodsItem = new OrderDetail();
					// getString throws if a field is missing. That ends the whole fetch but keeps
					// earlier pages and the items already added from this page.
					goodsItem.setOrderNo(item.getString("commodityStarttime"));
					goodsItem.setSign(item.getString("commodityImg"));
					goodsItem.setPrepayId(item.getString("commodityRemark"));
					goodsItem.setNonceStr(item.getString("commodityTitle"));
					goodsItem.setTimeStamp(item.getString("commodityId"));
					goodsItem.setAppId(item.getString("infoPrice"));
					goodsItem.setTotalFee(item.getString("typeName"));
					goodsItem.setNotifyUrl(item.getString("commodityNo"));
					// 发布人，详情页与之聊天
					goodsItem.setPackageValue(item.getString("commodityOpid"));
					goodsList.add(goodsItem);
				}
				pageNum++;
			} while (pageNum <= totalPage);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return goodsList;
	}

	@Override
	public void onClick(View v) {
		String text = searchInput.getText().toString().trim();
		ArrayList found = new ArrayList();
		// Nothing is cached, so each search repeats every page request.
		ArrayList goodsList = fetchAllGoods(orgId);
		for (int i = 0; i < goodsList.size(); i++) {
			OrderDetail goodsItem = (OrderDetail) goodsList.get(i);
			// Empty input matches every item, because contains("") is true.
			if (goodsItem.getNonceStr().contains(text)) {
				found.add(goodsItem);
			}
		}
		adapter.clear();
		adapter.addItems(found);
		emptyView.setVisibility(found.size() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.goods_search_fragment, null);
		searchInput = (EditText) rootView.findViewById(R.id.goods_search_input);
		emptyView = (TextView) rootView.findViewById(R.id.goods_search_empty);
		((Button) rootView.findViewById(R.id.goods_search_button)).setOnClickListener(this);
		adapter = new GoodsAdapter(getActivity(), ImageLoader.getInstance(), new ArrayList());
		((ListView) rootView.findViewById(R.id.goods_search_list)).setAdapter(adapter);
		return rootView;
	}
}
