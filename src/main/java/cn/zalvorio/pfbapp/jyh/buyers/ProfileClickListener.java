/*
 * Toggles the owner screen's relation value between "0" and "1" and swaps the switch image to
 * match; any other value is left as it is. AcceptClickListener passes this value to agreeRequest.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.view.View;

import cn.zalvorio.pfbapp.R;

final class ProfileClickListener implements android.view.View.OnClickListener {
    final JyhBuyerAddBuyerHead head;

    ProfileClickListener(JyhBuyerAddBuyerHead jyhBuyerAddBuyerHead)
    {
        super();
        head = jyhBuyerAddBuyerHead;
    }
    @Override
    public final void onClick(View view)
    {
        if(head.relationValue.equals("0"))
        {
            head.profileAvatar.setImageResource(R.drawable.switch_on);
            head.relationValue = "1";
        } else
        if(head.relationValue.equals("1"))
        {
            head.relationValue = "0";
            head.profileAvatar.setImageResource(R.drawable.switch_off);
        }
    }
}
