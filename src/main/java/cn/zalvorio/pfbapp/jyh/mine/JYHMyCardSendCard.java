/*
 * Lists the user's contacts from CgsMyCardSendCard.myFriends, lets the user tick some, and sends
 * the user's card to them as chat text through ChatUtil. The lists cards, selectedCards and
 * checkBoxes and the flag checkAll are package-visible. CardListAdapter, SelectAllClickListener
 * and SendCardClickListener each receive this activity. sendCard pairs every message with a new
 * SendCardCallback. Searching is not done here; the typed text is handed to
 * JYHMyCardSendCardSearch.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.cgs.myselfe.CgsMyCardSendCard;
import cn.zalvorio.pfbapp.chat.ChatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送名片：列出我的采购商（relationListUrl），勾选后把自己的用户 ID 作为聊天消息发给他们
 */
public class JYHMyCardSendCard extends Activity implements View.OnClickListener {
	/** ProfileInfo：avatar 为姓名，token 为经营特色，nickname 为头像，address 为用户 ID */
	List cards = new ArrayList();
	List selectedCards = new ArrayList();
	List checkBoxes = new ArrayList();
	/** true 表示下次点击“全选”时全部勾选 */
	boolean checkAll = true;
	/**
	 * Set to a CardSendHandler bound to this activity in onCreate, and null before that.
	 */
	Handler handler;

	private LinearLayout titleBar;
	private EditText searchEdit;
	private Button searchButton, selectAllButton, sendButton;
	private ListView cardList;

	// 向指定用户发送一条文本消息
	void sendCard(String to, String body) {
		ChatUtil.sendText(to, body, new SendCardCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Only the search button uses this listener; select-all and send have their own listeners.
		if (v == searchButton) {
			Intent intent = new Intent(this, JYHMyCardSendCardSearch.class);
			// An empty box still opens the search screen, which runs a search only when this extra
			// is non-empty.
			intent.putExtra("search", searchEdit.getText().toString());
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_card_send);
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		titleBar = (LinearLayout) findViewById(R.id.jyh_my_card_send_title);
		RowViews.addRow(this, "发送名片", titleBar);
		handler = new CardSendHandler(this);

		// Contacts are read once while the screen is created and copied into cards. The adapter
		// below shows this same list.
		cards.addAll(CgsMyCardSendCard.myFriends());
		cardList = (ListView) findViewById(R.id.jyh_my_card_send_list);
		cardList.setAdapter(new CardListAdapter(this, cards));

		searchEdit = (EditText) findViewById(R.id.jyh_my_card_send_search_edit);
		searchButton = (Button) findViewById(R.id.jyh_my_card_send_search);
		searchButton.setOnClickListener(this);
		selectAllButton = (Button) findViewById(R.id.jyh_my_card_send_select_all);
		selectAllButton.setOnClickListener(new SelectAllClickListener(this));
		sendButton = (Button) findViewById(R.id.jyh_my_card_send_button);
		sendButton.setOnClickListener(new SendCardClickListener(this));
	}
}
