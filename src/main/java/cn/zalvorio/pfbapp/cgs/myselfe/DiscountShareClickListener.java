/*
 * Opens a share dialog for the discount screen and stores it in shareHelper. The close listener
 * and the platform item listener are both given this listener, so they can reach the dialog and
 * dismiss it.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;

import cn.zalvorio.pfbapp.share.ShareGridDialog;

final class DiscountShareClickListener implements  View.OnClickListener{
			
			final CGSMyDiscount discount;
			DiscountShareClickListener(CGSMyDiscount discount){
				this.discount = discount;
			}

			@Override
			public void onClick(View v) {
				discount.shareHelper = new ShareGridDialog(discount);
				discount.shareHelper.setBackgroundClickListener(new ShareDialogCloseListener(this));
				discount.shareHelper.setItemClickListener(new SharePlatformItemClickListener(this));	
		}
		
}
