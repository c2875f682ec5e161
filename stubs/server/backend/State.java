package backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Everything the backend stand-in holds, in memory. Rows are JSONObjects keyed as the app reads
 * them; a field that was never set holds JSONObject.NULL, which the app reads back as "null".
 * To hold a new kind of thing, add a list or map here (and a seed key, if only a server has it).
 */
final class State {

	/** Every key of a user row, as the readers of "auUser" read them; "password" is never sent. */
	static final String[] USER_KEYS = { "userId", "userName", "password", "issys", "isValid",
			"realName", "mobile", "deptId", "deptName", "orgId", "orgTypeid", "attachId",
			"userCommType", "identityCode", "street", "city", "email", "userSignature", "receiver",
			"codeName", "gmtCreate" };

	static final int PAGE_SIZE = 10;

	// From the seed: what only a server holds.
	final JSONArray goodsTypes;
	final List<JSONObject> areas;
	final List<JSONObject> markets;
	final List<JSONObject> notices;
	final JSONObject sysInfos;
	/** Labour on offer (laborListSelect): {laborId, laborMobile, laborAddress, laborTool}. */
	final List<JSONObject> labors;

	/** Users; issys 1/2 market, 3 merchant, 4 shop, 5 purchaser, 6/7 investor. */
	final List<JSONObject> users = new ArrayList<JSONObject>();
	/** One row per direction of a friendship: {relationId, userId, friendId, relType}. */
	final List<JSONObject> relations = new ArrayList<JSONObject>();
	/**
	 * Friend applications: {applyId, userId (applicant), friendId (asked), remark, applyState ("0"
	 * open, "1" accepted, "2" refused)}.
	 */
	final List<JSONObject> applications = new ArrayList<JSONObject>();
	/**
	 * A merchant's promotions, shown as tags on his friends' lists: {actId, userId, orgId (his
	 * deptId), actTitle, actType ("0" first order, "1" amount off), actAmount, actDiscount,
	 * actStatus ("1" once put in force by userActivityInfoAdd, else "0")}.
	 */
	final List<JSONObject> activities = new ArrayList<JSONObject>();
	/**
	 * Goods, in the order added: {commodityId, infoId (= commodityId), commodityTitle,
	 * commodityRemark, commodityClass ("1" 展厅商品, "2" 私家爆款, "3" 促销商品), typeName (category
	 * name), commodityNo, infoNum (stock), infoPrice, areaName, commodityImg (first picture's path
	 * in images, NULL if none), commodityStarttime, commodityOpid (userId of the merchant who added
	 * it), orgId = commodityOrgId (his deptId, the booth), orgName (his deptName)}.
	 */
	final List<JSONObject> goods = new ArrayList<JSONObject>();
	/**
	 * Order lines: {orderId, userId (buyer), realName, orgId (the seller's deptId), orgName,
	 * commodityId, commodityNo, commodityTitle, commodityImg, orderTitle (the buyer's description),
	 * infoNum, infoPrice, orderStarttime, ordinfoId}; a line with ordinfoId NULL is in the cart.
	 */
	final List<JSONObject> orders = new ArrayList<JSONObject>();
	/**
	 * Submitted orders, one per seller org: {ordinfoId, userId, realName, userMobile (buyer), orgId,
	 * orgName, orgUserId, orgMobile (seller), ordStarttime, ordStatus ("0" to handle, "1" priced by
	 * the seller, "6" paid, "9" cancelled), sysAccount (total at submission), userAccount (total as
	 * the seller priced it), payCount (paid), and once paid: virtualCount, bonusCount, actId, isFirst,
	 * payChanel, payBankname, payReturn}.
	 */
	final List<JSONObject> orderInfos = new ArrayList<JSONObject>();
	// Floors, finance, labour demands and feedback (FloorApi, FinanceApi, SysApi).
	/** A market's floors: {floorId, orgId, orgName, userName, floorNum, boothNum, commType, "" (= commType), imgPath}. */
	final List<JSONObject> floors = new ArrayList<JSONObject>();
	/**
	 * Loan requests: {finId, "" (= finId), finUserid, finRealname, finMobile, orgId, orgName, boothFloor,
	 * boothArea, finMoney, finRemark, finMonth, finResource, businessImg, taxImg, leaseImg, gmtCreate}.
	 */
	final List<JSONObject> financings = new ArrayList<JSONObject>();
	/**
	 * Investment offers: {investId, investUserid, investRealname, investMobile, investMoney, investRate,
	 * rateNegotiation, moneyNegotiation, timeNegotiation, investMonth, investJob, investRemark,
	 * identityImg ("front|back" URLs), gmtCreate}.
	 */
	final List<JSONObject> investments = new ArrayList<JSONObject>();
	/**
	 * Intents on a project: {intentId, intentUserid, intentRealname, intentMobile, projectId, projectUserid,
	 * intentType ("0" a loan request, "1" an investment offer), intentReamrk, intentStatus ("0" open,
	 * "1" accepted, "9" refused), gmtCreate}.
	 */
	final List<JSONObject> intents = new ArrayList<JSONObject>();
	/** Labour demands: {demandId, demandTitle, demandUserid, demandName, demandMobile, demandComm, demandRemark, gmtCreate}. */
	final List<JSONObject> laborDemands = new ArrayList<JSONObject>();
	/** Feedback to the operator: {backId, userId, userName, realName, content, isAnswer ("N" until answered), gmtCreate}. */
	final List<JSONObject> sysBacks = new ArrayList<JSONObject>();
	// AccountApi: accounts and money
	/**
	 * Accounts by userId: {accountId, userId, accountCash (takings), accountVirtual (the wallet's
	 * coins), accountBonus (red packets)}.
	 */
	final Map<String, JSONObject> accounts = new HashMap<String, JSONObject>();
	/**
	 * Account records, oldest first: {rechargeId, userId, accountType (a key of the account), opType
	 * ("0" in, "1" out), rechargePrice, rechargeTime, rechargeChannel, rechargeRemark}.
	 */
	final List<JSONObject> recharges = new ArrayList<JSONObject>();
	/** VIP levels by userId: {userId, lvId ("VIP1".."VIP5"), startTime, endTime (yyyy-MM-dd)}. */
	final Map<String, JSONObject> vipLevels = new HashMap<String, JSONObject>();
	/** Daily sign-ins, oldest first: {checkId, userId, remark, checkTime}. */
	final List<JSONObject> checkIns = new ArrayList<JSONObject>();
	/** The invite code each user took a red packet with, by userId. */
	final Map<String, String> codeShares = new HashMap<String, String>();
	/** Bank cards: {cardId, userId, bankName, cardNo, cardName}. */
	final List<JSONObject> bankCards = new ArrayList<JSONObject>();
	/** Uploaded images by path (without the leading "/"). */
	final Map<String, byte[]> images = new HashMap<String, byte[]>();
	/** The last phone code sent to each mobile. */
	final Map<String, String> phoneCodes = new HashMap<String, String>();
	/** When each user last looked at the users to add (trackInfoAdd), as gmtCreate text. */
	final Map<String, String> tracks = new HashMap<String, String>();

