// Stand-in for the framework's configuration: the game's settings and the user and role it keeps.
package cc.jyslproxy.framework;

import cc.jyslproxy.framework.util.PlatformConfig;

import org.json.JSONObject;

public class JyslSDKConfig {

	public static boolean JYSL_DEBUG;
	public static String JYSL_GAMEID, JYSL_SECRECTKEY, JYSL_PARTNERID, JYSL_CHANNEL_ID, JYSL_EXITGAMETIPS;
	public static String sUid, sAccount, sNewUid, sToken;
	public static JSONObject onEnterRoleInfo;

	private static final JyslSDKConfig instance = new JyslSDKConfig();

	public static JyslSDKConfig getInstance() {
		return instance;
	}

	public String getConfig(String key) {
		return PlatformConfig.getInstance().getData(key, "");
	}
}
