package backend;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Endpoints of goods and their pictures, of the areas, and of a merchant's promotions. A goods
 * item's pictures are kept in State.images under "commodity/&lt;commodityId&gt;/&lt;n&gt;.jpg"
 * (n from 1), the relative path that the readers put behind their image host.
 */
final class GoodsApi {

	/**
	 * A merchant adds a goods item: {userId, orgId (his deptId), title, price, commNum, commNo,
	 * remark, commClass (1 展厅商品, 2 私家爆款, 3 促销商品), type (category name), areaCode,
	 * "":[{imgData (base64), attachFormat, attachSize, imgType}]} -> {commodityId}; "1" for an
	 * unknown user.
	 */
	static JSONObject commodityAdd(Request r) throws Exception {
		JSONObject user = r.state.user(r.str("userId"));
		if (user == null) {
			return Request.result("1");
		}
		String id = r.state.newId();
		JSONObject goods = new JSONObject().put("commodityId", id).put("infoId", id)
				.put("commodityOpid", user.getString("userId")).put("orgId", r.str("orgId"))
				.put("commodityOrgId", r.str("orgId")).put("orgName", user.opt("deptName"))
				.put("commodityStarttime", State.now()).put("commodityImg", JSONObject.NULL);
		fill(r, goods);
		r.state.goods.add(goods);
		return Request.result("0").put("commodityId", id);
	}

	/**
	 * The merchant changes a goods item: {commodityId, infoId} and the fields of commodityAdd;
	 * pictures sent replace the old ones, none sent keeps them -> "0"; "1" for an unknown item.
	 */
	static JSONObject commodityEdit(Request r) throws Exception {
		JSONObject goods = r.state.commodity(r.str("commodityId"));
		if (goods == null) {
			return Request.result("1");
		}
		fill(r, goods);
		return Request.result("0");
	}

	/** Sets the fields that commodityAdd and commodityEdit send, and stores the pictures sent. */
	private static void fill(Request r, JSONObject goods) throws Exception {
		goods.put("commodityTitle", r.str("title")).put("commodityRemark", r.str("remark"))
				.put("commodityClass", r.str("commClass")).put("commodityNo", r.str("commNo"))
				.put("infoNum", r.str("commNum")).put("infoPrice", r.str("price"))
				.put("typeName", r.str("type")).put("areaName", areaName(r.state, r.str("areaCode")));
		JSONArray pictures = r.data.optJSONArray("");
		if (pictures == null || pictures.length() == 0) {
			return;
		}
		String id = goods.getString("commodityId");
		removePictures(r.state, id);
		for (int i = 0; i < pictures.length(); i++) {
			r.state.storeImage(picture(id, i + 1), pictures.getJSONObject(i));
		}
		goods.put("commodityImg", picture(id, 1));
	}

	private static String picture(String commodityId, int n) {
		return "commodity/" + commodityId + "/" + n + ".jpg";
	}

	private static void removePictures(State s, String commodityId) {
		int n = 1;
		while (s.images.remove(picture(commodityId, n)) != null) {
			n++;
		}
	}

	/** The area's name for an area code or name (the app sends the user's city). */
	private static String areaName(State s, String code) {
		JSONObject area = State.find(s.areas, "codeId", code);
		return area == null ? code : area.optString("codeName");
	}

	/**
	 * A goods item: {commId} -> {commodity: goods row, buCommodityInfo: the same row (commodityId,
	 * commodityNo, infoId, infoNum, infoPrice)}; "1" with a reason for an unknown item.
	 */
	static JSONObject commoditySelect(Request r) throws Exception {
		JSONObject goods = r.state.commodity(r.str("commId"));
		if (goods == null) {
			return Request.result("1").put("reason", "商品不存在");
		}
		return Request.result("0").put("commodity", goods).put("buCommodityInfo", goods);
	}

	/** A goods item's pictures: {objId} -> {imgList:[{attachPath}]}, attachPath relative. */
	static JSONObject imgListByobjId(Request r) throws Exception {
		JSONArray list = new JSONArray();
		for (int n = 1; r.state.images.containsKey(picture(r.str("objId"), n)); n++) {
			list.put(new JSONObject().put("attachPath", picture(r.str("objId"), n)));
		}
		return Request.result("0").put("imgList", list);
	}

	/** {commId} -> "0", the item and its pictures removed; "1" for an unknown item. */
	static JSONObject commodityDelete(Request r) throws Exception {
		return Request.result(delete(r.state, r.str("commId"), null) ? "0" : "1");
	}

	/** The merchant removes some of his goods: {userId, commIds:"a|b"} -> "0". */
	static JSONObject commodityDeleteByIds(Request r) throws Exception {
		for (String id : r.str("commIds").split("\\|")) {
			delete(r.state, id, r.str("userId"));
		}
		return Request.result("0");
	}

