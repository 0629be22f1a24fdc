/*
 * Robolectric run that launches the app as Android would, then drives ThirdSdkDelegate's billing
 * calls from system properties and prints each result. launch returns an activity that has gone
 * through onCreate and resume. dialogOf compares the latest shadow dialog before and after a call
 * and drains the main looper in between, so it sees dialogs posted through a Handler.
 * ThirdSdkDelegateTest reuses both helpers.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game: Android launches the launcher activity, then this plays the game's C++ part,
 * for each pricing point in -Dpp= (a comma list) and for -Dmsg=.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	/** Launches the manifest's MAIN/LAUNCHER activity, as Android does. */
	@SuppressWarnings("unchecked")
	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// getLaunchIntentForPackage gives null when no activity declares MAIN/LAUNCHER, and this
		// line then throws NullPointerException.
		Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** Makes the game's call, runs the main looper and returns the dialog that opened, or null. */
	static AlertDialog dialogOf(Runnable call) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		call.run();
		// Work posted to the main thread, such as a message to tishiPage, runs only here, so
		// without this the dialog would not exist yet.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Compared by identity: an unchanged latest dialog means the call opened none.
		return dialog == before ? null : dialog;
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		System.out.println("launched " + launch());
		ThirdSdkDelegate game = (ThirdSdkDelegate) ThirdSdkDelegate.getInstance2Jni();
		for (String pp : System.getProperty("pp", "").split(",")) {
			// An unset property gives one empty entry, which is skipped here, but a blank entry
			// such as " " passes this check and parseInt throws.
			if (pp.isEmpty()) {
				continue;
			}
			int point = Integer.parseInt(pp.trim());
			System.out.println("== pp " + point + ": getPricingPointInfo = \"" + game.getPricingPointInfo(point) + "\"");
			print(dialogOf(() -> game.notifyBilling2Pay(point)));
		}
		String msg = System.getProperty("msg");
		if (msg != null) {
			System.out.println("== activateDebugPayDialog(\"" + msg + "\")");
			print(dialogOf(() -> game.activateDebugPayDialog(msg)));
		}
	}

	private static void print(AlertDialog dialog) {
		if (dialog == null) {
			return;
		}
		StringBuilder buttons = new StringBuilder();
		for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
			// Buttons the dialog did not set are hidden, so only its own buttons are listed.
			if (dialog.getButton(which).getVisibility() == android.view.View.VISIBLE) {
				buttons.append(" [").append(dialog.getButton(which).getText()).append(']');
			}
		}
		System.out.println("dialog: title=\"" + shadowOf(dialog).getTitle() + "\" message=\"" + shadowOf(dialog).getMessage() + "\" buttons:" + buttons);
	}
}
