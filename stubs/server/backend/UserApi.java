package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/** Endpoints of accounts: login, phone codes, registration, activation, profiles, user lists. */
final class UserApi {

	private static final Random RANDOM = new Random();

	/** The fields of a user row that userEditInfo changes when they are sent. */
	private static final String[] EDITABLE = { "password", "realName", "mobile", "deptName", "street",
			"city", "email", "userCommType", "userSignature", "receiver" };

	/** The fields that a search text is looked for in. */
	private static final String[] SEARCHED = { "realName", "deptName", "mobile" };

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
		return code.isEmpty() || State.find(s.users, "identityCode", code) != null;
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

	/** {userId} -> {auUser}, "1" if none; the market's buyer detail sends the id under the blank key "". */
	static JSONObject userInfoSelectByUserId(Request r) throws Exception {
		JSONObject user = r.state.user(r.data.has("userId") ? r.str("userId") : r.str(""));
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

	/**
	 * Whether u is of the other side for a user of the given issys: a valid merchant or shop for a
	 * purchaser ("5"), a purchaser for a merchant or shop ("3", "4").
	 */
	static boolean otherSide(JSONObject u, String userType) {
		return isMerchant(u) ? userType.equals("5") && u.optString("isValid").equals("1")
				: u.optString("issys").equals("5") && (userType.equals("3") || userType.equals("4"));
	}

	/** Whether the user's real name, shop name or mobile holds the search text ("" matches all). */
	static boolean matches(JSONObject u, String search) {
		for (String key : SEARCHED) {
			if (!u.isNull(key) && u.optString(key).contains(search)) {
				return true;
			}
		}
		return search.isEmpty();
	}

	/** A user as lists show him: his public row and his promotions in force, actList:[{actType, actAmount, actDiscount}]. */
	static JSONObject listRow(State s, JSONObject user) throws Exception {
		JSONArray acts = new JSONArray();
		for (JSONObject act : s.activities) {
			if (act.optString("userId").equals(user.optString("userId")) && act.optString("actStatus").equals("1")) {
				acts.put(act);
			}
		}
		return State.publicUser(user).put("actList", acts);
	}

	/**
	 * Users of the other side whose name, shop or mobile holds the search text:
	 * {userType, search} -> {userList:[listRow]}.
	 */
	static JSONObject userListSearch(Request r) throws Exception {
		JSONArray rows = new JSONArray();
		for (JSONObject u : r.state.users) {
			if (otherSide(u, r.str("userType")) && matches(u, r.str("search"))) {
				rows.put(listRow(r.state, u));
			}
		}
		return Request.result("0").put("userList", rows);
	}

	/** Valid merchants and shops, for a purchaser to befriend: {pageNum, userId} -> {userList:{list:[listRow], pageNum, totalPage}}. */
	static JSONObject userBoothList(Request r) throws Exception {
		return otherSidePage(r, "5");
	}

	/** Purchasers, for a merchant or shop to befriend: {pageNum, userId} -> {userList:{list:[listRow], pageNum, totalPage}}. */
	static JSONObject userPurchList(Request r) throws Exception {
		return otherSidePage(r, "3");
	}

	private static JSONObject otherSidePage(Request r, String userType) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject u : r.state.users) {
			if (otherSide(u, userType)) {
				rows.add(listRow(r.state, u));
			}
		}
		return Request.result("0").put("userList", State.page(rows, r.str("pageNum")));
	}

	/**
	 * Changes the profile fields sent (those of EDITABLE; the callers also send issys and deptId):
	 * {userId, realName, street, email, mobile, deptName, userCommType, userSignature, receiver,
	 * password...} -> "0"; "1" for an unknown user.
	 */
	static JSONObject userEditInfo(Request r) throws Exception {
		JSONObject user = r.state.user(r.str("userId"));
		if (user == null) {
			return Request.result("1");
		}
		for (String key : EDITABLE) {
			if (r.data.has(key)) {
				user.put(key, r.str(key));
			}
		}
		return Request.result("0");
	}

	/** {userName, "": old password, userNewPwd} -> "0"; "1" for an unknown user or a wrong old password. */
	static JSONObject userEditPwd(Request r) throws Exception {
		JSONObject user = r.state.userByName(r.str("userName"));
		if (user == null || !user.optString("password").equals(r.str(""))) {
			return Request.result("1");
		}
		user.put("password", r.str("userNewPwd"));
		return Request.result("0");
	}

	/**
	 * A new avatar: {userId, userName, userType, buAttach:{attachFormat, attachSize, imgData (Base64),
	 * imgType}} -> "0"; the picture is served at the path face/&lt;id&gt;.jpg, which becomes the
	 * user's attachId (the avatar readers load http://&lt;image host&gt;/ + attachId). "1" for an
	 * unknown user or no picture.
	 */
	static JSONObject imgFaceUpLoad(Request r) throws Exception {
		JSONObject user = r.state.user(r.str("userId"));
		JSONObject attach = r.data.optJSONObject("buAttach");
		if (user == null || attach == null || attach.optString("imgData").isEmpty()) {
			return Request.result("1");
		}
		String path = "face/" + r.state.newId() + ".jpg";
		r.state.storeImage(path, attach);
		user.put("attachId", path);
		return Request.result("0");
	}

	/**
	 * A market's info, from the seed: {orgId} -> {orgInfo:{orgId, orgName, orgCode, orgTitle,
	 * orgAddress, orgPhone, orgEmail, orgWebsite, orgRemark}}; "1" if none.
	 */
	static JSONObject orgInfoSelect(Request r) throws Exception {
		return Request.found("orgInfo", State.find(r.state.markets, "orgId", r.str("orgId")));
	}
}
