// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXMediaMessage (not in any public Maven repository).
package cn.sharesdk.wechat.utils;

/**
 * A message passed between WeChat and the app.
 */
public class WXMediaMessage {

	/** What the message carries. */
	public IMediaObject mediaObject;

	/** The kinds of content a message can carry. */
	public interface IMediaObject {
	}
}
