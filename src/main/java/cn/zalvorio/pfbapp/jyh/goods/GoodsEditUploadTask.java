package cn.zalvorio.pfbapp.jyh.goods;

import android.os.Message;

final class GoodsEditUploadTask implements Runnable {
	final JYHGoodsEditActivity activity;

	GoodsEditUploadTask(JYHGoodsEditActivity jyhgoodseditactivity) {
		this.activity = jyhgoodseditactivity;
	}

	public final void run() {
		String message = activity.uploadGoods();
		System.out.println("-=============" + message);
		Message message1 = new Message();
		// Only a "0" reply from uploadGoods becomes what=1; any other string reports failure.
		if (message.equals("0"))
			message1.what = 1;
		else
			message1.what = 0;
		activity.handler.sendMessage(message1);
	}
}
