/*
 * Groups the icon, name label, selection marker and position of one platform entry so they can be
 * set together.
 */
package cn.zalvorio.pfbapp.share.platform;

import android.widget.ImageView;
import android.widget.TextView;

final class PlatformItemHolder {
    public ImageView icon;
    public TextView nameView;
    public ImageView selectedIcon;
    public Integer index;
}
