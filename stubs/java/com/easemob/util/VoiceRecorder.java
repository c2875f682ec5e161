// Stand-in for the Easemob chat SDK's com.easemob.util.VoiceRecorder (not in any public Maven repository).
package com.easemob.util;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;

/**
 * Records voice messages with MediaRecorder. The callers only ask whether it is recording and
 * throw a recording away; no caller starts one, so the recorder stays null.
 */
public class VoiceRecorder {

	/** The running recorder, or null. */
	private MediaRecorder recorder;

	/** The file being recorded into, or null. */
	private File file;

	/** handler is told the loudness while a recording runs. */
	public VoiceRecorder(Handler handler) {
	}

	public boolean isRecording() {
		return recorder != null;
	}

	/** Stops the recording, if any, and deletes its file. */
	public void discardRecording() {
		if (recorder != null) {
			recorder.stop();
			recorder.release();
			recorder = null;
		}
		if (file != null) {
			file.delete();
			file = null;
		}
	}
}
