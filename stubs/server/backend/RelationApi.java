package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Endpoints of friendships, friend applications and the counts shown as badges. */
final class RelationApi {

	/** Friends a merchant or shop may have at each VIP level, as BuyerInfoCallback limits them. */
	private static final Map<String, Integer> FRIEND_LIMITS = new HashMap<String, Integer>();

	static {
		FRIEND_LIMITS.put("VIP0", 20);
		FRIEND_LIMITS.put("VIP1", 50);
		FRIEND_LIMITS.put("VIP2", 90);
		FRIEND_LIMITS.put("VIP3", 140);
		FRIEND_LIMITS.put("VIP4", 200);
		FRIEND_LIMITS.put("VIP5", 99999);
	}

	/**
	 * A user's friends: {userId} -> {relationList:[friend's user row + relType, "" (relType),
	 * actList:[{actType, actAmount, actDiscount}]]}.
	 */
	static JSONObject relationList(Request r) throws Exception {
		return Request.result("0").put("relationList", friendRows(r.state, r.str("userId"), ""));
	}

	/**
	 * The user's friends whose name, shop or mobile holds the search text:
	 * {userId, userType, search} -> {userList:[as relationList]}.
	 */
	static JSONObject relationListSearch(Request r) throws Exception {
		return Request.result("0").put("userList", friendRows(r.state, r.str("userId"), r.str("search")));
	}

