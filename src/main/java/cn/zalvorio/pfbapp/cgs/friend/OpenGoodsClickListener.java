/*
 * Click handler that opens JYHCXSPGoodsActivity from a CommonInfo screen with the screen's deptId
 * as the only extra, orgId, and shows no toast first.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.jyh.goods.JYHCXSPGoodsActivity;

final class OpenGoodsClickListener
  implements View.OnClickListener
{
  OpenGoodsClickListener(final CommonInfo commonInfo)
  {
    this.commonInfo = commonInfo;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(this.commonInfo, JYHCXSPGoodsActivity.class);

    intent.putExtra("orgId", this.commonInfo.deptId);

    this.commonInfo.startActivity(intent);
  }

  private final CommonInfo commonInfo;
}
