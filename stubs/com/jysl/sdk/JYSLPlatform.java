// Stand-in for the channel's platform SDK: a plain login dialog in place of its sign-in service,
// a customer-service dialog, and a log line for each role and lifecycle call.
package com.jysl.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.jysl.sdk.listener.JyslCallBack;
import com.jysl.sdk.result.JyslBaseResult;
import com.jysl.sdk.result.JyslLoginResult;

import java.util.UUID;

import org.json.JSONObject;

public class JYSLPlatform {

	private static final String TAG = "JYSLPlatform";
	private static final JYSLPlatform instance = new JYSLPlatform();
	private JyslCallBack<JyslLoginResult> mLoginCallback;
	private JyslCallBack<JyslBaseResult> mChangeAccountCallback;
	private String[] mSettings;
	private JyslLoginResult.UserInfo mUser;

	public static JYSLPlatform getInstance() {
		return instance;
	}

	public void setLoginCallback(JyslCallBack<JyslLoginResult> callback) {
		mLoginCallback = callback;
	}

	public void setChangeAccountCallback(JyslCallBack<JyslBaseResult> callback) {
		mChangeAccountCallback = callback;
	}

	// A new start: keeps the settings and begins with nobody logged in.
	public void initSDK(Activity activity, String gameId, String secretKey, String partnerId, String tdAppId,
			String channelId, String gamePkg, boolean debug) {
		if (TextUtils.isEmpty(gameId)) {
			throw new IllegalArgumentException("game id is empty");
		}
		mSettings = new String[] {gameId, secretKey, partnerId, tdAppId, channelId, gamePkg, "" + debug};
		mUser = null;
	}

	public void login(Activity activity) {
		EditText account = new EditText(activity);
		account.setHint("账号");
		new AlertDialog.Builder(activity).setTitle("登录").setView(account)
				.setPositiveButton("登录", (dialog, which) -> {
					String userId = account.getText().toString().trim();
					mUser = userId.isEmpty() ? null : new JyslLoginResult.UserInfo(userId, UUID.randomUUID().toString());
					mLoginCallback.onCallback(new JyslLoginResult(mUser == null ? -1 : 0, mUser));
				})
				.setNegativeButton("取消", (dialog, which) -> mLoginCallback.onCallback(new JyslLoginResult(-1, null)))
				.show();
	}

	public void logout(Activity activity, JyslCallBack<JyslBaseResult> callback) {
		mUser = null;
		callback.onCallback(new JyslBaseResult(0));
	}

	// The float ball's tap: forgets the user, or answers -1 when nobody is logged in.
	public void switchAccount() {
		int code = mUser == null ? -1 : 0;
		mUser = null;
		mChangeAccountCallback.onCallback(new JyslBaseResult(code));
	}

	public void openCustomerserviceCenter(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("客服中心").setMessage("游戏 " + mSettings[0])
				.setPositiveButton("关闭", null).show();
	}

	public void jyslcreateRole(JSONObject role) {
		Log.d(TAG, "createRole " + role);
	}

	public void jyslenterGame(JSONObject role) {
		Log.d(TAG, "enterGame " + role);
	}

	public void jyslroleUpLevel(JSONObject role) {
		Log.d(TAG, "roleUpLevel " + role);
	}

	public void onPause() {
		Log.d(TAG, "onPause");
	}

	public void onResume() {
		Log.d(TAG, "onResume");
	}

	public void onStop() {
		Log.d(TAG, "onStop");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}
}
