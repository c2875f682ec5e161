/*
 * Closes the pay activity when any dialog button is pressed, since the which argument is never
 * checked.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
	final CGSOrderPayMethod payMethod;
	
	FinishOnClickListener(CGSOrderPayMethod payMethod) {
		this.payMethod = payMethod;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		payMethod.finish();
	}
}
