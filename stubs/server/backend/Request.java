package backend;

import java.util.Map;

import org.json.JSONObject;

/** One call of an endpoint: its merged query and form fields, the parsed jsonData, and the state. */
final class Request {

	final Map<String, String> params;
	/** The jsonData field, parsed; empty when absent. */
	final JSONObject data;
	final State state;

	Request(Map<String, String> params, State state) throws Exception {
		this.params = params;
		String json = params.get("jsonData");
		this.data = json == null || json.trim().isEmpty() ? new JSONObject() : new JSONObject(json);
		this.state = state;
	}

	/** A jsonData field as text, "" when absent. */
	String str(String key) {
		return data.optString(key, "");
	}

	/** A reply with the given result code. */
	static JSONObject result(String code) throws Exception {
		return new JSONObject().put("result", code);
	}
}
