/*
 * Receives GCM callbacks and passes each one to a Handler created with the service. Registration
 * and unregistration IDs go to push.register and push.unregister. Each incoming message that
 * carries a message extra becomes a status-bar notification.
 */
package com.bradazo.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.bradazo.UFEN.R;
import com.google.android.gcm.GCMBaseIntentService;

import org.cocos2dx.push.push;

public class GCMIntentService  extends GCMBaseIntentService
{
    /**
     * Bound to the looper of the thread that constructs the service, so posted work runs there and
     * not on the thread that delivers the callback.
     */
    private Handler handler = new Handler();

    public GCMIntentService() {
        // Passes the configured sender ID to the GCM base class.
        super(CommonUtilities.SENDER_ID);
    }

    /**
     * Method called on device registered
    */
    @Override
    protected void onRegistered(final Context context, final String registrationId) {
        handler.post(new Runnable() {
            @Override public void run() {
                push.register(context, registrationId);
                // Logs the registration ID after handing it on.
                Log.d("devuser_","registrationId = "+registrationId);
            }
        });
    }

    /**
     * Method called on device unregistered
     * */
    @Override
    protected void onUnregistered(final Context context, final String registrationId) {
        handler.post(new Runnable() {
            @Override public void run() {
                push.unregister(context, registrationId);
            }
        });
    }

    /**
     * Method called on Receiving a new message
     * */
    @Override
    protected void onMessage(final Context context, Intent intent) {
        final String message = intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE);
        // A message without the message extra produces no notification.
        if (message != null) {
            handler.post(new Runnable() {
                @Override public void run() {
                    generateNotification(context, message);
                }
            });
        }
    }

    /**
     * Method called on Error
     * */
    @Override
    protected void onError(Context context, String errorId) {
    }

    /**
     * Create a notification to be shown in the status bar.
     */
    private static void generateNotification(Context context, String message) {
        int icon = R.drawable.icon;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
        String title = context.getString(R.string.app_name);
        // The ticker and the body both show the message, and the title is the app name.
        Notification notification = new Notification.Builder(context).setSmallIcon(icon)
                .setTicker(message).setWhen(when).setContentTitle(title).setContentText(message).build();

        // Makes the notification disappear when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Every notification uses ID 0, so a new message replaces the one still showing instead of
        // adding another.
        notificationManager.notify(0, notification);      
    }
}
