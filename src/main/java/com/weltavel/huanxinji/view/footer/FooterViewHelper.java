package com.weltavel.huanxinji.view.footer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FooterViewHelper {

	/**
	 * recyclerView的Adapter须是FooterWrapperAdapter
	 */
	public static void setFooterView(RecyclerView recyclerView, View footerView) {
		((FooterWrapperAdapter) recyclerView.getAdapter()).setFooterView(footerView);
	}
}
