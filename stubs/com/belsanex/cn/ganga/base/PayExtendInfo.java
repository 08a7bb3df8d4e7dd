/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

/** A payment that carries its own coin rate in remain. */
public class PayExtendInfo extends PayInfo {
	public String remain;
}
