/*
 * Click handler that shows a long toast and then opens JYHCXSPGoodsActivity, passing the
 * CommonInfo screen's deptId as the orgId extra.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.zalvorio.pfbapp.jyh.goods.JYHCXSPGoodsActivity;

final class EnterGoodsToastClickListener
  implements View.OnClickListener
{
  EnterGoodsToastClickListener(final CommonInfo commonInfo)
  {
    this.commonInfo = commonInfo;
  }

  @Override
  public final void onClick(View v) {
    // Toast.show does not block, so the activity is launched straight after the toast is queued.
    Toast.makeText(this.commonInfo, "进入商品", Toast.LENGTH_LONG).show();
    Intent intent = new Intent(this.commonInfo, JYHCXSPGoodsActivity.class);

    intent.putExtra("orgId", this.commonInfo.deptId);

    this.commonInfo.startActivity(intent);
  }

  private final CommonInfo commonInfo;
}
