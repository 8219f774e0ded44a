// Stand-in for Facebook's sign-in service, which can't be had here: a Robolectric shadow of the
// SDK's Session at the point where it would sign in at Facebook. The account that signs in is set
// by a test's own call to signInAs; with none set, sign-in does not complete. Facebook's static
// session state is cleared by reset, which each test calls first.
package com.facebook;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(Session.class)
public class ShadowSession {
    static String accountId;
    static String accountEmail;

    @RealObject
    private Session session;

    /** The Facebook account that signs in next: its id, and its e-mail or null for none. */
    public static void signInAs(String id, String email) {
        accountId = id;
        accountEmail = email;
    }

    @Implementation
    protected void authorize(Session.AuthorizationRequest request) {
        if (accountId != null) {
            session.finishAuthOrReauth(AccessToken.createFromExistingAccessToken("token-" + accountId, null, null,
                    AccessTokenSource.WEB_VIEW, request.getPermissions()), null);
        }
    }

    /** Robolectric runs no resetter of a configured shadow: each test calls this first. */
    public static void reset() {
        accountId = null;
        accountEmail = null;
        ReflectionHelpers.setStaticField(Session.class, "activeSession", null);
    }
}
