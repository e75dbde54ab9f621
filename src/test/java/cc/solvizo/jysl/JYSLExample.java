/*
 * Walks one game session through the user and pay plug-ins under Robolectric and prints what
 * happens instead of asserting it. Settings go first into the shared PlatformConfig and the static
 * JyslSDKConfig fields. Then an activity is built and given to JyslSDK.init with a callback that
 * prints each result code and its data. The plug-ins are made on that activity and driven in game
 * order: init, login through the dialog, role entry, float ball, pay with the channel picker, then
 * logout.
 */
package cc.solvizo.jysl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cc.jyslproxy.framework.JyslSDKConfig;
import cc.jyslproxy.framework.bean.JyslPayParam;
import cc.jyslproxy.framework.util.PlatformConfig;
import cc.jyslproxy.openapi.JyslSDK;
import cc.solvizo.jysl.plugin.JYSLPayPlugin;
import cc.solvizo.jysl.plugin.JYSLUserPlugin;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// The framework's and the game's part: settings, one activity, and a short session.
@RunWith(RobolectricTestRunner.class)
public class JYSLExample {

	@Test
	public void session() throws Exception {
		// Sends android.util.Log output, including the platform and framework log lines, to
		// standard out so the run can be read.
		ShadowLog.stream = System.out;
		PlatformConfig config = PlatformConfig.getInstance();
		config.setData("JYSL_GAME_PKG", "com.example.game");
		config.setData("AK_CHANNEL_ID", "12");
		config.setData("orientation", "0");
		config.setData("JYSL_SPLASH", "true");
		// Comma-separated channel names; JYSLPluginTest expects the pay picker to list them in
		// this order.
		config.setData("payChannel", "alipay,wechat");
		JyslSDKConfig.JYSL_GAMEID = "1001";
		JyslSDKConfig.JYSL_PARTNERID = "7";
		JyslSDKConfig.JYSL_CHANNEL_ID = "12";
		JyslSDKConfig.JYSL_EXITGAMETIPS = "确定退出游戏吗？";
		// setup() takes the activity through create, start and resume, so it has a content view
		// for dialogs and the float ball.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		JyslSDK.getInstance().init(activity, (code, data) -> System.out.println("result " + code + " " + data));
		JYSLUserPlugin user = new JYSLUserPlugin(activity);
		JYSLPayPlugin pay = new JYSLPayPlugin(activity);
		user.initChannelSDK();

		user.login();
		// The login dialog is the most recent AlertDialog, and its view is the single account
		// field, which is filled before the positive button is pressed.
		AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(login).getView()).setText("player1");
		login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs anything the click posted to the main looper before the session goes on.
		shadowOf(Looper.getMainLooper()).idle();

		// Role data is set before enterGame because the role calls report nothing while it is
		// null, as JYSLPluginTest checks.
		JyslSDKConfig.onEnterRoleInfo = new JSONObject("{roleId:'r1',roleName:'hero',roleLevel:1}");
		user.enterGame();
		user.showFloat();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The float ball is the last child added to the content view, so it is read from the end.
		System.out.println("float ball: " + ((TextView) content.getChildAt(content.getChildCount() - 1)).getText());

		JyslPayParam param = new JyslPayParam("60 diamonds", 6);
		pay.pay(param);
		ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		System.out.println("picker for order " + param.getOrderID() + ": " + Arrays.toString(picker.getItems()));
		// Picks the first channel, alipay here, and then idles the main looper so the choice's
		// handler has run.
		picker.clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();

		user.logout();
	}
}
