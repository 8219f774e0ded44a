/*
 * Receives CallAPI outcomes: onComplete with the server's Result, ResultCode and user, or onError
 * on failure.
 */
package com.bradazo.en.listener;

import com.bradazo.en.model.BradazoUser;

public interface OnCallback {

	public void onComplete(final boolean result, final int code, final BradazoUser user);
	public void onError(final String message);
}
