package cn.zalvorio.pfbapp.share.platform;

import android.content.Context;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 平台网格：每个平台一格，图标和名字。
 */
final class PlatformGridView extends GridView {

	PlatformGridView(Context context) {
		super(context);
		setNumColumns(4);
	}

	/**
	 * 列出平台，hidden 里有名字的不列
	 */
	void setData(Platform[] platforms, Map<String, Object> hidden) {
		List<Platform> shown = new ArrayList<Platform>();
		for (Platform platform : platforms) {
			if (!hidden.containsKey(platform.getName())) {
				shown.add(platform);
			}
		}
		setAdapter(new PlatformAdapter(getContext(), shown));
	}
}
