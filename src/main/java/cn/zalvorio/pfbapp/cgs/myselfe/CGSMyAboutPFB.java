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
		switch (v.getId()) {
		case R.id.cgs_my_aboutpfb_item_one:
			Intent intent = new Intent(this, CGSMyAboutPFBDetail.class);
			startActivity(intent);
			break;
		case R.id.cgs_my_aboutpfb_item_two:
			Intent intent1 = new Intent(this, AgreeActivity.class);
			intent1.putExtra("", "");
			startActivity(intent1);
			break;
		case R.id.cgs_my_aboutpfb_item_three:
			Intent intent2 = new Intent(this, AgreeActivity.class);
			intent2.putExtra("", "");
			startActivity(intent2);
			break;
		case R.id.cgs_my_aboutpfb_item_four:
			Intent intent3 = new Intent(this, AgreeActivity.class);
			intent3.putExtra("", "");
			startActivity(intent3);
			break;
		case R.id.cgs_my_aboutpfb_item_five:
			Intent intent4 = new Intent(this, AgreeActivity.class);
			intent4.putExtra("RED", "");
			startActivity(intent4);
			break;
		case R.id.cgs_my_aboutpfb_item_six:
			Intent intent5 = new Intent(this, AgreeActivity.class);
			intent5.putExtra("", "");
			startActivity(intent5);
			break;
		case R.id.cgs_my_aboutpfb_item_seven:
			Intent intent6 = new Intent(this, AgreeActivity.class);
			intent6.putExtra("ZHANGHAO", "");
			startActivity(intent6);
			break;
		}
	}
}
