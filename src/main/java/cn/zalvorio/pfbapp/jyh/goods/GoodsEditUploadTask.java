/*
 * Calls the activity's uploadGoods, prints the raw result, and posts what 1 to the activity's
 * handler when the result is "0", otherwise 0.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.os.Message;

final class GoodsEditUploadTask implements Runnable {
	final JYHGoodsEditActivity activity;

	GoodsEditUploadTask(JYHGoodsEditActivity goodsEditActivity) {
		this.activity = goodsEditActivity;
	}

	public final void run() {
		String result = activity.uploadGoods();
		System.out.println("-=============" + result);
		Message message = new Message();
		if (result.equals("0"))
			message.what = 1;
		else
			message.what = 0;
		activity.handler.sendMessage(message);
	}
}
