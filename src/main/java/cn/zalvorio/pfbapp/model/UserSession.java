/*
 * Process-wide holder of the logged-in user, a single eagerly created instance reached through
 * getInstance. parseUser copies the auUser object of a login reply into seventeen fields that have
 * getters only. Password, loginName, dataChanged, vipLevel and the two friend counters are set
 * separately through setters. No method is synchronized, and all values last only as long as the
 * process.
 */
package cn.zalvorio.pfbapp.model;

import org.json.JSONObject;

/**
 * 当前登录用户（进程内唯一），登录时由 parseUser 填入服务器返回的 auUser。
 */
public class UserSession {

	/**
	 * Built when the class is initialised, so getInstance never returns null and needs no locking.
	 */
	private static final UserSession instance = new UserSession();

	private String userId;
	private String isSys;
	private String userName;
	private String realName;
	private String deptId;
	private String deptName;
	private String orgTypeId;
	private String attachId;
	private String mobile;
	private String commType;
	private String identityCode;
	private String street;
	private String city;
	private String email;
	private String userSignature;
	private String receiver;
	private String gmtCreate;

	/** 登录密码 */
	private String password;
	/** 登录用户名 */
	private String loginName;
	/** 资料已改动、需重新载入 */
	private boolean dataChanged;
	/** VIP 等级，"-99" 为未载入 */
	private String vipLevel = "-99";
	/** 好友数量 */
	private int friendCount;
	/** 好友上限 */
	private int friendLimit;

	/**
	 * Private, so no other class can create a second session.
	 */
	private UserSession() {
	}

	public static UserSession getInstance() {
		return instance;
	}

	/**
	 * 读取登录返回中的 auUser
	 */
	public void parseUser(JSONObject json) throws org.json.JSONException {
		// A reply without auUser throws here before any field is touched, so the previous user's
		// values stay unchanged.
		JSONObject auUser = json.getJSONObject("auUser");
		// optString gives an empty string for a missing key, so absent values become "" rather
		// than null. A JSON null becomes the text "null".
		userId = auUser.optString("userId");
		// Server keys differ from field names here and below (issys, orgTypeid, userCommType), so
		// renaming a field must keep its key.
		isSys = auUser.optString("issys");
		userName = auUser.optString("userName");
		realName = auUser.optString("realName");
		deptId = auUser.optString("deptId");
		deptName = auUser.optString("deptName");
		orgTypeId = auUser.optString("orgTypeid");
		attachId = auUser.optString("attachId");
		mobile = auUser.optString("mobile");
		commType = auUser.optString("userCommType");
		identityCode = auUser.optString("identityCode");
		street = auUser.optString("street");
		city = auUser.optString("city");
		email = auUser.optString("email");
		userSignature = auUser.optString("userSignature");
		receiver = auUser.optString("receiver");
		gmtCreate = auUser.optString("gmtCreate");
	}

	/**
	 * Null until parseUser has run, and after that never null.
	 */
	public String getUserId() {
		return userId;
	}

	public String getIsSys() {
		return isSys;
	}

	public String getUserName() {
		return userName;
	}

	public String getRealName() {
		return realName;
	}

	public String getDeptId() {
		return deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getOrgTypeId() {
		return orgTypeId;
	}

	public String getAttachId() {
		return attachId;
	}

	public String getMobile() {
		return mobile;
	}

	public String getCommType() {
		return commType;
	}

	public String getIdentityCode() {
		return identityCode;
	}

	public String getStreet() {
		return street;
	}

	public String getCity() {
		return city;
	}

	public String getEmail() {
		return email;
	}

	public String getUserSignature() {
		return userSignature;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	/**
	 * Starts false; this class only stores the flag, and callers set and clear it.
	 */
	public boolean isDataChanged() {
		return dataChanged;
	}

	public void setDataChanged(boolean dataChanged) {
		this.dataChanged = dataChanged;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public int getFriendCount() {
		return friendCount;
	}

	/**
	 * Both counters start at 0, and nothing here compares them, so any limit check is left to
	 * callers.
	 */
	public void setFriendCount(int friendCount) {
		this.friendCount = friendCount;
	}

	public int getFriendLimit() {
		return friendLimit;
	}

	public void setFriendLimit(int friendLimit) {
		this.friendLimit = friendLimit;
	}
}
