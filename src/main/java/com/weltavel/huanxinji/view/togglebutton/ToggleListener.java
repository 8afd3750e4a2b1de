package com.weltavel.huanxinji.view.togglebutton;

public interface ToggleListener {

	void onToggle(boolean on);
}
