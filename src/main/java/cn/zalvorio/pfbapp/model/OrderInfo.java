/*
 * Serializable row holder for list screens, with string fields and a raw items list behind plain
 * accessors. Nothing is validated or copied: setItems keeps the caller's list, and getItems
 * returns that same object.
 */
package cn.zalvorio.pfbapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 列表行数据（商家、楼层、会话等），各页面按自己的方式使用这些字段。
 */
public class OrderInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds while the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String shopId;
	private String shopName;
	private String note;
	private String address;
	private String merchantName;
	private String price;
	private String status;
	private String total;
	private String createTime;
	private String phone;
	/**
	 * remark and title have setters but no getters, so their values cannot be read back through
	 * this class.
	 */
	private String remark;
	private String title;
	/** 活动列表，每项为 Map（"actType"、"actDis"） */
	private List items;

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the stored list itself, so a caller's changes to it also change this object.
	 */
	public List getItems() {
		return items;
	}

	/**
	 * Serializing this object succeeds only if the list and each of its entries are serializable.
	 */
	public void setItems(List items) {
		this.items = items;
	}
}
