/*
 * Holds a message or notice row's name, time and content as strings, each null until set through
 * its plain accessor.
 */
package cn.zalvorio.pfbapp.model;

/**
 * 消息/通知列表行数据：名称、时间、内容。
 */
public class ContactInfo {

	private String name;
	private String time;
	private String content;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
