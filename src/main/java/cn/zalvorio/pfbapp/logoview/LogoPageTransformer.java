/*
 * Fades and shrinks pager pages as they move off centre, and hides those fully out of view.
 */
package cn.zalvorio.pfbapp.logoview;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 广告栏翻页动画：离开的页面淡出并缩小
 */
public final class LogoPageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.85f;

	@Override
	public final void transformPage(View page, float position) {
		// Pages more than one page width away are made fully transparent.
		if (position < -1 || position > 1) {
			page.setAlpha(0);
		} else {
			// Scale and alpha drop with distance but never below 0.85. For example, position 0.1
			// gives 0.9, and position 0.5 gives 0.85.
			float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
			page.setScaleX(scale);
			page.setScaleY(scale);
			page.setAlpha(scale);
		}
	}
}
