package cn.zalvorio.pfbapp.share.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 一键分享：列出 ShareSDK 的平台，选中一个后把设置的内容分享到该平台。
 * 分享的结果告诉弹出它的界面，如果那个界面是 PlatformActionListener。
 */
public class ShareDialog implements DialogInterface.OnClickListener {
	private String title;
	private String titleUrl;
	private String text;
	private String imagePath;
	private String url;
	private String comment;
	private String site;
	private String siteUrl;
	private Platform[] platforms;
	private PlatformActionListener callback;

	/** 授权时不用客户端单点登录；这里的平台不需要授权 */
	public void disableSsoWhenAuthorize() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	/** 弹出平台列表 */
	public void show(Context context) {
		platforms = ShareSDK.getPlatformList();
		callback = context instanceof PlatformActionListener ? (PlatformActionListener) context : null;
		String[] names = new String[platforms.length];
		for (int i = 0; i < platforms.length; i++) {
			names[i] = platforms[i].getName();
		}
		new AlertDialog.Builder(context).setTitle(title).setItems(names, this).show();
	}

	/** 选中平台：分享设置的全部内容 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setTitleUrl(titleUrl);
		params.setText(text);
		params.setImagePath(imagePath);
		params.setUrl(url);
		params.setComment(comment);
		params.setSite(site);
		params.setSiteUrl(siteUrl);
		platforms[which].setPlatformActionListener(callback);
		platforms[which].share(params);
	}
}
