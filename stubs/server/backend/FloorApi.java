package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Endpoints of a market's floors. The floor screens read the commodity type under the blank key ""
 * and load the picture from imgPath.
 */
final class FloorApi {

	/** A market's floors, newest first: {orgId} -> {floorList:[floor]}. */
	static JSONObject floorList(Request r) throws Exception {
		return Request.result("0").put("floorList",
				new JSONArray(State.select(r.state.floors, "orgId", r.str("orgId"))));
	}

	/** {floorId} -> {auFloor:{floorId, orgName, floorNum, commType, "", imgPath...}}, "1" if none. */
	static JSONObject floorInfo(Request r) throws Exception {
		return Request.found("auFloor", State.find(r.state.floors, "floorId", r.str("floorId")));
	}

	/**
	 * Adds a floor with its picture:
	 * {orgId, orgName, userName, floorNum, boothNum, commType, buAttach:{imgData, attachFormat}} -> "0".
	 */
	static JSONObject floorInfoAdd(Request r) throws Exception {
		r.state.floors.add(r.fields("orgId", "orgName", "userName", "floorNum", "boothNum", "commType")
				.put("floorId", r.state.newId()).put("", r.str("commType"))
				.put("imgPath", r.state.putImage(r.data.optJSONObject("buAttach"))));
		return Request.result("0");
	}

	/** Replaces a floor's picture: {userName, floorId, buAttach} -> "0", "1" if no such floor. */
	static JSONObject imgFloorUpLoad(Request r) throws Exception {
		JSONObject floor = State.find(r.state.floors, "floorId", r.str("floorId"));
		if (floor == null) {
			return Request.result("1");
		}
		if (r.data.optJSONObject("buAttach") != null) {
			floor.put("imgPath", r.state.putImage(r.data.optJSONObject("buAttach")));
		}
		return Request.result("0");
	}

	/** {floorId} -> "0" once removed, "1" if no such floor. */
	static JSONObject floorInfoDelete(Request r) throws Exception {
		JSONObject floor = State.find(r.state.floors, "floorId", r.str("floorId"));
		return Request.result(floor != null && r.state.floors.remove(floor) ? "0" : "1");
	}
}
