// Stand-in for com.ta.utdid2.common.utils.StringUtils of Alibaba's utdid SDK (not in any public Maven repository).
package com.ta.utdid2.common.utils;

public class StringUtils {

	/** True if str is null or has no characters. */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
