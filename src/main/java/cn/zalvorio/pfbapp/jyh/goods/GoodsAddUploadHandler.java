/*
 * Acts on the result message of a goods upload. A what of 1 closes the progress dialog, shows a
 * success toast and finishes the add screen. Any other value closes the dialog and shows a failure
 * toast, leaving the screen open.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class GoodsAddUploadHandler extends Handler {
	final JYHGoodsAddActivity activity;

	private GoodsAddUploadHandler(JYHGoodsAddActivity goodsAddActivity) {
		this.activity = goodsAddActivity;
	}

	/**
	 * The byte argument is not read; this constructor only delegates to the private one.
	 */
	GoodsAddUploadHandler(JYHGoodsAddActivity goodsAddActivity, byte b) {
		this(goodsAddActivity);
	}

	public final void handleMessage(Message message) {
		if (message.what == 1) {
			activity.progressDialog.dismiss();
			Toast.makeText(activity, "上传成功...", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			activity.progressDialog.dismiss();
			Toast.makeText(activity, "上传失败...", Toast.LENGTH_SHORT).show();
		}
	}
}
