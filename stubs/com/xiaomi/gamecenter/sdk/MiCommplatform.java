// Stand-in for Xiaomi's game-center SDK: it logs the order and answers unpaid (-18003, payment failed).
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
	private static final MiCommplatform instance = new MiCommplatform();

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
		Log.i("MiCommplatform", "miUniPay " + info);
		// Answers at once, while Xiaomi's SDK answers after its payment screen.
		listener.finishPayProcess(-18003);
	}
}
