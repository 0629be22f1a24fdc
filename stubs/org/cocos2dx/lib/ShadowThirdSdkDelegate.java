// Stand-in for the game's native library: a Robolectric shadow of ThirdSdkDelegate's three native
// callbacks that logs, under the tag "game", what the game's C++ would be told.
package org.cocos2dx.lib;

import android.util.Log;

import org.cocos2dx.cpp.ThirdSdkDelegate;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ThirdSdkDelegate.class)
public class ShadowThirdSdkDelegate {
	@Implementation
	protected static void onCallbackWithSuccess() {
		Log.i("game", "success");
	}

	@Implementation
	protected static void onCallbackWithFailed() {
		Log.i("game", "failed");
	}

	@Implementation
	protected static void onCallbackWithCancel() {
		Log.i("game", "cancel");
	}
}
