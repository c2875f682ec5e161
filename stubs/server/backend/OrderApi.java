package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Endpoints of the cart and of orders. A cart line becomes part of an order (orderInfo) when the
 * buyer confirms it; the order then goes "0" (to handle) -> "1" (priced by the seller) -> "6" (paid),
 * or to "9" (cancelled) before it is paid.
 */
final class OrderApi {

	/**
	 * Puts a goods item in the buyer's cart: {orderTitle (description), commodityId, commodityNo,
	 * commodityTitle, infoNum, userId, realName, orgId, orgName, infoPrice} -> "0"; "1" for no user,
	 * no goods id or a quantity that is not a whole number above zero.
	 */
	static JSONObject orderAdd(Request r) throws Exception {
		if (r.state.user(r.str("userId")) == null || r.str("commodityId").isEmpty()
				|| !r.str("infoNum").matches("0*[1-9]\\d*")) {
			return Request.result("1");
		}
		JSONObject goods = r.state.commodity(r.str("commodityId"));
		JSONObject line = new JSONObject().put("orderId", r.state.newId()).put("orderStarttime", State.now())
				.put("ordinfoId", JSONObject.NULL)
				.put("commodityImg", goods == null || goods.isNull("commodityImg") ? JSONObject.NULL
						: goods.get("commodityImg"));
		for (String key : new String[] { "userId", "realName", "orgId", "orgName", "commodityId", "commodityNo",
				"commodityTitle", "orderTitle", "infoNum", "infoPrice" }) {
			line.put(key, r.data.has(key) ? r.data.get(key) : JSONObject.NULL);
		}
		if (r.str("infoPrice").isEmpty() || r.str("infoPrice").equals("null")) {
			line.put("infoPrice", JSONObject.NULL); // the seller prices it (boothOrderInput)
		}
		r.state.orders.add(line);
		return Request.result("0");
	}

	/**
	 * A buyer's cart, grouped by seller org: {pageNum, userId} ->
	 * {orderList:{list:[{orgId, orgName, orderlist:[line]}], pageNum, totalPage}}.
	 */
	static JSONObject orderShoppingCart(Request r) throws Exception {
		Map<String, JSONObject> groups = new LinkedHashMap<String, JSONObject>();
		for (JSONObject line : r.state.orders) {
			if (!line.optString("userId").equals(r.str("userId")) || !line.isNull("ordinfoId")) {
				continue;
			}
			String orgId = line.optString("orgId");
			if (!groups.containsKey(orgId)) {
				groups.put(orgId, new JSONObject().put("orgId", orgId).put("orgName", line.opt("orgName"))
						.put("orderlist", new JSONArray()));
			}
			groups.get(orgId).getJSONArray("orderlist").put(line);
		}
		return Request.result("0").put("orderList",
				State.page(new ArrayList<JSONObject>(groups.values()), r.str("pageNum")));
	}

	/**
	 * Orders, newest first, of a buyer (userId) and/or a seller org (orgId), in the given states:
	 * {pageNum, userId, orgId, orderStatus:"0|1"} -> {orderList:{list:[orderInfo], pageNum, totalPage}}.
	 */
	static JSONObject orderList(Request r) throws Exception {
		List<String> states = Arrays.asList(r.str("orderStatus").split("\\|"));
		return r.pageOf("orderList", r.state.orderInfos, o -> State.holds(o, "userId", r.str("userId"))
				&& State.holds(o, "orgId", r.str("orgId"))
				&& (r.str("orderStatus").isEmpty() || states.contains(o.optString("ordStatus"))));
	}

