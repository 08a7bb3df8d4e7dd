/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

public class IR {
	/** The class-path folder of the framework's resources. */
	public static String Base() {
		return "/ganga/";
	}
}
