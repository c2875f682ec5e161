/*
 * Searches the user's contacts by keyword on the server and lets the user send their card to
 * chosen results. search posts userType, userId and the keyword to relationListSearchUrl through
 * CgsMyCardSendCard.loadContacts. It then refills cards and refreshes the adapter and the
 * empty-result text. The keyword comes from the search button, or once in onCreate from the
 * "search" extra. Sending goes through SearchSendClickListener, and sendCard hands each message to
 * ChatUtil with a SearchSendCallback.
 */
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
import cn.zalvorio.pfbapp.cgs.myselfe.CgsMyCardSendCard;
import cn.zalvorio.pfbapp.chat.ChatUtil;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索我的采购商（relationListSearchUrl），勾选后发送名片
 */
public class JYHMyCardSendCardSearch extends Activity implements View.OnClickListener {
	/**
	 * The adapter holds this same object, so search clears and refills it instead of replacing it;
	 * a new list would not be shown.
	 */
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
		ChatUtil.sendText(to, body, new SearchSendCallback(this));
	}

	private void search(String keyword) {
		// All three lists are emptied first, so ticks and checkbox views from an earlier result
		// never carry over to the new rows.
		cards.clear();
		selectedCards.clear();
		checkBoxes.clear();
		try {
			JSONObject json = new JSONObject();
			// UserSession must already hold the logged-in user filled by parseUser, or these
			// values are not that user's.
			json.put("userType", UserSession.getInstance().getIsSys());
			json.put("userId", UserSession.getInstance().getUserId());
			json.put("search", keyword);
			// On a JSONException the lists stay cleared, and the screen then shows the empty text.
			cards.addAll(CgsMyCardSendCard.loadContacts(ApiUrls.relationListSearchUrl, json, "userList"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs after a failure too, so the list always matches the cleared or refilled cards.
		adapter.notifyDataSetChanged();
		// For example, zero results shows the empty text, and three results hide it.
		emptyView.setVisibility(cards.size() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v == searchButton) {
			// When StringUtils.isEmpty reports the text empty, only a toast appears and the
			// current results stay as they are.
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
		// The adapter must exist before any search, because search calls notifyDataSetChanged on
		// it. That is why the initial search comes last in onCreate.
		adapter = new CardSearchListAdapter(this, cards);
		resultList.setAdapter(adapter);
		searchEdit = (EditText) findViewById(R.id.jyh_my_card_search_edit);
		searchButton = (Button) findViewById(R.id.jyh_my_card_search_button);
		searchButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.jyh_my_card_search_send);
		sendButton.setOnClickListener(new SearchSendClickListener(this));

		String keyword = getIntent().getStringExtra("search");
		// With no extra or an empty one, no request is made and the list stays empty until the
		// button is pressed.
		if (!StringUtils.isEmpty(keyword)) {
			searchEdit.setText(keyword);
			search(keyword);
		}
	}
}
