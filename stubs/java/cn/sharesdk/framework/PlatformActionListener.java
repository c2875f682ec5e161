// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformActionListener (not in any public Maven repository).
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Told how an action on a platform (such as a share) ended.
 */
public interface PlatformActionListener {

	void onComplete(Platform platform, int action, HashMap<String, Object> res);

	void onError(Platform platform, int action, Throwable t);

	void onCancel(Platform platform, int action);
}
