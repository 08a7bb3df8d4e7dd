/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

/** The outcome of creating an order. */
public interface DoAfter {
	void afterFailed(String message, Exception e);

	void afterSuccess(SFOrder order);
}
