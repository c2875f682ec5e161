// Stand-in for the Easemob chat SDK's com.easemob.chat.VoiceMessageBody (not in any public Maven repository).
package com.easemob.chat;

import java.io.File;

/**
 * A recorded voice file and its length in seconds.
 */
public class VoiceMessageBody extends MessageBody {

	private final File file;

	private final int length;

	public VoiceMessageBody(File file, int length) {
		this.file = file;
		this.length = length;
	}

	@Override
	public String toString() {
		return "voice:" + file.getName() + ",length:" + length;
	}
}
