/*
 * Posts form-encoded requests to endpoints built from a base Url, joins the response body into one
 * string, and reads it as JSON with Result, ResultCode and sometimes Message. Each request method
 * reports through the OnCallback passed to it. A transport or parse failure calls onError with an
 * empty string and nothing else; otherwise onComplete gets the server's Result, ResultCode and the
 * same user object. sendRequstToAPI does its work on a new thread and only when the user has no
 * token. The other two methods block the calling thread. A successful registration stores a
 * PlayGame URL as the user's token.
 */
package com.bradazo.en.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.bradazo.en.model.BradazoUser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

public class CallAPI {
	private Context context;

	private Activity activity;

	private OnCallback CallBack;

	private Handler mHandler;

	public CallAPI() {
	}

	/**
	 * The context must be an Activity, or the cast throws ClassCastException. The Handler binds to
	 * the Looper of the thread calling this constructor.
	 */
	public CallAPI(Context context){
		this.context = context;
		this.activity = (Activity)context;
		this.mHandler = new Handler();
	}
	/**
	 * The request methods below report to the callback given as their own argument, not to the
	 * listener stored here.
	 */
	public void setOnCallbackListener(OnCallback CallBack) {
        this.CallBack = CallBack;
    }

	/**
	 * Callbacks run on the worker thread, not the UI thread. If the user already has a non-empty
	 * token, the thread ends without calling either callback.
	 */
	public void sendRequstToAPI(final BradazoUser user, final String GameID, final String Url, final OnCallback callback) {
		
		// 設定thread
		Thread aThread = new Thread(new Runnable() {
					
			// 呼叫api
			public void run() {
				StringBuilder sb = null;
				// 判斷是否有註冊

				if (user.getUserToken() == null || user.getUserToken().equals("")) {// 未註冊
					// 宣告http 連接
					DefaultHttpClient client = new DefaultHttpClient();
					// Connect and read timeouts are both 50000 ms, so a stalled server can hold
					// the thread about 50 s at each stage before the catch reports onError.
					try {						
						// 設定連線逾時
						HttpConnectionParams.setConnectionTimeout(client.getParams(), 50000);
						HttpConnectionParams.setSoTimeout(client.getParams(), 50000);
						ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
						nameValuePairs.add(new BasicNameValuePair("RegisterID",user.getUserID()));
						nameValuePairs.add(new BasicNameValuePair("GameID", GameID.toString()));
						nameValuePairs.add(new BasicNameValuePair("Provider", "1"));
						nameValuePairs.add(new BasicNameValuePair("Email", user.getUserEmail()));
						// 設定方法
						HttpPost httppost = new HttpPost(Url+ "/Home/OAuthFacebookSDK");
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
						// 回傳字串
						HttpResponse response = client.execute(httppost);
						HttpEntity entity = response.getEntity();
						InputStream in = entity.getContent();
						BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"), 8);
						sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							// Blank or whitespace-only lines are dropped and the rest are joined
							// with no separator, so "{\n\n\"Result\":true}" becomes
							// "{\"Result\":true}".
							if (line.trim().length() != 0) {
								sb.append(line);
							}
						}
						
					} catch (Exception e) {
						e.printStackTrace();
						callback.onError("");
						return;
					} finally {
						// The shutdown runs on success and also after the catch's early return, so
						// the connection is released either way.
						client.getConnectionManager().shutdown();
					}

					// sb is non-null here because every exception in the request returns before
					// this point.
					String strjson = sb.toString();
					// call back參數
					boolean result = false;
					int resultcode = 0;
					// 轉json
					try {

						// A parse failure, including a missing key, goes to onError instead of
						// onComplete.
						JSONObject jsonObject = new JSONObject(strjson);
						result = jsonObject.getBoolean("Result");
						String msg = jsonObject.getString("Message");
						resultcode = jsonObject.getInt("ResultCode");
						Log.d("sendRequstToAPI", msg + " , code : " + resultcode);
						// token 複合
						if (result) {
							// For example, Url "base" and Message "x1" give the token
							// "base/Home/PlayGame?code=x1". Once set, later calls with this user
							// skip the request entirely.
							String url = Url+ "/Home/PlayGame?code=";
							url += msg;
							user.setUserToken(url);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						callback.onError("");
						return;
					}
					
					// This is reached whether Result is true or false; the caller tells the cases
					// apart by result and resultcode.
					callback.onComplete(result, resultcode, user);

				} 

			}
		});
		// start returns at once, and the outcome arrives later through the callback.
		aThread.start();
	}

