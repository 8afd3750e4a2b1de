/*
 * Stand-in for the app's API server (which can't be had): a tiny JSON writer (maps, lists,
 * strings, numbers, booleans, null) and the two reply envelopes the app reads.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Json {
	/** StatusCode of a success, in both envelopes. */
	public static final String OK = "10000000";

	/** A map of the given key, value pairs, in that order. */
	public static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	/** The older API's envelope: {"StatusCode":"...","Data":...}. */
	public static Map<String, Object> old(String status, Object data) {
		return obj("StatusCode", status, "Data", data);
	}

	/** The newer API's envelope: {"Result":bool,"StatusCode":int,"Data":...}. */
	public static Map<String, Object> api(String status, Object data) {
		return obj("Result", OK.equals(status), "StatusCode", Integer.parseInt(status), "Data", data);
	}

	public static String write(Object v) {
		StringBuilder b = new StringBuilder();
		put(b, v);
		return b.toString();
	}

	private static void put(StringBuilder b, Object v) {
		if (v == null || v instanceof Number || v instanceof Boolean) {
			b.append(v);
		} else if (v instanceof Map) {
			String sep = "{";
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				b.append(sep);
				put(b, String.valueOf(e.getKey()));
				b.append(':');
				put(b, e.getValue());
				sep = ",";
			}
			b.append(sep.equals("{") ? "{}" : "}");
		} else if (v instanceof Iterable) {
			String sep = "[";
			for (Object o : (Iterable<?>) v) {
				b.append(sep);
				put(b, o);
				sep = ",";
			}
			b.append(sep.equals("[") ? "[]" : "]");
		} else {
			b.append('"');
			for (char c : v.toString().toCharArray()) {
				if (c == '"' || c == '\\')
					b.append('\\').append(c);
				else if (c < 0x20)
					b.append(String.format("\\u%04x", (int) c));
				else
					b.append(c);
			}
			b.append('"');
		}
	}
}
