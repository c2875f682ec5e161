package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/** Endpoints of accounts: login, phone codes, registration, activation, profiles, user lists. */
final class UserApi {

	private static final Random RANDOM = new Random();

	/** {userName, "": password} -> {auUser} or "1" for a wrong name or password. */
	static JSONObject userLogin(Request r) throws Exception {
		JSONObject user = r.state.userByName(r.str("userName"));
		if (user == null || !user.optString("password").equals(r.str(""))) {
			return Request.result("1");
		}
		return Request.result("0").put("auUser", State.publicUser(user));
	}

	/** {mobile} -> "1" if that mobile is registered, else {code} sent to it (registration). */
	static JSONObject userPhoneCode(Request r) throws Exception {
		if (r.state.userByName(r.str("mobile")) != null) {
			return Request.result("1");
		}
		return phoneCodeSelect(r);
	}

	/** {mobile} -> {code} sent to it. */
	static JSONObject phoneCodeSelect(Request r) throws Exception {
		String code = String.valueOf(100000 + RANDOM.nextInt(900000));
		r.state.phoneCodes.put(r.str("mobile"), code);
		return Request.result("0").put("code", code);
	}

	/**
	 * Registers a purchaser (issys 5) who logs in with the mobile:
	 * {mobile, password, realName, address, commType, code (invite code), userSignature}
	 * -> "0"; "1" for an unknown invite code; "2" if the mobile is taken.
	 */
	static JSONObject userInfoAdd(Request r) throws Exception {
		State s = r.state;
		String mobile = r.str("mobile");
		if (s.userByName(mobile) != null) {
			return Request.result("2");
		}
		if (!knownInviteCode(s, r.str("code"))) {
			return Request.result("1");
		}
		String id = s.newId();
		s.users.add(State.fillUser(new JSONObject().put("userId", id).put("userName", mobile)
				.put("password", r.str("password")).put("issys", "5").put("isValid", "1")
				.put("orgTypeid", "5").put("mobile", mobile).put("realName", r.str("realName"))
				.put("street", r.str("address")).put("userCommType", r.str("commType"))
				.put("userSignature", r.str("userSignature"))
				.put("identityCode", String.valueOf(100000 + Integer.parseInt(id)))
				.put("gmtCreate", State.now())));
		return Request.result("0");
	}

	/** An invite code is some user's identityCode; none given is fine. */
	private static boolean knownInviteCode(State s, String code) {
		if (code.isEmpty()) {
			return true;
		}
		for (JSONObject u : s.users) {
			if (u.optString("identityCode").equals(code)) {
				return true;
			}
		}
		return false;
	}

	/** {userName, password}: sets the password of that user (name or mobile) -> "0", "1" if none. */
	static JSONObject userEditByUserIdAndPwd(Request r) throws Exception {
		JSONObject user = r.state.userByName(r.str("userName"));
		if (user == null) {
			return Request.result("1");
		}
		user.put("password", r.str("password"));
		return Request.result("0");
	}

	/**
	 * Activates a market account: {userId, mobile, realName, address, code (invite code)} -> "0";
	 * "1" for an unknown invite code; "2" for an unknown user.
	 */
	static JSONObject marketActivate(Request r) throws Exception {
		JSONObject user = r.state.user(r.str("userId"));
		if (user == null) {
			return Request.result("2");
		}
		if (!knownInviteCode(r.state, r.str("code"))) {
			return Request.result("1");
		}
		user.put("isValid", "1").put("mobile", r.str("mobile")).put("realName", r.str("realName"))
				.put("street", r.str("address"));
		return Request.result("0");
	}

	/** {userId} -> {auUser}, "1" if none. */
	static JSONObject userInfoSelectByUserId(Request r) throws Exception {
		JSONObject user = r.state.user(r.str("userId"));
		if (user == null) {
			return Request.result("1");
		}
		return Request.result("0").put("auUser", State.publicUser(user));
	}

	/** The booths of a market: {pageNum, orgId} -> {userList:{list:[user], pageNum, totalPage}}. */
	static JSONObject marketSelectBoothList(Request r) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject u : r.state.users) {
			if (isMerchant(u) && u.optString("orgId").equals(r.str("orgId"))) {
				rows.add(State.publicUser(u));
			}
		}
		return Request.result("0").put("userList", State.page(rows, r.str("pageNum")));
	}

	/**
	 * The purchasers of a market, those who are friends of one of its booths:
	 * {pageNum, orgId} -> {userList:{list:[user], pageNum, totalPage}}.
	 */
	static JSONObject marketSelectPurchList(Request r) throws Exception {
		List<String> buyerIds = new ArrayList<String>();
		for (JSONObject u : r.state.users) {
			if (isMerchant(u) && u.optString("orgId").equals(r.str("orgId"))) {
				buyerIds.addAll(r.state.friendIds(u.optString("userId")));
			}
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject u : r.state.users) {
			if (u.optString("issys").equals("5") && buyerIds.contains(u.optString("userId"))) {
				rows.add(State.publicUser(u));
			}
		}
		return Request.result("0").put("userList", State.page(rows, r.str("pageNum")));
	}

	static boolean isMerchant(JSONObject user) {
		return user.optString("issys").equals("3") || user.optString("issys").equals("4");
	}
}
