/*
 * Shows a help-and-advice menu screen. After inflating its layout, onCreate fills the title bar
 * through RowViews, attaches a HelpAdviceOpenMsgListener to the contact text, and registers the
 * activity as click listener on five row layouts. onClick matches the clicked view's id against
 * those rows, and each match opens JYHMyHelpAndAdviceDetail with an Intent carrying one extra.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class JYHMyHelpAndAdvice extends Activity implements OnClickListener {
	/**
	 * The five clickable rows; each id must exist in my_help_and_advice, otherwise findViewById
	 * returns null and the setOnClickListener call in onCreate throws a NullPointerException.
	 */
	private LinearLayout itemOne,itemTwo,itemThree,itemFour,itemFive;
	private TextView contactView;
private LinearLayout titleBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.my_help_and_advice);
		
		/**
		 * 头部
		 */
		titleBar = (LinearLayout) findViewById(R.id.titleBar);
		// Must run after setContentView, because titleBar is looked up in the inflated layout.
		RowViews.addRow(this, "",titleBar);
		
		contactView = (TextView) this.findViewById(R.id.csll_contact);
		contactView.setOnClickListener(new HelpAdviceOpenMsgListener(this));
		
	    itemOne = (LinearLayout) findViewById(R.id.jyh_ll_row1);
		itemOne.setOnClickListener(this);
		
		itemTwo = (LinearLayout) findViewById(R.id.jyh_ll_row2);
		itemTwo.setOnClickListener(this);
		
		itemThree = (LinearLayout) findViewById(R.id.jyh_ll_row3);
		itemThree.setOnClickListener(this);
		
		itemFour = (LinearLayout) findViewById(R.id.jyh_ll_row4);
		itemFour.setOnClickListener(this);

		itemFive = (LinearLayout) findViewById(R.id.jyh_ll_row5);
		itemFive.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// An id outside the five rows falls through the switch and starts nothing; every row case
		// builds and starts the same kind of Intent.
		switch(v.getId()){
		case R.id.jyh_ll_row1:
			intent = new Intent(this,JYHMyHelpAndAdviceDetail.class);
			intent.putExtra("", "");
			startActivity(intent);
			break;
		case R.id.jyh_ll_row2:
			intent = new Intent(this,JYHMyHelpAndAdviceDetail.class);
			intent.putExtra("", "");
			startActivity(intent);
			break;
		case R.id.jyh_ll_row3:
			intent = new Intent(this,JYHMyHelpAndAdviceDetail.class);
			intent.putExtra("", "");
			startActivity(intent);
			break;
		case R.id.jyh_ll_row4:
			intent = new Intent(this,JYHMyHelpAndAdviceDetail.class);
			intent.putExtra("", "");
			startActivity(intent);
			break;
		case R.id.jyh_ll_row5:
			intent = new Intent(this,JYHMyHelpAndAdviceDetail.class);
			intent.putExtra("", "");
			startActivity(intent);
			break;
		}
	}

}
