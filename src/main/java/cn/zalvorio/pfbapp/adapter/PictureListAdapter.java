/*
 * Shows a list of picture paths as image rows. getView reuses rows through a PictureViewHolder
 * kept in the view's tag. It loads each image with the Universal Image Loader from the service
 * address plus the path, and gives each row a PictureClickListener that holds its position.
 */
package cn.zalvorio.pfbapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cn.zalvorio.pfbapp.R;

/**
 * 图片显示
 * 
 *
 */
public final class PictureListAdapter extends BaseAdapter
{
	Activity activity;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	/**
	 * Public and read by PictureClickListener, which sends the whole list. Its elements must be
	 * Strings, or the cast in getView throws.
	 */
	public List   pictures;
	
	public PictureListAdapter(Activity activity, List pictures)
	{
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.pictures = pictures;
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return pictures.size();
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
		
		PictureViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.goods_picture_list_adapter, null);
			holder = new PictureViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.picture_image);
			convertView.setTag(holder);
		} else {
			holder = (PictureViewHolder) convertView.getTag();
		}

		imageLoader.displayImage("http://service.wholesale.example/"+(String)pictures.get(position), holder.imageView);
		// Set on every bind, because a recycled row would otherwise keep the listener, and so the
		// position, of the row it showed before.
		convertView.setOnClickListener(new PictureClickListener(this, position));
		return convertView;
	}

	
	
}
