/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

/**
 * The framework decodes its hidden config here. The stand-in decodes nothing and returns what it
 * is given, so the config reader keeps its defaults.
 */
public class IBH {
	public static byte[] decodeXorVB1(byte[] data, int key) {
		return data;
	}
}
