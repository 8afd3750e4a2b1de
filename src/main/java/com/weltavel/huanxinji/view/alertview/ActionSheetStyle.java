package com.weltavel.huanxinji.view.alertview;

public enum ActionSheetStyle {
	ActionSheet
}
