package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Endpoints of the cart and of orders. */
final class OrderApi {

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
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject o : r.state.orderInfos) {
			if ((r.str("userId").isEmpty() || o.optString("userId").equals(r.str("userId")))
					&& (r.str("orgId").isEmpty() || o.optString("orgId").equals(r.str("orgId")))
					&& (r.str("orderStatus").isEmpty() || states.contains(o.optString("ordStatus")))) {
				rows.add(0, o);
			}
		}
		return Request.result("0").put("orderList", State.page(rows, r.str("pageNum")));
	}
}