	/**
	 * Confirms checked cart lines, one order per seller org: {userId, realName, orderList:[{orgId,
	 * orderId, orgName}]} -> "0"; "1" if nothing is listed or a line is not in the user's cart.
	 */
	static JSONObject orderInfoAdd(Request r) throws Exception {
		State s = r.state;
		JSONObject buyer = s.user(r.str("userId"));
		JSONArray listed = r.data.optJSONArray("orderList");
		List<JSONObject> lines = new ArrayList<JSONObject>();
		for (int i = 0; listed != null && i < listed.length(); i++) {
			JSONObject line = line(s, listed.getJSONObject(i).optString("orderId"));
			if (line == null || !line.isNull("ordinfoId") || !line.optString("userId").equals(r.str("userId"))) {
				return Request.result("1");
			}
			lines.add(line);
		}
		if (buyer == null || lines.isEmpty()) {
			return Request.result("1");
		}
		Map<String, JSONObject> byOrg = new LinkedHashMap<String, JSONObject>();
		for (JSONObject line : lines) {
			String orgId = line.optString("orgId");
			if (!byOrg.containsKey(orgId)) {
				JSONObject seller = seller(s, orgId);
				JSONObject order = new JSONObject().put("ordinfoId", s.newId()).put("userId", buyer.get("userId"))
						.put("realName", buyer.get("realName")).put("userMobile", buyer.get("mobile"))
						.put("orgId", orgId).put("orgName", line.get("orgName"))
						.put("orgUserId", seller == null ? JSONObject.NULL : seller.get("userId"))
						.put("orgMobile", seller == null ? JSONObject.NULL : seller.get("mobile"))
						.put("ordStarttime", State.now()).put("ordStatus", "0").put("sysAccount", "0")
						.put("userAccount", JSONObject.NULL).put("payCount", JSONObject.NULL);
				byOrg.put(orgId, order);
				s.orderInfos.add(order);
			}
			JSONObject order = byOrg.get(orgId);
			line.put("ordinfoId", order.get("ordinfoId"));
			order.put("sysAccount", AccountApi.text(new BigDecimal(order.getString("sysAccount")).add(total(line))));
		}
		return Request.result("0");
	}

	/** Removes cart lines: {orderId:"a|b"} -> "0"; "1" if none of them is in a cart. */
	static JSONObject orderInfoDelete(Request r) throws Exception {
		List<String> ids = Arrays.asList(r.str("orderId").split("\\|"));
		boolean removed = false;
		for (JSONObject line : new ArrayList<JSONObject>(r.state.orders)) {
			if (ids.contains(line.optString("orderId")) && line.isNull("ordinfoId")) {
				removed = r.state.orders.remove(line);
			}
		}
		return Request.result(removed ? "0" : "1");
	}

	/** An order with its lines: {"": ordinfoId} -> {buOrderinfo:orderInfo, orderList:[line]}; "1" if none. */
	static JSONObject orderInfo(Request r) throws Exception {
		JSONObject order = order(r.state, r.str(""));
		if (order == null) {
			return Request.result("1");
		}
		JSONArray lines = new JSONArray();
		for (JSONObject line : r.state.orders) {
			if (line.optString("ordinfoId").equals(order.optString("ordinfoId"))) {
				lines.put(line);
			}
		}
		return Request.result("0").put("buOrderinfo", order).put("orderList", lines);
	}

	/** One line of a cart or order: {orderId} -> {order:line}; "1" if none. */
	static JSONObject subOrderSelect(Request r) throws Exception {
		return Request.found("order", line(r.state, r.str("orderId")));
	}

	/**
	 * The seller prices an order to handle: {"": ordinfoId, orderList:[{orderId, infoPrice,
	 * infoAccount (quantity)}]} -> "0": the lines take the prices and quantities, userAccount their
	 * total, and the order goes to "1"; "1" if the order is not to handle, a line is not in it, or a
	 * price or quantity is bad.
	 */
	static JSONObject boothOrderInput(Request r) throws Exception {
		JSONObject order = order(r.state, r.str(""));
		JSONArray priced = r.data.optJSONArray("orderList");
		if (order == null || !order.optString("ordStatus").equals("0") || priced == null) {
			return Request.result("1");
		}
		for (int i = 0; i < priced.length(); i++) {
			JSONObject p = priced.getJSONObject(i);
			JSONObject line = line(r.state, p.optString("orderId"));
			if (line == null || !line.optString("ordinfoId").equals(order.optString("ordinfoId"))
					|| AccountApi.amount(p.optString("infoPrice")) == null
					|| !p.optString("infoAccount").matches("\\d+")) {
				return Request.result("1");
			}
		}
		for (int i = 0; i < priced.length(); i++) {
			JSONObject p = priced.getJSONObject(i);
			line(r.state, p.optString("orderId")).put("infoPrice", p.optString("infoPrice")).put("infoNum",
					p.optString("infoAccount"));
		}
		BigDecimal sum = BigDecimal.ZERO;
		for (JSONObject line : r.state.orders) {
			if (line.optString("ordinfoId").equals(order.optString("ordinfoId"))) {
				sum = sum.add(total(line));
			}
		}
		order.put("userAccount", AccountApi.text(sum)).put("ordStatus", "1");
		return Request.result("0");
	}

