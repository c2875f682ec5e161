/*
 * Opens CGSGoodsPictureDetail when a picture is clicked, passing the adapter's whole picture list
 * and the clicked index.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.cgs.goods.CGSGoodsPictureDetail;

import java.io.Serializable;

/**
 * 
 * 图片点击事件
 *
 */
final class PictureClickListener implements OnClickListener
{
	final PictureListAdapter adapter;
	private final int position;
	PictureClickListener(PictureListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, CGSGoodsPictureDetail.class);
		// The cast needs pictures to be a Serializable list such as ArrayList, or it throws
		// ClassCastException.
		intent.putExtra("imageData", (Serializable)adapter.pictures);
		// Sent under location; the third picture, for example, sends 2.
		intent.putExtra("location", position);
		adapter.activity.startActivity(intent);
	}
	
}
