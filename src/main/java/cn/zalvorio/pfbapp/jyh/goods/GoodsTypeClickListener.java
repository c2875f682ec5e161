/*
 * Routes clicks on the four category rows of the goods type screen. The first row opens the add
 * form with a name extra of "00". The other three open the private hot-sellers, showroom and
 * promotion goods lists, each passing its Chinese heading in the title extra. Clicks from any
 * other id are ignored.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.R;

final class GoodsTypeClickListener implements View.OnClickListener {
	final JYHGoodsTypeActivity activity;

	GoodsTypeClickListener(final JYHGoodsTypeActivity goodsTypeActivity) {
		this.activity = goodsTypeActivity;
	}

	public final void onClick(View view) {
		// Each case builds a fresh Intent with the owning activity as its context.
		switch (view.getId()) {
		case R.id.category_row_one: // 上传产品
			Intent intent = new Intent(activity, JYHGoodsAddActivity.class);
			intent.putExtra("name", "00");
			activity.startActivity(intent);
			break;
		case R.id.category_row_two: // 私家爆款
			Intent sjbkIntent = new Intent(activity, JYHSJBKGoodsActivity.class);
			sjbkIntent.putExtra("title", "私家爆款");
			activity.startActivity(sjbkIntent);
			break;
		case R.id.category_row_three: // 展厅商品
			Intent ztspIntent = new Intent(activity, JYHZTSPGoodsActivity.class);
			ztspIntent.putExtra("title", "展厅商品");
			activity.startActivity(ztspIntent);
			break;
		case R.id.category_row_four: // 促销商品
			Intent cxspIntent = new Intent(activity, JYHCXSPGoodsActivity.class);
			cxspIntent.putExtra("title", "促销商品");
			activity.startActivity(cxspIntent);
			break;
		default:
			break;
		}
	}
}
