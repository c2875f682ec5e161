/*
 * An empty sign-in text gets a toast and signIn is not called. Otherwise signIn runs right here on
 * the click thread, and its result picks the outcome.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.zalvorio.pfbapp.utils.StringUtils;

public class SignInClickListener implements OnClickListener {

	final CGSMyWangCaiSignInActivity activity;

	public SignInClickListener(CGSMyWangCaiSignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (StringUtils.isEmpty(activity.contentEdit.getText().toString())) {
			Toast.makeText(activity, "请输入签到内容....", Toast.LENGTH_LONG).show();
		} else {
			String result = activity.signIn();
			// "0" shows success and sets the streak text to continuousDays plus one, so 4 shows
			// 5天, before closing. "1" means already signed in today and also closes. Any other
			// result keeps the screen open for a retry.
			if (result.equals("0")) {
				Toast.makeText(activity, "签到成功....", Toast.LENGTH_LONG).show();
				activity.continuousDaysText.setText("您已连续祈福："
						+ (activity.continuousDays + 1) + "天");
				activity.finish();
			} else if (result.equals("1")) {
				Toast.makeText(activity, "今天已签过，请您明天继续....",
						Toast.LENGTH_LONG).show();
				activity.finish();
			} else {
				Toast.makeText(activity, "签到失败，请重新签到....",
						Toast.LENGTH_LONG).show();
			}
		}
	}

}
