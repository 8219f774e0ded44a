// Stand-in for Google's GCM client library (com.google.android.gcm), which no registry serves,
// together with the push service it talks to. register gives this device a new registration id and
// delivers it to the app's receiver as a REGISTRATION broadcast; unregister delivers one with
// "unregistered". Called members only.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {
    static final String INTENT_FROM_GCM_REGISTRATION_CALLBACK = "com.google.android.c2dm.intent.REGISTRATION";
    static final String INTENT_FROM_GCM_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
    static final String EXTRA_REGISTRATION_ID = "registration_id";
    static final String EXTRA_UNREGISTERED = "unregistered";
    static final String EXTRA_ERROR = "error";

    private static final String PROPERTY_REG_ID = "regId";
    // The registration that the push service holds for this device.
    private static final String PROPERTY_SERVICE_REG_ID = "serviceRegId";

    private GCMRegistrar() {
    }

    /** The stand-in push service is always on the device. */
    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
        Intent intent = new Intent(INTENT_FROM_GCM_REGISTRATION_CALLBACK).setPackage(context.getPackageName());
        if (context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty()) {
            throw new IllegalStateException("No receiver for " + INTENT_FROM_GCM_REGISTRATION_CALLBACK);
        }
    }

    public static String getRegistrationId(Context context) {
        return preferences(context).getString(PROPERTY_REG_ID, "");
    }

    public static boolean isRegisteredOnServer(Context context) {
        return preferences(context).contains(PROPERTY_SERVICE_REG_ID);
    }

    public static void register(Context context, String senderId) {
        String registrationId = UUID.randomUUID().toString();
        preferences(context).edit().putString(PROPERTY_SERVICE_REG_ID, registrationId).commit();
        deliver(context, new Intent(INTENT_FROM_GCM_REGISTRATION_CALLBACK)
                .putExtra(EXTRA_REGISTRATION_ID, registrationId));
    }

    public static void unregister(Context context) {
        preferences(context).edit().remove(PROPERTY_SERVICE_REG_ID).commit();
        deliver(context, new Intent(INTENT_FROM_GCM_REGISTRATION_CALLBACK)
                .putExtra(EXTRA_UNREGISTERED, context.getPackageName()));
    }

    static void setRegistrationId(Context context, String registrationId) {
        preferences(context).edit().putString(PROPERTY_REG_ID, registrationId).commit();
    }

    private static void deliver(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()).addCategory(context.getPackageName()));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
    }
}
