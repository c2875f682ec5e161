package cn.zalvorio.pfbapp.jyh.buyers;

import android.view.View;

/**
 * Toggles the friend relation on the detail screen: flag, icon and server value change together.
 */
final class RelationClickListener implements android.view.View.OnClickListener {

    final JYHBuyersActivityDetail detail;

    RelationClickListener(JYHBuyersActivityDetail jyhbuyersactivitydetail)
    {
        super();
        detail = jyhbuyersactivitydetail;
    }
    @Override
    public final void onClick(View view)
    {
        // Becoming a friend sends "1" with icon 0x7f020190. Unfriending sends "0" with icon
        // 0x7f02018f. The icon changes before updateRelation is called.
        if(detail.isFriend)
        {
            detail.isFriend = false;
            detail.relationIcon.setImageResource(0x7f02018f);
            detail.updateRelation(detail, "0");
        } else
        {
            detail.isFriend = true;
            detail.relationIcon.setImageResource(0x7f020190);
            detail.updateRelation(detail, "1");
        }
    }
}
