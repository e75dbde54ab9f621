// Stand-in for the framework's string helper: Android's lenient org.json reads text like {msg:'x'}.
package cc.jyslproxy.framework.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

	public static JSONObject toJSON(String text) {
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			JYSLLogUtil.e("not JSON: " + text, e);
			return new JSONObject();
		}
	}
}
