/*
 * Runs the send-card screen. onCreate synchronously loads the friend list through myFriends(), a
 * thin wrapper over loadContacts, and shows it with a CardContactAdapter. The select-all and send
 * buttons get listeners built on this activity, and the list and selection fields are
 * package-private so those helpers can reach them. sendCardTo hands one text to ChatUtil with a
 * new CardSendCallback. loadContacts is public and static so other screens can call it with their
 * own URL and list key.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.chat.ChatUtil;
import cn.zalvorio.pfbapp.model.ProfileInfo;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送名片：列出我的好友（relationListUrl），勾选后把名片链接作为聊天消息发给他们。
 */
public class CgsMyCardSendCard extends Activity {
	/** 好友，ProfileInfo：avatar 为姓名，token 为经营特色，nickname 为头像 ID，address 为用户 ID */
	List contacts = new ArrayList();
	/**
	 * The chosen subset of contacts.
	 */
	List<ProfileInfo> selectedContacts = new ArrayList<ProfileInfo>();
	List checkBoxes = new ArrayList();
	/** true 表示下次点击“全选”时全部勾选 */
	boolean allSelected = true;
	ImageLoader imageLoader;
	Handler handler;

	private LinearLayout titleBar;
	private ListView contactList;
	private Button selectAllButton, sendButton;

	// 向指定用户发送一条文本消息
	void sendCardTo(String user, String text) {
		// Each call gets its own callback bound to this activity.
		ChatUtil.sendText(user, text, new CardSendCallback(this));
	}

	/**
	 * 请求 url，把回复中 listKey 下的用户读成 ProfileInfo：avatar 为姓名，token 为经营特色，nickname 为头像 ID，
	 * address 为用户 ID；出错时为空
	 */
	public static List<ProfileInfo> loadContacts(String url, JSONObject query, String listKey) {
		// Returned as is on every path, so failures give an empty or partial list, never null.
		List<ProfileInfo> contacts = new ArrayList<ProfileInfo>();
		try {
			JSONObject reply = new JSONObject(StringUtils.postJson(url, query));
			// A non-"0" result returns an empty list without raising an error.
			if (reply.get("result").toString().equals("0")) {
				JSONArray list = reply.getJSONArray(listKey);
				for (int i = 0; i < list.length(); i++) {
					// getString throws on a missing field, which ends the loop through the catch
					// while keeping earlier items. For example, if the third item lacks
					// userSignature, two contacts are returned.
					JSONObject item = list.getJSONObject(i);
					ProfileInfo contact = new ProfileInfo();
					contact.setAvatar(item.getString("realName"));
					contact.setToken(item.getString("userSignature"));
					contact.setNickname(item.getString("attachId"));
					contact.setAddress(item.getString("userId"));
					contacts.add(contact);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return contacts;
	}

	/** 我的好友 */
	public static List<ProfileInfo> myFriends() {
		try {
			// put declares the checked JSONException; it is rethrown unchecked so callers need no
			// try block.
			return loadContacts(ApiUrls.relationListUrl,
					new JSONObject().put("userId", UserSession.getInstance().getUserId()), "relationList");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_my_send_card);
		// The friend request below runs on the UI thread during onCreate; the permit-all policy
		// stops StrictMode from rejecting it.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		titleBar = (LinearLayout) findViewById(R.id.cgs_my_send_card_title);
		RowViews.addRow(this, "发送名片", titleBar);
		imageLoader = ImageLoader.getInstance();
		// Created before any send can happen.
		handler = new CardSendHandler(this);

		// Loaded before the adapter is built; onCreate blocks until the reply arrives.
		contacts.addAll(myFriends());
		contactList = (ListView) findViewById(R.id.cgs_my_send_card_list);
		contactList.setAdapter(new CardContactAdapter(this));

		selectAllButton = (Button) findViewById(R.id.cgs_my_send_card_select_all);
		selectAllButton.setOnClickListener(new CardSelectAllClickListener(this));
		sendButton = (Button) findViewById(R.id.cgs_my_send_card_send);
		sendButton.setOnClickListener(new CardSendAllClickListener(this));
	}
}
