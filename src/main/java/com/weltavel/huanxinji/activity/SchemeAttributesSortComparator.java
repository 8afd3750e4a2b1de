/*
 * Orders scheme attributes by ascending sort ID.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.bean.SchemeAttributes;

import java.util.Comparator;

//排序
class SchemeAttributesSortComparator implements Comparator<SchemeAttributes> {

	final ProductEvaluationActivity activity;

	SchemeAttributesSortComparator(ProductEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(SchemeAttributes lhs, SchemeAttributes rhs) {
		// Integer.compare avoids the overflow that subtraction could hit; sort IDs 2 and 5 give a
		// negative value, so 2 comes first.
		return Integer.compare(lhs.getSortID(), rhs.getSortID());
	}
}
