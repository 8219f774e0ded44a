package com.bradazo.push;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

public class GCMManager
{
	private static GCMManager instance = null;
	
	
	public static GCMManager getInstance(){
		if (null == instance) {		
            // double check
            synchronized (GCMManager.class) {
                if (null == instance) {
                    instance = new GCMManager();
                }
            }
        }
		return instance;
	}
	
	private GCMManager(){		
	}
	
	
	public void register(final Context context, boolean force){	
        checkNotNull(CommonUtilities.SENDER_ID, "SENDER_ID");
        
         //Make sure the device has the proper dependencies.
        GCMRegistrar.checkDevice(context);

         //Make sure the manifest was properly set.
        GCMRegistrar.checkManifest(context);
        
        final String regId = GCMRegistrar.getRegistrationId(context);
        if (regId.equals("") || force) {
            // Not registered yet, or a new registration is forced.
            GCMRegistrar.register(context, CommonUtilities.SENDER_ID);
            return;
        } 
        else {
            // Device is already registered on GCM, check server.
            if (GCMRegistrar.isRegisteredOnServer(context)) {
            	Log.d("com.gbombgames.dragond", "gcm already registerd.");
            } 
            else {
                // Try to register again.
            	GCMRegistrar.register(context, CommonUtilities.SENDER_ID);            
            }
        }
	}
	
	public void unregister(Context context){
		if(GCMRegistrar.isRegisteredOnServer(context)) {
            GCMRegistrar.unregister(context);
        }
	}
		

    private void checkNotNull(Object reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name + " is null!!");
        }
    }
	
}
