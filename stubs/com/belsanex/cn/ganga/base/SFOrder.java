/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

/** An order made for a payment. */
public class SFOrder {
	public String orderId;
}
