package cn.zalvorio.pfbapp.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class CheckableGoodsViewHolder {
	ImageView imageView;
	TextView titleView;
	TextView firstLine;
	TextView secondLine;
	TextView thirdLine;
	TextView fourthLine;
	CheckBox checkBox;
}
