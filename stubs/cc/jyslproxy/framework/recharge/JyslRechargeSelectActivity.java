// Stand-in for the framework's recharge picker: lists the pay channels for the order; it never
// completes a payment, so picking a channel answers unpaid.
package cc.jyslproxy.framework.recharge;

import android.app.Activity;
import android.app.AlertDialog;

import cc.jyslproxy.framework.bean.JyslPayParam;
import cc.jyslproxy.framework.util.JYSLLogUtil;

public class JyslRechargeSelectActivity {

	private static JyslPayParam sParam;
	private final Activity mActivity;

	public JyslRechargeSelectActivity(Activity activity) {
		mActivity = activity;
	}

	public static void setJyslPayParam(JyslPayParam param) {
		sParam = param;
	}

	public void show() {
		JyslPayParam param = sParam;
		String[] channels = JyslPayChannelList.getServerPayList().toArray(new String[0]);
		new AlertDialog.Builder(mActivity)
				.setTitle(param.getProductName() + " " + param.getPrice())
				.setItems(channels, (dialog, which) -> JYSLLogUtil.d("order " + param.getOrderID()
						+ " via " + channels[which] + ": unpaid"))
				.show();
	}
}
