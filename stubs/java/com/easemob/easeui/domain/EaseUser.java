// Stand-in for EaseUI's com.easemob.easeui.domain.EaseUser (Easemob's chat UI kit; not in any public Maven repository).
package com.easemob.easeui.domain;

/**
 * A chat user as the chat screens show him: his user name and avatar address.
 */
public class EaseUser {

	private final String username;

	private String avatar;

	public EaseUser(String username) {
		this.username = username;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
