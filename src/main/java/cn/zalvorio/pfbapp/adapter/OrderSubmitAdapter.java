/*
 * Feeds an ExpandableListView in which groups are shops and children are that shop's orders, found
 * in childrenMap under the group's getChannel() value. Both collections are public and shared with
 * the caller; clear and addGroups change them in place and redraw. Each bind reuses a tagged view
 * holder, detaches the checkbox listener, sets the checked state from isEnabled(), and then
 * attaches new listeners that carry the position or item of this bind.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ServerConfig;

/**
 * 购物车分组列表：每组是一个店铺（getChannel() 为店名），组内是该店铺的订单。
 * 勾选状态保存在各项的 isEnabled() 中；勾选店铺即勾选其全部订单。
 */
public final class OrderSubmitAdapter extends BaseExpandableListAdapter {

	Context context;
	public List<ServerConfig> groups;
	// 店名 -> 该店铺的订单
	public Map<String, List<ServerConfig>> childrenMap;

	public OrderSubmitAdapter(Context context, List<ServerConfig> groups,
			Map<String, List<ServerConfig>> childrenMap) {
		this.context = context;
		this.groups = groups;
		this.childrenMap = childrenMap;
	}

	public void clear() {
		groups.clear();
		childrenMap.clear();
		notifyDataSetChanged();
	}

	/** 追加一页的店铺及其订单 */
	public void addGroups(List<ServerConfig> newGroups,
			Map<String, List<ServerConfig>> newChildren) {
		// No duplicate check: a shop added twice appears as two groups, while putAll replaces its
		// order list so both groups show the newer list.
		groups.addAll(newGroups);
		childrenMap.putAll(newChildren);
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<ServerConfig> children = childrenMap.get(groups.get(groupPosition).getChannel());
		// A group whose channel has no entry reports zero children instead of failing.
		return children == null ? 0 : children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Unlike getChildrenCount, this assumes the channel key is present; a missing entry throws
		// NullPointerException.
		return childrenMap.get(groups.get(groupPosition).getChannel()).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The child id is the child position, so it is only unique within one group; hasStableIds
		// returns false, so the list does not treat ids as stable.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_submit_group_item, null);
			holder = new GroupViewHolder(this);
			holder.container = (LinearLayout) convertView.findViewById(R.id.order_group_layout);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.order_group_check);
			holder.titleView = (TextView) convertView.findViewById(R.id.order_group_name);
			convertView.setTag(holder);
		} else {
			// Recycled rows carry the holder that was stored in their tag when they were inflated.
			holder = (GroupViewHolder) convertView.getTag();
		}
		ServerConfig group = groups.get(groupPosition);
		holder.titleView.setText(group.getChannel());
		// 先去掉旧监听再设状态，避免复用的行改动别的店铺
		holder.checkBox.setOnCheckedChangeListener(null);
		// The checked state comes from the model, so a recycled row shows this shop's state and
		// not the state of the shop it showed before.
		holder.checkBox.setChecked(group.isEnabled());
		// A new listener is attached on every bind so that it holds this groupPosition and not a
		// stale one.
		holder.checkBox.setOnCheckedChangeListener(new GroupCheckListener(this, groupPosition));
		// A tap anywhere on the group container goes to ToggleClickListener with this row's
		// holder.
		holder.container.setOnClickListener(new ToggleClickListener(this, holder));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		CheckViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_submit_child_item, null);
			holder = new CheckViewHolder(this);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.order_child_check);
			holder.titleView = (TextView) convertView.findViewById(R.id.order_child_title);
			convertView.setTag(holder);
		} else {
			holder = (CheckViewHolder) convertView.getTag();
		}
		ServerConfig item = (ServerConfig) getChild(groupPosition, childPosition);
		// The child title shows the channel and getTimeout() under the quantity label.
		holder.titleView.setText(item.getChannel() + "  数量:" + item.getTimeout());
		// Same reason as in the group view: detaching first stops setChecked from firing the
		// previous item's listener.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(item.isEnabled());
		holder.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, item));
		convertView.setOnClickListener(new OrderClickListener(this, item));
		return convertView;
	}
}
