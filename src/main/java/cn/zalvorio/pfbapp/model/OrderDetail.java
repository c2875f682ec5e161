/*
 * Mutable row holder with ten string fields and a ready flag behind plain getters and setters. It
 * has no checks or logic, strings stay null until set, and ready starts false.
 */
package cn.zalvorio.pfbapp.model;

/**
 * 商品列表行数据，各页面按自己的方式使用这些字段；ready 为是否勾选。
 */
public class OrderDetail {

	private String orderNo;
	private String sign;
	private String prepayId;
	private String nonceStr;
	private String timeStamp;
	private String appId;
	private String totalFee;
	private String notifyUrl;
	private String packageValue;
	/**
	 * Has a setter but no getter, so a value stored here cannot be read back through this class.
	 */
	private String receiverUnused;
	/**
	 * Starts false, so a newly built row is unticked until setReady(true) runs.
	 */
	private boolean ready;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getPrepayId() {
		return prepayId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public void setPackageValue(String packageValue) {
		this.packageValue = packageValue;
	}

	public void setReceiverUnused(String receiverUnused) {
		this.receiverUnused = receiverUnused;
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}
}
