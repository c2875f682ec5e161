/*
 * Fetches the ShareSDK platform list on a background thread, then, back on the UI thread, hands
 * that array and the picker's hidden platforms to the picker's grid. The task holds the picker it
 * reports to, so it should be created with the picker whose grid is to be filled.
 */
package cn.zalvorio.pfbapp.share.platform;

import android.os.AsyncTask;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

final class PlatformLoadTask extends AsyncTask<Object, Object, Object> {

    PlatformLoadTask(SharePlatformPicker picker) {
        this.owner = picker;
    }

    final SharePlatformPicker owner;

    @Override
    protected final Object doInBackground(Object... params) {
        return ShareSDK.getPlatformList();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The cast works only because the background step returns ShareSDK's platform list. A null
        // result is passed on unchanged.
        this.owner.platformGrid.setData((Platform[]) result, this.owner.hiddenPlatforms);
    }
}
