/*
 * Checks the user and pay plug-ins one behaviour at a time under Robolectric. Results are read
 * from the codes and last data that the JyslSDK callback records, from the latest dialog, and from
 * log lines. The JYSLSDK singleton, the JyslSDKConfig statics and the PlatformConfig map hold
 * state, so setUp resets them before every test and then rebuilds the activity, the callback and
 * both plug-ins. The expected codes are 1 for init, 2 for init failure, 3 for login, 4 for login
 * failure, 6 for a switch with nobody logged in and 7 for logout.
 */
package cc.solvizo.jysl.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import cc.jyslproxy.framework.JyslSDKConfig;
import cc.jyslproxy.framework.bean.JyslPayParam;
import cc.jyslproxy.framework.util.PlatformConfig;
import cc.jyslproxy.openapi.JyslSDK;
import cc.solvizo.jysl.JYSLSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JYSLPluginTest {

	/**
	 * Result codes in the order the JyslSDK callback receives them; data keeps only the latest
	 * object sent with one.
	 */
	private final List<Integer> codes = new ArrayList<>();
	private JSONObject data;
	private Activity activity;
	private JYSLUserPlugin user;
	private JYSLPayPlugin pay;

	@Before
	public void setUp() throws Exception {
		// Sets JYSLSDK's private static field instance to null by reflection, so nothing held
		// there from an earlier test is reused; the null target works only because the field is
		// static.
		java.lang.reflect.Field instance = JYSLSDK.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		JyslSDKConfig.JYSL_GAMEID = "1001";
		JyslSDKConfig.JYSL_PARTNERID = "7";
		JyslSDKConfig.JYSL_CHANNEL_ID = "12";
		JyslSDKConfig.JYSL_EXITGAMETIPS = "真的要走吗";
		// No user or token is left over, and loginReportsUser later compares the token that login
		// stores here.
		JyslSDKConfig.sUid = JyslSDKConfig.sToken = null;
		JyslSDKConfig.onEnterRoleInfo = null;
		// Null values reset these keys, so each test sets only the ones it needs.
		for (String key : new String[] {"orientation", "JYSL_SPLASH", "payType", "payChannel"}) {
			PlatformConfig.getInstance().setData(key, null);
		}
		// The game package appears in the init data and in the reported uid, which is the account
		// followed by this value.
		PlatformConfig.getInstance().setData("JYSL_GAME_PKG", "pkg");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The callback appends every code and overwrites data, so results triggered by the
		// plug-ins accumulate here across a test.
		JyslSDK.getInstance().init(activity, (code, json) -> {
			codes.add(code);
			data = json;
		});
		user = new JYSLUserPlugin(activity);
		pay = new JYSLPayPlugin(activity);
	}

	/**
	 * Robolectric keeps the AlertDialog shown last, so a test must open the dialog it checks after
	 * every other one.
	 */
	private AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void click(View view) {
		view.performClick();
		// Drains the main looper so work posted by the click, such as a callback or a dismissal,
		// has run before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void login(String account) {
		user.login();
		enter(account);
	}

	private void enter(String account) {
		((EditText) shadowOf(dialog()).getView()).setText(account);
		click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
	}

	/**
	 * Assumes showFloat added the ball last to the content view; any view added after it would be
	 * returned instead.
	 */
	private View floatBall() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return content.getChildAt(content.getChildCount() - 1);
	}

	private String platformLog() {
		// Keeps the first word of each JYSLPlatform log message, the call name, followed by a
		// semicolon. For example "createRole {...}" becomes "createRole;", and no messages give
		// "".
		return ShadowLog.getLogsForTag("JYSLPlatform").stream().map(i -> i.msg.split(" ")[0] + ";")
				.reduce("", String::concat);
	}

	@Test
	public void initReportsSettings() {
		user.initChannelSDK();
		// Init alone gives code 1, and its data holds the four settings in this key order.
		assertEquals(List.of(1), codes);
		assertEquals("{\"game_id\":\"1001\",\"partner_id\":\"7\",\"channel_id\":\"12\",\"game_pkg\":\"pkg\"}",
				data.toString());
	}

	@Test
	public void initFailsOnEmptyGameId() throws Exception {
		// An empty game id makes init answer 2 with its failure message instead of 1.
		JyslSDKConfig.JYSL_GAMEID = "";
		user.initChannelSDK();
		assertEquals(List.of(2), codes);
		assertEquals("初始化失败", data.getString("msg"));
	}

	@Test
	public void splashFollowsOrientation() {
		// With JYSL_SPLASH true, init shows a splash dialog: orientation unset expects a landscape
		// bitmap, and 1 expects a portrait one.
		PlatformConfig.getInstance().setData("JYSL_SPLASH", "true");
		user.initChannelSDK();
		assertTrue(splash().getWidth() > splash().getHeight());
		PlatformConfig.getInstance().setData("orientation", "1");
		user.initChannelSDK();
		assertTrue(splash().getWidth() < splash().getHeight());
		// With JYSL_SPLASH false no new dialog appears, so the latest dialog stays the same
		// object.
		Dialog last = ShadowDialog.getLatestDialog();
		PlatformConfig.getInstance().setData("JYSL_SPLASH", "false");
		user.initChannelSDK();
		assertSame(last, ShadowDialog.getLatestDialog());
	}

	private Bitmap splash() {
		// The splash dialog's content holds one ImageView whose drawable carries the decoded
		// bitmap.
		ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		return ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap();
	}

	@Test
	public void loginReportsUser() throws Exception {
		user.initChannelSDK();
		login("alice");
		assertEquals(List.of(1, 3), codes);
		// The uid is the account followed by the game package, "alice" plus "pkg"; userid and
		// account stay the plain name, and sUid is set to it.
		assertEquals("alicepkg", data.getString("uid"));
		assertEquals("alice", data.getString("userid"));
		assertEquals("alice", data.getString("account"));
		assertEquals(JyslSDKConfig.sToken, data.getString("token"));
		assertEquals("alice", JyslSDKConfig.sUid);
	}

	@Test
	public void loginFailsOnEmptyAccountOrCancel() {
		user.initChannelSDK();
		// A blank account trims to empty and fails with 4, and cancelling the next login dialog
		// also fails with 4.
		login(" ");
		user.login();
		click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertEquals(List.of(1, 4, 4), codes);
	}

	@Test
	public void floatBallSwitchesAccount() throws Exception {
		user.initChannelSDK();
		user.showFloat();
		// A tap before any login reports 6. Once a user is logged in, the tap opens the login
		// dialog instead, and the new account reports a second 3.
		click(floatBall());
		assertEquals(List.of(1, 6), codes);
		login("alice");
		click(floatBall());
		assertTrue(dialog().isShowing());
		enter("bob");
		assertEquals(List.of(1, 6, 3, 3), codes);
		assertEquals("bob", data.getString("userid"));
	}

	@Test
	public void logoutReportsLoggedInUser() throws Exception {
		user.initChannelSDK();
		login("alice");
		user.logout();
		// Index 2 comes after init's 1 and login's 3, and the logout data still names the user who
		// was logged in.
		assertEquals(7, (int) codes.get(2));
		assertEquals("alice", data.getString("uid"));
		assertEquals("alice", data.getString("account"));
	}

	@Test
	public void payBeforeLoginOpensLogin() {
		user.initChannelSDK();
		JyslPayParam param = new JyslPayParam("钻石", 6);
		// Paying with nobody logged in opens the login dialog and leaves the order id unset.
		pay.pay(param);
		assertEquals("登录", shadowOf(dialog()).getTitle());
		assertNull(param.getOrderID());
	}

	@Test
	public void payShowsPickerUnlessPayType3() {
		user.initChannelSDK();
		login("alice");
		PlatformConfig.getInstance().setData("payChannel", "alipay,wechat");
		JyslPayParam param = new JyslPayParam("钻石", 6);
		pay.pay(param);
		// The order id starts with the logged-in uid, and the picker lists the configured channels
		// in order.
		assertTrue(param.getOrderID().startsWith("alice"));
		assertArrayEquals(new String[] {"alipay", "wechat"}, shadowOf(dialog()).getItems());
		AlertDialog picker = dialog();
		// With payType 3 no picker is shown, so the latest dialog is still the first picker.
		PlatformConfig.getInstance().setData("payType", "3");
		pay.pay(new JyslPayParam("钻石", 6));
		assertSame(picker, dialog());
	}

	@Test
	public void floatBallHidesAndCloses() {
		user.initChannelSDK();
		user.showFloat();
		View ball = floatBall();
		// onPause hides the ball, and onResume shows the same view again.
		user.onPause();
		assertEquals(View.GONE, ball.getVisibility());
		user.onResume();
		assertEquals(View.VISIBLE, ball.getVisibility());
		// Each of these calls, run after a fresh showFloat, must take the ball out of the view
		// tree.
		for (Runnable close : new Runnable[] {user::closeFloat, user::ClickEnterGameButton, user::createRole,
				user::enterGame, user::onDestroy}) {
			user.showFloat();
			ball = floatBall();
			close.run();
			assertNull(ball.getParent());
		}
	}

	@Test
	public void customerServiceOpensOnActivity() {
		// No initChannelSDK comes first; the customer-service dialog is still expected to open and
		// be showing.
		user.openCustomerserviceCenter();
		assertEquals("客服中心", shadowOf(dialog()).getTitle());
		assertTrue(dialog().isShowing());
	}

	@Test
	public void roleEventsReportRoleInfo() throws Exception {
		user.createRole();
		user.enterGame();
		user.roleUpLevel();
		// With no role info set, none of the three role calls reaches the platform log.
		assertEquals("", platformLog());
		JyslSDKConfig.onEnterRoleInfo = new JSONObject("{roleName:'hero'}");
		user.createRole();
		user.enterGame();
		user.roleUpLevel();
		assertEquals("createRole;enterGame;roleUpLevel;", platformLog());
		// The logged role JSON carries the role name set above.
		assertTrue(ShadowLog.getLogsForTag("JYSLPlatform").get(0).msg.contains("hero"));
	}

	@Test
	public void lifecycleReachesPlatformAndResumeIsThrottled() {
		user.onResume();
		user.onResume();
		user.onPause();
		user.onStop();
		user.onActivityResult(1, Activity.RESULT_OK, null);
		// Every lifecycle call reaches the platform log, both onResume calls included.
		assertEquals("onResume;onResume;onPause;onStop;onActivityResult;", platformLog());
		// checkState is expected only once for the two onResume calls.
		assertEquals(1, ShadowLog.getLogsForTag("JYSL").stream().filter(i -> i.msg.equals("checkState")).count());
	}

	@Test
	public void backKeyAsksBeforeExit() {
		// Before init the back key is not handled; after init it is, and it shows an exit prompt
		// with the configured message.
		assertFalse(user.onBackPressed());
		user.initChannelSDK();
		assertTrue(user.onBackPressed());
		assertEquals("真的要走吗", shadowOf(dialog()).getMessage());
		assertEquals("去意已决", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// The negative button closes the prompt without finishing the activity.
		click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertEquals("我再想想", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		assertFalse(dialog().isShowing());
		assertFalse(activity.isFinishing());
	}
}
