/*
 * Stand-in for the app's API server (which can't be had): the in-memory data, seeded from
 * data.txt. There a line "[name]" starts a table, the next line names its columns (tab
 * separated), each following line until the next "[" is a row (tab separated); "#" lines and
 * blank lines are skipped. A table named twice gets the rows of both. Tables the seed lacks
 * (e.g. "keys") start empty. Readers and writers lock Store.class (requests run under it).
 */
package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Store {
	private static final Map<String, List<Row>> tables = new HashMap<>();

	/** Forgets every change and reloads the seed. */
	public static synchronized void reset() {
		tables.clear();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(Store.class.getResourceAsStream("data.txt"), StandardCharsets.UTF_8))) {
			List<Row> table = null;
			String[] cols = null;
			for (String line; (line = in.readLine()) != null;) {
				if (line.isBlank() || line.startsWith("#"))
					continue;
				if (line.startsWith("[")) {
					table = table(line.substring(1, line.indexOf(']')));
					cols = null;
				} else if (cols == null) {
					cols = line.split("\t");
				} else {
					String[] v = line.split("\t", -1);
					Row r = new Row();
					for (int i = 0; i < cols.length; i++)
						r.put(cols[i], i < v.length ? v[i] : "");
					table.add(r);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The table's rows (a live, changeable list). */
	public static synchronized List<Row> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	/** The first row whose column col equals value, or null. */
	public static synchronized Row find(String table, String col, String value) {
		for (Row r : table(table))
			if (r.s(col).equals(value))
				return r;
		return null;
	}

	/** Adds a row of the given column, value pairs and returns it. */
	public static synchronized Row add(String table, Object... kv) {
		Row r = new Row();
		for (int i = 0; i < kv.length; i += 2)
			r.set((String) kv[i], kv[i + 1]);
		table(table).add(r);
		return r;
	}
}
