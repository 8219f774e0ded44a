/*
 * Drives the WebAuthentication activity through its WebViewClient callbacks, with a local
 * PortalServer, a Google account for the e-mail and ShadowSession giving the Facebook identity.
 * Each test starts the activity with the server's URL in the PortalUrl extra, feeds it page loads
 * or load errors, and checks the result code, the Token extra, the toasts or the e-mail dialog.
 */
package com.bradazo.en.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.bradazo.en.PortalServer;
import com.facebook.ShadowSession;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebAuthenticationTest {
	/**
	 * The tests treat page loads under this address as the portal's own, while the look-alike host
	 * in the first test is refused.
	 */
	private static final String PORTAL_PAGE = "https://mobile.gameportal.example/Home/";

	private PortalServer portal;
	private WebAuthentication login;
	private WebView web;
	private WebViewClient page;

	@Before
	public void startLogin() throws Exception {
		// Reset first so no sign-in from an earlier test carries over.
		ShadowSession.reset();
		portal = new PortalServer();
		// The name of this one account shows up as the email parameter of the first page load.
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
				.addAccount(new Account("player@gmail.com", "com.google"));
		start(portal.url());
	}

	@After
	public void stopPortal() {
		portal.close();
	}

	/**
	 * Builds the activity through setup(), so onCreate has loaded the first page, then keeps the
	 * WebView and its client for the tests.
	 */
	private void start(String portalUrl) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebAuthentication.class)
				.putExtra("PortalUrl", portalUrl);
		login = Robolectric.buildActivity(WebAuthentication.class, intent).setup().get();
		web = (WebView) login.findViewById(R.id.webview1);
		page = shadowOf(web).getWebViewClient();
	}

	/**
	 * Polls up to 1000 times, 10 ms apart (about 10 seconds), idling the main looper so that work
	 * posted from background threads runs; the last idle runs anything posted after the condition
	 * turned true.
	 */
	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Makes the page ask for ?facebook=authen, then waits for one of three outcomes: the login
	 * finishing, a toast, or the e-mail dialog with its submit button.
	 */
	private void signInWithFacebook() throws InterruptedException {
		page.onLoadResource(web, PORTAL_PAGE + "?facebook=authen");
		idleUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null
				|| (ShadowDialog.getLatestDialog() != null
						&& ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null));
	}

	private String token() {
		// Only valid after a finished login: it requires RESULT_OK before reading the Token extra.
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		return shadowOf(login).getResultIntent().getStringExtra("Token");
	}

	@Test
	public void portalCodeEndsLoginAndOtherHostsAreIgnored() {
		// The first load carries redirectURI, the account e-mail, game 14 and version 1.09 as
		// query parameters.
		assertEquals(portal.url() + "/Home/?redirectURI=mobile&email=player@gmail.com&game=14&version=1.09",
				shadowOf(web).getLastLoadedUrl());
		// A host that merely contains the portal's name must not end the login.
		page.onLoadResource(web, "https://gameportal.example.evil.example/Home/done?code=stolen");
		assertFalse(login.isFinishing());

		page.onLoadResource(web, PORTAL_PAGE + "done?code=abc123");
		assertEquals("abc123", token());
	}

	@Test
	public void pageLoadErrorCancelsLogin() {
		page.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", PORTAL_PAGE);
		assertEquals("Connection problems, Please try again.", ShadowToast.getTextOfLatestToast());
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
	}

	@Test
	public void facebookWithEmailSignsInAtPortal() throws Exception {
		ShadowSession.signInAs("fb-1", "one@example.com");
		signInWithFacebook();
		assertEquals(portal.codeOf("fb-1"), token());
		// The e-mail from the Facebook session reached the server.
		assertEquals("one@example.com", portal.emailOf("fb-1"));
	}

	@Test
	public void emailInUseIsToldAndAnotherTryIsAllowed() throws Exception {
		portal.register("fb-other", "taken@example.com");
		ShadowSession.signInAs("fb-1", "taken@example.com");
		signInWithFacebook();
		// The server's refusal becomes this toast and leaves the activity open for another try.
		assertEquals("Email is already in use. please try again.", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());

		// Cleared so the next sign-in waits for a new outcome instead of stopping at the old
		// toast.
		ShadowToast.reset();
		ShadowSession.signInAs("fb-1", "free@example.com");
		signInWithFacebook();
		assertEquals(portal.codeOf("fb-1"), token());
	}

	@Test
	public void portalWithoutAnswerIsTold() throws Exception {
		// The activity built in startLogin is replaced by one whose portal URL now has nothing
		// listening.
		portal.close();
		start(portal.url());
		ShadowSession.signInAs("fb-1", "one@example.com");
		signInWithFacebook();
		assertEquals("Connection problems, please try again. 00xc1", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
	}

	@Test
	public void facebookWithoutEmailAsksForOneUntilValid() throws Exception {
		// A session with no e-mail makes the activity ask for one in a dialog.
		ShadowSession.signInAs("fb-2", null);
		signInWithFacebook();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm.isShowing());
		EditText email = (EditText) confirm.findViewById(R.id.editEmail);

		// An invalid address is refused with a toast and the dialog stays open.
		email.setText("not an address");
		confirm.findViewById(R.id.btnSubmit).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Please input your email again.", ShadowToast.getTextOfLatestToast());
		assertTrue(confirm.isShowing());

		email.setText("two@example.com");
		confirm.findViewById(R.id.btnSubmit).performClick();
		// A valid address closes the dialog and the sign-in goes on with it, as the server's
		// stored e-mail shows.
		idleUntil(() -> login.isFinishing());
		assertFalse(confirm.isShowing());
		assertEquals(portal.codeOf("fb-2"), token());
		assertEquals("two@example.com", portal.emailOf("fb-2"));
	}

	@Test
	public void facebookWithoutEmailButRegisteredSignsIn() throws Exception {
		// Without an e-mail but already known to the server, the id signs in without the dialog.
		portal.register("fb-3", "three@example.com");
		ShadowSession.signInAs("fb-3", null);
		signInWithFacebook();
		assertEquals(portal.codeOf("fb-3"), token());
	}
}