	/** Cancels an order not yet paid: {"": ordinfoId} -> "0", the order goes to "9"; "1" otherwise. */
	static JSONObject orderCancel(Request r) throws Exception {
		JSONObject order = order(r.state, r.str(""));
		if (order == null || !order.optString("ordStatus").matches("[01]")) {
			return Request.result("1");
		}
		order.put("ordStatus", "9");
		return Request.result("0");
	}

	/**
	 * Records the buyer's payment of an order not yet paid: {userId, "": ordinfoId, actId, virtualCount
	 * (wallet coins), bonusCount (red packets), actDiscount, payCount (paid by the channel),
	 * userAccount (the order total), isFirst, firstCount, payChanel, payBankname, payReturn} -> "0":
	 * virtualCount and bonusCount are taken from the buyer's account, the seller's accountCash takes
	 * all three amounts, and the order goes to "6"; "1" if the order is not the user's or not open,
	 * an amount is bad, or the buyer's account does not cover it.
	 */
	static JSONObject orderComplete(Request r) throws Exception {
		State s = r.state;
		String userId = r.str("userId");
		JSONObject order = order(s, r.str(""));
		BigDecimal coins = AccountApi.amount(r.str("virtualCount"));
		BigDecimal bonus = AccountApi.amount(r.str("bonusCount"));
		BigDecimal paid = AccountApi.amount(r.str("payCount"));
		if (order == null || !order.optString("userId").equals(userId)
				|| !order.optString("ordStatus").matches("[01]") || paid == null
				|| !AccountApi.covers(s, userId, "accountVirtual", coins)
				|| !AccountApi.covers(s, userId, "accountBonus", bonus)) {
			return Request.result("1");
		}
		String remark = "ordinfoId " + order.optString("ordinfoId");
		AccountApi.book(s, userId, "accountVirtual", coins.negate(), r.str("payChanel"), remark);
		AccountApi.book(s, userId, "accountBonus", bonus.negate(), r.str("payChanel"), remark);
		if (!order.isNull("orgUserId")) {
			AccountApi.book(s, order.getString("orgUserId"), "accountCash", paid.add(coins).add(bonus),
					r.str("payChanel"), remark);
		}
		order.put("ordStatus", "6").put("payCount", AccountApi.text(paid))
				.put("virtualCount", AccountApi.text(coins)).put("bonusCount", AccountApi.text(bonus));
		for (String key : new String[] { "actId", "isFirst", "payChanel", "payBankname", "payReturn" }) {
			order.put(key, r.data.has(key) ? r.data.get(key) : JSONObject.NULL);
		}
		if (r.data.has("userAccount")) {
			order.put("userAccount", r.data.get("userAccount"));
		}
		return Request.result("0");
	}

	/**
	 * The seller's promotions in force that a buyer's payment may use: {userId, orgId} -> {isFirst
	 * ("1" if the buyer has paid no order of that org yet), actList:[{actId, actType, actAmount,
	 * actDiscount}]}; first-order promotions (actType "0") are listed only while isFirst is "1".
	 */
	static JSONObject purchActivityListSelect(Request r) throws Exception {
		String isFirst = "1";
		for (JSONObject o : r.state.orderInfos) {
			if (o.optString("userId").equals(r.str("userId")) && o.optString("orgId").equals(r.str("orgId"))
					&& o.optString("ordStatus").matches("[67]")) {
				isFirst = "0";
			}
		}
		JSONArray acts = new JSONArray();
		for (JSONObject act : r.state.activities) {
			if (act.optString("orgId").equals(r.str("orgId")) && act.optString("actStatus").equals("1")
					&& (isFirst.equals("1") || !act.optString("actType").equals("0"))) {
				acts.put(act);
			}
		}
		return Request.result("0").put("isFirst", isFirst).put("actList", acts);
	}

	/** A line's price times its quantity; a price not set counts 0. */
	private static BigDecimal total(JSONObject line) {
		BigDecimal price = AccountApi.amount(line.isNull("infoPrice") ? "" : line.optString("infoPrice"));
		return price == null ? BigDecimal.ZERO : price.multiply(new BigDecimal(line.optString("infoNum")));
	}

	private static JSONObject line(State s, String orderId) {
		return State.find(s.orders, "orderId", orderId);
	}

	private static JSONObject order(State s, String ordinfoId) {
		return State.find(s.orderInfos, "ordinfoId", ordinfoId);
	}

	/** The merchant or shop whose booth (deptId) is the org an order is placed with, or null. */
	static JSONObject seller(State s, String orgId) {
		for (JSONObject u : s.users) {
			if (UserApi.isMerchant(u) && u.optString("deptId").equals(orgId)) {
				return u;
			}
		}
		return null;
	}
}
