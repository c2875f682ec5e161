/*
 * Menu screen with seven clickable rows. onCreate adds the header row and registers this activity
 * as the click listener of each row, and onClick dispatches on the clicked view's id. The first
 * row opens CGSMyAboutPFBDetail. The other six open AgreeActivity and differ only in the extra
 * they attach.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zalvorio.pfbapp.AgreeActivity;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class CGSMyAboutPFB extends Activity implements View.OnClickListener {
	private LinearLayout header;
	private RelativeLayout itemOne,itemTwo,itemThree,itemFour,itemFive,itemSix,itemSeven;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_my_about_pfb);
		header = (LinearLayout) findViewById(R.id.linearLayout1);
		// RowViews builds the header inside the linearLayout1 container before the rows are looked
		// up.
		RowViews.addRow(CGSMyAboutPFB.this, "", header);
		itemOne = (RelativeLayout) findViewById(R.id.cgs_my_aboutpfb_item_one);
		itemOne.setOnClickListener(this);
		itemTwo = (RelativeLayout) findViewById(R.id.cgs_my_aboutpfb_item_two);
		itemTwo.setOnClickListener(this);
		itemThree = (RelativeLayout) findViewById(R.id.cgs_my_aboutpfb_item_three);
		itemThree.setOnClickListener(this);
		itemFour = (RelativeLayout) findViewById(R.id.cgs_my_aboutpfb_item_four);
		itemFour.setOnClickListener(this);
		itemFive = (RelativeLayout) findViewById(R.id.cgs_my_aboutpfb_item_five);
		itemFive.setOnClickListener(this);
		itemSix = (RelativeLayout) findViewById(R.id.cgs_my_aboutpfb_item_six);
		itemSix.setOnClickListener(this);
		itemSeven = (RelativeLayout) findViewById(R.id.cgs_my_aboutpfb_item_seven);
		itemSeven.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ids not listed here match no case and do nothing.
		switch (v.getId()) {
		case R.id.cgs_my_aboutpfb_item_one:
			// Row one is the only row that opens the detail screen, and it passes no extras.
			Intent intent = new Intent(this, CGSMyAboutPFBDetail.class);
			startActivity(intent);
			break;
		// Rows two, three, four and six each attach an empty key with an empty value, so the
		// intents they start carry the same extras.
		case R.id.cgs_my_aboutpfb_item_two:
			Intent itemTwoIntent = new Intent(this, AgreeActivity.class);
			itemTwoIntent.putExtra("", "");
			startActivity(itemTwoIntent);
			break;
		case R.id.cgs_my_aboutpfb_item_three:
			Intent itemThreeIntent = new Intent(this, AgreeActivity.class);
			itemThreeIntent.putExtra("", "");
			startActivity(itemThreeIntent);
			break;
		case R.id.cgs_my_aboutpfb_item_four:
			Intent itemFourIntent = new Intent(this, AgreeActivity.class);
			itemFourIntent.putExtra("", "");
			startActivity(itemFourIntent);
			break;
		// Row five uses the key "RED" with an empty value, so only the key sets this row apart.
		case R.id.cgs_my_aboutpfb_item_five:
			Intent itemFiveIntent = new Intent(this, AgreeActivity.class);
			itemFiveIntent.putExtra("RED", "");
			startActivity(itemFiveIntent);
			break;
		case R.id.cgs_my_aboutpfb_item_six:
			Intent itemSixIntent = new Intent(this, AgreeActivity.class);
			itemSixIntent.putExtra("", "");
			startActivity(itemSixIntent);
			break;
		// Row seven is likewise set apart only by its key, "ZHANGHAO", with an empty value.
		case R.id.cgs_my_aboutpfb_item_seven:
			Intent itemSevenIntent = new Intent(this, AgreeActivity.class);
			itemSevenIntent.putExtra("ZHANGHAO", "");
			startActivity(itemSevenIntent);
			break;
		}
	}
}
