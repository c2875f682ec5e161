/*
 * Shows a form for posting a labor demand, with title, mobile, goods and remark fields, a submit
 * button and a header row added by RowViews. The four EditText fields are left package-visible, so
 * code in this package can read them through the activity reference. SubmitDemandClickListener
 * receives that reference and handles the submit click.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

/**
 * 发布用工需求（laborDemandAddUrl，见 SubmitDemandClickListener）
 */
public class JYHMyBYG_needYL_Activity extends Activity {
	EditText titleEdit, mobileEdit, goodsEdit, remarkEdit;
	private Button submitButton;
	private LinearLayout headerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_byg_needyl);
		// Lifts StrictMode thread restrictions, so blocking disk or network work run on the UI
		// thread for this screen is not flagged.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		headerLayout = (LinearLayout) findViewById(R.id.jyh_my_byg_needyl_title);
		RowViews.addRow(this, "发布需求", headerLayout);
		titleEdit = (EditText) findViewById(R.id.jyh_my_byg_needyl_title_edit);
		mobileEdit = (EditText) findViewById(R.id.jyh_my_byg_needyl_mobile);
		goodsEdit = (EditText) findViewById(R.id.jyh_my_byg_needyl_goods);
		remarkEdit = (EditText) findViewById(R.id.jyh_my_byg_needyl_info);
		submitButton = (Button) findViewById(R.id.jyh_my_byg_needyl_add);
		// The listener is given the activity itself rather than the field values, so it sees
		// whatever the fields hold at click time.
		submitButton.setOnClickListener(new SubmitDemandClickListener(this));
	}
}
