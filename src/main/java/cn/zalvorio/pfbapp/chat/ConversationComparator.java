/*
 * Sorts conversation pairs by their Long key in descending order, because compare calls
 * second.first.compareTo(first.first); a key of 200 sorts before a key of 100.
 */
package cn.zalvorio.pfbapp.chat;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

/**
 * 按最后一条消息时间倒序排列会话，最新的在前
 */
final class ConversationComparator implements Comparator<Pair<Long, EMConversation>> {
	final ChatUtil chatUtil;

	ConversationComparator(ChatUtil chatUtil) {
		this.chatUtil = chatUtil;
	}

	@Override
	public int compare(Pair<Long, EMConversation> first, Pair<Long, EMConversation> second) {
		return second.first.compareTo(first.first);
	}
}
