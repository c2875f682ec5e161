package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Endpoints of what the server alone holds (goods categories, system info, notices, labour on offer)
 * and of what users send to it (feedback, labour demands).
 */
final class SysApi {

	/**
	 * The goods categories, as RegisterActivity and CategoryPopupWindow read them:
	 * {list:{"":[{fatherType:{comtypeId, comtypeName, comtypeType:"1"}, "":[{fatherType:{... "2"}, "":[]}]}]}};
	 * the profile and goods editors read one level deeper, hence the empty "" under each second level.
	 */
	static JSONObject typeListSelect(Request r) throws Exception {
		JSONArray tops = new JSONArray();
		for (int i = 0; i < r.state.goodsTypes.length(); i++) {
			JSONObject top = r.state.goodsTypes.getJSONObject(i);
			JSONArray subs = new JSONArray();
			JSONArray children = top.getJSONArray("children");
			for (int j = 0; j < children.length(); j++) {
				subs.put(new JSONObject().put("fatherType", type(children.getJSONObject(j), "2")).put("", new JSONArray()));
			}
			tops.put(new JSONObject().put("fatherType", type(top, "1")).put("", subs));
		}
		return Request.result("0").put("list", new JSONObject().put("", tops));
	}

	private static JSONObject type(JSONObject t, String level) throws Exception {
		return new JSONObject().put("comtypeId", t.getString("comtypeId"))
				.put("comtypeName", t.getString("comtypeName")).put("comtypeType", level);
	}

	/** {infoType} -> {auSysinfo:{infoName, infoNum, infoPath}}; "1" is the app's version. */
	static JSONObject sysInfoSelectByType(Request r) throws Exception {
		return Request.found("auSysinfo", r.state.sysInfos.optJSONObject(r.str("infoType")));
	}

	/**
	 * The messages of a market, given its orgId or the deptId of one of its booths (as the merchant's
	 * market tab sends it): {orgId} -> {msgList:[{msgId, msgTitle, msgDesc, gmtCreate}]}.
	 */
	static JSONObject sysMsgListSelect(Request r) throws Exception {
		JSONObject booth = OrderApi.seller(r.state, r.str("orgId"));
		return notices(r, "orgId", booth == null ? r.str("orgId") : booth.optString("orgId"));
	}

	/**
	 * The notices of a type ("1" merchants, "2" markets, "3" purchasers):
	 * {type} -> {msgList:[{msgId, msgType, msgTitle, msgDesc, gmtCreate}]}.
	 */
	static JSONObject sysMsgListSelectByType(Request r) throws Exception {
		return notices(r, "msgType", r.str("type"));
	}

	private static JSONObject notices(Request r, String key, String value) throws Exception {
		JSONArray list = new JSONArray();
		for (JSONObject notice : r.state.notices) {
			if (!value.isEmpty() && notice.optString(key).equals(value)) {
				list.put(notice);
			}
		}
		return Request.result("0").put("msgList", list);
	}

	/** Labour on offer: {pageNum} -> {laborList:{list:[{laborMobile, laborAddress, laborTool}], pageNum, totalPage}}. */
	static JSONObject laborListSelect(Request r) throws Exception {
		return Request.result("0").put("laborList", State.page(r.state.labors, r.str("pageNum")));
	}

	/** Publishes a labour demand: {demandTitle, demandUserid, demandName, demandMobile, demandComm, demandRemark} -> "0". */
	static JSONObject laborDemandAdd(Request r) throws Exception {
		r.state.laborDemands.add(r.fields("demandTitle", "demandUserid", "demandName", "demandMobile",
				"demandComm", "demandRemark").put("demandId", r.state.newId()).put("gmtCreate", State.now()));
		return Request.result("0");
	}

	/** A user's labour demands, newest first: {userId, pageNum} -> {laborDemandList:{list:[demand], pageNum, totalPage}}. */
	static JSONObject laborDemandListSelect(Request r) throws Exception {
		return r.pageOf("laborDemandList", r.state.laborDemands, "demandUserid", r.str("userId"));
	}

	/**
	 * Leaves feedback, not yet answered (isAnswer "N"): {userId, userName, realName, content} -> "0".
	 */
	static JSONObject sysBackAdd(Request r) throws Exception {
		r.state.sysBacks.add(r.fields("userId", "userName", "realName", "content").put("backId", r.state.newId())
				.put("isAnswer", "N").put("gmtCreate", State.now()));
		return Request.result("0");
	}

	/**
	 * A user's feedback, newest first:
	 * {userId, pageNum} -> {sysBackList:{list:[{content, isAnswer, gmtCreate}], pageNum, totalPage}}.
	 */
	static JSONObject sysBackListSelect(Request r) throws Exception {
		return r.pageOf("sysBackList", r.state.sysBacks, "userId", r.str("userId"));
	}
}
