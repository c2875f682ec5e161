// Stand-in for EaseUI's resource class com.easemob.easeui.R (Easemob's chat UI kit; not in any public Maven repository).
package com.easemob.easeui;

/**
 * The resources that EaseUI's rows use, which are the app's own: each id is the app's.
 */
public final class R {

	public static final class drawable {
		public static final int my_card_pic = cn.zalvorio.pfbapp.R.drawable.my_card_pic;
	}

	public static final class layout {
		public static final int ease_row_received_picture = cn.zalvorio.pfbapp.R.layout.ease_row_received_picture;
		public static final int ease_row_sent_picture = cn.zalvorio.pfbapp.R.layout.ease_row_sent_picture;
	}

	public static final class id {
		public static final int image = cn.zalvorio.pfbapp.R.id.image;
		public static final int percentage = cn.zalvorio.pfbapp.R.id.percentage;
		public static final int progress_bar = cn.zalvorio.pfbapp.R.id.progress_bar;
	}
}
