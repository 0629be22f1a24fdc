/*
 * Launcher activity: onCreate records it in the static instance and passes it to
 * ThirdSdkDelegate.loadThirdSdk, and tishiPage shows the about dialog on the main thread.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vellavel.qmdzppl.xiaomi.R;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	private static AppActivity instance;

	/**
	 * 提示页面
	 */
	public static Handler tishiPage = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Any message shows the dialog, and instance stays null until onCreate has run.
			GameAlertBuilder.alertBuilder(instance).setMessage(R.string.app_about).setPositiveButton(android.R.string.ok, null).create().show();
		}
	};

	public static AppActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		ThirdSdkDelegate.getInstance().loadThirdSdk(this);
	}
}
