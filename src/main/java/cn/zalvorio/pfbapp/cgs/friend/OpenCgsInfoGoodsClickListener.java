package cn.zalvorio.pfbapp.cgs.friend;

import android.content.Intent;
import android.view.View;

final class OpenCgsInfoGoodsClickListener
  implements View.OnClickListener
{
  OpenCgsInfoGoodsClickListener(final CGSCommonInfo cgsCommonInfo)
  {
    this.commonInfo = cgsCommonInfo;
  }

  @Override
  public void onClick(View v) {
    // Opens CGSCommonInfoGoods with orgId from deptId and, under the blank key it reads, this screen's relation type.
    Intent intent = new Intent(this.commonInfo, CGSCommonInfoGoods.class);
    intent.putExtra("orgId", this.commonInfo.deptId);

    intent.putExtra("", this.commonInfo.relation);

    this.commonInfo.startActivity(intent);
  }

  private final CGSCommonInfo commonInfo;
}
