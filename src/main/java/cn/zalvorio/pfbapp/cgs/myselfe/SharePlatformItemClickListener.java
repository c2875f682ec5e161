package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

/**
 * Shares through the platform whose label was tapped in the share dialog.
 */
final class SharePlatformItemClickListener implements AdapterView.OnItemClickListener{
	
	final DiscountShareClickListener parent;
	
	SharePlatformItemClickListener(DiscountShareClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// Grid items are maps, and the platform label is under "ItemText".
		HashMap<String,String> item = (HashMap<String, String>) adapterView.getItemAtPosition(position);
		String itemText = item.get("ItemText");
		
		 // Labels must match exactly. Any other label only closes the dialog. The dialog's one
		 // item, WeChat, is labelled with a blank literal (ShareGridDialog.textLabels).
		 if(itemText.equals("")){
			
			Platform.ShareParams sp = new Platform.ShareParams();
			sp.setTitle("分享");
			sp.setTitleUrl("http://sharesdk.cn");
			// inviteCode is put in the text as the user's invite code.
			sp.setText("可在http://www.wholesale.example/appdownload.html下载批发宝，在注册激活中录入我的推荐码"+parent.discount.inviteCode+"和我一起建立生意圈，同时领取30元红包！");
			
			Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
			// The discount screen receives the share result callbacks.
			wechat.setPlatformActionListener(parent.discount);
			wechat.share(sp);
			
		}else if(itemText.equals("新浪微博")){
			// Weibo sharing only shows a notice.
			Toast.makeText(parent.discount, "等待审核", Toast.LENGTH_SHORT).show();
		}

		// Closes the dialog after any tap, whether or not something was shared.
		parent.discount.shareHelper.dismiss();
	}
}
