/*
 * Lets the user pick a card type from a drop-down list and submit it with a card number and holder
 * name as JSON to the card-add endpoint. onCreate binds the two input fields and routes the picker
 * view and the submit view to onClick, which branches on the clicked view's id. The picker branch
 * creates its adapter and popup on the first click and reuses them on later clicks. The submit
 * branch checks all three fields, posts them on the calling thread, and closes the activity only
 * when the reply's result equals the string "0".
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JYHMyWangCaiBankAdd extends Activity implements View.OnClickListener{

	private LinearLayout headerLayout;
	private EditText cardNoInput,cardNameInput;
	private TextView submitView;
	TextView bankTypeView;
	String[] bankNames=new String[]{"","","","","","","","","","","","","","","","","",""};
	/**
	 * Created on the first picker click and reused after that, so the rows come from bankNames as
	 * it was at that moment.
	 */
	private ArrayAdapter bankAdapter;
	PopupWindow bankPopup;

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bank_choose:
			// A new layout is inflated on every click, so the list view and its item listener are
			// new each time, while the popup and adapter are reused.
			LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bank_list, null);
			ListView listView = (ListView) layout.findViewById(R.id.pop_list);
			TextView titleView=(TextView) layout.findViewById(R.id.bank_list_title);
			titleView.setVisibility(View.GONE);
			if (bankAdapter == null)
				bankAdapter = new ArrayAdapter(this, R.layout.bank_list_item, R.id.bank_list_item_text, bankNames);
			if (bankPopup == null) {
				bankPopup = new PopupWindow(this);
			}
			listView.setAdapter(bankAdapter);
			// Matching the popup width to the type view lines the list up under it, and
			// showAsDropDown anchors it below that view with no offset.
			bankPopup.setWidth(bankTypeView.getWidth());
			bankPopup.setHeight(LayoutParams.WRAP_CONTENT);
			bankPopup.setOutsideTouchable(true);
			bankPopup.setContentView(layout);
			bankPopup.setAnimationStyle(R.style.AnimationFade);
			bankPopup.showAsDropDown(bankTypeView, 0, 0);
			// The item listener is given this activity rather than the list, so any handling of
			// the chosen row goes back through the activity.
			listView.setOnItemClickListener(new BankItemClickListener(this));
			break;
		case R.id.openup:
			// The checks run name, then card number, then card type. The first empty field shows a
			// toast and leaves the switch, so the request is sent only when all three have text.
			if(StringUtils.isEmpty(cardNameInput.getText().toString())){
				Toast.makeText(JYHMyWangCaiBankAdd.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
				break;
			}
			if(StringUtils.isEmpty(cardNoInput.getText().toString())){
				Toast.makeText(JYHMyWangCaiBankAdd.this, "卡号不能为空", Toast.LENGTH_SHORT).show();
				break;
			}
			if(StringUtils.isEmpty(bankTypeView.getText().toString())){
				Toast.makeText(JYHMyWangCaiBankAdd.this, "银行卡类型不能为空", Toast.LENGTH_SHORT).show();
				break;
			}
			try {
				JSONObject json = new JSONObject();
				String userId = UserSession.getInstance().getUserId();
				json.put("userId", userId);
				json.put("bankName", ((TextView)bankTypeView).getText().toString());
				json.put("cardNo", cardNoInput.getText().toString());
				json.put("cardName", cardNameInput.getText().toString());
				// The post runs synchronously inside onClick on the UI thread. An empty reply, or
				// any result other than "0", leaves the screen open with no message.
				String reply = StringUtils.postJson(ApiUrls.userCardInfoAddUrl, json);
				if(!StringUtils.isEmpty(reply)){
					JSONObject replyJson = new JSONObject(reply);
					// get returns an Object, so equals("0") matches only a result sent as a JSON
					// string; a numeric 0 would not match.
					if(replyJson.get("result").equals("0")){
						Toast.makeText(JYHMyWangCaiBankAdd.this, "银行卡添加成功", Toast.LENGTH_SHORT).show();
						finish();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			break;
		}
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jyhmywangcaisonginbankadd);
		headerLayout=(LinearLayout) findViewById(R.id.header);
		RowViews.addRow(this, "", headerLayout);
		cardNoInput=(EditText) findViewById(R.id.bank_text_user_input_id);
		cardNameInput=(EditText) findViewById(R.id.bank_the_user_name_id);
		submitView=(TextView) findViewById(R.id.openup);
		submitView.setOnClickListener(this);
		// The type view opens the picker and also holds the chosen bank name that the submit
		// branch reads back.
		bankTypeView=(TextView) findViewById(R.id.bank_choose);
		bankTypeView.setOnClickListener(this);
	}
}
