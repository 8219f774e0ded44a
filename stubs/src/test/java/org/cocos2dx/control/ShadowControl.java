// Stand-in for the game's native side of payments (nativePaySuccess, nativePayFailure), which can't
// be had here: a Robolectric shadow that records what the game was handed.
package org.cocos2dx.control;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Control.class)
public class ShadowControl {
    /** One entry a call: "success index json signature" or "failure index". */
    public static final List<String> calls = new ArrayList<String>();

    @Implementation
    protected static void nativePaySuccess(int index, String strTemp, String str) {
        calls.add("success " + index + " " + strTemp + " " + str);
    }

    @Implementation
    protected static void nativePayFailure(int index) {
        calls.add("failure " + index);
    }

    /** Robolectric runs no resetter of a configured shadow: each test calls this first. */
    public static void reset() {
        calls.clear();
    }
}
