package backend;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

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

	/** A new row holding these jsonData fields as text ("" when absent). */
	JSONObject fields(String... keys) throws Exception {
		JSONObject row = new JSONObject();
		for (String key : keys) {
			row.put(key, str(key));
		}
		return row;
	}

	/**
	 * A "0" reply holding, under replyKey, the requested page (pageNum) of the rows whose key holds
	 * the value (all rows for ""), newest first.
	 */
	JSONObject pageOf(String replyKey, List<JSONObject> rows, String key, String value) throws Exception {
		return pageOf(replyKey, rows, row -> State.holds(row, key, value));
	}

	/** A "0" reply holding, under replyKey, the requested page (pageNum) of the rows kept, newest first. */
	JSONObject pageOf(String replyKey, List<JSONObject> rows, Predicate<JSONObject> keep) throws Exception {
		return result("0").put(replyKey, State.page(State.select(rows, keep), str("pageNum")));
	}

	/** A "0" reply holding the row under replyKey; "1" if there is no row. */
	static JSONObject found(String replyKey, JSONObject row) throws Exception {
		return row == null ? result("1") : result("0").put(replyKey, row);
	}

	/** A reply with the given result code. */
	static JSONObject result(String code) throws Exception {
		return new JSONObject().put("result", code);
	}
}
