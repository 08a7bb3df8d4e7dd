/*
 * Checks the mapping of the SDK's numeric result codes, which Matrix events the role reports
 * trigger, and how a pay-id override from manifest meta-data is trimmed, all through the game
 * activity that GameTest provides.
 */
package com.soldanix.fishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.caltebex.sdk.manager.objs.InitResult;
import com.caltebex.sdk.manager.objs.PayResult;
import com.caltebex.sdk.manager.objs.RoleInfo;

import org.junit.Test;

public class SdkRulesTest extends GameTest {

	@Test
	public void sdkCodesMapToSuccessCancelAndFailure() {
		// Pay code 2000 maps to 0 (success), 2001 to 2 (cancel) and 2005 to 1 (failure), while
		// 2005 is kept as the unique code.
		assertEquals(0, PayResult.valueOf(2000).getCode());
		assertEquals(2, PayResult.valueOf(2001).getCode());
		assertEquals(1, PayResult.valueOf(2005).getCode());
		assertEquals(2005, PayResult.valueOf(2005).getUniqueCode());
		assertEquals(0, InitResult.valueOf(1000).getCode());
		assertEquals(1, InitResult.valueOf(1001).getCode());
	}

	private void report(int status) {
		// A report with dataType 0 carries role r5 at level 8 with the given status.
		game.doReport("{\"dataType\":0,\"content\":{\"roleId\":\"r5\",\"roleLevel\":\"8\",\"status\":" + status + "}}");
	}

	@Test
	public void roleStatusPicksTheEventOrNone() throws Exception {
		// A role parsed from JSON keeps its one-entry balance array when turned back into JSON.
		RoleInfo role = RoleInfo.valueOf("{\"roleId\":\"r5\",\"balance\":[{\"id\":1}]}");
		assertEquals(1, role.toJSONObject().getJSONArray("balance").length());
		// Statuses 3 and 5 trigger no event; this is checked before statuses 4 and 2 are reported,
		// since both of those do log statEventInfo.
		report(3);
		report(5);
		assertFalse(logged("Matrix", "statEventInfo"));
		report(4);
		assertTrue(logged("Matrix", "type=levelUp"));
		report(2);
		assertTrue(logged("Matrix", "type=enterServer"));
	}

	@Test
	public void payIdOverrideDropsItsFirstCharacter() {
		Bundle meta = shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName())
				.applicationInfo.metaData;
		// The override "p42" yields channel payId "42"; the one-character override "p" must not
		// log an empty channel payId.
		meta.putString("SDK_PAY_ID_7", "p42");
		meta.putString("SDK_PAY_ID_8", "p");
		game.doPay("{\"payId\":\"7\",\"goodsAmount\":1,\"goodsName\":\"Hook\",\"orderNo\":\"G-7\"}");
		assertTrue(logged("WMCYLogger", "{\"channel payId\":\"42\"}"));
		game.doPay("{\"payId\":\"8\",\"goodsAmount\":1,\"goodsName\":\"Hook\",\"orderNo\":\"G-8\"}");
		assertFalse(logged("WMCYLogger", "{\"channel payId\":\"\"}"));
	}
}
