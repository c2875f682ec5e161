/*
 * Loads all goods of one merchant once in onCreateView and collects the distinct getTotalFee()
 * values as category names. fetchAllGoods fills getTotalFee() from each item's typeName. Tapping a
 * category filters the cached goodsList to items with that value and refills the goods adapter.
 * The network fetch runs synchronously while the view is created.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.GoodsAdapter;
import cn.zalvorio.pfbapp.model.OrderDetail;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 商家商品分类：列出该商家商品的类别，点类别列出其商品
 */
public final class GoodsCategoryFragment extends Fragment implements AdapterView.OnItemClickListener {
	private String orgId;
	private ArrayList goodsList = new ArrayList();
	private ArrayList<String> categories = new ArrayList<String>();
	private GoodsAdapter adapter;

	/**
	 * The no-argument form leaves orgId null; JSONObject.put drops a null value, so the fetch is
	 * then sent without an orgId.
	 */
	public GoodsCategoryFragment() {
	}

	public GoodsCategoryFragment(String orgId) {
		this.orgId = orgId;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes categories, the same list backing the category adapter.
		String category = categories.get(position);
		ArrayList found = new ArrayList();
		for (int i = 0; i < goodsList.size(); i++) {
			OrderDetail goodsItem = (OrderDetail) goodsList.get(i);
			if (category.equals(goodsItem.getTotalFee())) {
				found.add(goodsItem);
			}
		}
		adapter.clear();
		adapter.addItems(found);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.goods_category_fragment, null);
		goodsList = GoodsSearchFragment.fetchAllGoods(orgId);
		for (int i = 0; i < goodsList.size(); i++) {
			String category = ((OrderDetail) goodsList.get(i)).getTotalFee();
			// Keeps first-seen order without duplicates: types A, B, A give [A, B].
			if (!categories.contains(category)) {
				categories.add(category);
			}
		}
		ListView categoryList = (ListView) rootView.findViewById(R.id.goods_category_list);
		categoryList.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, categories));
		categoryList.setOnItemClickListener(this);
		// The goods list starts empty and stays so until a category is tapped.
		adapter = new GoodsAdapter(getActivity(), ImageLoader.getInstance(), new ArrayList());
		((ListView) rootView.findViewById(R.id.goods_category_goods)).setAdapter(adapter);
		return rootView;
	}
}
