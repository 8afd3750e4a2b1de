/*
 * Stand-in for the app's API server (which can't be had): one row of a stored table, column name
 * to text, with typed reads (a missing or empty number reads as 0).
 */
package stubserver;

import java.util.LinkedHashMap;

public final class Row extends LinkedHashMap<String, String> {
	public String s(String col) {
		String v = get(col);
		return v == null ? "" : v;
	}

	public int i(String col) {
		return (int) d(col);
	}

	public long l(String col) {
		return s(col).isEmpty() ? 0 : Long.parseLong(s(col));
	}

	public double d(String col) {
		return s(col).isEmpty() ? 0 : Double.parseDouble(s(col));
	}

	public boolean b(String col) {
		return s(col).equals("1") || s(col).equalsIgnoreCase("true");
	}

	public Row set(String col, Object value) {
		put(col, String.valueOf(value));
		return this;
	}
}
