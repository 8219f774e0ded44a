// Stand-in for the game's native side of push (subPush, unsubPush), which can't be had here: a
// Robolectric shadow that records the ids the game was handed.
package org.cocos2dx.push;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(push.class)
public class ShadowPush {
    public static final List<String> subscribed = new ArrayList<String>();
    public static final List<String> unsubscribed = new ArrayList<String>();

    @Implementation
    protected static void subPush(String id) {
        subscribed.add(id);
    }

    @Implementation
    protected static void unsubPush(String id) {
        unsubscribed.add(id);
    }

    /** Robolectric runs no resetter of a configured shadow: each test calls this first. */
    public static void reset() {
        subscribed.clear();
        unsubscribed.clear();
    }
}
