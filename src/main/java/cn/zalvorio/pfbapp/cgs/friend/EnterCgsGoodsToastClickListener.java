/*
 * Click handler that shows a long notice and then opens CGSReadCXSPGoodsActivity for the current
 * screen's department, passing it under the extra key orgId.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class EnterCgsGoodsToastClickListener
  implements View.OnClickListener
{
  EnterCgsGoodsToastClickListener(final CGSCommonInfo cgsCommonInfo)
  {
    this.commonInfo = cgsCommonInfo;
  }

  @Override
  public final void onClick(View v) {
    Toast.makeText(this.commonInfo, "进入商品", Toast.LENGTH_LONG).show();
    Intent intent = new Intent(this.commonInfo, CGSReadCXSPGoodsActivity.class);
    // Unlike OpenCgsGoodsClickListener, this intent gets no status extra.
    intent.putExtra("orgId", this.commonInfo.deptId);
    this.commonInfo.startActivity(intent);
  }

  private final CGSCommonInfo commonInfo;
}
