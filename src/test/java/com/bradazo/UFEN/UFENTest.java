/*
 * Starts the UFEN activity under Robolectric and checks its two effects: it launches
 * WebAuthentication for a result under RC_LOGIN, and the push registration it begins ends with
 * GCMIntentService being started.
 */
package com.bradazo.UFEN;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bradazo.en.main.WebAuthentication;
import com.bradazo.push.GCMIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class UFENTest {

	@Test
	public void startOpensLoginAndAsksForPush() {
		// setup() runs the create, start and resume steps, so onCreate has already run here.
		UFEN game = Robolectric.buildActivity(UFEN.class).setup().get();
		// Idling delivers the pending registration broadcast, so the receiver has asked for the
		// service before it is read.
		shadowOf(Looper.getMainLooper()).idle();

		// The first pending launch is read, and its target and request code are both checked.
		IntentForResult login = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(WebAuthentication.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(UFEN.RC_LOGIN, login.requestCode);
		// The push service answered the registration, and the manifest's receiver handed it on.
		Intent push = shadowOf(game.getApplication()).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), push.getComponent().getClassName());
		System.out.println("UFEN started " + login.intent.getComponent().getClassName() + " for a result and "
				+ push.getComponent().getClassName() + " with " + push.getAction());
	}
}
