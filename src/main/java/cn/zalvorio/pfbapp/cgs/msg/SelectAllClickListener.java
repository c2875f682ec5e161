/*
 * Toggles every checkbox registered in the owner's checkBoxes. When allSelected is true it clears
 * them all, otherwise it checks them all, and it flips the flag as it goes.
 */
package cn.zalvorio.pfbapp.cgs.msg;

import android.view.View;
import android.widget.CheckBox;

import java.util.Iterator;

final class SelectAllClickListener
    implements android.view.View.OnClickListener
{

    SelectAllClickListener(CGSMessageQun messageQun)
    {
        super();
        owner = messageQun;
    }

    public final void onClick(View view)
    {
        // The flag changes only inside the loops, so with no registered boxes a click leaves
        // allSelected as it was.
        if(owner.allSelected){
            Iterator iterator = owner.checkBoxes.iterator();
            while(iterator.hasNext()){
                ((CheckBox)iterator.next()).setChecked(false);
                owner.allSelected = false;
            }
            return;
        }

            Iterator iterator = owner.checkBoxes.iterator();
            while(iterator.hasNext()){
                ((CheckBox)iterator.next()).setChecked(true);
                owner.allSelected = true;
            }

    }

    final CGSMessageQun owner;
}
