/*
 * Robolectric tests call GameJni.showMessage with message codes: 3 buys a prop, 4 opens more games
 * and 1 exits. They check the outcome through EgamePay's recorded call, the latest toast and a
 * shadowed native bridge. Each test idles the main looper before asserting, so that work queued on
 * it has run.
 */
package com.game.jni;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import cn.egame.terminal.paysdk.EgamePay;
import com.evrelio.collectfruit.MainActivity;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameJniTest.NativeSide.class)
public class GameJniTest {
	// Stands for the game's native side, which grants the bought prop.
	@Implements(ZYGameJni.class)
	public static class NativeSide {
		/**
		 * Null means no purchase has reached the native side since the last reset.
		 */
		static Integer bought;

		@Implementation
		protected static void nativeBuySuccess(int propIndex) {
			bought = propIndex;
		}
	}

	/**
	 * Setting up the activity runs onCreate, which initializes the GameJni singleton before each
	 * test body.
	 */
	Activity activity = Robolectric.setupActivity(MainActivity.class);
	GameJni game = GameJni.getInstance();

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void buyPaysTheNativeSideOnlyWhenPaid() {
		// Static state outlives a test, so it is cleared first.
		NativeSide.bought = null;
		game.showMessage(3, 4);
		idle();
		// Prop index 4 becomes the pay parameter toolsAlias=TOOL4.
		assertEquals("pay {toolsAlias=TOOL4}", EgamePay.last);
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		assertNull(NativeSide.bought);
		EgamePay.paid = true;
		try {
			game.showMessage(3, 4);
			idle();
		} finally {
			// Restored in finally because the static flag would leak into later tests.
			EgamePay.paid = false;
		}
		assertEquals(Integer.valueOf(4), NativeSide.bought);
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreGamesOpensTheSdkPage() {
		game.showMessage(4, "");
		idle();
		assertEquals("moreGame", EgamePay.last);
	}

	@Test
	public void exitFinishesAndEndsTheProcess() {
		final int[] status = {-1};
		// Allows every permission but turns System.exit into a recorded status and an exception,
		// so the test JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException();
			}
		});
		try {
			game.showMessage(1, "");
			idle();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(activity.isFinishing());
		assertEquals(0, status[0]);
	}
}
