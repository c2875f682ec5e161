/*
 * Screen for picking several cards from a list with checkboxes. onCreate fills cardData with three
 * identical maps, and QunAdapter reads their keys to draw each row. The adapter registers each
 * row's checkbox in checkBoxes and attaches a SelectionCheckListener that records checked
 * positions in items. The select-all button uses checkBoxes and the allSelected flag to check or
 * clear every registered box.
 */
package cn.zalvorio.pfbapp.cgs.msg;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CGSMessageQun extends Activity {
    ListView listView;
    List cardData;
    List items;
    Button selectAllButton;
    /**
     * Starts false, so the first select-all click checks the boxes rather than clearing them.
     */
    boolean allSelected;
    List<CheckBox> checkBoxes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.cgs_message_qun);
        checkBoxes = new ArrayList<CheckBox>();

        selectAllButton = (Button) findViewById(R.id.qun_btn_select_all);
        selectAllButton.setOnClickListener(new SelectAllClickListener(this));

		cardData = new ArrayList();

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("jyh_my_mycard_sendcard_img", R.drawable.cgs_friend_zwtx);
		map.put("jyh_my_mycard_sendcard_head", "");
		map.put("jyh_my_mycard_sendcard_info", "经营产品:帽子");
		cardData.add(map);
		
		map = new HashMap<String, Object>();
		map.put("jyh_my_mycard_sendcard_img", R.drawable.cgs_friend_zwtx);
		map.put("jyh_my_mycard_sendcard_head", "");
		map.put("jyh_my_mycard_sendcard_info", "经营产品:帽子");
		cardData.add(map);
		
		map = new HashMap<String, Object>();
		map.put("jyh_my_mycard_sendcard_img", R.drawable.cgs_friend_zwtx);
		map.put("jyh_my_mycard_sendcard_head", "");
		map.put("jyh_my_mycard_sendcard_info", "经营产品:帽子");
		cardData.add(map);
	
		// Holds selected row positions as Integer values, and starts empty because no box is
		// checked yet.
		items = new ArrayList();
		
		
		
		listView = (ListView) findViewById(R.id.qun_ListView);
        // The adapter keeps this activity as its owner and reads cardData and checkBoxes through
        // it on every getView.
        QunAdapter adapter = new QunAdapter(this);
		listView.setAdapter(adapter);    
		
	}
	
}
