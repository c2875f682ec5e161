/*
 * Holds the five child views of one message row, which MessageListAdapter keeps as the row's tag.
 */
package cn.zalvorio.pfbapp.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class MessageViewHolder {
    ImageView photo;
    TextView name;
    TextView signature;
    TextView nicknameLabel;
    Button unreadBadge;
}
