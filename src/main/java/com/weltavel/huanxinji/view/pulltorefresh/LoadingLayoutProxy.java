package com.weltavel.huanxinji.view.pulltorefresh;

/**
 * Sets the labels of the header, the footer or both.
 */
public class LoadingLayoutProxy {

	private final LoadingLayout[] layouts;

	LoadingLayoutProxy(LoadingLayout... layouts) {
		this.layouts = layouts;
	}

	public void setPullLabel(String label) {
		set(LoadingLayout.PULL, label);
	}

	public void setRefreshingLabel(String label) {
		set(LoadingLayout.REFRESHING, label);
	}

	public void setReleaseLabel(String label) {
		set(LoadingLayout.RELEASE, label);
	}

	public void setLastUpdatedLabel(String label) {
		set(LoadingLayout.LAST_UPDATED, label);
	}

	private void set(int index, String label) {
		for (LoadingLayout layout : layouts) {
			if (layout != null) {
				layout.labels[index] = label;
				layout.show(layout.state);
			}
		}
	}
}
