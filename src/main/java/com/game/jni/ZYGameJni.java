/*
 * Bridge into native code that tells the game a purchase succeeded for a prop index.
 */
package com.game.jni;

public class ZYGameJni {
	public static native void nativeBuySuccess(int propIndex);
}
