/*
 * Single-method callback; SortTab passes it the codeName of the clicked row.
 */
package cn.zalvorio.pfbapp.expandtabview;

/**
 * SortTab 的选择回调，参数是选中的地区名称。
 */
public interface FilterListener {

	public void onFilterSelected(String s);
}
