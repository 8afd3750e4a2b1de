package com.pelrimex.common.info;

/**
 * <h1>枚举<em>NetworkStatus</em>，用于定义本系统对于网络状态的标识</h1>
 * @see AppInfo
 * @see AppInfo#networkStatus
 * @see AppInfo#isNetworkOk()
 */
public enum NetworkStatus {
	/**
	 * 状态——正常
	 */
	Ok("正常", 5846),
	/**
	 * 状态——无网络
	 */
	None("无网络", 254),
	/**
	 * 状态——未知
	 */
	Unknown("未知", -69695);

	private String caption = null;

	private int code = 0;


	NetworkStatus(String caption, int code) {
		this.caption = caption;
		this.code = code;
	}

	/**
	 * <h2>getCaption方法返回对枚举状态的简单描述</h2>
	 * 
	 * @return 返回状态的描述，描述为空时返回枚举名称
	 */
	public String getCaption() {
		// A null or blank caption falls back to the constant's name.
		if (caption == null || caption.trim().length() == 0) {
			return name();
		}
		return caption;
	}

	/**
	 * <h2>getValue方法返回由开发者自定义的枚举状态的代码</h2>
	 * 
	 * @return 返回状态的对应值，代码为0时返回序号
	 */
	public int getValue() {
		// Code 0 counts as unset and yields the ordinal. None of the declared constants uses 0.
		if (code == 0) {
			return ordinal();
		}
		return code;
	}
}
