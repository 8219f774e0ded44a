/*
 * Asks the server in the background whether a user's Facebook ID is registered, and returns the
 * JSON reply as a ReturnResult while a progress dialog shows. onPreExecute opens the dialog, and
 * doInBackground posts the ID and parses Result, Message and ResultCode. onPostExecute then closes
 * the dialog. Unlike ConnectAsync, it leaves the user's token untouched.
 */
package com.bradazo.en.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.bradazo.en.model.BradazoUser;
import com.bradazo.en.model.ReturnResult;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectCheckFacebookRegisterID extends AsyncTask<BradazoUser, Void, ReturnResult> {

	/** The context. */

	private Context context;
	/**
	 * Shown from onPreExecute until onPostExecute, so it covers the whole request.
	 */
	private ProgressDialog dialog;
	
	/**
	 * Instantiates a new Facebook register ID check.
	 *
	 * @param context
	 *            the context
	 */
	public ConnectCheckFacebookRegisterID(Context context) {
		this.context = context;
	}

	@Override
	protected void onPostExecute(ReturnResult result) {
		if (null != dialog && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	protected void onPreExecute() {
		dialog = new ProgressDialog(context);
		dialog.setMessage("Loading...");
		dialog.show();
	}
	
	@Override
	protected ReturnResult doInBackground(BradazoUser... params) {

		int connectionTimeout = 1000 * 60;

		// execute needs at least one user, and any later arguments are ignored.
		BradazoUser user = params[0];

		 StringBuilder sb = null;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			final HttpParams httpParameters = httpClient.getParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					connectionTimeout); // 网络超时
			HttpConnectionParams.setSoTimeout(httpParameters, connectionTimeout); // 数据超时
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			// The user's ID is the only form field sent.
			nameValuePairs.add(new BasicNameValuePair("FacebookID", user
					.getUserID()));

			HttpPost httppost = new HttpPost(
					user.getUserUrl()+ "/Home/CheckFacebookRegisterID");
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8));
			
			HttpResponse response =httpClient.execute(httppost);
			
			InputStream in = response.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in,
					"utf-8"), 8);
			sb = new StringBuilder();
			String line = null;
			// Non-blank lines are joined with no separator between them.
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() != 0) {
					sb.append(line);
				}
			}
		} catch (Exception e) {
			// Failures are logged and swallowed; with sb still null, the JSON string becomes empty
			// and parsing fails next.
			e.printStackTrace();
		} finally {
			// Releases the client's connections whether or not the request succeeded.
			httpClient.getConnectionManager().shutdown();
		}
		String strjson = sb == null ? "" : sb.toString();
		// Logs the raw reply, or an empty string when the request failed.
		Log.d("****************return string", strjson+"");
		
		ReturnResult finalresult = new ReturnResult();

		try {
			JSONObject jsonObject = new JSONObject(strjson);
			// 返回取回的用户信息
			Boolean result = jsonObject.getBoolean("Result");
			String msg=jsonObject.getString("Message");
			int resultcode=jsonObject.getInt("ResultCode");
			
			// Reached only if all three keys parsed; otherwise the returned object keeps its
			// defaults of false, 0 and null.
			finalresult.setResult(result);
			finalresult.setResultCode(resultcode);
			finalresult.setUserData(user);
			finalresult.setResultMessge(msg);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return finalresult;
	}

}
