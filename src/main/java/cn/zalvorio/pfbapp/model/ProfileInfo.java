/*
 * Serializable row holder with eight string fields behind plain getters and setters. Pages reuse
 * fields for other meanings; for example, JYHMyCardSendCard keeps a name in avatar and a user ID
 * in address. Only phone has a non-null default.
 */
package cn.zalvorio.pfbapp.model;

import java.io.Serializable;

/**
 * 好友/买家列表行数据，各页面按自己的方式使用这些字段。
 */
public class ProfileInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized rows readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String avatar;
	private String address;
	private String token;
	private String nickname;
	/** 采购类别；没有读到时与服务器的空值一样为 "null"，列表显示为空 */
	private String phone = "null";
	private String country;
	private String city;
	private String email;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPhone() {
		return phone;
	}

	/**
	 * Passing null replaces the "null" text default with a real null, which code checking for the
	 * text will not match.
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