	/** The friends with relation type "1" (private hot items): {userId} -> {userList:[as relationList]}. */
	static JSONObject userListSelectByRelationType(Request r) throws Exception {
		JSONArray rows = friendRows(r.state, r.str("userId"), "");
		JSONArray chosen = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			if (rows.getJSONObject(i).optString("relType").equals("1")) {
				chosen.put(rows.get(i));
			}
		}
		return Request.result("0").put("userList", chosen);
	}

	private static JSONArray friendRows(State s, String userId, String search) throws Exception {
		JSONArray list = new JSONArray();
		for (JSONObject rel : s.relations) {
			JSONObject friend = s.user(rel.optString("friendId"));
			if (rel.optString("userId").equals(userId) && friend != null && UserApi.matches(friend, search)) {
				list.put(UserApi.listRow(s, friend).put("relType", rel.opt("relType")).put("", rel.opt("relType")));
			}
		}
		return list;
	}

	/** The row of userId's friendship with friendId, or null. */
	private static JSONObject relation(State s, String userId, String friendId) {
		for (JSONObject rel : s.relations) {
			if (rel.optString("userId").equals(userId) && rel.optString("friendId").equals(friendId)) {
				return rel;
			}
		}
		return null;
	}

	/**
	 * Is friendId my friend: {userId, friendId} -> {relation:{relationId, userId, friendId, relType,
	 * "": relType}}; "1" if not.
	 */
	static JSONObject relationInfoSelect(Request r) throws Exception {
		JSONObject rel = relation(r.state, r.str("userId"), r.str("friendId"));
		if (rel == null) {
			return Request.result("1");
		}
		return Request.result("0").put("relation", new JSONObject(rel.toString()).put("", rel.opt("relType")));
	}

	/** Sets the type of a friendship, both ways: {userId, friendId, "": relType} -> "0"; "1" if not friends. */
	static JSONObject relationTypeEdit(Request r) throws Exception {
		JSONObject rel = relation(r.state, r.str("userId"), r.str("friendId"));
		if (rel == null) {
			return Request.result("1");
		}
		rel.put("relType", r.str(""));
		relation(r.state, r.str("friendId"), r.str("userId")).put("relType", r.str(""));
		return Request.result("0");
	}

	/** Ends a friendship, both ways: {userId, friendId} -> "0"; "1" if not friends. */
	static JSONObject relationDelete(Request r) throws Exception {
		JSONObject rel = relation(r.state, r.str("userId"), r.str("friendId"));
		if (rel == null) {
			return Request.result("1");
		}
		r.state.relations.remove(rel);
		r.state.relations.remove(relation(r.state, r.str("friendId"), r.str("userId")));
		return Request.result("0");
	}

	/**
	 * Asks friendId to befriend userId: {userId, realName, userType, remark, friendId} -> "0";
	 * "1" for an unknown user, oneself or a friend already; "2" if an application between the two
	 * is open; "4" if the applicant, a merchant, has as many friends as his VIP level allows.
	 */
	static JSONObject relationApplyAdd(Request r) throws Exception {
		State s = r.state;
		String userId = r.str("userId");
		String friendId = r.str("friendId");
		JSONObject user = s.user(userId);
		if (user == null || s.user(friendId) == null || userId.equals(friendId)
				|| relation(s, userId, friendId) != null) {
			return Request.result("1");
		}
		for (JSONObject a : s.applications) {
			boolean between = a.optString("userId").equals(userId) && a.optString("friendId").equals(friendId)
					|| a.optString("userId").equals(friendId) && a.optString("friendId").equals(userId);
			if (between && a.optString("applyState").equals("0")) {
				return Request.result("2");
			}
		}
		if (atFriendLimit(s, user)) {
			return Request.result("4");
		}
		s.applications.add(r.fields("userId", "friendId", "remark").put("applyId", s.newId()).put("applyState", "0"));
		return Request.result("0");
	}

	/**
	 * Open applications to befriend the user (the purchaser's list sends the id under ""):
	 * {userId or ""} -> {applyList:[{applyId, applyUserId, applyRealName, applyDeptName,
	 * applySignature, applyAttachId, applyCommtype, applyRemark, actList}], userList:{list:[the
	 * applicants' user rows], pageNum, totalPage}}.
	 */
	static JSONObject relationApplyList(Request r) throws Exception {
		String userId = r.str("userId").isEmpty() ? r.str("") : r.str("userId");
		JSONArray applyList = new JSONArray();
		List<JSONObject> applicants = new ArrayList<JSONObject>();
		for (JSONObject a : r.state.applications) {
			JSONObject u = r.state.user(a.optString("userId"));
			if (a.optString("friendId").equals(userId) && a.optString("applyState").equals("0") && u != null) {
				JSONObject row = UserApi.listRow(r.state, u);
				applicants.add(row);
				applyList.put(new JSONObject().put("applyId", a.get("applyId")).put("applyUserId", u.get("userId"))
						.put("applyRealName", u.get("realName")).put("applyDeptName", u.get("deptName"))
						.put("applySignature", u.get("userSignature")).put("applyAttachId", u.get("attachId"))
						.put("applyCommtype", u.get("userCommType")).put("applyRemark", a.get("remark"))
						.put("actList", row.get("actList")));
			}
		}
		return Request.result("0").put("applyList", applyList).put("userList", State.page(applicants, r.str("pageNum")));
	}

	/**
	 * Accepts an open application; the two become friends both ways with the given relation type:
	 * {applyId, userId, friendId, "": relType} -> "0"; "1" if it is not open or they are friends
	 * already; "4" if either, a merchant, has as many friends as his VIP level allows.
	 */
	static JSONObject relationApply(Request r) throws Exception {
		State s = r.state;
		JSONObject a = openApplication(s, r.str("applyId"));
		if (a == null || relation(s, a.optString("userId"), a.optString("friendId")) != null) {
			return Request.result("1");
		}
		JSONObject applicant = s.user(a.optString("userId"));
		JSONObject asked = s.user(a.optString("friendId"));
		if (atFriendLimit(s, applicant) || atFriendLimit(s, asked)) {
			return Request.result("4");
		}
		a.put("applyState", "1");
		s.relations.add(new JSONObject().put("relationId", s.newId()).put("userId", a.get("userId"))
				.put("friendId", a.get("friendId")).put("relType", r.str("")));
		s.relations.add(new JSONObject().put("relationId", s.newId()).put("userId", a.get("friendId"))
				.put("friendId", a.get("userId")).put("relType", r.str("")));
		return Request.result("0");
	}

	/** Refuses an open application: {applyId} -> "0"; "1" if it is not open. */
	static JSONObject relationRefuse(Request r) throws Exception {
		JSONObject a = openApplication(r.state, r.str("applyId"));
		if (a == null) {
			return Request.result("1");
		}
		a.put("applyState", "2");
		return Request.result("0");
	}

	private static JSONObject openApplication(State s, String applyId) {
		for (JSONObject a : s.applications) {
			if (a.optString("applyId").equals(applyId) && a.optString("applyState").equals("0")) {
				return a;
			}
		}
		return null;
	}

	/**
	 * Whether the user is a merchant or shop with as many friends as his VIP level allows. The
	 * level is the one userVipInfo answers ("VIP0".."VIP5").
	 */
	static boolean atFriendLimit(State s, JSONObject user) throws Exception {
		if (user == null || !UserApi.isMerchant(user)) {
			return false;
		}
		String userId = user.optString("userId");
		return s.friendIds(userId).size() >= FRIEND_LIMITS.get(AccountApi.vipLevel(s, userId).optString("lvId"));
	}

	/** Open applications to befriend the user: {userId} -> {applyCount}. */
	static JSONObject relationApplyCount(Request r) throws Exception {
		int count = 0;
		for (JSONObject a : r.state.applications) {
			if (a.optString("friendId").equals(r.str("userId")) && a.optString("applyState").equals("0")) {
				count++;
			}
		}
		return Request.result("0").put("applyCount", String.valueOf(count));
	}

	/**
	 * Users of the other side (purchasers for a merchant or shop, valid merchants and shops for a
	 * purchaser) who joined since the user last looked (trackInfoAdd) and are not yet friends:
	 * {userId, userType, deptId} -> {userCount}.
	 */
	static JSONObject userPushCount(Request r) throws Exception {
		String userId = r.str("userId");
		String since = r.state.tracks.containsKey(userId) ? r.state.tracks.get(userId) : "";
		List<String> friends = r.state.friendIds(userId);
		int count = 0;
		for (JSONObject u : r.state.users) {
			if (UserApi.otherSide(u, r.str("userType")) && !friends.contains(u.optString("userId"))
					&& u.optString("gmtCreate").compareTo(since) > 0) {
				count++;
			}
		}
		return Request.result("0").put("userCount", String.valueOf(count));
	}

	/** Notes that the user looked at the users to add: {userId, userType, type} -> "0". */
	static JSONObject trackInfoAdd(Request r) throws Exception {
		r.state.tracks.put(r.str("userId"), State.now());
		return Request.result("0");
	}
}
