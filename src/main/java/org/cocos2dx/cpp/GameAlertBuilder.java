/*
 * Returns a new, unthemed AlertDialog.Builder for the given context.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.Context;

public class GameAlertBuilder {
	public static AlertDialog.Builder alertBuilder(Context context) {
		return new AlertDialog.Builder(context);
	}
}
