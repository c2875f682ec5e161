/*
 * Marker interface that adds nothing to ViewPager's page change callbacks.
 */
package cn.zalvorio.pfbapp;

import android.support.v4.view.ViewPager;

public interface LoginPageListener extends ViewPager.OnPageChangeListener {
}
