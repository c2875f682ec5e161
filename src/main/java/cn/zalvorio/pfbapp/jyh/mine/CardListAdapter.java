/*
 * List adapter for the card-sending screen, where each row shows a profile's picture, two text
 * lines and a checkbox. Rows are inflated once and then reused through a CardViewHolder kept in
 * the view tag. Checkbox state is read from the screen's selectedCards and written back to it
 * through CardCheckListener. Each bound checkbox is also appended to the screen's checkBoxes,
 * which the select-all button uses.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ProfileInfo;

final class CardListAdapter extends BaseAdapter {
    /**
     * Raw list; getView casts each element to ProfileInfo, so it must hold only ProfileInfo
     * objects.
     */
    List cards;
    final JYHMyCardSendCard card;
    ImageLoader imageLoader;

    public CardListAdapter(JYHMyCardSendCard card,
            List cards) {
        this.card = card;
        this.cards = cards;
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    public final int getCount() {
        return this.cards.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.cards.get(position);
    }

    /**
     * The row position serves as the id, so ids shift whenever the list changes.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position,
            View convertView, ViewGroup parent) {
        CardViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new CardViewHolder(this.card);
            convertView = LayoutInflater.from(
                    this.card).inflate(
                    R.layout.jyh_my_card_item_info,
                    null);
            viewHolder.image = (ImageView) convertView
                    .findViewById(R.id.jyh_card_item_img);
            viewHolder.nameText = (TextView) convertView
                    .findViewById(R.id.jyh_card_item_name);
            viewHolder.subText = (TextView) convertView
                    .findViewById(R.id.jyh_card_item_text);
            viewHolder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.jyh_card_item_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CardViewHolder) convertView
                    .getTag();
        }
        ProfileInfo profile = (ProfileInfo) this.cards
                .get(position);
        viewHolder.nameText.setText(profile.getAvatar());
        // A token equal to the literal text "null" is shown as a blank line; any other value is
        // shown as it is.
        if (!profile.getToken().equals("null")) {
            viewHolder.subText.setText(profile.getToken());
        } else {
            viewHolder.subText.setText("");
        }
        // The image source is the string form of getNickname(), which the shared ImageLoader loads
        // into the row's ImageView.
        this.imageLoader.displayImage(
                new StringBuilder().append(
                        profile.getNickname()).toString(),
                viewHolder.image);
        // The old listener is detached first so that setChecked, which restores this row's state
        // on a recycled view, does not fire the previous row's listener and change selectedCards
        // for the wrong profile.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(this.card.selectedCards.contains(profile));
        viewHolder.checkBox
                .setOnCheckedChangeListener(new CardCheckListener(
                        this, profile));
        // The checkbox is appended on every bind, recycled rows included, so select-all reaches
        // every checkbox that has been shown.
        this.card.checkBoxes.add(viewHolder.checkBox);
        return convertView;
    }
}
