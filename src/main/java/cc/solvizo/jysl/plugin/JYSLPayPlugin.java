/*
 * Passes each payment request from the host's pay plugin interface to the shared JYSLSDK instance,
 * which checks login and opens the recharge flow.
 */
package cc.solvizo.jysl.plugin;

import android.app.Activity;

import cc.jyslproxy.framework.bean.JyslPayParam;
import cc.jyslproxy.framework.plugin.IPayPlugin;
import cc.solvizo.jysl.JYSLSDK;

public class JYSLPayPlugin implements IPayPlugin {

	private Activity mActivity;

	public JYSLPayPlugin(Activity mActivity) {
		this.mActivity = mActivity;
	}

	@Override
	public void pay(JyslPayParam param) {
		JYSLSDK.getInstance().pay(param);
		
	}
}
