// Stand-in for the third-party SMS-billing SDK (names kept as the code calls them): it logs the order
// and answers unpaid (onFailed).
package com.zfASu81y.jsa4Ihn6;

import android.util.Log;

import com.zfASu81y.jsa4Ihn6.layout.OcpG4W6Oz;
import com.zfASu81y.jsa4Ihn6.vo.CeRDf6k73;

public class Ir03b0Ul1 {
	public static void getTask(CeRDf6k73 info, String taskType, String columnId, String orderId, OcpG4W6Oz listener) {
		Log.i("Ir03b0Ul1", "getTask " + info + " taskType=" + taskType + " columnId=" + columnId + " orderId=" + orderId);
		listener.onFailed();
	}
}
