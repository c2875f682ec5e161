// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity (not in any public Maven repository).
package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * The activity WeChat starts to hand a message to the app; subclasses react to the messages.
 * No WeChat client is here, so no message ever arrives.
 */
public class WechatHandlerActivity extends Activity {

	/** WeChat asks the app for a message. */
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	/** WeChat asks the app to show a message. */
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
