/*
 * Opens the screen that matches a menu cell's position, 0 to 8, by starting an activity with an
 * explicit Intent built from the adapter's JYHMyActivity. Any other position does nothing.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {

  MenuItemClickListener(MenuAdapter menuAdapter, int rowPosition) {
    super();
    adapter = menuAdapter;
    position = rowPosition;
  }

  public final void onClick(View view) {
    // The case order must match the order of entries in menuItems, because MenuAdapter labels
    // cells by the same position.
    switch (position) {
      case 0:
        intent = new Intent(adapter.activity, JYHMyCardActivity.class);
        adapter.activity.startActivity(intent);
        break;
      case 1:
        intent = new Intent(adapter.activity, JYHMyWangcaiActivity.class);
        adapter.activity.startActivity(intent);
        break;
      case 2:
        intent = new Intent(adapter.activity, JYHMyJieKuanActivity.class);
        adapter.activity.startActivity(intent);
        break;
      case 3:
        intent = new Intent(adapter.activity, JYHMyFinance.class);
        adapter.activity.startActivity(intent);
        break;
      case 4:
        intent = new Intent(adapter.activity, JYHMyBYGActivity.class);
        adapter.activity.startActivity(intent);
        break;
      case 5:
        intent = new Intent(adapter.activity, JYHMySetingActivity.class);
        adapter.activity.startActivity(intent);
        break;
      case 6:
        intent = new Intent(adapter.activity, JYHMyActivitySettingActivity.class);
        adapter.activity.startActivity(intent);
        break;
      case 7:
        intent = new Intent(adapter.activity, JYHMyDiscount.class);
        adapter.activity.startActivity(intent);
        break;
      case 8:
        intent = new Intent(adapter.activity, JYHMyHelpAndAdvice.class);
        adapter.activity.startActivity(intent);
        break;
      default:
        break;
    }
  }

  /**
   * Holds the most recent Intent. Every click overwrites it.
   */
  Intent intent;
  final MenuAdapter adapter;
  /**
   * Fixed when the listener is built, which is why MenuAdapter creates a new listener each time it
   * binds a cell.
   */
  private final int position;
}
