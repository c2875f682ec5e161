// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (not in any public Maven repository).
package cn.sharesdk.framework;

/**
 * A platform to share through. The platforms can't be reached here, so share reports to the
 * listener that the share was not done (onCancel).
 */
public abstract class Platform {

	/** The action code of a share, as the listener receives it. */
	private static final int ACTION_SHARE = 9;

	private PlatformActionListener listener;

	/** What was last asked to be shared through any platform, for tests to read; null if nothing. */
	public static ShareParams lastShareForTest;

	public abstract String getName();

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		lastShareForTest = params;
		if (listener != null) {
			listener.onCancel(this, ACTION_SHARE);
		}
	}

	/** What to share. */
	public static class ShareParams {
		private String title;
		private String titleUrl;
		private String text;
		private String imagePath;
		private String url;
		private String comment;
		private String site;
		private String siteUrl;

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

		public String getText() {
			return text;
		}
	}
}
