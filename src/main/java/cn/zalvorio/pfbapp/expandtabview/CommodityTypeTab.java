/*
 * Two side-by-side lists for picking a commodity type. loadTypes fills index-aligned lists of
 * top-level names and their child names from the goodsType shared preference. Clicking a top-level
 * entry that has children shows them on the right. Clicking a child, or a top-level entry with no
 * children, passes that name to the listener if one is set.
 */
package cn.zalvorio.pfbapp.expandtabview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品类型选项卡：左边一级类目，右边所选类目的子类目；点子类目（或没有子类目的一级类目）时
 * 把类型名称交给 FilterSelectListener。类目取自启动时缓存的 goodsType（LogoActivity）。
 */
public class CommodityTypeTab extends LinearLayout implements AdapterView.OnItemClickListener {

	private final ArrayList<String> fatherTypes = new ArrayList<String>();
	/**
	 * Same index as fatherTypes: entry i holds the child names of top-level entry i and may be
	 * empty.
	 */
	private final ArrayList<ArrayList<String>> sonTypes = new ArrayList<ArrayList<String>>();
	/**
	 * Backing list of the right-hand adapter; it is refilled in place so the adapter keeps the
	 * same list object.
	 */
	private final ArrayList<String> shownSons = new ArrayList<String>();
	private final ListView fatherList;
	private final ListView sonList;
	private final ArrayAdapter<String> sonAdapter;
	private FilterSelectListener listener;

	public CommodityTypeTab(Context context) {
		super(context);
		setBackgroundColor(Color.WHITE);
		loadTypes();
		fatherList = new ListView(context);
		fatherList.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, fatherTypes));
		fatherList.setOnItemClickListener(this);
		addView(fatherList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		sonAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, shownSons);
		sonList = new ListView(context);
		sonList.setAdapter(sonAdapter);
		sonList.setOnItemClickListener(this);
		addView(sonList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
	}

	public void setFilterSelectListener(FilterSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The parent view tells the two lists apart; position then indexes fatherTypes or
		// shownSons accordingly.
		if (parent == fatherList && !sonTypes.get(position).isEmpty()) {
			shownSons.clear();
			shownSons.addAll(sonTypes.get(position));
			sonAdapter.notifyDataSetChanged();
		} else if (listener != null) {
			listener.onFilterSelected(parent == fatherList ? fatherTypes.get(position) : shownSons.get(position));
		}
	}

	/** 读缓存的类目：list 下一级类目数组，每项 fatherType 和子类目数组 */
	private void loadTypes() {
		String cached = getContext().getSharedPreferences("goodsType", 0).getString("goodsType", null);
		// No cached value, or the cached value -99, leaves both lists empty.
		if (cached == null || cached.equals("-99")) {
			return;
		}
		try {
			JSONArray fathers = new JSONObject(cached).getJSONObject("list").getJSONArray("");
			for (int i = 0; i < fathers.length(); i++) {
				JSONObject father = fathers.getJSONObject(i);
				String name = father.getJSONObject("fatherType").getString("comtypeName");
				ArrayList<String> sons = new ArrayList<String>();
				JSONArray sonArray = father.optJSONArray("");
				// A missing child array counts as no children, so that top-level entry is selected
				// directly when clicked.
				for (int j = 0; sonArray != null && j < sonArray.length(); j++) {
					sons.add(sonArray.getJSONObject(j).getJSONObject("fatherType").getString("comtypeName"));
				}
				fatherTypes.add(name);
				sonTypes.add(sons);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
