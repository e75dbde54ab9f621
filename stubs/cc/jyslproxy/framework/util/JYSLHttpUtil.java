// Stand-in for the game's order server: makes an order id for the uid and answers with the pay
// type and channels that PlatformConfig sets ("payType", "payChannel" as comma-separated names).
package cc.jyslproxy.framework.util;

import android.app.Activity;

import cc.jyslproxy.framework.bean.JyslPayParam;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JYSLHttpUtil {

	public interface SuccessCallback {
		void onSuccess(JSONObject data);

		void onFaile(String msg);
	}

	private static int sOrders;

	public static void payOrderId(Activity activity, String uid, JyslPayParam param, SuccessCallback callback) {
		try {
			JSONObject data = new JSONObject();
			data.put("orderId", uid + "-" + System.currentTimeMillis() + "-" + ++sOrders);
			String payType = PlatformConfig.getInstance().getData("payType", null);
			if (payType != null) {
				data.put("payType", payType);
			}
			String payChannel = PlatformConfig.getInstance().getData("payChannel", null);
			if (payChannel != null) {
				data.put("payChannel", new JSONArray(Arrays.asList(payChannel.split(","))));
			}
			callback.onSuccess(data);
		} catch (JSONException e) {
			callback.onFaile(e.getMessage());
		}
	}
}
