// Stand-in for the third-party SMS-billing SDK: told how the order ended.
package com.zfASu81y.jsa4Ihn6.layout;

public interface OcpG4W6Oz {
	void onSuccess();

	void onConfirm();

	void onCanceled();

	void onFailed();
}
