/*
 * Stand-in for the app's API server (which can't be had): one loopback port P takes the app's
 * plain HTTP (as the JVM's http.proxyHost/Port sends it) and its CONNECT tunnels (https.proxyHost/
 * Port), which it relays to a TLS port of its own serving the same routes. A route is keyed by
 * lowercase "host/path"; Areas lists the files that register them.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Server {
	public interface Handler {
		/** Returns a Reply, a String of JSON text, or a value for Json.write. */
		Object handle(Request r) throws Exception;
	}

	private static final Map<String, Handler> routes = new ConcurrentHashMap<>();
	/** Each request served, as scheme://host/path?query (tests read and clear it). */
	public static final List<String> requests = new CopyOnWriteArrayList<>();
	private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
	private static ServerSocket front;

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]));
		System.out.println("stand-in API server on 127.0.0.1:" + args[0]);
		Thread.currentThread().join();
	}

	public static void route(String hostPath, Handler h) {
		routes.put(hostPath.toLowerCase(Locale.ROOT), h);
	}

	/** Starts the server once per JVM; later calls do nothing. */
	public static synchronized void start(int port) throws Exception {
		if (front != null)
			return;
		reset();
		HttpServer http = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
		HttpsServer https = HttpsServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls()));
		for (HttpServer s : new HttpServer[] { http, https }) {
			s.createContext("/", Server::serve);
			s.setExecutor(Executors.newCachedThreadPool(Server::daemon));
			s.start();
		}
		front = new ServerSocket(port, 50, LOOPBACK);
		int httpPort = http.getAddress().getPort(), httpsPort = https.getAddress().getPort();
		daemon(() -> {
			while (true) {
				try {
					Socket c = front.accept();
					daemon(() -> tunnel(c, httpPort, httpsPort)).start();
				} catch (IOException e) {
					return;
				}
			}
		}).start();
	}

	/** Back to the seed: the data, the routes (a test may replace one) and an empty request log. */
	public static void reset() {
		Store.reset();
		Areas.register();
		requests.clear();
	}

	private static SSLContext tls() throws Exception {
		char[] pass = "changeit".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = Server.class.getResourceAsStream("server.p12")) {
			ks.load(in, pass);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		kmf.init(ks, pass);
		SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	private static Thread daemon(Runnable r) {
		Thread t = new Thread(r);
		t.setDaemon(true);
		return t;
	}

	/** A CONNECT is answered and relayed to the TLS port, anything else to the HTTP port. */
	private static void tunnel(Socket c, int httpPort, int httpsPort) {
		try (Socket client = c) {
			InputStream in = client.getInputStream();
			byte[] first = line(in);
			boolean connect = new String(first, StandardCharsets.ISO_8859_1).startsWith("CONNECT ");
			if (connect) {
				while (line(in).length > 2) {
				}
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			}
			try (Socket back = new Socket(LOOPBACK, connect ? httpsPort : httpPort)) {
				if (!connect)
					back.getOutputStream().write(first);
				daemon(() -> pump(in, back, client)).start();
				pump(back.getInputStream(), client, back);
			}
		} catch (IOException e) {
		}
	}

	private static byte[] line(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int c; (c = in.read()) != -1;) {
			b.write(c);
			if (c == '\n')
				break;
		}
		return b.toByteArray();
	}

	private static void pump(InputStream in, Socket to, Socket from) {
		try {
			in.transferTo(to.getOutputStream());
		} catch (IOException e) {
		}
		try {
			to.close();
			from.close();
		} catch (IOException e) {
		}
	}

	private static void serve(HttpExchange ex) throws IOException {
		Reply reply;
		try {
			Request r = new Request(ex);
			requests.add((ex instanceof HttpsExchange ? "https://" : "http://") + r.host + r.path + "?" + ex.getRequestURI().getRawQuery());
			Handler h = routes.get(r.host + r.path.toLowerCase(Locale.ROOT));
			Object out = null;
			if (h != null)
				synchronized (Store.class) {
					out = h.handle(r);
				}
			reply = out instanceof Reply ? (Reply) out
					: out == null ? new Reply(404, "text/plain", ("no route " + r.host + r.path).getBytes(StandardCharsets.UTF_8))
					: new Reply(200, "application/json; charset=utf-8", (out instanceof String ? (String) out : Json.write(out)).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
		ex.getResponseHeaders().set("Content-Type", reply.type);
		ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(reply.body);
		}
	}
}
