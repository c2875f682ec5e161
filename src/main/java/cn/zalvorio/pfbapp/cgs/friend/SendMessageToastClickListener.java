/*
 * Click handler for a CGSCommonInfo screen that only shows a long message-sending toast, with no
 * request and no screen change.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.view.View;
import android.widget.Toast;

final class SendMessageToastClickListener
  implements View.OnClickListener
{
  SendMessageToastClickListener(final CGSCommonInfo cgsCommonInfo)
  {
    this.commonInfo = cgsCommonInfo;
  }

  @Override
  public final void onClick(View v) {
    Toast.makeText(this.commonInfo, "发送消息", Toast.LENGTH_LONG).show();
  }

  private final CGSCommonInfo commonInfo;
}
