/*
 * Tests Control.SendAndroidCharge after starting UFEN, whose onCreate calls Control.init.
 * ShadowControl records what reaches the game as strings such as "failure 3" or "success 3
 * <json>", and IabHelper.setPaid decides whether the next purchase of a product is paid.
 */
package org.cocos2dx.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.bradazo.UFEN.UFEN;
import com.example.android.trivialdrivesample.util.IabHelper;

import java.util.Collections;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ControlTest {

	@Before
	public void startGame() {
		// Recorded calls are cleared so each test sees only its own.
		ShadowControl.reset();
		Robolectric.buildActivity(UFEN.class).setup();
	}

	@Test
	public void unpaidPurchaseFailsInGame() {
		Control.SendAndroidCharge("gems_100", 3, 600, 1);
		assertEquals(Collections.singletonList("failure 3"), ShadowControl.calls);
	}

	@Test
	public void paidPurchaseIsConsumedAndReachesGame() throws Exception {
		IabHelper.setPaid("gems_100");
		Control.SendAndroidCharge("gems_100", 3, 600, 1);
		assertEquals(1, ShadowControl.calls.size());
		// Split on spaces into the result word, the second argument 3 and the purchase JSON, which
		// org.json writes without spaces.
		String[] success = ShadowControl.calls.get(0).split(" ");
		assertEquals("success", success[0]);
		assertEquals("3", success[1]);
		assertEquals("gems_100", new JSONObject(success[2]).getString("productId"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("payment success", shadowOf(dialog).getTitle());
	}
}
