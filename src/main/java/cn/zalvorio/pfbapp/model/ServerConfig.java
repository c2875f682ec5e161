/*
 * Holds ten strings and an enabled flag behind getters and setters that store and return values
 * exactly as given, with no validation.
 */
package cn.zalvorio.pfbapp.model;

/**
 * 订单/订单商品行数据，各页面按自己的方式使用这些字段；enabled 为是否勾选。
 */
public class ServerConfig {

	/**
	 * Every string starts null, so getters return null until the matching setter has run.
	 */
	private String channel;
	private String version;
	private String locale;
	private String timeout;
	private String region;
	private String merchantId;
	private String appKey;
	private String secret;
	private String host;
	private String token;
	/**
	 * Starts false, so a new row is unticked until setEnabled(true).
	 */
	private boolean enabled;

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getTimeout() {
		return timeout;
	}

	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
