/*
 * Single-method callback; CommodityTypeTab passes it a comtypeName string from its cached type
 * tree.
 */
package cn.zalvorio.pfbapp.expandtabview;

/**
 * CommodityTypeTab 的选择回调，参数是选中的商品类型名称。
 */
public interface FilterSelectListener {

	public void onFilterSelected(String s);
}
