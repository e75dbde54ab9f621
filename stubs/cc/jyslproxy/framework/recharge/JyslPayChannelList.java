// Stand-in for the framework's list of the pay channels that the order server sent.
package cc.jyslproxy.framework.recharge;

import java.util.ArrayList;
import java.util.List;

public class JyslPayChannelList {

	private static List<String> sServerPayList = new ArrayList<>();

	public static void setServerPayList(List<String> payList) {
		sServerPayList = payList;
	}

	public static List<String> getServerPayList() {
		return sServerPayList;
	}
}
