/*
 * Marks a tapped money record as read by adding its FinancialDetailID to the string set stored
 * under "readMoney" in the app's private preferences.
 */
package com.weltavel.huanxinji.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.weltavel.huanxinji.HuanXinJiApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * A tapped record counts as read ("readMoney" holds the read FinancialDetailIDs).
 */
class GetAndPayItemClickListener implements AdapterView.OnItemClickListener {
	final GetAndPayActivity activity;

	GetAndPayItemClickListener(GetAndPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the list's header row.
		SharedPreferences preferences = activity.getSharedPreferences(HuanXinJiApplication.PREFS_NAME, Context.MODE_PRIVATE);
		// The stored set is copied before adding, because a set returned by getStringSet must not
		// be modified.
		Set<String> read = new HashSet<String>(preferences.getStringSet("readMoney", new HashSet<String>()));
		// Example: tapping position 3 marks records[2]. Tapping an already-read record leaves the
		// set unchanged.
		read.add(activity.records.get(position - 1).getFinancialDetailID() + "");
		// commit writes synchronously, so the change is saved before the method returns.
		preferences.edit().putStringSet("readMoney", read).commit();
	}
}
