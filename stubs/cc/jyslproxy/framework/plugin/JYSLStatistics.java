// Stand-in for the framework's statistics: records a login as a log line.
package cc.jyslproxy.framework.plugin;

import cc.jyslproxy.framework.util.JYSLLogUtil;

public class JYSLStatistics {

	private static final JYSLStatistics instance = new JYSLStatistics();

	public static JYSLStatistics getInstance() {
		return instance;
	}

	public void setLoginSuccessBusiness(String uid) {
		JYSLLogUtil.d("login success: " + uid);
	}
}
