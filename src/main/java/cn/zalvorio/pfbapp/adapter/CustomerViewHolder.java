/*
 * Caches the three child views of one customer row, which CustomerListAdapter stores as the row's
 * tag.
 */
package cn.zalvorio.pfbapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CustomerViewHolder {

    final CustomerListAdapter adapter;
    ImageView photo;
    TextView shopName;
    TextView features;
    CustomerViewHolder(CustomerListAdapter adapter) {
        this.adapter = adapter;
    }

}
