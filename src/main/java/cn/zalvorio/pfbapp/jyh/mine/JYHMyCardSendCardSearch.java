package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.ProfileInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索我的采购商（relationListSearchUrl），勾选后发送名片
 */
public class JYHMyCardSendCardSearch extends Activity implements View.OnClickListener {
	ArrayList cards = new ArrayList();
	List selectedCards = new ArrayList();
	List checkBoxes = new ArrayList();
	Handler handler;

	private LinearLayout titleBar;
	private EditText searchEdit;
	private Button searchButton, sendButton;
	private TextView emptyView;
	private ListView resultList;
	private CardSearchListAdapter adapter;

	// 向指定用户发送一条文本消息
	void sendCard(String to, String body) {
		EMConversation conversation = EMChatManager.getInstance().getConversation(to);
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(body));
		message.setReceipt(to);
		conversation.addMessage(message);
		EMChatManager.getInstance().sendMessage(message, new SearchSendCallback(this));
	}

	private void search(String keyword) {
		cards.clear();
		selectedCards.clear();
		checkBoxes.clear();
		try {
			JSONObject json = new JSONObject();
			json.put("userType", UserSession.getInstance().getIsSys());
			json.put("userId", UserSession.getInstance().getUserId());
			json.put("search", keyword);
			JSONObject reply = new JSONObject(StringUtils.postJson(ApiUrls.relationListSearchUrl, json));
			if (reply.get("result").toString().equals("0")) {
				JSONArray list = reply.getJSONArray("userList");
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.getJSONObject(i);
					ProfileInfo card = new ProfileInfo();
					card.setAvatar(item.getString("realName"));
					card.setToken(item.getString("userSignature"));
					card.setNickname(item.getString("attachId"));
					card.setAddress(item.getString("userId"));
					cards.add(card);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(cards.size() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v == searchButton) {
			if (StringUtils.isEmpty(searchEdit.getText().toString())) {
				Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
			} else {
				search(searchEdit.getText().toString());
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_card_send_search);
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		titleBar = (LinearLayout) findViewById(R.id.jyh_my_card_search_title);
		RowViews.addRow(this, "搜索", titleBar);
		handler = new CardSearchHandler(this);

		emptyView = (TextView) findViewById(R.id.jyh_my_card_search_empty);
		resultList = (ListView) findViewById(R.id.jyh_my_card_search_list);
		adapter = new CardSearchListAdapter(this, cards);
		resultList.setAdapter(adapter);
		searchEdit = (EditText) findViewById(R.id.jyh_my_card_search_edit);
		searchButton = (Button) findViewById(R.id.jyh_my_card_search_button);
		searchButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.jyh_my_card_search_send);
		sendButton.setOnClickListener(new SearchSendClickListener(this));

		String keyword = getIntent().getStringExtra("search");
		if (!StringUtils.isEmpty(keyword)) {
			searchEdit.setText(keyword);
			search(keyword);
		}
	}
}
