/*
 * Connects native game code to Google Play in-app billing through static state. init must run
 * first: it creates the IabHelper and sets iap_is_ok when setup succeeds. SendAndroidCharge stores
 * the product and index, then launches a purchase. When the purchase finishes it is consumed, and
 * nativePaySuccess or nativePayFailure reports the outcome for the stored index.
 */
package org.cocos2dx.control;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bradazo.UFEN.UFEN;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Purchase;

public class Control {
	private static UFEN midlet;
	// The helper object
	public static IabHelper mHelper;
	
	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 10001;
	
	/**
	 * Set only after billing setup succeeds; the handler checks it before starting a purchase.
	 */
	private static boolean iap_is_ok = false;
	static String m_productId = "";
	static int m_Index = -1;
	static int m_nPrice = 0;
	static int m_nChannelNum = 0;
	public static String orderID = "111111";
	static final String TAG = "TriviaDrive";

	/**
	 * Acts only when msg.obj equals the current product ID; obj must not be null, and any other
	 * value is ignored.
	 */
	private static Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			if (msg.obj.equals(m_productId)) {
				if (iap_is_ok){
				mHelper.launchPurchaseFlow(midlet, m_productId, RC_REQUEST,
						mPurchaseFinishedListener);
				}
				else
					showMessage("提示", "Google Play初始化失败,当前无法进行支付，请确定您所在地区支持Google Play支付或重启游戏再试！");
			}

		}
	};

	// Called when a purchase flow finishes
	static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: "
					+ purchase);

			// A failed flow is reported to native code with the stored index, and handling stops
			// here.
			if (result.isFailure()) {
				nativePayFailure(m_Index);
				return;
			}

			// Consuming the purchase lets the same product be bought again, and the outcome
			// arrives in mConsumeFinishedListener.
			mHelper.consumeAsync(purchase, mConsumeFinishedListener);

		}
	};

	// Called when consumption is complete
	static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {

			Log.e("Java Varify===", "onConsumeFinished");
			
			// Success is reported only when the consumed SKU matches the product last requested,
			// and a successful consume of any other SKU reports nothing.
			if (result.isSuccess()) {
				// successfully consumed, so report the purchase to the native side
				 if (purchase.getSku().equals(m_productId)) {

					nativePaySuccess(m_Index, purchase.getOriginalJson(),purchase.getSignature());
					showMessage("payment success", "purchase success");

				}
			} else {
				// A failed consumption is reported as a failed payment on the native side.
				nativePayFailure(m_Index);
				complain("Error while consuming: " + result);
			}

		}
	};

	static boolean verifyDeveloperPayload(Purchase purchase) {
		String payload = purchase.getDeveloperPayload();

		return true;
	}

	public static void init(UFEN Purchaseapp) {
		midlet = Purchaseapp;
		String base64EncodedPublicKey = "";

		 mHelper = new IabHelper(Purchaseapp, base64EncodedPublicKey);
		 mHelper.enableDebugLogging(false);

		 Log.d(TAG, "Starting setup");
		 mHelper.startSetup(new
		 IabHelper.OnIabSetupFinishedListener() {
		 public void onIabSetupFinished(IabResult result) {
		 Log.d(TAG, "Setup finished");
		
		 // On failure the user is alerted and iap_is_ok stays false.
		 if (!result.isSuccess()) {
		 complain("Problem setting up in-app billing:" + result);
		 return;
		 }
		
			iap_is_ok = true;
		 Log.d(TAG, "Setup successful. Querying inventory");
		 }
		 });

	}

	public static void SendAndroidCharge(String ProductId, int nIndex,
			int nPrice, int nChannelNum) {
		
		m_Index = nIndex;
		m_productId = ProductId;
		// Divides by 100 and truncates, so 199 becomes 1.99 and then 1.
		m_nPrice = (int) (nPrice * 0.01);
		m_nChannelNum = nChannelNum;
		orderID="";
		
		String payload = "";
		// Launches the flow directly, without the iap_is_ok check the handler makes, so init must
		// already have created mHelper.
		mHelper.launchPurchaseFlow(midlet, m_productId, RC_REQUEST,mPurchaseFinishedListener, payload);

		Log.d(TAG, "SendCharge, m_productId: " + m_productId + "  m_Index :"
				+ m_Index + " m_nPrice:" + m_nPrice + "  nChannelNum:"
				+ m_nChannelNum);

	}

	static void complain(String message) {
		Log.e(TAG, "*** TrivialDrive Error:" + message);
		alert(message);
	}

	static void alert(String message) {
		// Built on the activity that init stores, so init must run before any alert is shown.
		AlertDialog.Builder bld = new AlertDialog.Builder(midlet);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}

	private static void showMessage(String title, String message) {
		new AlertDialog.Builder(midlet).setTitle(title).setMessage(message).setPositiveButton("sure", null).show();
	}

	/**
	 * Implemented in native code; the Java side calls it to report a purchase result by its index.
	 */
	public static native void nativePaySuccess(int index, String strTemp, String str);

	public static native void nativePayFailure(int index);

}
