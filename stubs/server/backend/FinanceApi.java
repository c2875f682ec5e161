package backend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Endpoints of finance: merchants' loan requests (financing), investors' offers (investment), and
 * the intents users state on either. The loan screens send and read a loan's id under the blank
 * key "", and the loan-intent list reads an intent's id there, so those rows carry their id under "".
 */
final class FinanceApi {

	/** Intent types: on a loan request, on an investment offer. */
	private static final String ON_FINANCING = "0", ON_INVESTMENT = "1";

	/**
	 * A loan request with three photos: {finUserid, finRealname, finMobile, orgId, boothFloor,
	 * boothArea, finMoney, finRemark, finMonth, finResource, business, "" (the tax photo), lease}
	 * -> "0". orgName is the requester's shop (deptName).
	 */
	static JSONObject financingAdd(Request r) throws Exception {
		String id = r.state.newId();
		JSONObject user = r.state.user(r.str("finUserid"));
		r.state.financings.add(r.fields("finUserid", "finRealname", "finMobile", "orgId", "boothFloor", "boothArea",
				"finMoney", "finRemark", "finMonth", "finResource").put("finId", id).put("", id)
				.put("orgName", user == null ? JSONObject.NULL : user.opt("deptName")).put("gmtCreate", State.now())
				.put("businessImg", r.state.putImage(r.data.optJSONObject("business")))
				.put("taxImg", r.state.putImage(r.data.optJSONObject("")))
				.put("leaseImg", r.state.putImage(r.data.optJSONObject("lease"))));
		return Request.result("0");
	}

	/** Loan requests of a user, or of everyone for userId "": {userId, pageNum} -> {pageList:{list, pageNum, totalPage}}. */
	static JSONObject financingList(Request r) throws Exception {
		return r.pageOf("pageList", r.state.financings, "finUserid", r.str("userId"));
	}

	/** {"": finId} -> {financing}, "1" if none. */
	static JSONObject financingInfo(Request r) throws Exception {
		return Request.found("financing", State.find(r.state.financings, "finId", r.str("")));
	}

	/** Withdraws a loan request and the intents on it: {"": finId} -> "0", "1" if none. */
	static JSONObject financingDelete(Request r) throws Exception {
		return delete(r, r.state.financings, "finId", r.str(""), ON_FINANCING);
	}

	/**
	 * An investment offer with two ID photos: {investUserid, investRealname, investMobile, investMoney,
	 * investRate, rateNegotiation, moneyNegotiation, timeNegotiation, investMonth, investJob,
	 * investRemark, "": [picture, picture]} -> "0".
	 */
	static JSONObject investmentAdd(Request r) throws Exception {
		JSONObject invest = r.fields("investUserid", "investRealname", "investMobile", "investMoney", "investRate",
				"rateNegotiation", "moneyNegotiation", "timeNegotiation", "investMonth", "investJob", "investRemark")
				.put("investId", r.state.newId()).put("gmtCreate", State.now());
		JSONArray photos = r.data.optJSONArray("");
		List<String> urls = new ArrayList<String>();
		for (int i = 0; photos != null && i < photos.length(); i++) {
			urls.add(r.state.putImage(photos.getJSONObject(i)).toString());
		}
		r.state.investments.add(invest.put("identityImg", String.join("|", urls)));
		return Request.result("0");
	}

	/** Offers of a user, or of everyone for userId "": {userId, pageNum} -> {pageList:{list, pageNum, totalPage}}. */
	static JSONObject investmentList(Request r) throws Exception {
		return r.pageOf("pageList", r.state.investments, "investUserid", r.str("userId"));
	}

	/** {investId} -> {investment}, "1" if none. */
	static JSONObject investmentInfo(Request r) throws Exception {
		return Request.found("investment", State.find(r.state.investments, "investId", r.str("investId")));
	}

	/** Cancels an offer and the intents on it: {investId} -> "0", "1" if none. */
	static JSONObject investmentDelete(Request r) throws Exception {
		return delete(r, r.state.investments, "investId", r.str("investId"), ON_INVESTMENT);
	}

