/*
 * One picture in the grid; it is serializable and carries a selected flag that the grid toggles.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import java.io.Serializable;

public final class ImageItem implements Serializable {
    // 图片的路径
    public String path;
    // 图片缩略图的路径
    public String thumbPath;
    public String name;
    // 判断该图片是否已经被选择
    public boolean selected = false;
}
