/*
 * Feeds the card-send screen's contact list from the shared items list, which CardListCallback
 * fills page by page. Each row shows the shop name, the feature text and an avatar loaded by the
 * activity's imageLoader. Its check box reflects and updates list3, the set of selected contacts.
 * Every bound check box is also recorded in list2 so that SelectAllClickListener can toggle them.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.OrderInfo;

final class CardListAdapter extends BaseAdapter {
    final SCMyCardSendActivity activity;

    /**
     * Public and mutable: the callback and the runnables append to it or clear it directly, then
     * call notifyDataSetChanged.
     */
    public List items;

    public CardListAdapter(SCMyCardSendActivity activity, List items) {
        this.activity = activity;
        this.items = items;
        System.out.println("======list.size()=============" + this.items.size());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        System.out.println("=============getView==============");
        CardViewHolder viewHolder;
        // Rows are recycled. A new view and holder are built only when there is no view to reuse;
        // otherwise the holder stored in the view's tag is taken back.
        if (convertView == null) {
            viewHolder = new CardViewHolder(this.activity);
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.scr_card_list_item, null);
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.scContactListItemAvatar);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.scContactListItemName);
            viewHolder.featureView = (TextView) convertView.findViewById(R.id.shopFeature);

            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.shopCheckbox);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CardViewHolder) convertView.getTag();
        }
        // Fields are read as CardListCallback stored them: shopId holds the shop name, address the
        // feature text and merchantName the avatar id.
        OrderInfo item = (OrderInfo) items.get(position);
        viewHolder.nameView.setText("店        名：  " + item.getShopId());
        viewHolder.featureView.setText("经营特色：  " + item.getAddress());
        // The listener is cleared before setChecked so that restoring a recycled row's state does
        // not change list3. A listener for this row's item is then attached.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(this.activity.list3.contains(item));
        viewHolder.checkBox.setOnCheckedChangeListener(new CardCheckChangeListener(this, item));
        this.activity.list2.add(viewHolder.checkBox);
        // The avatar address is the service prefix plus the attach id kept in merchantName.
        this.activity.imageLoader.displayImage("http://service.example/"
                + item.getMerchantName(), viewHolder.avatarView);
        return convertView;
    }

}