	private static JSONObject delete(Request r, List<JSONObject> projects, String key, String id, String type)
			throws Exception {
		JSONObject project = State.find(projects, key, id);
		if (project == null) {
			return Request.result("1");
		}
		projects.remove(project);
		r.state.intents.removeIf(i -> i.optString("intentType").equals(type) && i.optString("projectId").equals(id));
		return Request.result("0");
	}

	/**
	 * States an intent on a loan request (intentType "0") or an offer ("1"): {intentUserid,
	 * intentRealname, intentMobile, projectId, projectUserid, intentType, intentReamrk} -> "0";
	 * "1" if this user already stated one on the project; "2" if there is no such project.
	 */
	static JSONObject intentAdd(Request r) throws Exception {
		String type = r.str("intentType");
		JSONObject project = project(r.state, type, r.str("projectId"));
		if (project == null) {
			return Request.result("2");
		}
		for (JSONObject i : r.state.intents) {
			if (i.optString("intentUserid").equals(r.str("intentUserid")) && i.optString("intentType").equals(type)
					&& i.optString("projectId").equals(r.str("projectId"))) {
				return Request.result("1");
			}
		}
		r.state.intents.add(r.fields("intentUserid", "intentRealname", "intentMobile", "projectId", "intentType",
				"intentReamrk").put("intentId", r.state.newId()).put("intentStatus", "0")
				.put("projectUserid", project.opt(type.equals(ON_FINANCING) ? "finUserid" : "investUserid"))
				.put("gmtCreate", State.now()));
		return Request.result("0");
	}

	/** The intents a user stated, of a type: {userId, type, pageNum} -> {pageList:{list:[intent row]...}}. */
	static JSONObject intentList(Request r) throws Exception {
		return intents(r, "intentUserid", r.str("userId"));
	}

	/** The intents on a user's projects, of a type: {projectUserid, type, pageNum} -> {pageList:{list:[intent row]...}}. */
	static JSONObject intentListByProUserId(Request r) throws Exception {
		return intents(r, "projectUserid", r.str("projectUserid"));
	}

	/**
	 * Newest first, each intent row being its project's row (loan or offer) overlaid with the intent's
	 * fields, and its intentId under ""; none for userId "".
	 */
	private static JSONObject intents(Request r, String key, String userId) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject i : State.select(r.state.intents, in -> !userId.isEmpty() && in.optString(key).equals(userId)
				&& in.optString("intentType").equals(r.str("type")))) {
			JSONObject project = project(r.state, i.optString("intentType"), i.optString("projectId"));
			if (project != null) {
				JSONObject row = new JSONObject(project.toString());
				for (Iterator<String> keys = i.keys(); keys.hasNext();) {
					String k = keys.next();
					row.put(k, i.get(k));
				}
				rows.add(row.put("", i.get("intentId")));
			}
		}
		return Request.result("0").put("pageList", State.page(rows, r.str("pageNum")));
	}

	private static JSONObject project(State s, String type, String id) {
		return type.equals(ON_FINANCING) ? State.find(s.financings, "finId", id)
				: type.equals(ON_INVESTMENT) ? State.find(s.investments, "investId", id) : null;
	}

	/** Accepts an open intent: {intentId} -> "0", "1" if none is open under that id. */
	static JSONObject intentApply(Request r) throws Exception {
		return settle(r, "1");
	}

	/** Refuses an open intent: {intentId} -> "0", "1" if none is open under that id. */
	static JSONObject intentRefuse(Request r) throws Exception {
		return settle(r, "9");
	}

	private static JSONObject settle(Request r, String status) throws Exception {
		JSONObject intent = State.find(r.state.intents, "intentId", r.str("intentId"));
		if (intent == null || !intent.optString("intentStatus").equals("0")) {
			return Request.result("1");
		}
		intent.put("intentStatus", status);
		return Request.result("0");
	}
}
