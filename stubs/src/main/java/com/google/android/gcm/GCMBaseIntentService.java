// Stand-in for the intent service of Google's GCM client library (com.google.android.gcm), which
// no registry serves: keeps the registration id and calls the app's handlers.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService(String senderId) {
        super("GCMIntentService-" + senderId);
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    @Override
    protected final void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        // Every RECEIVE intent goes to onMessage here; the library sends deleted_messages notices
        // to onDeletedMessages.
        if (GCMRegistrar.INTENT_FROM_GCM_MESSAGE.equals(intent.getAction())) {
            onMessage(context, intent);
        } else if (intent.hasExtra(GCMRegistrar.EXTRA_UNREGISTERED)) {
            String registrationId = GCMRegistrar.getRegistrationId(context);
            GCMRegistrar.setRegistrationId(context, "");
            onUnregistered(context, registrationId);
        } else if (intent.hasExtra(GCMRegistrar.EXTRA_REGISTRATION_ID)) {
            String registrationId = intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID);
            GCMRegistrar.setRegistrationId(context, registrationId);
            onRegistered(context, registrationId);
        } else {
            // No retry here; the library retries SERVICE_NOT_AVAILABLE with backoff first.
            onError(context, intent.getStringExtra(GCMRegistrar.EXTRA_ERROR));
        }
    }
}
