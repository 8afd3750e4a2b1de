package com.weltavel.huanxinji.view.alertview;

public interface OnItemClickListener {

	/** position counts the destructive items, then the others; cancel reports -1 */
	void onItemClick(Object o, int position);
}
