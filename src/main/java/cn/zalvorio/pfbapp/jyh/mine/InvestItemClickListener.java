/*
 * Opens JYHMyJieKOrderDetail for one invest row. It passes the row's map as the "Map" extra, plus
 * a "HIDE" extra.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.Serializable;

final class InvestItemClickListener implements OnClickListener{
	final InvestAdapter adapter;
	private final int position;
	
	InvestItemClickListener(InvestAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

    public final void onClick(View v) {
    	Intent intent = new Intent(adapter.owner.getActivity(),JYHMyJieKOrderDetail.class);
    	intent.putExtra("HIDE", "HIDE");
    	// The map is looked up at click time, so the position must still be valid in
    	// adapter.items.
    	intent.putExtra("Map",(Serializable) adapter.items.get(position));
    	adapter.owner.startActivity(intent);
    }
}
