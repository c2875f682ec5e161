/*
 * Builds and shows a full-screen photo popup for the goods-edit screen with camera, gallery and
 * cancel buttons. Each button's listener holds this popup, so it can call back into
 * JYHGoodsEditActivity through the activity field and then dismiss the popup.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.zalvorio.pfbapp.R;

public final class GoodsEditPopup extends PopupWindow {
	/**
	 * Owning edit screen. The button listeners reach it through this field.
	 */
	final JYHGoodsEditActivity activity;

	public GoodsEditPopup(JYHGoodsEditActivity goodsEditActivity,
			Context context, View view) {
		super();
		activity = goodsEditActivity;
		View contentView = View.inflate(context, R.layout.goods_photo_popup, null);
		contentView.findViewById(R.id.ll_popup);
		// -1 is MATCH_PARENT, so the popup covers the whole window.
		setWidth(-1);
		setHeight(-1);
		// A background drawable lets the focusable, outside-touchable popup be closed by touching
		// outside it.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(contentView);
		// The popup is shown from inside the constructor, so constructing it is all a caller needs
		// to do.
		showAtLocation(view, Gravity.BOTTOM, 0, 0);
		update();
		Button cameraButton = (Button) contentView.findViewById(R.id.item_popupwindows_camera);
		Button galleryButton = (Button) contentView.findViewById(R.id.item_popupwindows_Photo);
		Button cancelButton = (Button) contentView.findViewById(R.id.item_popupwindows_cancel);
		cameraButton.setOnClickListener(new GoodsEditPopupPickListener(this));
		galleryButton.setOnClickListener(new GoodsEditPopupGalleryListener(this));
		cancelButton.setOnClickListener(new GoodsEditPopupCancelListener(this));
	}

}
