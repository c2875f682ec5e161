/*
 * Backs a conversation list of OrderInfo rows for three source values. getView reuses rows through
 * MessageViewHolder and shows the image and subtitle. It also shows an unread badge read from the
 * Easemob conversation keyed by getPrice(). The source then picks the name field and the click
 * listener; the CGS and JYH listeners also receive the conversation.
 */
package cn.zalvorio.pfbapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.nostra13.universalimageloader.core.ImageLoader;

import cn.zalvorio.pfbapp.model.OrderInfo;

import java.util.List;

public final class MessageListAdapter extends BaseAdapter {

    public List items;
    /**
     * Package-private because the click listeners read it to start activities and to reach its
     * parent tab widget.
     */
    Activity activity;
    private String source;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    private LayoutInflater inflater;

    public MessageListAdapter(Activity activity, String source, List items) {
        this.activity = activity;
        this.items = items;
        this.source = source;
        // The loader and inflater are fetched once here rather than on every row.
        imageLoader = ImageLoader.getInstance();
        inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }


    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;

        // New rows look up their five views once and keep them in a MessageViewHolder tag;
        // recycled rows reuse that holder.
        if (convertView == null) {
            convertView = inflater.inflate(
                    cn.zalvorio.pfbapp.R.layout.list_item_contactitem, null);
            holder = new MessageViewHolder();

            // 头像
            holder.photo = (ImageView) convertView
                    .findViewById(cn.zalvorio.pfbapp.R.id.main_user_photo);
            holder.name = (TextView) convertView
                    .findViewById(cn.zalvorio.pfbapp.R.id.name);
            holder.signature = (TextView) convertView
                    .findViewById(cn.zalvorio.pfbapp.R.id.signature);
            holder.nicknameLabel = (TextView) convertView
                    .findViewById(cn.zalvorio.pfbapp.R.id.nickname_label);
            holder.unreadBadge = (Button) convertView
                    .findViewById(cn.zalvorio.pfbapp.R.id.unread_msg_number);
            convertView.setTag(holder);

        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }

        OrderInfo jyhInfo = (OrderInfo) items.get(position);

        System.out.println("=========jyhInfo.getApplySignature_info()======="
                + jyhInfo.getAddress());
        // A subtitle that contains the image host prefix is replaced by a fixed card label.
        // getAddress() must not be null here.
        if (jyhInfo.getAddress().contains(
                "http://service.wholesale.example/")) {
            holder.signature.setText("[客户名片]");
        } else {
            holder.signature.setText(jyhInfo.getAddress());
        }

        String img = "http://service.wholesale.example/" + jyhInfo.getMerchantName();
        imageLoader.displayImage(img, holder.photo);

        // The conversation is looked up by getPrice(), the same value the click listeners send to
        // ChatActivity as "userId".
        final EMConversation conversation = EMChatManager.getInstance()
                .getConversation(jyhInfo.getPrice());

        // Badge rule: a count of 0 hides the badge, 7 shows "7", and 100 or more shows "99+".
        if (conversation.getUnreadMsgCount() != 0) {
            holder.unreadBadge.setVisibility(View.VISIBLE);
            if (conversation.getUnreadMsgCount() > 99) {
                holder.unreadBadge.setText("99+");
            } else {
                holder.unreadBadge.setText(conversation.getUnreadMsgCount()
                        + "");
            }
        } else {
            holder.unreadBadge.setVisibility(View.GONE);
        }

        // 采购商 信息页面进入聊天界面
        if (source.equals("CGSMessageActivity")) {

            // CGS rows take the name from getStatus() and leave the nickname label as inflated;
            // the other two sources use getShopId() and set that label.
            holder.name.setText(jyhInfo.getStatus());
            convertView.setOnClickListener(new CgsMessageClickListener(this, conversation, jyhInfo));
        } else if (source.equals("JYHMessageActivity")) {
            // 卖商 信息页面进入聊天界面
            holder.name.setText(jyhInfo.getShopId());
            holder.nicknameLabel.setText("昵称：");

            convertView.setOnClickListener(new JyhMessageClickListener(this, conversation, jyhInfo));
        } else if (source.equals("SCMessageActivity")) {
            holder.name.setText(jyhInfo.getShopId());
            holder.nicknameLabel.setText("昵称：");

            // SCMessage rows open chat without posting an unread count to any parent.
            convertView.setOnClickListener(new ScMessageClickListener(this, jyhInfo));
        }
        return convertView;
    }

}
