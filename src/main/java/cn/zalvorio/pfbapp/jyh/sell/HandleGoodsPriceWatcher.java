/*
 * Keeps one row's typed price in step with the data. After each edit it stores the text as that
 * position's price in priceMaps and refreshes the row's total. An empty field counts as price "0"
 * and shows a total of 0, but leaves the item's version unchanged. Any other text is also copied
 * into the item through setVersion.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zalvorio.pfbapp.utils.StringUtils;

final class HandleGoodsPriceWatcher implements TextWatcher {
    final HandleGoodsAdapter adapter;
    private final int position;
    private final HandleGoodsViewHolder holder;

    HandleGoodsPriceWatcher(HandleGoodsAdapter handleAdapter, int rowPosition, HandleGoodsViewHolder viewHolder) {
        adapter = handleAdapter;
        position = rowPosition;
        holder = viewHolder;
    }

    @Override
    public final void afterTextChanged(Editable edit) {
        String text = edit.toString();
        if (StringUtils.isEmpty(text)) {
            adapter.handleActivity.priceMaps.get(position).put("price", "0");
            holder.totalView.setText("0");
        } else {
            adapter.handleActivity.priceMaps.get(position).put("price", text);
            // The text and the item's count must both parse as integers. For example, typing "5"
            // for an item with count "4" shows a total of 20.
            holder.totalView.setText(new StringBuilder(String.valueOf(Integer.parseInt(text) * Integer.parseInt(adapter.handleActivity.goodsItems.get(position).getSecret()))).toString());
            adapter.handleActivity.goodsItems.get(position).setVersion(text);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
