// Stand-in for the Easemob chat SDK's com.easemob.util.PathUtil (not in any public Maven repository).
package com.easemob.util;

import android.os.Environment;

import java.io.File;

/**
 * Where chat files are kept on the device.
 */
public class PathUtil {

	private static final PathUtil instance = new PathUtil();

	public static PathUtil getInstance() {
		return instance;
	}

	/** The folder for chat images (it may not exist yet). */
	public File getImagePath() {
		return new File(Environment.getExternalStorageDirectory(), "easemob/image");
	}
}
