/*
 * Runs a portal sign-in inside a full-screen landscape WebView and hands the resulting token back
 * to the calling activity through setResult. onCreate builds the login URL from the portal base,
 * the device's Google account name and the game id, then loads it. The WebViewClient watches each
 * loaded resource on the portal host: a "code=" URL finishes with that token, and a
 * "facebook=authen" URL starts Facebook login. Once the Facebook session opens, the profile is
 * fetched and sent either to a registration check or straight to the connect API, whose token also
 * finishes the activity. The threadstop flag is shared by these paths so only one connect call
 * starts at a time; failures clear it so the user can retry.
 */
package com.bradazo.en.main;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bradazo.en.model.BradazoUser;
import com.bradazo.en.model.ReturnResult;
import com.bradazo.en.utility.ConnectAsync;
import com.bradazo.en.utility.ConnectCheckFacebookRegisterID;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Open webview for login with bradazo , facebook
 */

public class WebAuthentication extends Activity {
	// ****Facebook login******
	private UiLifecycleHelper uiHelper;

	public static final boolean IS_SOCIAL = true;

	/**
	 * Shared by the lifecycle helper, session restore and every open request, so each Facebook
	 * session change ends up in onSessionStateChange.
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state,
				Exception exception) {
			onSessionStateChange(session, state, exception);
		}
	};

	private Dialog eDialog;
	private Handler mHandler;

	/**
	 * Sent in the login URL and copied onto the user before any server call.
	 */
	private String GameID = "14";
	private String Urlmain = "";
	private Context context = this;
	private Activity activity = this;
	/**
	 * Default portal base, replaced by a "PortalUrl" intent extra in onCreate and also stored as
	 * the user's URL before server calls.
	 */
	private String mWebUrl = "https://mobile.gameportal.example";
	private String prefix = "/Home/?facebook=authen";
	private WebView webView;
	private ProgressDialog dialog;
	/**
	 * True while a connect call is running or a token is being returned; startConnectAPI does
	 * nothing while it is set, and failure paths clear it so another attempt can start.
	 */
	private boolean threadstop = false;
	private BradazoUser bradazoUser;

	@Override
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	protected void onCreate(Bundle savedInstanceState) {
		// ******Show only screen*****

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// These window settings come before super.onCreate and setContentView because Android
		// rejects window feature requests made after the content is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
				Window.PROGRESS_VISIBILITY_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_authentication);

