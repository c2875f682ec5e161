/*
 * Feeds the six-cell menu grid of CGSMyFragment, reading icon ids, titles and the inflater from
 * the fragment. Cells use a view holder kept in the view's tag, and the position picks one of six
 * click listeners, each opening its own screen.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

final class MenuAdapter2 extends BaseAdapter {

    final CGSMyFragment fragment;

    MenuAdapter2(CGSMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        // The count comes from icons, so titles must have at least as many entries or setText
        // fails with an index error.
        return fragment.icons.length;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MenuItemViewHolder holder = null;
        // A new cell is inflated and its holder stored as the tag; a recycled cell reuses its
        // holder, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new MenuItemViewHolder(fragment);
            convertView = fragment.inflater.inflate(R.layout.cgs_myself_mycard,null);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.cgs_iv_friend_more_card);
            holder.titleText = (TextView) convertView.findViewById(R.id.cgs_tv_friend_more_card);
            convertView.setTag(holder);
        } else {
            holder = (MenuItemViewHolder) convertView.getTag();
        }
        holder.titleText.setText(fragment.titles[position]);
        holder.iconImage.setBackgroundResource(fragment.icons[position]);

        // The listener is set on every bind, not only on inflation, because a recycled cell may
        // have served another position and would otherwise keep its old listener.
        switch (position) {
            case 0:
                convertView.setOnClickListener(new CardClickListener(this));
                break;
            case 1:
                convertView.setOnClickListener(new WangcaiClickListener(this));
                break;
            case 2:
                convertView.setOnClickListener(new ThirdItemClickListener(this));
                break;
            case 3:
                convertView.setOnClickListener(new FourthItemClickListener(this));
                break;
            case 4:
                convertView.setOnClickListener(new FifthItemClickListener(this));
                break;
            case 5:
                convertView.setOnClickListener(new SixthItemClickListener(this));
                break;
        }
        return convertView;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

}
