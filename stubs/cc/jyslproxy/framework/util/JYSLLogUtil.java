// Stand-in for the framework's log helper: android.util.Log under one tag.
package cc.jyslproxy.framework.util;

import android.util.Log;

public class JYSLLogUtil {

	private static final String TAG = "JYSL";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void e(String msg, Throwable tr) {
		Log.e(TAG, msg, tr);
	}
}
