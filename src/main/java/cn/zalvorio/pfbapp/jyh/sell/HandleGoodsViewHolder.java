/*
 * Holds one recycled row's views for HandleGoodsAdapter, plus the watcher now attached to
 * priceEdit so the next bind can remove it.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public final class HandleGoodsViewHolder {
    ImageView photoView;
    TextView nameView;
    TextView countView;
    EditText priceEdit;
    HandleGoodsPriceWatcher priceWatcher;
    TextView totalView;
    final JyhSellHandleGoods handleActivity;

    public HandleGoodsViewHolder(JyhSellHandleGoods goods) {
        handleActivity=goods;
    }
}
