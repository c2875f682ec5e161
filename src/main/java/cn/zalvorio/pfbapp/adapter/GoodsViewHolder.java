package cn.zalvorio.pfbapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {
	ImageView imageView;
	TextView titleView;
	TextView firstLine;
	TextView secondLine;
	TextView thirdLine;
	TextView fourthLine;
}
