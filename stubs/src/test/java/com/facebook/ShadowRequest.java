// Stand-in for Facebook's Graph service, which can't be had here: a Robolectric shadow that answers
// the "me" request on the main thread with the account that ShadowSession signed in.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Request.class)
public class ShadowRequest {

    @Implementation
    protected static RequestAsyncTask executeMeRequestAsync(Session session, final Request.GraphUserCallback callback)
            throws JSONException {
        final JSONObject me = new JSONObject().put("id", ShadowSession.accountId);
        if (ShadowSession.accountEmail != null) {
            me.put("email", ShadowSession.accountEmail);
        }
        final Response response = new Response(null, null, me.toString(), GraphObject.Factory.create(me), false);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(GraphObject.Factory.create(me, GraphUser.class), response);
            }
        });
        return null;
    }
}
