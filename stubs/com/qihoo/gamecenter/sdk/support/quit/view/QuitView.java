/* Stand-in for the Qihoo 360 game SDK (a sign-in and billing service, not rebuilt), written from its callers in this project. */
package com.qihoo.gamecenter.sdk.support.quit.view;

public class QuitView {
	/** Cleared by the adapter before its quit screen and on init. */
	public static boolean a_4 = true;
}
