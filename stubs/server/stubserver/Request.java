/*
 * Stand-in for the app's API server (which can't be had): one request as a handler sees it.
 * params holds the query and the urlencoded or multipart form fields (names in any case);
 * parts holds the multipart parts, files included.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {
	public static final class Part {
		public final String name, fileName, type;
		public final byte[] data;

		Part(String name, String fileName, String type, byte[] data) {
			this.name = name;
			this.fileName = fileName;
			this.type = type;
			this.data = data;
		}
	}

	public final String method, host, path;
	public final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	public final List<Part> parts = new ArrayList<>();
	public final byte[] body;

	Request(HttpExchange ex) throws IOException {
		URI u = ex.getRequestURI();
		String h = u.getHost() != null ? u.getHost() : ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
		method = ex.getRequestMethod();
		host = h.toLowerCase(Locale.ROOT);
		path = u.getPath();
		body = ex.getRequestBody().readAllBytes();
		form(u.getRawQuery());
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("application/x-www-form-urlencoded"))
			form(new String(body, StandardCharsets.UTF_8));
		else if (type.startsWith("multipart/form-data"))
			multipart(type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
	}

	/** The parameter's value, or null. */
	public String p(String name) {
		return params.get(name);
	}

	/** The parameter as an int, or def when it is missing or not a number. */
	public int i(String name, int def) {
		try {
			return Integer.parseInt(params.get(name).trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	private void form(String s) {
		if (s == null || s.isEmpty())
			return;
		for (String kv : s.split("&")) {
			int eq = kv.indexOf('=');
			String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
			params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private void multipart(String boundary) {
		String all = new String(body, StandardCharsets.ISO_8859_1), sep = "--" + boundary;
		for (int at = all.indexOf(sep); at >= 0;) {
			int start = at + sep.length(), next = all.indexOf("\r\n" + sep, start);
			if (next < 0 || all.startsWith("--", start))
				break;
			String part = all.substring(start + 2, next);
			int split = part.indexOf("\r\n\r\n");
			at = next + 2;
			if (split < 0)
				continue;
			String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
			byte[] data = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
			String name = find(head, "[; ]name=\"([^\"]*)\""), file = find(head, "[; ]filename=\"([^\"]*)\"");
			String type = find(head, "content-type:\\s*([^\\r\\n]+)");
			parts.add(new Part(name, file, type, data));
			if (file == null && name != null)
				params.put(name, new String(data, StandardCharsets.UTF_8));
		}
	}

	private static String find(String head, String regex) {
		Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(head);
		return m.find() ? m.group(1) : null;
	}
}
