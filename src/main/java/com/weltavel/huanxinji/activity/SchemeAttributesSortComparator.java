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
		SchemeAttributes sa1 = lhs;
		SchemeAttributes sa2 = rhs;
		return Integer.compare(sa1.getSortID(), sa2.getSortID());
	}
}
