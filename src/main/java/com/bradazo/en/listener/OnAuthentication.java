/*
 * Listener interface whose only method is handed a TokenCode.
 */
package com.bradazo.en.listener;

import com.bradazo.en.model.TokenCode;

public interface OnAuthentication {

	public void onGetTokenCode(TokenCode token);
}
