/*
 * Acts on the result message of a goods edit. A what of 1 closes the progress dialog, shows a
 * success toast and finishes the screen, while any other value shows a failure toast asking the
 * user to check for missing content.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class GoodsEditUpdateHandler extends Handler {
	final JYHGoodsEditActivity activity;

	private GoodsEditUpdateHandler(JYHGoodsEditActivity goodsEditActivity) {
		this.activity = goodsEditActivity;
	}

	/**
	 * The byte argument is not read; this constructor only delegates to the private one.
	 */
	GoodsEditUpdateHandler(JYHGoodsEditActivity goodsEditActivity, byte b) {
		this(goodsEditActivity);
	}

	public final void handleMessage(Message message) {
		if (message.what == 1) {
			// When progressDialog is null, neither branch does anything: no toast is shown and the
			// screen stays open.
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "修改成功...", Toast.LENGTH_SHORT).show();
				activity.finish();
			}
		} else if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			Toast.makeText(activity, "修改失败,请检查是否有未添加内容", Toast.LENGTH_SHORT).show();
		}
	}
}
