/*
 * Drives the WanmeiAPI singleton through init, pay and activity results, collecting each callback
 * in a blocking queue so the test can wait for it.
 */
package com.soldanix.fishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.caltebex.sdk.manager.objs.InitResult;
import com.caltebex.sdk.manager.objs.PayParam;
import com.caltebex.sdk.manager.objs.PayResult;
import com.caltebex.sdk.openapi.core.Constants;
import com.caltebex.sdk.openapi.core.WanmeiAPI;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class WanmeiAPITest extends GameTest {

	@Test
	public void initFailsOfflinePayNeedsInitPluginPromptsInstallAndResultsMap() throws Exception {
		WanmeiAPI api = WanmeiAPI.getInstance();
		final BlockingQueue<InitResult> inits = new ArrayBlockingQueue<InitResult>(1);
		api.doInit(game, "app-1", inits::add);
		InitResult init = inits.poll(30, TimeUnit.SECONDS);
		// Init reports failure, with code 1 and unique code 9999.
		assertEquals(1, init.getCode());
		assertEquals(9999, init.getUniqueCode());

		final BlockingQueue<PayResult> pays = new ArrayBlockingQueue<PayResult>(4);
		api.doPay(game, new PayParam(), pays::add);
		// Paying before init has been marked successful gives unique code 1001.
		assertEquals(1001, pays.take().getUniqueCode());

		// With init marked successful, pay gives 2002 and shows the plugin install prompt, whose
		// positive button starts an install intent for WMPayPlugin.apk.
		api.setInitSuccess(true);
		api.doPay(game, new PayParam(), pays::add);
		idle(0);
		assertEquals(2002, pays.take().getUniqueCode());
		AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(Constants.STR_PLUGIN_INSTALL, shadowOf(prompt).getMessage().toString());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		Intent install = shadowOf(game).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith("WMPayPlugin.apk"));

		Intent paid = new Intent().putExtra("orderNo", "W-1");
		// Result 2000 on the pay request code maps to success and carries the order number from
		// the intent extra; 2001 maps to cancel, even with null data.
		api.onActivityResult(Constants.API_PAY_CALLBACK, 2000, paid);
		PayResult result = pays.take();
		assertEquals(0, result.getCode());
		assertEquals("W-1", result.getOrderNo());
		api.onActivityResult(Constants.API_PAY_CALLBACK, 2001, null);
		assertEquals(2, pays.take().getCode());
		// The singleton keeps this flag, so it is reset for later tests.
		api.setInitSuccess(false);
	}
}
