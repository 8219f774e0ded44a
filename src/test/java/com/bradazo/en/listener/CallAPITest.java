/*
 * Tests CallAPI's three portal calls against a local PortalServer, and the spinner that
 * AsyncTaskCallAPI shows. An Answer records the one result or error and the thread it came on,
 * which tells sendRequstToAPI, answering from another thread, apart from IsFacebookExists and
 * sendNewRequstToApi, answering on the caller's thread. Each test gets a fresh server and a user
 * with only an id and an e-mail, and the server is closed afterwards.
 */
package com.bradazo.en.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;

import com.bradazo.en.PortalServer;
import com.bradazo.en.model.BradazoUser;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CallAPITest {
	private PortalServer portal;
	private BradazoUser user;

	/** Records the one answer a call gives. */
	private static class Answer implements OnCallback {
		/**
		 * Either callback counts it down, so waiting ends at the first answer.
		 */
		final CountDownLatch given = new CountDownLatch(1);
		/**
		 * Boxed so it stays null when only onError ran; assertTrue on it then throws
		 * NullPointerException instead of failing plainly.
		 */
		Boolean result;
		int code;
		BradazoUser user;
		String error;
		/**
		 * Lets a test check whether the callback ran on the test thread or another one.
		 */
		Thread thread;

		@Override
		public void onComplete(boolean result, int code, BradazoUser user) {
			this.result = result;
			this.code = code;
			this.user = user;
			thread = Thread.currentThread();
			given.countDown();
		}

		@Override
		public void onError(String message) {
			error = message;
			thread = Thread.currentThread();
			given.countDown();
		}

		/**
		 * Waits at most 10 seconds and returns false if no callback came.
		 */
		boolean await() throws InterruptedException {
			return given.await(10, TimeUnit.SECONDS);
		}
	}

	@Before
	public void startPortal() throws Exception {
		portal = new PortalServer();
		user = new BradazoUser();
		user.setUserID("fb-1");
		user.setUserEmail("one@example.com");
	}

	@After
	public void stopPortal() {
		portal.close();
	}

	@Test
	public void sendRequstToAPIRegistersOnItsOwnThread() throws Exception {
		Answer answer = new Answer();
		new CallAPI().sendRequstToAPI(user, "14", portal.url(), answer);
		assertTrue(answer.await());
		// The answer came from another thread, so the call ran in the background and had to be
		// awaited.
		assertNotSame(Thread.currentThread(), answer.thread);
		assertTrue(answer.result);
		assertEquals(200, answer.code);
		// The token is the server URL, then /Home/PlayGame?code=, then the code the server issued
		// to fb-1.
		assertEquals(portal.url() + "/Home/PlayGame?code=" + portal.codeOf("fb-1"), answer.user.getUserToken());
		// The e-mail sent with the request was stored by the server.
		assertEquals("one@example.com", portal.emailOf("fb-1"));
	}

	@Test
	public void sendRequstToAPISendsNothingForUserWithToken() throws Exception {
		user.setUserToken("already");
		Answer answer = new Answer();
		new CallAPI().sendRequstToAPI(user, "14", portal.url(), answer);
		// One second with no callback, and fb-1 still unknown to the server afterwards, show the
		// call was skipped.
		assertFalse(answer.given.await(1, TimeUnit.SECONDS));
		assertFalse(portal.isRegistered("fb-1"));
	}

	@Test
	public void isFacebookExistsAnswersOnCallingThread() throws Exception {
		Answer unknown = new Answer();
		new CallAPI().IsFacebookExists(user, portal.url(), unknown);
		// Same thread: the call answers before it returns, so these results are read without
		// awaiting.
		assertSame(Thread.currentThread(), unknown.thread);
		assertFalse(unknown.result);
		// -406 is the ResultCode the server gives an id it has not registered.
		assertEquals(-406, unknown.code);

		portal.register("fb-1", "one@example.com");
		Answer known = new Answer();
		new CallAPI().IsFacebookExists(user, portal.url(), known);
		assertTrue(known.result);
		assertEquals(200, known.code);
	}

	@Test
	public void sendNewRequstToApiMakesTokenOnlyWhenAccepted() throws Exception {
		portal.register("fb-other", "taken@example.com");
		user.setUserEmail("taken@example.com");
		Answer refused = new Answer();
		new CallAPI().sendNewRequstToApi(user, "14", portal.url(), refused);
		assertSame(Thread.currentThread(), refused.thread);
		assertFalse(refused.result);
		// -208 is the server's code for an e-mail held by another id, and the user's token stays
		// unset.
		assertEquals(-208, refused.code);
		assertNull(user.getUserToken());

		user.setUserEmail("one@example.com");
		Answer accepted = new Answer();
		new CallAPI().sendNewRequstToApi(user, "14", portal.url(), accepted);
		assertEquals(200, accepted.code);
		// On acceptance the token is written into the user object that was passed in.
		assertEquals(portal.url() + "/Home/PlayGame?code=" + portal.codeOf("fb-1"), user.getUserToken());
	}

	@Test
	public void answersWithoutResultGoToOnError() throws Exception {
		// The server answers this address with a page that is not the API's JSON.
		String notTheApi = portal.url() + "/elsewhere";
		Answer exists = new Answer();
		new CallAPI().IsFacebookExists(user, notTheApi, exists);
		// A reply without the API's JSON reaches onError with an empty message.
		assertEquals("", exists.error);
		Answer newRequest = new Answer();
		new CallAPI().sendNewRequstToApi(user, "14", notTheApi, newRequest);
		assertEquals("", newRequest.error);
	}

	@Test
	public void unreachableServerGoesToOnError() throws Exception {
		// Closing first leaves the URL pointing at a port where nothing listens.
		portal.close();
		Answer request = new Answer();
		new CallAPI().sendRequstToAPI(user, "14", portal.url(), request);
		// sendRequstToAPI still answers from its own thread, so only it is awaited; the other two
		// fail before returning.
		assertTrue(request.await());
		assertEquals("", request.error);
		Answer exists = new Answer();
		new CallAPI().IsFacebookExists(user, portal.url(), exists);
		assertEquals("", exists.error);
		Answer newRequest = new Answer();
		new CallAPI().sendNewRequstToApi(user, "14", portal.url(), newRequest);
		assertEquals("", newRequest.error);
	}

	@Test
	public void asyncTaskShowsSpinnerAroundBackgroundStep() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AsyncTaskCallAPI task = new AsyncTaskCallAPI(activity);
		// execute runs onPreExecute on this thread, so the spinner is already showing on the next
		// line.
		task.execute();
		ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(spinner.isShowing());
		assertEquals("Loading..", shadowOf(spinner).getMessage());
		// get waits for the background step; the step that hides the spinner is posted to the main
		// looper, hence the idle before checking.
		task.get(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(spinner.isShowing());
	}
}
