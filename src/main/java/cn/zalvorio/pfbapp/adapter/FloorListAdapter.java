/*
 * Binds a list of OrderInfo records to floor rows. getView reuses rows through a FloorViewHolder
 * kept in the view's tag and fills three text fields from each record. It also attaches two
 * listeners: the floor label opens SCMessageFloorView, and the rest of the row opens
 * SCMessageFloorDetail.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;

import java.util.List;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.OrderInfo;

public final class FloorListAdapter extends BaseAdapter
{
	/**
	 * Read by position. Each element must be an OrderInfo, or the cast in getView throws
	 * ClassCastException.
	 */
	List          items;
	Context       context;
	@SuppressWarnings("unused")
	private RequestQueue requestQueue;
	
	/**
	 * 初始化
	 * @param context 上下文
	 * @param requestQueue 请求队列
	 * @param inventory 数据列表
	 */
	public FloorListAdapter(Context context, RequestQueue requestQueue,List inventory)
	{
		super();
		this.context = context;
		this.items = inventory;
		this.requestQueue = requestQueue;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	
		FloorViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.floor_list_adapter, null);
			holder = new FloorViewHolder();
			// 楼层
            holder.countText = (TextView)convertView.findViewById(R.id.F_text);
            // 楼层
            holder.nameText = (TextView)convertView.findViewById(R.id.floor_text);
            // 楼层
            holder.descText = (TextView)convertView.findViewById(R.id.des_text);
			convertView.setTag(holder);
		} else {
			holder = (FloorViewHolder)convertView.getTag();
		}
			//输入数据
			final OrderInfo seller = (OrderInfo) items.get(position);
			holder.nameText.setText(seller.getShopId());
			holder.descText.setText(seller.getShopName());
			// The merchant name gets an F suffix, so a value of 3 shows as 3F.
			holder.countText.setText(seller.getMerchantName()+"F");
			// Both listeners are set on every bind, because a recycled row would otherwise keep
			// the previous record's listeners. Taps on the label go to its own listener, not to
			// the row listener.
			holder.countText.setOnClickListener(new FloorViewClickListener(this, seller));
			convertView.setOnClickListener(new FloorDetailClickListener(this, seller));
		return convertView;
	}
	
}
