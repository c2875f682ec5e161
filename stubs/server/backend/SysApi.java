package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/** Endpoints answering from the seed: goods categories, system info. */
final class SysApi {

	/**
	 * The goods categories, as RegisterActivity and CategoryPopupWindow read them:
	 * {list:{"":[{fatherType:{comtypeId, comtypeName, comtypeType:"1"}, "":[{fatherType:{... "2"}}]}]}}.
	 */
	static JSONObject typeListSelect(Request r) throws Exception {
		JSONArray tops = new JSONArray();
		for (int i = 0; i < r.state.goodsTypes.length(); i++) {
			JSONObject top = r.state.goodsTypes.getJSONObject(i);
			JSONArray subs = new JSONArray();
			JSONArray children = top.getJSONArray("children");
			for (int j = 0; j < children.length(); j++) {
				subs.put(new JSONObject().put("fatherType", type(children.getJSONObject(j), "2")));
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
		JSONObject info = r.state.sysInfos.optJSONObject(r.str("infoType"));
		return info == null ? Request.result("1") : Request.result("0").put("auSysinfo", info);
	}
}
