/*
 * Routes taps on the photo grid. The cell just past the last loaded bitmap opens the add-photo
 * popup, and any other cell opens PhotoActivity for that picture.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvorio.pfbapp.view.selectPic.BitmapLoader;
import cn.zalvorio.pfbapp.view.selectPic.PhotoActivity;

final class GoodsAddPhotoClickListener
  implements AdapterView.OnItemClickListener
{
  final JYHGoodsAddActivity activity;

  GoodsAddPhotoClickListener(JYHGoodsAddActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // 点击图片之后的那一格时弹出添加图片的窗口，否则查看所点的图片
    if (position == BitmapLoader.bitmaps.size())
    {
      // With three bitmaps, positions 0 to 2 are pictures and position 3 reaches this popup.
      new GoodsAddPopup(this.activity, this.activity, this.activity.picGrid);
      return;
    }
    Intent intent = new Intent(this.activity, PhotoActivity.class);
    // The tapped position goes to PhotoActivity as an extra, so grid order must match
    // BitmapLoader.bitmaps.
    intent.putExtra("", position);
    this.activity.startActivity(intent);
  }
}
