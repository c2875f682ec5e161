package cn.zalvorio.pfbapp.sc.my;

import android.app.Activity;
import android.os.Bundle;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyWangcaiActivity;

/**
 * 旺财菜单：签到、我的钱包，顺序与 WangCaiItemClickListener 的位置一致。
 */
public class SCMyWangCaiActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int[] icons = { R.drawable.profile_tuijianzhuanqiandan, R.drawable.profile_wodeqianbao };
		String[] labels = { "每日签到", "我的钱包" };
		CGSMyWangcaiActivity.showMenu(this, icons, labels, new WangCaiItemClickListener(this));
	}
}
