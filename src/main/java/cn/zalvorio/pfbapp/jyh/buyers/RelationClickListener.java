package cn.zalvorio.pfbapp.jyh.buyers;

import android.view.View;

import cn.zalvorio.pfbapp.R;

/**
 * Toggles the friend relation on the detail screen: flag, icon and server value change together.
 */
final class RelationClickListener implements android.view.View.OnClickListener {

    final JYHBuyersActivityDetail detail;

    RelationClickListener(JYHBuyersActivityDetail jyhBuyersActivityDetail)
    {
        super();
        detail = jyhBuyersActivityDetail;
    }
    @Override
    public final void onClick(View view)
    {
        // Becoming a friend sends "1" with icon R.drawable.switch_on. Unfriending sends "0" with icon
        // R.drawable.switch_off. The icon changes before updateRelation is called.
        if(detail.isFriend)
        {
            detail.isFriend = false;
            detail.relationIcon.setImageResource(R.drawable.switch_off);
            detail.updateRelation(detail, "0");
        } else
        {
            detail.isFriend = true;
            detail.relationIcon.setImageResource(R.drawable.switch_on);
            detail.updateRelation(detail, "1");
        }
    }
}
