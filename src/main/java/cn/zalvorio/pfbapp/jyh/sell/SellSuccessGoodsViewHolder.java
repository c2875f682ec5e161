/*
 * Holds the five views of one recycled row for SellSuccessGoodsAdapter. The byte parameter of the
 * package constructor is ignored; that constructor only delegates to the private one.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.widget.ImageView;
import android.widget.TextView;

final class SellSuccessGoodsViewHolder {
    ImageView photoView;
    TextView nameView;
    TextView countView;
    TextView priceView;
    TextView totalView;
    final JyhSellSuccessGoods successActivity;

    private SellSuccessGoodsViewHolder(JyhSellSuccessGoods goods) {
        successActivity = goods;
    }

    SellSuccessGoodsViewHolder(JyhSellSuccessGoods goods, byte b) {
        this(goods);
    }
}
