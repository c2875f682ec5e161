/*
 * Hides the soft keyboard of the activity's whole window whenever a touched view reports a touch.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class GoodsAddTouchListener
  implements View.OnTouchListener
{
  final JYHGoodsAddActivity activity;

  GoodsAddTouchListener(JYHGoodsAddActivity activity)
  {
    this.activity = activity;
  }

  // 触摸时收起软键盘
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // The decor view's token covers the whole window. The hide call's boolean becomes the return
    // value, so the touch counts as consumed only when that call reports true.
    return ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);
  }
}
