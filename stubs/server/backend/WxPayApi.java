package backend;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Stand-in for WeChat Pay's unified order, https://api.mch.weixin.qq.com/pay/unifiedorder, which
 * the payment screen's WxPrepayTask calls and stubs/hosts maps to 127.0.0.1: an HTTPS server on
 * port 443 that makes a prepay order for the posted XML and answers it as unpaid (trade_state
 * NOTPAY). Billing can't be had, so nothing here ever marks an order paid. Its certificate, for
 * api.mch.weixin.qq.com, is in stubs/server/wxpay.p12, which JVMs that run the app also trust
 * (-Djavax.net.ssl.trustStore, see pom.xml).
 */
final class WxPayApi {

	static final String KEYSTORE = "stubs/server/wxpay.p12";
	static final char[] PASSWORD = "stand-in".toCharArray();
	private static int lastPrepay = 0;

	static void listen() throws IOException {
		SSLContext tls;
		try (InputStream in = new FileInputStream(KEYSTORE)) {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(in, PASSWORD);
			KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			managers.init(keys, PASSWORD);
			tls = SSLContext.getInstance("TLS");
			tls.init(managers.getKeyManagers(), null, null);
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 10);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/pay/unifiedorder", WxPayApi::unifiedOrder);
		server.start();
	}

	/** The XML element's text in the request, "" when absent. */
	private static String field(String xml, String name) {
		Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">").matcher(xml);
		return m.find() ? m.group(1) : "";
	}

	private static synchronized void unifiedOrder(HttpExchange ex) throws IOException {
		String xml;
		try (InputStream in = ex.getRequestBody()) {
			xml = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		}
		String reply = "<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code>"
				+ "<trade_type>" + field(xml, "trade_type") + "</trade_type>"
				+ "<out_trade_no>" + field(xml, "out_trade_no") + "</out_trade_no>"
				+ "<prepay_id>wx" + (++lastPrepay) + "</prepay_id><trade_state>NOTPAY</trade_state></xml>";
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
