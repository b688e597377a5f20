// Stand-in for the operator's pay SDK (not served here): it answers unpaid unless a test sets paid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import com.game.jni.IExitListener;
import java.util.Map;

public class EgamePay {
	public static boolean paid;
	public static String last;

	public static void init(Activity activity) {
		last = "init";
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		last = "pay " + params;
		if (paid) listener.paySuccess(params);
		else listener.payFailed(params, -1);
	}

	// The SDK's exit prompt, with the player confirming.
	public static void exit(Activity activity, IExitListener listener) {
		last = "exit";
		listener.onExit();
	}

	// The SDK's more-games page, which has nothing to show here.
	public static void moreGame(Activity activity) {
		last = "moreGame";
	}
}
