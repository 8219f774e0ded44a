/*
 * Runs an AsyncTask that shows a spinner ProgressDialog reading "Loading.." before its background
 * step and dismisses it afterwards. The background step itself does no work and returns null.
 */
package com.bradazo.en.listener;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.bradazo.en.model.BradazoUser;

public class AsyncTaskCallAPI extends AsyncTask<Void, Void, Void> {

	private ProgressDialog mProgress;
	
	private Context context;
	
	private BradazoUser user;
	
	public AsyncTaskCallAPI(Context context){
		this.context=context;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}
	
	@Override
	protected void onPreExecute(){
		// The dialog is built from the constructor's context, so that context must be able to host
		// a dialog.
		mProgress = new ProgressDialog(context);
		mProgress.setMessage("Loading..");
		mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// dialogs must be shown on the UI thread
		mProgress.show();
	}
	
	protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The isShowing check skips dismiss when the dialog has already been closed, for example
        // by the user.
        if (mProgress != null && mProgress.isShowing()) 
        	mProgress.dismiss();
	}

}
