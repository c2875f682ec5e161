/*
 * Plain holder for one share option: icon, preview image, label and click handler.
 */
package cn.zalvorio.pfbapp.share.panel;

import android.graphics.Bitmap;
import android.view.View;

public final class ShareItem {
    public Bitmap icon;
    public Bitmap preview;
    public String label;
    public View.OnClickListener listener;
}