	/**
	 * Runs synchronously on the caller's thread, blocking for the whole request. It sends only the
	 * user's ID and leaves the user object unchanged.
	 */
	public void IsFacebookExists(final BradazoUser user, final String Url, final OnCallback callback) {
		StringBuilder sb = null;
		// 宣告http連接
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			// 設定連線逾時
			HttpConnectionParams.setConnectionTimeout(client.getParams(), 50000);
			HttpConnectionParams.setSoTimeout(client.getParams(), 50000);
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("FacebookID", user.getUserID()));

			// 設定方法
			HttpPost httppost = new HttpPost(Url + "/Home/CheckFacebookRegisterID");
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

			// 回傳字串
			HttpResponse response = client.execute(httppost);
			HttpEntity entity = response.getEntity();
			InputStream in = entity.getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"), 8);
			sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() != 0) {
					sb.append(line);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			callback.onError("");
			return;
		} finally {
			client.getConnectionManager().shutdown();
		}

		String strjson = sb.toString();
		// call back
		boolean result = false;
		int resultcode = 0;

		// 轉json
		try {

			// Only Result and ResultCode are read. Any exception here, not just JSONException,
			// goes to onError.
			JSONObject jsonObject = new JSONObject(strjson);
			result = jsonObject.getBoolean("Result");
			resultcode = jsonObject.getInt("ResultCode");

		} catch (Exception e) {
			e.printStackTrace();
			// call back error
			callback.onError("");
			return;
		}
		
		callback.onComplete(result, resultcode, user);
	}

	/**
	 * Posts the same four fields as sendRequstToAPI to a different endpoint, but synchronously and
	 * without checking for an existing token. A successful result therefore overwrites any token
	 * the user already has.
	 */
	public void sendNewRequstToApi(final BradazoUser user, final String GameID, final String Url, final OnCallback callback) {
		// This is left unassigned on purpose: every path that skips the assignment returns from
		// the catch before sb is read.
		StringBuilder sb;
		// 宣告http 連接
		DefaultHttpClient client = new DefaultHttpClient();
		try {						
			// 設定連線逾時
			HttpConnectionParams.setConnectionTimeout(client.getParams(), 50000);
			HttpConnectionParams.setSoTimeout(client.getParams(), 50000);
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("RegisterID",user.getUserID()));
			nameValuePairs.add(new BasicNameValuePair("GameID", GameID.toString()));
			nameValuePairs.add(new BasicNameValuePair("Provider", "1"));
			nameValuePairs.add(new BasicNameValuePair("Email", user.getUserEmail()));
			// 設定方法
			HttpPost httppost = new HttpPost(Url+ "/Home/NewOAuthFacebookSDK");
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			// 回傳字串
			HttpResponse response = client.execute(httppost);
			HttpEntity entity = response.getEntity();
			InputStream in = entity.getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"), 8);
			sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() != 0) {
					sb.append(line);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			callback.onError("");
			return;
		} finally {
			client.getConnectionManager().shutdown();
		}

		String strjson = sb.toString();
		// call back參數
		boolean result = false;
		int resultcode = 0;
		// 轉json
		try {

			JSONObject jsonObject = new JSONObject(strjson);
			result = jsonObject.getBoolean("Result");
			String msg = jsonObject.getString("Message");
			resultcode = jsonObject.getInt("ResultCode");
			Log.d("sendRequstToAPI", msg + " , code : " + resultcode);
			// token 複合
			if (result) {
				String url = Url+ "/Home/PlayGame?code=";
				url += msg;
				user.setUserToken(url);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// error
			callback.onError("");
			return;
		}
		
		callback.onComplete(result, resultcode, user);
	}
}
