/*
 * Calls the activity's submitGoods and posts the outcome to the activity's handler: what is 1 when
 * the result is "0", otherwise 0.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.os.Message;

final class GoodsAddUploadTask implements Runnable {
	final JYHGoodsAddActivity activity;

	GoodsAddUploadTask(JYHGoodsAddActivity goodsAddActivity) {
		this.activity = goodsAddActivity;
	}

	public final void run() {
		String result = activity.submitGoods();
		Message message = new Message();
		if (result.equals("0"))
			message.what = 1;
		else
			message.what = 0;
		activity.handler.sendMessage(message);
	}
}
