package backend;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Endpoints of a user's account and what moves money on it: recharges and records, VIP levels,
 * daily sign-in, invite-code red packets, bank cards. An account holds accountCash (takings),
 * accountVirtual (the wallet's coins) and accountBonus (red packets); no amount goes below zero.
 */
final class AccountApi {

	/** The red packet an invite code gives, as the share text promises ("领取30元红包"). */
	static final BigDecimal RED_PACKET = new BigDecimal(30);

	/** {userId} -> {account:{accountId, userId, accountCash, accountVirtual, accountBonus}}; "1" if no user. */
	static JSONObject selectUserAccount(Request r) throws Exception {
		if (r.state.user(r.str("userId")) == null) {
			return Request.result("1");
		}
		return Request.result("0").put("account", account(r.state, r.str("userId")));
	}

	/**
	 * A wallet recharge paid through a channel: {userId, userName, realName, orgId, orgName,
	 * rechargePrice, rechargeChannel, rechargeRemark, payBankname, payReturn} -> "0": accountVirtual
	 * grows by rechargePrice, with a "0" record; "1" for no user or an amount that is not above zero.
	 */
	static JSONObject accountRecharge(Request r) throws Exception {
		BigDecimal price = amount(r.str("rechargePrice"));
		if (r.state.user(r.str("userId")) == null || price == null || price.signum() == 0) {
			return Request.result("1");
		}
		book(r.state, r.str("userId"), "accountVirtual", price, r.str("rechargeChannel"),
				r.str("rechargeRemark"));
		return Request.result("0");
	}

	/**
	 * A user's records of one account, newest first: {userId, accountType ("accountVirtual" wallet,
	 * "accountBonus" red packets), pageNum} -> {rechargeList:{list:[{opType, rechargePrice,
	 * rechargeTime...}], pageNum, totalPage}}.
	 */
	static JSONObject rechargeListSelect(Request r) throws Exception {
		return r.pageOf("rechargeList", r.state.recharges, rec -> rec.optString("userId").equals(r.str("userId"))
				&& State.holds(rec, "accountType", r.str("accountType")));
	}

	/**
	 * {userId} -> {userLevel:{userId, lvId, startTime, endTime}}; a user with no level, or one that
	 * has ended, is "VIP0" with NULL times; "1" if no user.
	 */
	static JSONObject userVipInfo(Request r) throws Exception {
		String userId = r.str("userId");
		if (r.state.user(userId) == null) {
			return Request.result("1");
		}
		return Request.result("0").put("userLevel", vipLevel(r.state, userId));
	}

	/** The user's VIP level in force: {userId, lvId, startTime, endTime}, "VIP0" with NULL times if none. */
	static JSONObject vipLevel(State s, String userId) throws Exception {
		JSONObject level = s.vipLevels.get(userId);
		if (level == null || level.optString("endTime").compareTo(LocalDate.now().toString()) < 0) {
			level = new JSONObject().put("userId", userId).put("lvId", "VIP0")
					.put("startTime", JSONObject.NULL).put("endTime", JSONObject.NULL);
		}
		return level;
	}

	/**
	 * Buys a VIP level with coins and red packets: {userId, "": lvId ("VIP1".."VIP5"), startTime,
	 * endTime, accountVirtual (coins spent), accountBonus (red packets spent)} -> "0": both are taken
	 * from the account, with "1" records, and the level is the user's until endTime; "1" for no user,
	 * another level, a bad amount or one the account does not cover.
	 */
	static JSONObject userVipAdd(Request r) throws Exception {
		String userId = r.str("userId");
		BigDecimal coins = amount(r.str("accountVirtual"));
		BigDecimal bonus = amount(r.str("accountBonus"));
		if (r.state.user(userId) == null || !r.str("").matches("VIP[1-5]")
				|| !covers(r.state, userId, "accountVirtual", coins) || !covers(r.state, userId, "accountBonus", bonus)) {
			return Request.result("1");
		}
		book(r.state, userId, "accountVirtual", coins.negate(), "", r.str(""));
		book(r.state, userId, "accountBonus", bonus.negate(), "", r.str(""));
		r.state.vipLevels.put(userId, new JSONObject().put("userId", userId).put("lvId", r.str(""))
				.put("startTime", r.str("startTime")).put("endTime", r.str("endTime")));
		return Request.result("0");
	}

	/**
	 * The user's run of daily sign-ins up to today (or yesterday, if not yet signed in today), newest
	 * first: {userId} -> {checkList:[{checkId, userId, remark, checkTime}]}.
	 */
	static JSONObject checkInListByUserId(Request r) throws Exception {
		JSONArray run = new JSONArray();
		LocalDate day = LocalDate.now();
		if (checkIn(r.state, r.str("userId"), day) == null) {
			day = day.minusDays(1);
		}
		for (JSONObject c = checkIn(r.state, r.str("userId"), day); c != null;
				c = checkIn(r.state, r.str("userId"), day)) {
			run.put(c);
			day = day.minusDays(1);
		}
		return Request.result("0").put("checkList", run);
	}

	/** Signs in for today: {userId, remark} -> "0"; "1" if the user already signed in today. */
	static JSONObject checkInAdd(Request r) throws Exception {
		if (checkIn(r.state, r.str("userId"), LocalDate.now()) != null) {
			return Request.result("1");
		}
		r.state.checkIns.add(r.fields("userId", "remark").put("checkId", r.state.newId()).put("checkTime", State.now()));
		return Request.result("0");
	}

	/**
	 * Takes a red packet with another user's invite code: {userId, code} -> "0": accountBonus grows by
	 * RED_PACKET, with a "0" record; "2" if the user already took one; "1" if the code is no other
	 * user's identityCode.
	 */
	static JSONObject userCodeShare(Request r) throws Exception {
		String userId = r.str("userId");
		if (r.state.codeShares.containsKey(userId)) {
			return Request.result("2");
		}
		JSONObject owner = State.find(r.state.users, "identityCode", r.str("code"));
		if (owner == null || owner.optString("userId").equals(userId) || r.state.user(userId) == null) {
			return Request.result("1");
		}
		r.state.codeShares.put(userId, r.str("code"));
		book(r.state, userId, "accountBonus", RED_PACKET, "", r.str("code"));
		return Request.result("0");
	}

	/** Adds a bank card: {userId, bankName, cardNo, cardName} -> "0"; "1" for no user or no card number. */
	static JSONObject userCardInfoAdd(Request r) throws Exception {
		if (r.state.user(r.str("userId")) == null || r.str("cardNo").isEmpty()) {
			return Request.result("1");
		}
		r.state.bankCards.add(r.fields("userId", "bankName", "cardNo", "cardName").put("cardId", r.state.newId()));
		return Request.result("0");
	}

	/** The user's account, opened empty on first use. */
	static JSONObject account(State s, String userId) throws Exception {
		if (!s.accounts.containsKey(userId)) {
			s.accounts.put(userId, new JSONObject().put("accountId", s.newId()).put("userId", userId)
					.put("accountCash", "0").put("accountVirtual", "0").put("accountBonus", "0"));
		}
		return s.accounts.get(userId);
	}

	/** Whether the account's balance of type covers the amount (null, a bad amount, never does). */
	static boolean covers(State s, String userId, String type, BigDecimal amount) throws Exception {
		return amount != null && new BigDecimal(account(s, userId).getString(type)).compareTo(amount) >= 0;
	}

	/**
	 * Adds a signed amount to the account's balance of type, with a record ("0" in, "1" out); zero
	 * changes nothing. Callers check with covers() first that what is taken is there.
	 */
	static void book(State s, String userId, String type, BigDecimal amount, String channel, String remark)
			throws Exception {
		if (amount.signum() == 0) {
			return;
		}
		JSONObject account = account(s, userId);
		account.put(type, text(new BigDecimal(account.getString(type)).add(amount)));
		s.recharges.add(new JSONObject().put("rechargeId", s.newId()).put("userId", userId)
				.put("accountType", type).put("opType", amount.signum() > 0 ? "0" : "1")
				.put("rechargePrice", text(amount.abs())).put("rechargeTime", State.now())
				.put("rechargeChannel", channel).put("rechargeRemark", remark));
	}

	/** An amount of money as the app sends it: a number not below zero, "" being 0; else null. */
	static BigDecimal amount(String text) {
		if (text.isEmpty()) {
			return BigDecimal.ZERO;
		}
		try {
			BigDecimal amount = new BigDecimal(text);
			return amount.signum() < 0 ? null : amount;
		} catch (NumberFormatException notANumber) {
			return null;
		}
	}

	/** An amount as the app reads it: "30", "12.5". */
	static String text(BigDecimal amount) {
		return amount.stripTrailingZeros().toPlainString();
	}

	/** The user's sign-in of that day, or null. */
	private static JSONObject checkIn(State s, String userId, LocalDate day) {
		for (JSONObject c : s.checkIns) {
			if (c.optString("userId").equals(userId) && c.optString("checkTime").startsWith(day.toString())) {
				return c;
			}
		}
		return null;
	}
}
