// Stand-in for MobTech's com.mob.tools.FakeActivity (part of ShareSDK; not in any public Maven repository).
package com.mob.tools;

/**
 * A page shown inside another activity.
 */
public class FakeActivity {

	/**
	 * Called as the page is closing.
	 *
	 * @return true to keep the page open
	 */
	public boolean onFinish() {
		return false;
	}
}
