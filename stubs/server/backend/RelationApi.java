package backend;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Endpoints of friendships, friend applications and the counts shown as badges. */
final class RelationApi {

	/**
	 * A user's friends: {userId} -> {relationList:[friend's user row + relType + actList:[{actType,
	 * actAmount, actDiscount}]]}.
	 */
	static JSONObject relationList(Request r) throws Exception {
		JSONArray list = new JSONArray();
		for (JSONObject rel : r.state.relations) {
			JSONObject friend = r.state.user(rel.optString("friendId"));
			if (!rel.optString("userId").equals(r.str("userId")) || friend == null) {
				continue;
			}
			JSONArray acts = new JSONArray();
			for (JSONObject act : r.state.activities) {
				if (act.optString("userId").equals(friend.optString("userId"))) {
					acts.put(act);
				}
			}
			list.put(State.publicUser(friend).put("relType", rel.opt("relType")).put("actList", acts));
		}
		return Request.result("0").put("relationList", list);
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
		String type = r.str("userType");
		String since = r.state.tracks.containsKey(userId) ? r.state.tracks.get(userId) : "";
		List<String> friends = r.state.friendIds(userId);
		int count = 0;
		for (JSONObject u : r.state.users) {
			boolean otherSide = UserApi.isMerchant(u) ? type.equals("5") && u.optString("isValid").equals("1")
					: u.optString("issys").equals("5") && (type.equals("3") || type.equals("4"));
			if (otherSide && !friends.contains(u.optString("userId"))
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
