// Stand-in for the Easemob chat SDK's com.easemob.chat.ImageMessageBody (not in any public Maven repository).
package com.easemob.chat;

import java.io.File;

/**
 * An image file.
 */
public class ImageMessageBody extends MessageBody {

	private final File file;

	public ImageMessageBody(File file) {
		this.file = file;
	}

	@Override
	public String toString() {
		return "image:" + file.getName();
	}
}
