/*
 * Two-tab screen. onCreate adds a WangcaiListFragment to the container view and wires the left and
 * right buttons to tab listeners that receive this activity. It then fills the items list with
 * four sample maps and adds the header row last.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CGSMyBYGActivity extends Activity {
    LinearLayout header;
    Button leftButton, rightButton;
    /**
     * The list object handed to the fragment's constructor; onCreate fills it after the
     * transaction is committed.
     */
    List items;

	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cgs_my_byg);

        items = new ArrayList();

        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager
        .beginTransaction();

        // The fragment is constructed with the same list object that is filled below. commit()
        // only schedules the transaction, so the transaction has not run yet when this method adds
        // the maps.
        WangcaiListFragment mainFragment = new WangcaiListFragment(items);

        mFragmentTransaction.add(R.id.container, mainFragment);
        // Without commit the fragment would never be added to the container.
        mFragmentTransaction.commit();

        leftButton = (Button) findViewById(R.id.my_byg_left_button);
        rightButton = (Button) findViewById(R.id.my_byg_right_button);
        header = (LinearLayout)findViewById(R.id.ll_byg);

        leftButton.setOnClickListener(new BygTabWangcaiListener(this));
        rightButton.setOnClickListener(new BygTabOtherListener(this));

	    // Each map uses the keys cgs_message_img, cgs_sellers_title and cgs_sellers_info. All four
	    // share one image and an empty title and differ only in the info string.
	    Map<String, Object> map = new HashMap();
	    map.put("cgs_message_img", R.drawable.cgs_friend_zwtx);
	    map.put("cgs_sellers_title", "");
	    map.put("cgs_sellers_info", "0211");
	    items.add(map);
	    map = new HashMap();
	    map.put("cgs_message_img", R.drawable.cgs_friend_zwtx);
	    map.put("cgs_sellers_title", "");
	    map.put("cgs_sellers_info", "1022");
	    items.add(map);
	    map = new HashMap();
	    map.put("cgs_message_img", R.drawable.cgs_friend_zwtx);
	    map.put("cgs_sellers_title", "");
	    map.put("cgs_sellers_info", "0310");
	    items.add(map);
	    map = new HashMap();
	    map.put("cgs_message_img", R.drawable.cgs_friend_zwtx);
	    map.put("cgs_sellers_title", "");
	    map.put("cgs_sellers_info", "0041");
	    items.add(map);

        // The header row goes into the ll_byg layout looked up above, so that lookup must come
        // first.
        RowViews.addRow(CGSMyBYGActivity.this, "", header);
	}
}
