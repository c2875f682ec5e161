package cn.zalvorio.pfbapp.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class DiscountViewHolder {
	ImageView imageView;
	TextView titleView;
	TextView firstLine;
	TextView secondLine;
	CheckBox checkBox;
	TextView thirdLine;
	TextView fourthLine;
	TextView fifthLine;
}
