/*
 * Shows one ordered commodity. onCreate reads the orderId extra, and loadOrder posts it to the
 * sub-order endpoint and keeps the returned order object. show then writes label, value and unit
 * into each TextView. The request runs synchronously before any row is filled. If it throws or
 * returns a non-zero result, the order stays an empty object and every row shows only its label
 * and unit.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

/**
 * 订单商品详情：购物车或订单中的一件商品。
 * extra "orderId" 为这件商品的订单 Id（"commodityId" 为商品 Id）。
 */
public class CGSOrderSubmitFragmentDetail extends Activity {

	private String orderId;
	/**
	 * Starts as an empty object, so show never sees null; optString returns an empty string for
	 * any key it lacks.
	 */
	private JSONObject order = new JSONObject();

	/** 这件商品的订单 */
	private void loadOrder() {
		try {
			JSONObject json = new JSONObject();
			json.put("orderId", orderId);
			JSONObject result = new JSONObject(StringUtils.postJson(ApiUrls.subOrderSelectUrl, json));
			if (result.get("result").toString().equals("0")) {
				order = result.getJSONObject("order");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "订单加载失败", Toast.LENGTH_SHORT).show();
		}
	}

	/** 显示 label 加上订单中 key 的值 */
	private void show(int id, String label, String key, String unit) {
		String value = order.optString(key);
		// 经营户还未定价时单价为 null
		if (key.equals("infoPrice") && value.equals("null")) {
			value = "0";
		}
		((TextView) findViewById(id)).setText(label + value + unit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_order_submit_detail);
		// Lets the blocking request that loadOrder makes run on the main thread a few lines later.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		orderId = getIntent().getStringExtra("orderId");
		loadOrder();

		RowViews.addRow(this, "商品详情", (LinearLayout) findViewById(R.id.submitDetailTitleLayout));
		show(R.id.submitDetailTitle, "商品名称:", "commodityTitle", "");
		show(R.id.submitDetailNo, "商品编号:", "commodityNo", "");
		show(R.id.submitDetailOrgName, "经营户:", "orgName", "");
		show(R.id.submitDetailPrice, "单价:", "infoPrice", "元");
		show(R.id.submitDetailNum, "数量:", "infoNum", "件");
		show(R.id.submitDetailRemark, "订单描述:", "orderTitle", "");
		show(R.id.submitDetailDate, "订单提交日期:", "orderStarttime", "");
	}
}
