// Stand-in for Xiaomi's game-center SDK: told the payment's result code.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
