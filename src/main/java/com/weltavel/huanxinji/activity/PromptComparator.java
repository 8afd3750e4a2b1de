/*
 * Comparator for PromptAttributes by SortID; the activity passed to the constructor is neither
 * stored nor used.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.bean.PromptAttributes;

import java.util.Comparator;

/**
 * 按SortID升序排列必拍项
 */
class PromptComparator implements Comparator<PromptAttributes> {

	PromptComparator(EvaluationImageActivity activity) {
	}

	@Override
	public int compare(PromptAttributes lhs, PromptAttributes rhs) {
		// Integer.compare avoids the overflow that subtracting the two ids could hit with large
		// values of opposite sign.
		return Integer.compare(lhs.getSortID(), rhs.getSortID());
	}
}
