/*
 * Dismisses the discount screen's share dialog, which it reaches through the
 * DiscountShareClickListener that created it.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;

final class ShareDialogCloseListener implements View.OnClickListener{
		
		final DiscountShareClickListener parent;
		ShareDialogCloseListener(DiscountShareClickListener parent){
			this.parent = parent;
		}

		@Override
		public void onClick(View v) {
			parent.discount.shareHelper.dismiss();
		}
		
		
	}
