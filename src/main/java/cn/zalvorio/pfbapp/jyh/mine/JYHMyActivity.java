/*
 * The merchant's "mine" tab. onCreate builds nine menu entries for MenuAdapter from the parallel
 * MENU_ICONS and MENU_TEXTS arrays and makes the profile row open the shop details. On each
 * onResume, if UserSession is flagged as changed, it re-sends the stored login name and password
 * to the login endpoint and lets UserSession parse the reply. It then refreshes the name, account
 * and avatar from the session.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商户首页的“我的”标签：个人信息（点击打开店铺资料）和九宫格菜单
 */
public class JYHMyActivity extends Activity {
	// 顺序与 MenuItemClickListener 的 0-8 一致
	private static final int[] MENU_ICONS = { R.drawable.jyh_my_menu_card, R.drawable.jyh_my_menu_wealth,
			R.drawable.jyh_my_menu_loan, R.drawable.jyh_my_menu_finance, R.drawable.jyh_my_menu_labour,
			R.drawable.jyh_my_menu_setting, R.drawable.jyh_my_menu_promotion, R.drawable.jyh_my_menu_invite,
			R.drawable.jyh_my_menu_help };
	/**
	 * Must be as long as MENU_ICONS, because onCreate reads both arrays with the same index, up to
	 * MENU_ICONS.length.
	 */
	private static final String[] MENU_TEXTS = { "我的名片", "旺财", "借款", "理财", "劳务", "设置", "活动设置", "邀请码",
			"帮助与反馈" };
	/**
	 * Filled once in onCreate with one map per menu entry, keyed jyh_ItemImage for the drawable id
	 * and jyh_ItemText for the label.
	 */
	List menuItems = new ArrayList();
	private long lastBackPressTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my);
		for (int i = 0; i < MENU_ICONS.length; i++) {
			Map item = new HashMap();
			item.put("jyh_ItemImage", MENU_ICONS[i]);
			item.put("jyh_ItemText", MENU_TEXTS[i]);
			menuItems.add(item);
		}
		((GridView) findViewById(R.id.jyh_my_menu)).setAdapter(new MenuAdapter(this));
		findViewById(R.id.jyh_my_profile_row).setOnClickListener(new InfoClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// reload the user's data from the server once after it was flagged, as the purchaser's hub does
		if (UserSession.getInstance().isDataChanged()) {
			try {
				JSONObject json = new JSONObject();
				json.put("userName", UserSession.getInstance().getLoginName());
				json.put("", UserSession.getInstance().getPassword());
				UserSession.getInstance().parseUser(new JSONObject(StringUtils.postJson(ApiUrls.userLoginUrl, json)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Cleared even when the request fails, so a failed reload is not retried on the next
			// resume.
			UserSession.getInstance().setDataChanged(false);
		}
		((TextView) findViewById(R.id.jyh_my_name)).setText(UserSession.getInstance().getDeptName());
		((TextView) findViewById(R.id.jyh_my_account)).setText(UserSession.getInstance().getUserName());
		ImageLoader.getInstance().displayImage(UserSession.getInstance().getAttachId() + "",
				(ImageView) findViewById(R.id.jyh_my_avatar));
	}

	// a second back press within one second exits the app
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyUp(keyCode, event);
		}
		long currentBackPressTime = System.currentTimeMillis();
		// Presses 1500 ms apart take this branch again and only show the hint; presses 800 ms
		// apart exit.
		if (currentBackPressTime - lastBackPressTime > 1000) {
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			lastBackPressTime = currentBackPressTime;
		} else {
			System.exit(0);
		}
		return true;
	}
}
