/*
 * View that overrides willNotCacheDrawing to return false, so it does not opt out of drawing
 * caching. It keeps a reference to the crop activity.
 */
package cn.zalvorio.pfbapp.clipPicture;

import android.content.Context;
import android.view.View;

/**
 * 允许绘制缓存的视图
 */
final class ClipDrawView extends View
{

	public ClipDrawView(ClipPictureActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public final boolean willNotCacheDrawing()
	{
		return false;
	}
	
	final ClipPictureActivity activity;
}
