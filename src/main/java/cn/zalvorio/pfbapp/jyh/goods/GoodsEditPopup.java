package cn.zalvorio.pfbapp.jyh.goods;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.zalvorio.pfbapp.R;

public final class GoodsEditPopup extends PopupWindow {
	final JYHGoodsEditActivity activity;

	public GoodsEditPopup(JYHGoodsEditActivity jyhgoodseditactivity,
			Context context, View view) {
		super();
		activity = jyhgoodseditactivity;
		View view1 = View.inflate(context, R.layout.goods_photo_popup, null);
		view1.findViewById(R.id.ll_popup);
		// -1 is MATCH_PARENT for both sides, and 80 below is Gravity.BOTTOM.
		setWidth(-1);
		setHeight(-1);
		// A non-null background lets outside touches and the back key dismiss the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view1);
		// Constructing the popup shows it at once, so callers need not keep a reference.
		showAtLocation(view, Gravity.BOTTOM, 0, 0);
		update();
		Button button = (Button) view1.findViewById(R.id.item_popupwindows_camera);
		Button button1 = (Button) view1.findViewById(R.id.item_popupwindows_Photo);
		Button button2 = (Button) view1.findViewById(R.id.item_popupwindows_cancel);
		button.setOnClickListener(new GoodsEditPopupPickListener(this));
		button1.setOnClickListener(new GoodsEditPopupGalleryListener(this));
		button2.setOnClickListener(new GoodsEditPopupCancelListener(this));
	}

}
