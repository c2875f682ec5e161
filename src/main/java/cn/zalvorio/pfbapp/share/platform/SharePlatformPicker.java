package cn.zalvorio.pfbapp.share.platform;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

/**
 * 分享平台：网格里列出 ShareSDK 的平台，平台表在后台读取（PlatformLoadTask）。
 */
public class SharePlatformPicker extends Activity {
	PlatformGridView platformGrid;
	/**
	 * 不列出的平台，按平台名
	 */
	HashMap<String, Object> hiddenPlatforms = new HashMap<String, Object>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		platformGrid = new PlatformGridView(this);
		setContentView(platformGrid);
		new PlatformLoadTask(this).execute();
	}
}
