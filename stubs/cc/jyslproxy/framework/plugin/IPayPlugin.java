// Stand-in for the framework's pay plug-in interface.
package cc.jyslproxy.framework.plugin;

import cc.jyslproxy.framework.bean.JyslPayParam;

public interface IPayPlugin {

	void pay(JyslPayParam param);
}
