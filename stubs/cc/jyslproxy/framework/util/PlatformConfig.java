// Stand-in for the framework's platform settings: the key-value settings the game gives it.
package cc.jyslproxy.framework.util;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

	private static final PlatformConfig instance = new PlatformConfig();
	private final Map<String, String> mData = new HashMap<>();

	public static PlatformConfig getInstance() {
		return instance;
	}

	public void setData(String key, String value) {
		mData.put(key, value);
	}

	public String getData(String key, String defValue) {
		String value = mData.get(key);
		return value == null ? defValue : value;
	}
}
