/*
 * A named group of images, with a count field kept separately from the item list.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import java.util.List;

public final class ImageBucket {
    public int imageCount = 0;
    public String name;
    public List<ImageItem> images;
}
