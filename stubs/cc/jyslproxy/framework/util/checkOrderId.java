// Stand-in for the framework's check of unfinished orders: a log line each.
package cc.jyslproxy.framework.util;

public class checkOrderId {

	public static void checkOderIdStatus() {
		JYSLLogUtil.d("checkOderIdStatus");
	}

	public static void checkState() {
		JYSLLogUtil.d("checkState");
	}
}
