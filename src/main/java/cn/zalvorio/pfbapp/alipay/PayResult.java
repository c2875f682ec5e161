/*
 * Splits the raw result on ";" and, for each part that starts with resultStatus or result, keeps
 * the text between "key={" and the last "}". Null input leaves both fields null, and memo parts
 * are ignored.
 */
package cn.zalvorio.pfbapp.alipay;

/**
 * 支付宝支付结果：解析 PayTask.pay 返回的
 * resultStatus={...};memo={...};result={...}
 */
public class PayResult {

	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			// Order matters: "resultStatus" also starts with "result", so it must be tested first
			// or it would be stored as result.
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = valueOf(part, "result");
			}
		}
	}

	/** 取 key={value} 中的 value */
	private static String valueOf(String part, String key) {
		// Example: for "resultStatus={9000}" the prefix has length 14 and the last } is at index
		// 18, so the result is "9000".
		String prefix = key + "={";
		return part.substring(prefix.length(), part.lastIndexOf("}"));
	}

	/** 状态码："9000" 支付成功，"8000" 处理中，其余为失败 */
	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
