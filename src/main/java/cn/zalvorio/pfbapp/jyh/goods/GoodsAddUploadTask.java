package cn.zalvorio.pfbapp.jyh.goods;

import android.os.Message;

final class GoodsAddUploadTask implements Runnable {
	final JYHGoodsAddActivity activity;

	GoodsAddUploadTask(JYHGoodsAddActivity jyhgoodsaddactivity) {
		this.activity = jyhgoodsaddactivity;
	}

	public final void run() {
		String message = activity.submitGoods();
		Message message1 = new Message();
		// Only a "0" reply from submitGoods counts as success and becomes what=1.
		if (message.equals("0"))
			message1.what = 1;
		else
			message1.what = 0;
		activity.handler.sendMessage(message1);
	}
}
