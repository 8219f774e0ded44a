package com.bradazo.UFEN;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bradazo.en.main.WebAuthentication;
import com.bradazo.push.GCMManager;

import org.cocos2dx.control.Control;

/**
 * The game activity: sets billing up, registers for push and opens the portal login.
 */
public class UFEN extends Activity {
	static final int RC_LOGIN = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Control.init(this);
		GCMManager.getInstance().register(this, false);
		startActivityForResult(new Intent(this, WebAuthentication.class), RC_LOGIN);
	}
}
