/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/** One payment as the game asks for it. */
public class PayInfo {
	public SFOnlinePayResultListener payCallback;
	public boolean isCharge;
	public int unitPrice;
	public int defaultCount;
	public String itemName;
	/** The game's order number. */
	public String orderNo;
}
