// Stand-in for EaseUI's com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider (Easemob's chat UI kit; not in any public Maven repository).
package com.easemob.easeui.widget.chatrow;

/**
 * Would give the chat list rows of the app's own kinds. The app's listener gives none, and the
 * chat list here shows every message in one kind of row.
 */
public interface EaseCustomChatRowProvider {
}
