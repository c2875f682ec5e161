/*
 * Checks the code typed on the discount screen before claiming. An empty field or the user's own
 * identity code shows a toast; any other code calls CGSMyDiscount.receiveDiscount.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;
import android.widget.Toast;

import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.StringUtils;

final class DiscountSubmitClickListener implements  View.OnClickListener{
			
			final CGSMyDiscount discount;
			DiscountSubmitClickListener(CGSMyDiscount discount){
				this.discount = discount;
			}

			@Override
			public void onClick(View v) {
				if(StringUtils.isEmpty(discount.codeInput.getText().toString())){
					Toast.makeText(discount, "请输入推荐码", Toast.LENGTH_SHORT).show();
				}else if(discount.codeInput.getText().toString().equals(UserSession.getInstance().getIdentityCode())){
					Toast.makeText(discount, "推荐码输入有误", Toast.LENGTH_SHORT).show();
				}else{
					CGSMyDiscount.receiveDiscount(discount);
					
				}
			
		}
		
		
	}
