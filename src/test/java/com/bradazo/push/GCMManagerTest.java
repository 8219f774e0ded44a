/*
 * Checks GCMManager's registration and unregistration and GCMIntentService's notifications under
 * Robolectric. GCMRegistrar's broadcasts reach the manifest's receiver, which asks for
 * GCMIntentService; the test then builds and runs each requested service itself. ShadowPush
 * records the ids the game is told to subscribe or unsubscribe and is reset before each test.
 */
package com.bradazo.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bradazo.UFEN.R;
import com.google.android.gcm.GCMRegistrar;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.push.ShadowPush;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GCMManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void resetGame() {
		ShadowPush.reset();
	}

	/** Does the host's part: delivers the broadcasts and runs each service they started. */
	private int runStartedServices() {
		int started = 0;
		// Idling first delivers pending broadcasts, so the receiver has queued its service starts.
		shadowOf(Looper.getMainLooper()).idle();
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; started++) {
			// Robolectric records startService without running it, so each intent gets a fresh
			// service with startId 1, 2 and so on.
			GCMIntentService service = Robolectric.buildService(GCMIntentService.class, intent).create()
					.startCommand(0, started + 1).get();
			// IntentService handles intents on its own looper, read from the private
			// mServiceLooper field; idling it runs onHandleIntent, and the main idle then runs
			// anything that posted.
			shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A count of 0 is how the tests show that a call sent nothing.
		return started;
	}

	private void push(Intent message) {
		// Package and category are set to the app's, as GCMRegistrar does for its own broadcasts,
		// so the manifest's receiver gets it.
		app.sendBroadcast(message.setPackage(app.getPackageName()).addCategory(app.getPackageName()));
		runStartedServices();
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void registrationReachesGameOnceUnlessForced() {
		GCMManager.getInstance().register(app, false);
		assertEquals(1, runStartedServices());
		String id = GCMRegistrar.getRegistrationId(app);
		assertEquals(Collections.singletonList(id), ShadowPush.subscribed);

		GCMManager.getInstance().register(app, false);
		// A second unforced call finds an existing registration and starts no service.
		assertEquals(0, runStartedServices());

		// Forcing registers again and gets a new id, which is subscribed as well.
		GCMManager.getInstance().register(app, true);
		assertEquals(1, runStartedServices());
		assertEquals(Arrays.asList(id, GCMRegistrar.getRegistrationId(app)), ShadowPush.subscribed);
	}

	@Test
	public void unregistrationReachesGame() {
		GCMManager.getInstance().register(app, false);
		runStartedServices();
		String id = GCMRegistrar.getRegistrationId(app);

		GCMManager.getInstance().unregister(app);
		runStartedServices();
		assertEquals(Collections.singletonList(id), ShadowPush.unsubscribed);
		// The service clears the stored id, so the registrar then reports an empty string.
		assertEquals("", GCMRegistrar.getRegistrationId(app));
	}

	@Test
	public void messageBecomesNotification() {
		push(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Your castle is ready"));
		// The notification is looked up under id 0.
		Notification notification = shadowOf(notifications()).getNotification(0);
		assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
		assertEquals("Your castle is ready", shadowOf(notification).getContentText());
		assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
	}

	@Test
	public void pushWithoutMessagePostsNothing() {
		push(new Intent("com.google.android.c2dm.intent.RECEIVE"));
		assertNull(shadowOf(notifications()).getNotification(0));
	}
}
