package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's backend (api.wholesale.example and the image hosts, all mapped to
 * 127.0.0.1 by stubs/hosts): a JDK HTTP server on 127.0.0.1:80 keeping its state in memory.
 * POST or GET /&lt;name&gt;.action runs the endpoint registered in Routes with the query and form
 * fields; any other GET path is an image: the one uploaded under that path, else a placeholder.
 * The seed is read from stubs/server/seed.json (relative to the project directory), or from the
 * file named by the system property backend.seed.
 */
public final class BackendServer {

	private static State state;
	/** The request lines received since the last reset, as a server's access log keeps them. */
	private static StringBuilder accessLog = new StringBuilder();
	private static HttpServer server;
	private static final byte[] PLACEHOLDER = solidPng(0xCCCCCC);

	public static void main(String[] args) throws Exception {
		load();
		listen();
		System.out.println("backend stand-in listening on 127.0.0.1:80");
		Thread.currentThread().join();
	}

	/** Starts the server on daemon threads unless something already listens on 127.0.0.1:80. */
	public static synchronized void ensureRunning() {
		if (server != null || listening()) {
			return;
		}
		load();
		// Threads inherit daemon status from their creator, the HTTP dispatcher included.
		Thread starter = new Thread(() -> {
			try {
				listen();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		});
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Throws away everything stored and reloads the seed. A server on port 80 that is not this copy
	 * of the class (another process, or another class loader such as a Robolectric sandbox) is
	 * asked to do so by POST /reset.
	 */
	public static synchronized void reset() {
		if (server != null || !listening()) {
			load();
			return;
		}
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1/reset").openConnection();
			c.setRequestMethod("POST");
			if (c.getResponseCode() != 200) {
				throw new IllegalStateException("reset: HTTP " + c.getResponseCode());
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The phone code last sent to a mobile, as the phone would show it (tests read it). */
	public static synchronized String sentCode(String mobile) {
		return state.phoneCodes.get(mobile);
	}

	/** The access log since the last reset: one "METHOD uri" line per request (tests read it). */
	public static synchronized String accessLog() {
		return accessLog.toString();
	}

	/** Stores an image under the path (without the leading "/"), as an upload would (tests use it). */
	public static synchronized void putImage(String path, byte[] image) {
		state.images.put(path, image);
	}

	private static synchronized void load() {
		try {
			state = new State(System.getProperty("backend.seed", "stubs/server/seed.json"));
			accessLog = new StringBuilder();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static boolean listening() {
		try (Socket probe = new Socket()) {
			probe.connect(new InetSocketAddress("127.0.0.1", 80), 500);
			return true;
		} catch (IOException nothingListens) {
			return false;
		}
	}

	private static void listen() throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
		s.createContext("/", BackendServer::serve);
		s.start(); // no executor: requests are served one at a time on the dispatcher thread
		server = s;
		WxPayApi.listen();
	}

	private static void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath();
			synchronized (BackendServer.class) {
				accessLog.append(ex.getRequestMethod()).append(' ').append(ex.getRequestURI()).append('\n');
			}
			if (path.equals("/reset") && ex.getRequestMethod().equals("POST")) {
				load();
				reply(ex, "application/json; charset=UTF-8", "{\"result\":\"0\"}".getBytes(StandardCharsets.UTF_8));
			} else if (path.endsWith(".action")) {
				String name = path.substring(path.lastIndexOf('/') + 1, path.length() - ".action".length());
				reply(ex, "application/json; charset=UTF-8", call(name, params(ex)).toString()
						.getBytes(StandardCharsets.UTF_8));
			} else if (ex.getRequestMethod().equals("GET")) {
				byte[] image;
				synchronized (BackendServer.class) {
					image = state.images.get(URLDecoder.decode(path.substring(1), "UTF-8"));
				}
				reply(ex, "image/png", image != null ? image : PLACEHOLDER);
			} else {
				ex.sendResponseHeaders(404, -1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	private static JSONObject call(String name, Map<String, String> params) throws Exception {
		Routes.Endpoint endpoint = Routes.ENDPOINTS.get(name);
		if (endpoint == null) {
			System.err.println("backend: unknown endpoint " + name);
			return Request.result("-1");
		}
		synchronized (BackendServer.class) {
			return endpoint.handle(new Request(params, state));
		}
	}

	/** The query fields and, for a url-encoded form, the body fields (UTF-8), merged. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		parseForm(ex.getRequestURI().getRawQuery(), params);
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			try (InputStream in = ex.getRequestBody()) {
				parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
			}
		}
		return params;
	}

	private static void parseForm(String form, Map<String, String> into) throws IOException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
	}

	private static void reply(HttpExchange ex, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static byte[] solidPng(int rgb) {
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 16; x++) {
			for (int y = 0; y < 16; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}
