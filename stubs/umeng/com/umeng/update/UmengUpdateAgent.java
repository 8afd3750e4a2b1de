// Stand-in for the Umeng update service, written from the app's calls: it does nothing.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static void update(Context context) {
	}
}
