package cn.zalvorio.pfbapp.share.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.zalvorio.pfbapp.R;

import java.util.List;

/**
 * One grid cell per platform: its icon and name.
 */
final class PlatformAdapter extends BaseAdapter {
	private final Context context;
	private final List<Platform> platforms;

	PlatformAdapter(Context context, List<Platform> platforms) {
		this.context = context;
		this.platforms = platforms;
	}

	@Override
	public int getCount() {
		return platforms.size();
	}

	@Override
	public Object getItem(int position) {
		return platforms.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlatformItemHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.behavior_share_item, null);
			holder = new PlatformItemHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.ItemImage);
			holder.nameView = (TextView) convertView.findViewById(R.id.ItemText);
			convertView.setTag(holder);
		} else {
			holder = (PlatformItemHolder) convertView.getTag();
		}
		holder.index = position;
		holder.icon.setImageResource(R.drawable.common_icon);
		holder.nameView.setText(platforms.get(position).getName());
		return convertView;
	}
}
