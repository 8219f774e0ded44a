/*
 * Passes push registration ids and unregister tokens through to native code via JNI.
 */
package org.cocos2dx.push;

import android.content.Context;

public class push {
	//jni
	public static native void subPush(String id); 
	public static native void unsubPush(String id);
	
	public static void register(Context context, String regId) {
    	subPush(regId);
    	
    }

    public static void unregister(Context context, String token) {
    	unsubPush(token);
    }

}
