/*
 * Submits the sign-in from the WangCai sign-in screen. It runs the activity's doSignIn and maps
 * the reply code to a toast: "0" is success, "1" means already signed in today, and anything else
 * is failure.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.view.View;
import android.widget.Toast;

import cn.zalvorio.pfbapp.utils.StringUtils;

final class SignInClickListener implements View.OnClickListener {
    final SCMyWangCaiSignInActivity activity;

    SignInClickListener(SCMyWangCaiSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Empty content only shows a prompt and makes no sign-in call.
        if (StringUtils.isEmpty(activity.contentEdit.getText().toString())) {
            Toast.makeText(activity, "请输入签到内容....", Toast.LENGTH_LONG).show();
        } else {
            // The reply from doSignIn is used right away within this click.
            String response = activity.doSignIn();
            if (response.equals("0")) {
                Toast.makeText(activity, "签到成功....", Toast.LENGTH_LONG).show();
                // The shown count is one past continuousDays, which counts today: 4 days becomes
                // 5. The screen then closes.
                activity.tipText.setText("您已连续祈福：" + (activity.continuousDays + 1) + "天");
                activity.finish();
            } else if (response.equals("1")) {
                Toast.makeText(activity, "今天已签过，请您明天继续....", Toast.LENGTH_LONG).show();
                // Already signed in also closes the screen; only a failure keeps it open for
                // another try.
                activity.finish();
            } else {
                Toast.makeText(activity, "签到失败，请重新签到....", Toast.LENGTH_LONG).show();
            }
        }
    }
}
