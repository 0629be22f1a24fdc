/*
 * Logs an exception's full stack trace at error level under the tag GameLog.
 */
package org.cocos2dx.cpp;

import android.util.Log;

public class GameLog {
	public static void printStackTrace(Exception e) {
		Log.e("GameLog", Log.getStackTraceString(e));
	}
}
