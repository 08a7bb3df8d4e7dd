/*
 * Generic result codes: success 0, failure 1, cancel 2 and default 9.
 */
package com.caltebex.sdk.manager.cons;

public class ResultCode {

	public static final int SUCCESS = 0;

	public static final int FAILURE = 1;

	public static final int CANCEL = 2;

	public static final int DEFAULT = 9;
}
