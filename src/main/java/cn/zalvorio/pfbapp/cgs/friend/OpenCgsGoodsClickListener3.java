/*
 * Click handler that starts CGSReadCXSPGoodsActivity, setting orgId to the CGSCommonInfo screen's
 * deptId and status to the literal "CGS"; no toast or other extra is involved.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.content.Intent;
import android.view.View;

final class OpenCgsGoodsClickListener3
  implements View.OnClickListener
{
  OpenCgsGoodsClickListener3(final CGSCommonInfo cgsCommonInfo)
  {
    this.commonInfo = cgsCommonInfo;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(this.commonInfo, CGSReadCXSPGoodsActivity.class);
    intent.putExtra("orgId", this.commonInfo.deptId);
    intent.putExtra("status", "CGS");
    this.commonInfo.startActivity(intent);
  }

  private final CGSCommonInfo commonInfo;
}
