/*
 * Logistics query screen: adds a titled header row and binds a WuliuListAdapter built from this
 * activity to the list view. idNumList and nameList are package-visible and start empty.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流查询：编号和名称两列的列表（WuliuListAdapter）
 */
public class JYHMyBYGQueryWuliu extends Activity {
	List idNumList = new ArrayList();
	List nameList = new ArrayList();
	private LinearLayout headerLayout;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_byg_query_wuliu);
		headerLayout = (LinearLayout) findViewById(R.id.wuliu_ll);
		RowViews.addRow(this, "物流查询", headerLayout);
		listView = (ListView) findViewById(R.id.jyh_my_byg_wuliu_list);
		listView.setAdapter(new WuliuListAdapter(this));
	}
}
