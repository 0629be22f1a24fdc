/*
 * Tests ThirdSdkDelegate's billing against the stub SDKs by reading what each stub logged under
 * its tag and what the shadowed native callbacks logged under "game". The stubs answer every order
 * unpaid. Two tests swap in shadows that only keep the listener, so the test fires each callback
 * itself and checks what the game hears.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.StartGame.dialogOf;
import static org.cocos2dx.cpp.StartGame.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.vellavel.qmdzppl.xiaomi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.zfASu81y.jsa4Ihn6.Ir03b0Ul1;
import com.zfASu81y.jsa4Ihn6.layout.OcpG4W6Oz;
import com.zfASu81y.jsa4Ihn6.vo.CeRDf6k73;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThirdSdkDelegateTest {
	private final ThirdSdkDelegate game = (ThirdSdkDelegate) ThirdSdkDelegate.getInstance2Jni();

	/** What the game's C++ was told, in order. */
	private static List<String> told() {
		// ShadowLog is reset between tests, so each test reads only its own messages.
		return logs("game");
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startAndBuy() throws Exception {
		Activity activity = launch();
		assertSame(activity, AppActivity.getInstance());
		game.notifyBilling2Pay(10);
		// The trailing spaces keep "price=1" from matching "price=10" and "columnId=791" from
		// matching a longer id, since toString separates its fields with spaces.
		String order = logs("Ir03b0Ul1").get(0);
		assertTrue(order, order.contains("title=购买6钻石 itemName=购买6钻石 price=1 ") && order.contains("columnId=791 "));
		// toString puts a space after the product code, so this pins the code as exactly
		// "ZS_001.", dot included.
		assertTrue(logs("MiCommplatform").get(0).contains("productCode=ZS_001. "));
		// There is a single "failed" for point 10, although both stubs logged an order and both
		// answer unpaid.
		assertEquals(Arrays.asList("failed"), told());
	}

	@Test
	public void promptPage() throws Exception {
		Activity activity = launch();
		// The message is app_about, the text tishiPage's dialog shows, and dialogOf drains the
		// looper so that a posted dialog appears.
		AlertDialog dialog = dialogOf(() -> game.notifyBilling2Pay(300));
		assertEquals(activity.getString(R.string.app_about), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void debugPayDialogButtonsTellTheGame() throws Exception {
		launch();
		AlertDialog dialog = dialogOf(() -> game.activateDebugPayDialog("pp 10"));
		assertEquals("pp 10", shadowOf(dialog).getMessage().toString());
		for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
			dialog.getButton(which).performClick();
			// Clicks reach their listeners through a posted message, so the looper is drained
			// after each one to keep the order of what the game is told.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Arrays.asList("success", "failed", "cancel"), told());
	}

	@Test
	public void pricingPointInfo() {
		assertEquals("钻石购买80个", game.getPricingPointInfo(12));
		// An unknown point gives an empty string, not null.
		assertEquals("", game.getPricingPointInfo(7));
	}

	@Test
	public void aliasesBuyTheirItemOrOpenThePromptPage() throws Exception {
		launch();
		game.notifyBilling2Pay(5);
		game.notifyBilling2Pay(201);
		List<String> orders = logs("Ir03b0Ul1");
		// Each order carries its own orderId, so it is removed before comparing; \w+ covers only
		// letters, digits and underscores.
		assertEquals(orders.get(0).replaceAll("orderId=\\w+", ""), orders.get(1).replaceAll("orderId=\\w+", ""));
		assertTrue(dialogOf(() -> game.notifyBilling2Pay(301)) != null);
	}

	@Test
	public void unknownPricingPointDoesNothing() throws Exception {
		launch();
		assertNull(dialogOf(() -> game.notifyBilling2Pay(7)));
		assertTrue(logs("Ir03b0Ul1").isEmpty());
		assertTrue(told().isEmpty());
	}

	@Test
	@Config(instrumentedPackages = "com.zfASu81y", shadows = AnsweringSmsSdk.class)
	public void smsAnswersReachTheGame() throws Exception {
		launch();
		game.notifyBilling2Pay(11);
		AnsweringSmsSdk.listener.onSuccess();
		AnsweringSmsSdk.listener.onConfirm();
		AnsweringSmsSdk.listener.onCanceled();
		// onSuccess and onConfirm both reach the game as success, and onCanceled reaches it as
		// cancel.
		assertEquals(Arrays.asList("success", "success", "cancel"), told());
	}

	@Test
	@Config(instrumentedPackages = "com.xiaomi", shadows = AnsweringMiSdk.class)
	public void xiaomiCodesReachTheGame() throws Exception {
		launch();
		game.notifyBilling2Pay(11);
		for (int code : new int[] {0, -18005, -18003, -18004, -18006}) {
			AnsweringMiSdk.listener.finishPayProcess(code);
		}
		// Five codes give four messages: 0 and -18005 give success, -18003 and -18004 give failed,
		// and -18006 tells the game nothing.
		assertEquals(Arrays.asList("success", "success", "failed", "failed"), told());
	}

	/** The SMS-billing SDK as a test sets it: it keeps the listener, for the test to answer. */
	@Implements(Ir03b0Ul1.class)
	public static class AnsweringSmsSdk {
		static OcpG4W6Oz listener;

		@Implementation
		protected static void getTask(CeRDf6k73 info, String taskType, String columnId, String orderId, OcpG4W6Oz listener) {
			AnsweringSmsSdk.listener = listener;
		}
	}

	/** Xiaomi's SDK as a test sets it: it keeps the listener, for the test to answer. */
	@Implements(MiCommplatform.class)
	public static class AnsweringMiSdk {
		static OnPayProcessListener listener;

		@Implementation
		protected void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
			AnsweringMiSdk.listener = listener;
		}
	}
}
