/*
 * Shows a list of OrderDetail records as goods rows with a picture, title, price and shop text,
 * and lets callers append or clear records. getView recycles rows through a GoodsViewHolder2 kept
 * in the view's tag and binds the text fields. It has the Universal Image Loader fetch the picture
 * from the service address plus the record's sign value, and sets a GoodsDetailClickListener on
 * each row. addAll and clear change the held list and then refresh the list view.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.OrderDetail;

public final class GoodsListAdapter extends BaseAdapter {
    Context context;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;
    /**
     * This is the caller's own list, changed in place by addAll and clear, so it must be mutable
     * and hold only OrderDetail elements.
     */
    private List list;

    public GoodsListAdapter(Context context, List goods) {
        this.context = context;
        list = goods;
        // Fetched once here and reused for every newly inflated row.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
    }

    public GoodsListAdapter(Context context, List goods, ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        this.context = context;
        list = goods;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
    }

		@Override
	public int getCount() {
		return list.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		//物件持有者   GoodsViewHolder2(包括：商品1的图片，商品1的品名，商品1的价格，商品1的商铺
		GoodsViewHolder2 holder = null;
		
		if (convertView == null) {
			//轉成 商品1 层的视图
			convertView = inflater.inflate(R.layout.home_list_item2, null);
			//初始化视图
			holder = new GoodsViewHolder2();
			holder.image = ((ImageView)convertView.findViewById(R.id.image_good1));
            holder.titleText = ((TextView)convertView.findViewById(R.id.title_good1));
            holder.priceText = ((TextView)convertView.findViewById(R.id.price_good1));
            holder.shopText = ((TextView)convertView.findViewById(R.id.seller_good1));
			convertView.setTag(holder);
		} else {
		//获取Tag
			holder = (GoodsViewHolder2)convertView.getTag();
		}
		//列表中的获取商品1
		 OrderDetail goods = (OrderDetail) list.get(position);
		//商品1名称
	     holder.titleText.setText(goods.getNonceStr());
	    //商品1价格
	     holder.priceText.setText(goods.getOrderNo());
	    //商品1供应商
	     holder.shopText.setText(goods.getPrepayId());
	     //商品1图片
	     imageLoader.displayImage("http://service.wholesale.example/"+goods.getSign(), holder.image);
	   //设置商品被点击的页面跳转到商品详情页面
			convertView.setOnClickListener(new GoodsDetailClickListener(this, goods));
		return convertView;
	}
	
	/**
	 * 批量添加商品
	 * @param orders 商品数组
	 */
	public void addAll(ArrayList<OrderDetail> orders) {
        // Null or empty input returns before notifyDataSetChanged, so no redraw is triggered for
        // nothing.
        if(orders == null || orders.size() <= 0) return;
        for(int i = 0; i < orders.size(); ++i) {
        	list.add((OrderDetail)orders.get(i));
        }
        // One notification after the whole batch, so adding 20 goods redraws the list once rather
        // than 20 times.
        notifyDataSetChanged();
    }
	
	/**
	 * 从适配器中清空商品数据
	 */
	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}
}
