/*
 * Entry activity that hands itself to the shared GameJni instance once the framework's own
 * creation work has run.
 */
package com.evrelio.collectfruit;

import android.app.Activity;
import android.os.Bundle;

import com.game.jni.GameJni;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameJni.getInstance().init(this);
	}
}
