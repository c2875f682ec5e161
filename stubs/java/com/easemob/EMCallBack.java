// Stand-in for the Easemob chat SDK's com.easemob.EMCallBack (not in any public Maven repository).
package com.easemob;

/**
 * Told how a login or a send came out.
 */
public interface EMCallBack {

	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