		// *****Progress bar******
		dialog = new ProgressDialog(context);
		dialog.setMessage("Loading..");
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		eDialog = new Dialog(context);
		mHandler = new Handler();
		bradazoUser = new BradazoUser();
		// ********For Facebook*********
		uiHelper = new UiLifecycleHelper(this, callback);
		uiHelper.onCreate(savedInstanceState);
		// An existing active session is reused; otherwise one is restored from saved state or
		// created, made active, and opened at once if it already holds a cached token, so a
		// returning user reaches the callback without logging in again.
		Session session = Session.getActiveSession();
		if (session == null) {
			if (savedInstanceState != null) {
				session = Session.restoreSession(this, null, callback,
						savedInstanceState);
			}
			if (session == null)
				session = new Session(this);
			Session.setActiveSession(session);
			session.addCallback(callback);
			if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
				session.openForRead(new Session.OpenRequest(this)
						.setCallback(callback)
						.setPermissions(
								Arrays.asList("public_profile", "email")));
			}
		}

		// A "PortalUrl" extra points the login at another portal address.
		if (getIntent().getStringExtra("PortalUrl") != null)
			mWebUrl = getIntent().getStringExtra("PortalUrl");
		/**
		 * Web bradazo login
		 */
		Urlmain = mWebUrl + "/Home/?redirectURI=mobile&email="+Uri.encode(getGoogleplayAccount(), "@")+"&game="
				+ GameID + "&version=1.09";

		// ***** link webview and return result token******

		webView = (WebView) findViewById(R.id.webview1);
		// The spinner from onCreate is shown on every page start and hidden on every page finish.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				dialog.show();
			}

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				dismissProgress();
			}

			// onLoadResource fires for every resource, not only page navigations, so a matching
			// subresource also triggers the hand-off. isPortalUrl restricts both checks to the
			// portal host, and a URL holding both substrings triggers both.
			@Override
			public void onLoadResource(WebView view, String url) {

				// For Bradazo Result
				if (url.contains("code=") && isPortalUrl(url)) {
					sendTokenResult(url);
				}
				// For Facebook
				if (url.contains("facebook=authen") && isPortalUrl(url)) {
					openFacebook();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loads the target in this same WebView so navigation stays inside the activity.
				view.loadUrl(url);
				return false;
			}

			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Any reported load error ends the activity with RESULT_CANCELED and an Intent
				// with no "Token" extra.
				Toast.makeText(context,
						"Connection problems, Please try again.",
						Toast.LENGTH_SHORT).show();
				Intent resultdata = new Intent();
				setResult(RESULT_CANCELED, resultdata);
				finish();
			}
		});
		webView.loadUrl(Urlmain);
	}

	private boolean isPortalUrl(String url) {
		if (url == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		host = host.toLowerCase(java.util.Locale.US);
		return host.equals("gameportal.example")
				|| host.endsWith(".gameportal.example");
	}

	/**
	 * Returns the name of the last "com.google" account in the list, or "" when there is none or
	 * the lookup throws. onCreate encodes it into the login URL with "@" left unescaped.
	 */
	@SuppressWarnings("deprecation")
	private String getGoogleplayAccount() {
		String googleaccount = "";
		try{
			AccountManager manager = (AccountManager) getSystemService(ACCOUNT_SERVICE);
		Account[] list = manager.getAccounts();
		if(list != null){
			for (Account account : list) {
	            if (account.type.equals("com.google")) {
	                googleaccount = account.name;
	            }
	        }	
		}else{
			googleaccount = "";
		}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return googleaccount ;
	}

	// ****Send Result****
	private void sendTokenResult(String url) {
		try {
			// Guarded so a failure to dismiss the spinner cannot stop the result from being sent.
			dismissProgress();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Set before finishing so no further connect call can start while the activity closes.
		threadstop = true;
		// The token is the text after the last "code=", so ".../done?code=abc123" yields "abc123".
		// A value with no "code=" passes through whole. The play URL from startConnectAPI holds
		// "code=", so it yields the portal's code.
		String[] arrayurl = url.split("code=");
		String Token = arrayurl[arrayurl.length - 1];
		Intent resultdata = new Intent();
		resultdata.putExtra("Token", Token);
		setResult(RESULT_OK, resultdata);
		finish();

	}

	// ***Dismiss Progress *****
	private void dismissProgress() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	// ******call Facebook login*******
	private void onSessionStateChange(Session session, SessionState state,
			Exception exception) {

		// Only an opened session fetches the profile; other states and the exception are ignored.
		if (session != null && session.isOpened()) {
			Request.executeMeRequestAsync(session,
					new Request.GraphUserCallback() {
						@Override
						public void onCompleted(GraphUser _fbuser,
								Response response) {

							if (response != null && _fbuser != null) {
								String FacebookID = "";
								String Email = "";
								GraphObject graphObject = response
										.getGraphObject();

								JSONObject json = graphObject
										.getInnerJSONObject();

								// The id is read before the email, so a missing id leaves both
								// values "", and a missing email leaves Email "". The exception is
								// only printed, and the values that remain decide the route below:
								// an empty email goes to the registration check, any other email
								// goes straight to the connect API.
								try {
									FacebookID = json.getString("id");
									Log.d("****Facebook User****",json.toString());
									Email = json.getString("email");

								} catch (Exception ex) {
									ex.printStackTrace();
								}
								bradazoUser.setUserID(FacebookID);
								bradazoUser.setUserEmail(Email);
								bradazoUser.setUserUrl(mWebUrl);
								bradazoUser.setUserGameID(GameID);
								if (bradazoUser.getUserGameID() == null) {
									Toast.makeText(
											context,
											"Login has been error : 00xg"
													+ bradazoUser
															.getUserGameID(),
											Toast.LENGTH_SHORT).show();
								} else if (bradazoUser.getUserEmail().equals("")) {
									ConnectCheckFacebookRegisterID(bradazoUser);
								} else {
									startConnectAPI(bradazoUser);
								}
							}
						}

					});
		}
	}

	private synchronized void ConnectCheckFacebookRegisterID(
			BradazoUser bradazoUser) {
		// Result code 0 shows a toast with the code; -406 and -405 both ask the user to confirm an
		// email for the returned user; 200 goes on to the connect API. Other codes produce nothing
		// visible, and a null result or null user shows the 00xc0 toast.
		new ConnectCheckFacebookRegisterID(context) {
			@Override
			protected void onPostExecute(ReturnResult result) {
				super.onPostExecute(result);
				if (result != null && result.getUserData() != null) {
					BradazoUser user = result.getUserData();
					int resultCode = result.getResultCode();				
					if(result.getResultCode() == 0){						
						Toast.makeText(context,"Connection problems, please try again , code " + resultCode, Toast.LENGTH_SHORT).show();	
					}else{
						if (resultCode == -406) {
							Log.d("-406","*********************************");
							confrimEmail(user);
						} else if(resultCode == -405){
							Log.d("-405","*********************************");
							confrimEmail(user);
						} else if(resultCode == 200){
							startConnectAPI(user);
						}
					}
						
				} else {
					Toast.makeText(context,
							"Connection problems, please try again. 00xc0",
							Toast.LENGTH_SHORT).show();
				}

			}
		}.execute(bradazoUser);
	}

	/**
	 * The synchronized method and the threadstop test together let only one connect request start
	 * at a time.
	 */
	private synchronized void startConnectAPI(BradazoUser user) {
		if (!threadstop) {
			threadstop = true;
			try {
				new ConnectAsync(context) {
					@Override
					protected void onPostExecute(ReturnResult result) {
						super.onPostExecute(result);

						if (result != null && result.getUserData() != null) {
							Log.d("onPostExecute",
									"ResultCode = " + result.getResultCode());
							BradazoUser user = result.getUserData();
							// On 200 the server token goes through sendTokenResult, which finishes
							// the activity; every other outcome shows a toast and clears
							// threadstop so the user can try again.
							if (result.getResultCode() == 200) {
								sendTokenResult(user.getUserToken());
							} else if (result.getResultCode() == -208) {
								Toast.makeText(
										context,
										"Email is already in use. please try again.",
										Toast.LENGTH_SHORT).show();
								threadstop = false;
							} else if (result.getResultCode() == -207){
								Toast.makeText(
										context,
										"Email is already in use. please try again.",
										Toast.LENGTH_SHORT).show();
								threadstop = false;
							} else {
								Toast.makeText(
										context,
										"Connection problems please try again , code : "
												+ result.getResultCode(),
										Toast.LENGTH_SHORT).show();
								threadstop = false;
							}
						} else {
							threadstop = false;
							Toast.makeText(context,
									"Connection problems, please try again. 00xc1",
									Toast.LENGTH_SHORT).show();
							Log.d("onPostExecute", "Result = null ");
						}
					}
				}.execute(user);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Posted through mHandler, which was created on the UI thread in onCreate, so the dialog is
	 * built there. The same eDialog is reused and its content reset on each call.
	 */
	private void confrimEmail(final BradazoUser user) {

		mHandler.post(new Runnable() {

			@Override
			public void run() {
				eDialog.setContentView(R.layout.alert_email);
				eDialog.setTitle("Please confirm email");
				final EditText eEmail = (EditText) eDialog
						.findViewById(R.id.editEmail);

				Button btnSubmit = (Button) eDialog.findViewById(R.id.btnSubmit);
				btnSubmit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String strEmail = eEmail.getText().toString();
						// A valid address clears threadstop before calling startConnectAPI, since
						// the gate would otherwise skip the request; an invalid one leaves the
						// dialog open and shows a toast.
						if (isEmailValid(strEmail)) {
							user.setUserEmail(strEmail);
							Log.d("In Email Confirm", "*****Call API ");
							eDialog.dismiss();
							threadstop = false;
							startConnectAPI(user);

						} else {
							mHandler.post(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(
											context,
											"Please input your email again.",
											Toast.LENGTH_SHORT).show();
								}
							});
						}
					}
				});
				dismissProgress();
				eDialog.show();
			}

		});

	}
	
	/**
	 * A session created here is not made active. A session that is not yet open is opened for read
	 * with the same permissions as onCreate; an open one goes through openActiveSession with login
	 * UI allowed. Either way the shared callback runs next.
	 */
	private void openFacebook(){
		Session session = Session.getActiveSession();
		if(session == null){
			session = new Session(this);
		}
		if(!session.isOpened()){
			session.openForRead(new Session.OpenRequest(activity)
			.setCallback(callback)
			.setPermissions(
					Arrays.asList("public_profile", "email")));
		}else {
			Session.openActiveSession(activity, true, callback);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards the login activity's result to the active session so the Facebook flow can
		// complete and fire the callback.
		Session.getActiveSession().onActivityResult(activity, requestCode, resultCode, data);
	    super.onActivityResult(requestCode, resultCode, data);	    
	}

	public UiLifecycleHelper getFbUiLifecycleHelper() {
		return uiHelper;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides the spinner before the activity goes away and keeps the Facebook helper in step
		// with the lifecycle, as onStop and onDestroy also do.
		dismissProgress();
		uiHelper.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissProgress();
		uiHelper.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		dismissProgress();
		uiHelper.onStop();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores session state so the restoreSession call in onCreate can recover it after
		// recreation.
		uiHelper.onSaveInstanceState(outState);
	}

	/******* EmailValidator *******/
	boolean isEmailValid(CharSequence email) {
		// Uses Android's built-in address pattern; an empty string does not match.
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
