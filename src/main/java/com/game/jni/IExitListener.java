/*
 * Callback that the pay SDK's exit prompt runs when the player confirms leaving.
 */
package com.game.jni;

public interface IExitListener {
	void onExit();
}
