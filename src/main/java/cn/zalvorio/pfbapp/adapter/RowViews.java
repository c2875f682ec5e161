package cn.zalvorio.pfbapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

public final class RowViews {
	public static void addRow(Activity context, String text, LinearLayout root) {
		View view = LayoutInflater.from(context).inflate(R.layout.common_row,
				null);
		((LinearLayout) view.findViewById(R.id.root))
				.setOnClickListener(new CloseActivityClickListener(context));
		((TextView) view.findViewById(R.id.title)).setText(text);
		root.addView(view);

	}

	public static void addTextRow(Activity context, String text,
			LinearLayout root) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.common_row_nonclickable, null);
		((TextView) view.findViewById(R.id.title)).setText(text);
		root.addView(view);
	}

	public static void addLoanRow(Activity context, String text,
			LinearLayout root) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.common_row_loan, null);
		((LinearLayout) view.findViewById(R.id.root))
				.setOnClickListener(new FinishClickListener(context));
		TextView tv = (TextView) view.findViewById(R.id.title);
		ImageView image=(ImageView)view.findViewById(R.id.add_money);
		// The loan row gets its own title and add action
		if(text.equals("借款")){
			tv.setText("新增借款");
			image.setOnClickListener(new JieKuanAddClickListener(context));
		}else{
			tv.setText(text);
			image.setOnClickListener(new AddMoneyClickListener(context));
		}
		root.addView(view);
	}


}
