// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (MobTech's sharing service; not in any public Maven repository).
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.wechat.friends.Wechat;

/**
 * The sharing service. Its one platform is WeChat, which can't be reached here: a share through
 * it is reported to the listener as not done.
 */
public class ShareSDK {

	/** Sets the service up for the app; the stand-in's platforms need nothing. */
	public static void initSDK(Context context) {
	}

	/** The platform with the given name, or null if there is none. */
	public static Platform getPlatform(String name) {
		if (Wechat.NAME.equals(name)) {
			return new Wechat();
		}
		return null;
	}

	/** Every platform the service offers. */
	public static Platform[] getPlatformList() {
		return new Platform[] {getPlatform(Wechat.NAME)};
	}
}
