/*
 * Checks the remark input on JYHMyWangCaiSignInActivity, then calls signIn and maps the returned
 * code to a toast. "0" means success and also updates the streak text, "1" means already signed in
 * today, and anything else means failure.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.zalvorio.pfbapp.utils.StringUtils;

final class SignInClickListener implements OnClickListener{
	final JYHMyWangCaiSignInActivity activity;
	
	SignInClickListener(JYHMyWangCaiSignInActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// An empty remark stops here with a prompt, and signIn is never called.
		if (StringUtils.isEmpty(activity.remarkInput.getText().toString()))
			Toast.makeText(activity,
					"请输入签到内容....", Toast.LENGTH_SHORT)
					.show();
		else {
			String result = activity.signIn();
			if (result.equals("0")) {
				Toast.makeText(activity, "签到成功....",
						Toast.LENGTH_SHORT).show();
				// Shows checkInCount + 1 but leaves checkInCount unchanged.
				activity.continuousCountView
						.setText("您已连续祈福："
								+ (activity.checkInCount + 1)
								+ "天");
			} else if (result.equals("1")) {
				Toast.makeText(activity,
						"今天已签过，请您明天继续....",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity,
						"签到失败，请重新签到....",
						Toast.LENGTH_SHORT).show();
			}

		}
	}
}
