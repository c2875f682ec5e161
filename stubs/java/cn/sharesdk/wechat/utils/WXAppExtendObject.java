// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXAppExtendObject (not in any public Maven repository).
package cn.sharesdk.wechat.utils;

/**
 * App data carried by a WeChat message.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

	/** The app's own text. */
	public String extInfo;
}