	/** Removes a goods item (when owner is given, only if that user added it) and its pictures. */
	private static boolean delete(State s, String commodityId, String owner) {
		JSONObject goods = s.commodity(commodityId);
		if (goods == null || owner != null && !goods.optString("commodityOpid").equals(owner)) {
			return false;
		}
		s.goods.remove(goods);
		removePictures(s, commodityId);
		return true;
	}

	/**
	 * A booth's goods, newest first: {orgId (the booth's deptId), commodityClass ("" all), pageNum}
	 * -> {commodityList:{list:[goods row], pageNum, totalPage}}.
	 */
	static JSONObject commodityPageInfoListByBooth(Request r) throws Exception {
		return r.pageOf("commodityList", r.state.goods, g -> g.optString("orgId").equals(r.str("orgId"))
				&& State.holds(g, "commodityClass", r.str("commodityClass")));
	}

	/**
	 * All booths' goods of a class, newest first, by category and area: {commClass, commType
	 * (category or parent category name, "" all), areaName ("" all), pageNum} ->
	 * {commodityList:{list:[goods row], pageNum, totalPage}}.
	 */
	static JSONObject commodityPageInfoListByParam(Request r) throws Exception {
		return r.pageOf("commodityList", r.state.goods, g -> State.holds(g, "commodityClass", r.str("commClass"))
				&& State.holds(g, "areaName", r.str("areaName"))
				&& ofType(r.state, g.optString("typeName"), r.str("commType")));
	}

	/** Whether a category name is the asked one or one of its children; "" asks for all. */
	private static boolean ofType(State s, String typeName, String asked) {
		if (asked.isEmpty() || asked.equals(typeName)) {
			return true;
		}
		for (int i = 0; i < s.goodsTypes.length(); i++) {
			JSONObject top = s.goodsTypes.optJSONObject(i);
			JSONArray children = top.optJSONArray("children");
			for (int j = 0; top.optString("comtypeName").equals(asked) && j < children.length(); j++) {
				if (children.optJSONObject(j).optString("comtypeName").equals(typeName)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The areas: {} -> {codeList:[{codeId, codeName}]}. */
	static JSONObject selectAreaCodeList(Request r) throws Exception {
		return Request.result("0").put("codeList", new JSONArray(r.state.areas));
	}

	/**
	 * A booth's promotions: {orgId} -> {activityList:[{actId, actTitle, actType, actAmount,
	 * actDiscount, actStatus}]}.
	 */
	static JSONObject activityInfoList(Request r) throws Exception {
		JSONArray list = new JSONArray();
		for (JSONObject act : r.state.activities) {
			if (act.optString("orgId").equals(r.str("orgId"))) {
				list.put(act);
			}
		}
		return Request.result("0").put("activityList", list);
	}

	/**
	 * A merchant adds a promotion: {userId, orgId, actTitle, actType ("0" 首单, "1" 满减), actAmount,
	 * actDiscount} -> "0"; "1" if the booth already has a first-order (type "0") promotion.
	 */
	static JSONObject activityInfoAdd(Request r) throws Exception {
		for (JSONObject act : r.state.activities) {
			if (r.str("actType").equals("0") && act.optString("actType").equals("0")
					&& act.optString("orgId").equals(r.str("orgId"))) {
				return Request.result("1");
			}
		}
		r.state.activities.add(r.fields("userId", "orgId", "actTitle", "actType", "actAmount", "actDiscount")
				.put("actId", r.state.newId()).put("actStatus", "0"));
		return Request.result("0");
	}

	/**
	 * A merchant puts the chosen promotions in force, the booth's others out of force:
	 * {actId:"a|b", userId, orgId} -> "0"; "1" if one of them is not the booth's.
	 */
	static JSONObject userActivityInfoAdd(Request r) throws Exception {
		List<String> chosen = Arrays.asList(r.str("actId").split("\\|"));
		int found = 0;
		for (JSONObject act : r.state.activities) {
			if (act.optString("orgId").equals(r.str("orgId"))) {
				boolean on = chosen.contains(act.optString("actId"));
				act.put("actStatus", on ? "1" : "0");
				found += on ? 1 : 0;
			}
		}
		return Request.result(found == chosen.size() ? "0" : "1");
	}

	/**
	 * Removes promotions, {actId:"a|b"}, or a merchant's promotion goods, {userId, commIds:"a|b"}
	 * (as commodityDeleteByIds) -> "0".
	 */
	static JSONObject activityDelete(Request r) throws Exception {
		if (r.data.has("commIds")) {
			return commodityDeleteByIds(r);
		}
		List<String> ids = Arrays.asList(r.str("actId").split("\\|"));
		r.state.activities.removeIf(act -> ids.contains(act.optString("actId")));
		return Request.result("0");
	}
}
