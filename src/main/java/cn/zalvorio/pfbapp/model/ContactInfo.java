package cn.zalvorio.pfbapp.model;

/**
 * 消息/通知列表行数据：名称、时间、内容。
 */
public class ContactInfo {

	private String name;
	private String amount;
	private String address;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
