/*
 * Caches the five text views of one invest row, so InvestAdapter can refill a recycled row without
 * calling findViewById.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.TextView;

final class InvestViewHolder {
	final InvestListFragment owner;  
    
    TextView idText;
    TextView moneyText; 
    TextView rateText;
    TextView remarkText;
    TextView monthText;
    
    InvestViewHolder(InvestListFragment fragment){
    	owner = fragment;
    }
}
