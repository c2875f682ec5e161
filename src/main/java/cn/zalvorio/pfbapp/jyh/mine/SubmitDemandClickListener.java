/*
 * Validates the demand form of JYHMyBYG_needYL_Activity and posts it as JSON to
 * ApiUrls.laborDemandAddUrl. The checks run in order: title, mobile number, goods. The first check
 * that fails shows its toast and stops, and the remark field is not checked at all. The post runs
 * inside onClick, and only whether a response came back, non-null or null, decides which result
 * toast appears.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

final class SubmitDemandClickListener implements View.OnClickListener {
    final JYHMyBYG_needYL_Activity activity;

    SubmitDemandClickListener(JYHMyBYG_needYL_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (StringUtils.isEmpty(this.activity.titleEdit
                .getText().toString())) {
            Toast.makeText(this.activity,
                   "标题不能为空", Toast.LENGTH_SHORT)
                    .show();
        } else if (!StringUtils.isPhoneNumber(this.activity.mobileEdit
                .getText().toString())) {
            Toast.makeText(this.activity,
                    "请输入正确的手机格式", Toast.LENGTH_SHORT)
                    .show();
        } else if (StringUtils.isEmpty(this.activity.goodsEdit
                .getText().toString())) {
            Toast.makeText(this.activity, "物品不能为空",
                    Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The user id and real name come from UserSession, not from the form; the title,
                // mobile, goods and remark come from the activity's edit fields.
                final JSONObject params = new JSONObject();
                params.put("demandTitle",
                        this.activity.titleEdit
                                .getText().toString());
                params.put("demandUserid",
                        UserSession.getInstance().getUserId());
                params.put("demandName",
                        UserSession.getInstance().getRealName());
                params.put("demandMobile",
                        this.activity.mobileEdit
                                .getText().toString());
                params.put("demandComm",
                        this.activity.goodsEdit
                                .getText().toString());
                params.put("demandRemark",
                        this.activity.remarkEdit.getText().toString());
                // The response is awaited inside onClick, and its content is not examined beyond
                // the null check below.
                String json = StringUtils.postJson(
                        ApiUrls.laborDemandAddUrl, params);
                if (json != null) {
                    Toast.makeText(this.activity,
                            "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(
                            this.activity,
                            "", Toast.LENGTH_SHORT)
                            .show();
                }
            } catch (JSONException e) {
                // A JSONException only prints its stack trace, and no toast is shown.
                e.printStackTrace();
            }
        }
    }
}
