/*
 * Callback that delivers two Boolean flag maps, one keyed by two nested Integers and one keyed by
 * a single Integer.
 */
package com.weltavel.huanxinji.callback;

import java.util.HashMap;

public interface ResultCallback {

	void onResult(HashMap<Integer, HashMap<Integer, Boolean>> changeAllList,
			HashMap<Integer, Boolean> changeHardList);
}
