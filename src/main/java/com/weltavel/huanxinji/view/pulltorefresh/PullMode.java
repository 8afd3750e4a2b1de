package com.weltavel.huanxinji.view.pulltorefresh;

/**
 * BOTH: pull down at the top and pull up at the end. PULL_UP_TO_REFRESH is the same as PULL_FROM_END.
 */
public enum PullMode {
	BOTH, PULL_FROM_END, PULL_UP_TO_REFRESH
}
