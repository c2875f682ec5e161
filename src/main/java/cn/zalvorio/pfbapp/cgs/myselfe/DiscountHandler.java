/*
 * Handler bound to a CGSMyDiscount screen; handleMessage reads the message code but takes no
 * action on it.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.os.Handler;
import android.os.Message;

final class DiscountHandler extends Handler {
			
			final CGSMyDiscount discount;
			DiscountHandler(CGSMyDiscount discount){
				this.discount = discount;
			}

			@Override
			public void handleMessage(Message msg) {

				int what = msg.what;
			}
			
		}