	private int lastId = 1000;

	State(String seedPath) throws Exception {
		JSONObject seed = new JSONObject(
				new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
		goodsTypes = seed.getJSONArray("goodsTypes");
		areas = rows(seed.getJSONArray("areas"));
		markets = rows(seed.getJSONArray("markets"));
		notices = rows(seed.getJSONArray("notices"));
		sysInfos = seed.getJSONObject("sysInfos");
		labors = rows(seed.getJSONArray("labors"));
		for (JSONObject user : rows(seed.getJSONArray("users"))) {
			users.add(fillUser(user));
		}
	}

	/** The objects of a seed array, as rows. */
	private static List<JSONObject> rows(JSONArray array) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++) {
			rows.add(array.getJSONObject(i));
		}
		return rows;
	}

	/**
	 * Stores an uploaded picture ({imgData: base64, attachFormat}) under a fresh path and returns the
	 * URL the app loads it from; NULL when no picture was sent.
	 */
	Object putImage(JSONObject attach) {
		if (attach == null) {
			return JSONObject.NULL;
		}
		String path = "img/" + newId() + "." + attach.optString("attachFormat", "png").toLowerCase();
		storeImage(path, attach);
		return "http://service.wholesale.example/" + path;
	}

	/** Stores an uploaded picture ({imgData: base64}) under the path (without the leading "/"). */
	void storeImage(String path, JSONObject attach) {
		images.put(path, Base64.getMimeDecoder().decode(attach.optString("imgData")));
	}

	/** A fresh id, unique across all collections. */
	String newId() {
		return String.valueOf(++lastId);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** Gives a user row every key of USER_KEYS, NULL where unset. */
	static JSONObject fillUser(JSONObject user) throws Exception {
		for (String key : USER_KEYS) {
			if (!user.has(key)) {
				user.put(key, JSONObject.NULL);
			}
		}
		return user;
	}

	JSONObject user(String userId) {
		return find(users, "userId", userId);
	}

	/** The goods row with that commodityId, or null. */
	JSONObject commodity(String commodityId) {
		return find(goods, "commodityId", commodityId);
	}

	/** The user whose userName, or else whose mobile, is the given name. */
	JSONObject userByName(String name) {
		for (JSONObject u : users) {
			if (u.optString("userName").equals(name)) {
				return u;
			}
		}
		for (JSONObject u : users) {
			if (u.optString("mobile").equals(name)) {
				return u;
			}
		}
		return null;
	}

	/** A user row as the app reads it: every field but the password. */
	static JSONObject publicUser(JSONObject user) throws Exception {
		JSONObject copy = new JSONObject(user.toString());
		copy.remove("password");
		return copy;
	}

	/** The user ids that userId is friends with. */
	List<String> friendIds(String userId) {
		List<String> ids = new ArrayList<String>();
		for (JSONObject r : relations) {
			if (r.optString("userId").equals(userId)) {
				ids.add(r.optString("friendId"));
			}
		}
		return ids;
	}

	/** The rows whose key holds the value (every row when the value is ""), newest first. */
	static List<JSONObject> select(List<JSONObject> rows, String key, String value) {
		return select(rows, row -> holds(row, key, value));
	}

	/** The rows kept, newest first. */
	static List<JSONObject> select(List<JSONObject> rows, Predicate<JSONObject> keep) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject row : rows) {
			if (keep.test(row)) {
				found.add(0, row);
			}
		}
		return found;
	}

	/** Whether the row's key holds the value; a blank value asks for any. */
	static boolean holds(JSONObject row, String key, String value) {
		return value.isEmpty() || row.optString(key).equals(value);
	}

	/** The first row whose key holds the (non-blank) value, or null. */
	static JSONObject find(List<JSONObject> rows, String key, String value) {
		for (JSONObject row : rows) {
			if (!value.isEmpty() && row.optString(key).equals(value)) {
				return row;
			}
		}
		return null;
	}

	/** One page (1-based) of rows: {list, pageNum, totalPage}; totalPage is at least 1. */
	static JSONObject page(List<JSONObject> rows, String pageNum) throws Exception {
		int num = pageNum.matches("\\d+") ? Math.max(1, Integer.parseInt(pageNum)) : 1;
		int total = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		JSONArray list = new JSONArray();
		for (int i = (num - 1) * PAGE_SIZE; i < Math.min(rows.size(), num * PAGE_SIZE); i++) {
			list.put(rows.get(i));
		}
		return new JSONObject().put("list", list).put("pageNum", num).put("totalPage", total);
	}
}
