/*
 * Constants shared by the push classes: the GCM sender ID and the message extra key.
 */
package com.bradazo.push;

public class CommonUtilities {
	
    static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    static final String EXTRA_MESSAGE = "message";

}
