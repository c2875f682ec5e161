/*
 * Holds the five views of one recycled row for SellDealGoodsAdapter. The byte parameter of the
 * package constructor is ignored; that constructor only delegates to the private one.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.widget.ImageView;
import android.widget.TextView;

final class SellDealGoodsViewHolder {
    ImageView photoView;
    TextView nameView;
    TextView countView;
    TextView priceView;
    TextView totalView;
    final JyhSellDealGoods dealActivity;

    private SellDealGoodsViewHolder(JyhSellDealGoods goods) {
        dealActivity = goods;
    }

    SellDealGoodsViewHolder(JyhSellDealGoods goods, byte b) {
        this(goods);
    }
}
