/*
 * Bridges a game host framework to the JYSL platform SDK through one shared instance.
 * initChannelSDK registers account-switch and login listeners, starts the platform SDK and reports
 * outcomes to the host's result callback as numeric codes. Later calls for login, payment, the
 * floating ball, role events and activity lifecycle are forwarded to the platform. Login results
 * are kept in static JyslSDKConfig fields that pay and logout read. initChannelSDK must run first,
 * because it sets the activity that login, pay and the exit dialog use.
 */
package cc.solvizo.jysl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cc.jyslproxy.framework.JyslSDKConfig;
import cc.jyslproxy.framework.bean.JyslPayParam;
import cc.jyslproxy.framework.plugin.JYSLStatistics;
import cc.jyslproxy.framework.recharge.JyslPayChannelList;
import cc.jyslproxy.framework.recharge.JyslRechargeSelectActivity;
import cc.jyslproxy.framework.recharge.SolvizoAlertDailog;
import cc.jyslproxy.framework.util.JYSLHttpUtil;
import cc.jyslproxy.framework.util.JYSLLogUtil;
import cc.jyslproxy.framework.util.PlatformConfig;
import cc.jyslproxy.framework.util.StringUtil;
import cc.jyslproxy.framework.util.checkOrderId;
import cc.jyslproxy.openapi.JyslSDK;

import com.jysl.sdk.JYSLPlatform;
import com.jysl.sdk.listener.JyslCallBack;
import com.jysl.sdk.result.JyslBaseResult;
import com.jysl.sdk.result.JyslLoginResult;
import com.jysl.sdk.view.floatview.FloatManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JYSLSDK {

	/**
	 * Created lazily by getInstance, and both plugins reach this class only through it, so the
	 * activity and payment state below last as long as the process.
	 */
	private static JYSLSDK instance = null;
	/**
	 * Set only in initChannelSDK; until then it is null, so login and pay pass null to the
	 * platform and onBackPressed returns false.
	 */
	private Activity mActivity;
	private JYSLSDK() {

	}

	/**
	 * The first call creates the instance and every later call returns that same object.
	 */
	public static JYSLSDK getInstance() {
		if (instance == null) {
			instance = new JYSLSDK();
		}
		return instance;
	}

	public void init() {

	}

	/**
	 * Shows a 2000 ms splash only when JYSL_SPLASH is "true", using the landscape image for
	 * orientation "0" and the portrait one for "1"; any other orientation shows none. Both
	 * listeners are registered before initSDK is called.
	 */
	public void initChannelSDK() {
		mActivity = JyslSDK.getInstance().getActivity();
		String orientation = PlatformConfig.getInstance().getData("orientation", "0");
		String showSplash = PlatformConfig.getInstance().getData("JYSL_SPLASH", "false");
		if(orientation.equals("0") && showSplash.equals("true")){
			JyslSDK.getInstance().showLogo(mActivity,"solvizo_splash_landscape.png",2000,null);
		}else if(orientation.equals("1") && showSplash.equals("true")){
			JyslSDK.getInstance().showLogo(mActivity,"solvizo_splash_portrait.png",2000,null);
		}
		
		// 监听账号切换
		JYSLPlatform.getInstance().setChangeAccountCallback(new JyslCallBack<JyslBaseResult>() {

			@Override
			public void onCallback(JyslBaseResult result) {
				// Code -1 sends result 6 to the host. Code 0 opens the platform login again, and
				// its outcome then reaches the login listener below. Other codes are ignored.
				int code = result.getCode();
				switch (code) {
				case -1:
					JyslSDK.getInstance().getResultCallback()
							.onResult(6, StringUtil.toJSON("{msg:'切换失败'}"));
					break;
				case 0:
					JYSLPlatform.getInstance().login(mActivity);
					break;
				default:
					break;
				}
			}
		});
		// 设置登录回调
		JYSLPlatform.getInstance().setLoginCallback(new JyslCallBack<JyslLoginResult>() {

			@Override
			public void onCallback(JyslLoginResult result) {
				// Code -1 sends result 4, and code 0 hands the result to loginVerifyToken, which
				// sends result 3; other codes are ignored.
				int code = result.getCode();
				switch (code) {
				case -1:
					JyslSDK.getInstance().getResultCallback()
							.onResult(4, StringUtil.toJSON("{msg:'登录失败'}"));
					break;
				case 0:
					loginVerifyToken(result);
					break;

				default:
					break;
				}
			}
		});
		try {
			//是否为debug版
			boolean isDebug = JyslSDKConfig.JYSL_DEBUG;
	        
			// The app id comes from JyslSDKConfig, while the channel and package ids come from
			// PlatformConfig and fall back to "0" when absent.
			String tdAppId = JyslSDKConfig.getInstance().getConfig("TDAPPID");
			JYSLLogUtil.d("isDebug :" + isDebug);
			JYSLLogUtil.d("tdAppId :" + tdAppId);
			// 初始化SDK
			JYSLPlatform.getInstance().initSDK(mActivity, JyslSDKConfig.JYSL_GAMEID, 
					JyslSDKConfig.JYSL_SECRECTKEY, JyslSDKConfig.JYSL_PARTNERID, 
					tdAppId, 
					PlatformConfig.getInstance().getData("AK_CHANNEL_ID", "0"),
					PlatformConfig.getInstance().getData("JYSL_GAME_PKG", "0"), 
					isDebug);
			// 初始化成功,返回参数
			JSONObject initInfo = new JSONObject();
			// Result 1 is sent only if every put succeeds; on a JSONException the stack trace is
			// printed and the host gets no init result.
			try {
				initInfo.put("game_id", JyslSDKConfig.JYSL_GAMEID);
				initInfo.put("partner_id", JyslSDKConfig.JYSL_PARTNERID);
				initInfo.put("channel_id", JyslSDKConfig.JYSL_CHANNEL_ID);
				initInfo.put("game_pkg", PlatformConfig.getInstance().getData("JYSL_GAME_PKG", ""));
				JyslSDK.getInstance().getResultCallback()
						.onResult(1, initInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (Exception ex) {
			// Any exception thrown earlier in this block, including from initSDK, is logged and
			// reported to the host as result 2.
			JYSLLogUtil.e("初始化失败", ex);
			JyslSDK.getInstance().getResultCallback()
					.onResult(2, StringUtil.toJSON("{msg:'初始化失败'}"));
		}
        // Runs after the init attempt whether it succeeded or failed.
        checkOrderId.checkOderIdStatus();
	}

	/**
	 * Stores the user id as uid, account and new uid, and stores the token, in static config
	 * fields that pay and logout read later. The host's uid is the user id with JYSL_GAME_PKG
	 * appended: user id 123 and package abc give 123abc. The userid and account fields carry the
	 * bare id. A failed put is swallowed, and the partly filled object is still sent as result 3.
	 */
	public void loginVerifyToken(JyslLoginResult result){
		JyslSDKConfig.sUid = result.getUserInfo().getUserId();
		JyslSDKConfig.sAccount = result.getUserInfo().getUserId();
		JyslSDKConfig.sNewUid = result.getUserInfo().getUserId();
		JyslSDKConfig.sToken = result.getUserInfo().getToken();
		// 登录成功,返回参数
		JSONObject userInfo = new JSONObject();
		try {
			userInfo.put("uid", result.getUserInfo().getUserId()+PlatformConfig.getInstance().getData("JYSL_GAME_PKG", ""));

			userInfo.put("userid", result.getUserInfo().getUserId());
			userInfo.put("account", result.getUserInfo().getUserId());
			userInfo.put("token", result.getUserInfo().getToken());

		} catch (JSONException e) {
		}
		
		// The crash report and the login statistics both use the bare user id, not the suffixed
		// uid.
		CrashReport.setUserId(JyslSDKConfig.sNewUid);
		JyslSDK.getInstance().getResultCallback().onResult(3, userInfo);
		
		JYSLStatistics.getInstance().setLoginSuccessBusiness(JyslSDKConfig.sUid);
	}
	
	/**
	 * Uses the activity saved by initChannelSDK; success or failure comes back through the login
	 * listener.
	 */
	public void login() {
		// 弹出登录UI
		JYSLPlatform.getInstance().login(mActivity);
	}
	
	/**
	 * The platform's logout callback is empty, so nothing here depends on its outcome.
	 */
	public void logout(){
		JYSLPlatform.getInstance().logout(mActivity, new JyslCallBack<JyslBaseResult>() {
			
			@Override
			public void onCallback(JyslBaseResult result) {
				
			}
		});
		
		JSONObject js = new JSONObject();
		try {
			// Code 7 carries the user that loginVerifyToken kept, and it is sent without waiting for
			// the platform's logout callback.
			js.put("uid", JyslSDKConfig.sUid);
			js.put("account", JyslSDKConfig.sAccount);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JyslSDK.getInstance().getResultCallback()
				.onResult(7, js);
	}
	private String mUid = "";
	private String mAccount = "";
	private String mToken = "";
	private JyslPayParam mParam = null;
	/**
	 * If no uid is stored or the token is empty, this starts login and returns without placing an
	 * order. Otherwise it asks the server for an order for the stored uid.
	 */
	public void pay(JyslPayParam param) {
		mParam = param; 
		if (JyslSDKConfig.sUid==null || TextUtils.isEmpty(JyslSDKConfig.sToken)) {
			login();
			return;
		}
        JYSLHttpUtil.payOrderId(mActivity,JyslSDKConfig.sUid, param, new JYSLHttpUtil.SuccessCallback() {

            @Override
            public void onSuccess(JSONObject data) {
                String orderid = "";
                try {
                    // A missing orderId leaves an empty id on the param, and a missing payType
                    // counts as 1.
                    orderid = data.has("orderId") ? data.getString("orderId") : "";
                    param.setOrderID(orderid);
                    int payType = data.has("payType") ? data.getInt("payType") : 1;
                    // Case 1 has an empty block and no break, so payType 1 and payType 2 both open
                    // the recharge dialog; any other value does nothing.
                    switch (payType) {
                        case 1: {
                        }
                        case 2: {//使用的是SDK的充值界面
                            JYSLLogUtil.d(data.toString());

                            JSONArray payChannels = null;
                            try {
                                // An absent or unreadable payChannel array becomes an empty one,
                                // so the dialog still opens with no server channels.
                                payChannels = data.has("payChannel") ? data.getJSONArray("payChannel") : new JSONArray();
                            } catch (JSONException e) {
                                payChannels = new JSONArray();
                                JYSLLogUtil.d("PayChannels is null");
                            }

                            ArrayList payList = new ArrayList();
                            // Each entry is cast to String. A JSONException from get falls to the
                            // outer catch, and the dialog is then not shown.
                            for (int i = 0; i < payChannels.length(); i++) {
                                payList.add(i, (String) payChannels.get(i));
                            }
                            JyslPayChannelList.setServerPayList(payList);

                            JyslRechargeSelectActivity rechargeDlg = new JyslRechargeSelectActivity(mActivity);
                            // The param is passed through a static setter on the class, not on the
                            // dialog instance.
                            JyslRechargeSelectActivity.setJyslPayParam(param);
                            rechargeDlg.show();
                            break;

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFaile(String msg) {
                // A server failure is only shown as a short toast and is not reported to the host
                // callback.
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });


	}

	/**
	 * Uses the host's current activity from JyslSDK rather than the activity stored in this class.
	 */
	public void showFloat() {
		// 显示悬浮球
		FloatManager.getInstance().showFloat(
				JyslSDK.getInstance().getActivity());

	}

	public void closeFloat() {
		// Also reached from onDestroy, and from the user plugin before the enter-game button, role
		// creation and enter-game reports.
		FloatManager.getInstance().floatDestroy();
	}

	public void openCustomerserviceCenter(){
		JYSLPlatform.getInstance().openCustomerserviceCenter(JyslSDK.getInstance().getActivity());
		
	}

	public void onStart() {

	}

	public void onPause() {
		// 隐藏悬浮球
		FloatManager.getInstance().floatPause();
		JYSLPlatform.getInstance().onPause();
	}

	/**
	 * The minimum gap between order checks in onResume; because mLastCheckOrderTime starts at 0,
	 * the first resume checks at once.
	 */
	private long mTimeOut = 5*1000;
	private long mLastCheckOrderTime = 0;
	public void onResume() {
		// With no host activity, neither the float nor the order check runs, but the platform is
		// still resumed below.
		if (JyslSDK.getInstance().getActivity() != null) {
			FloatManager.getInstance().floatResume(
					JyslSDK.getInstance().getActivity());
			// Throttles order checks to once per 5000 ms; the platform SDK is resumed either way.
			if (System.currentTimeMillis()-mLastCheckOrderTime<mTimeOut) {
				JYSLLogUtil.d(mTimeOut/1000+"秒钟之内调用过该onResume接口，无法继续调用");
			} else {
				mLastCheckOrderTime = System.currentTimeMillis();
				checkOrderId.checkState();
			}
		}
		JYSLPlatform.getInstance().onResume();
	}

	public void onNewIntent(Intent newIntent) {

	}
	/**
	 * Returns true, consuming the back press, once initChannelSDK has set the activity; otherwise
	 * it returns false so the caller handles back.
	 */
	public boolean onBackPressed() {
		if (mActivity != null) {

			SolvizoAlertDailog dialog = new SolvizoAlertDailog(mActivity);
			
			dialog.replaceResource("温馨提示","", "去意已决", "我再想想");
			dialog.setMessage(JyslSDKConfig.JYSL_EXITGAMETIPS);
			dialog.setDialogListener(new SolvizoAlertDailog.GameDialogListener() {
				
				@Override
				public void onclick() {
					// Confirming finishes the activity, then kills the process and exits the VM.
					if(mActivity != null){
						mActivity.finish();
					}
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}
			});
			dialog.setCancelButtonShow(true);
			dialog.show();
			
			return true;
		}
		return false;
	}

	public void onStop() {
		JYSLPlatform.getInstance().onStop();
	}

	public void onDestroy() {
		//关闭悬浮球
		FloatManager.getInstance().floatDestroy();
	}

	public void onRestart() {

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		JYSLPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Role reporting here, in enterGame and in roleUpLevel is silently skipped while
	 * onEnterRoleInfo is null.
	 */
	public void createRole(){
		if(JyslSDKConfig.onEnterRoleInfo != null){
			JYSLPlatform.getInstance().jyslcreateRole(JyslSDKConfig.onEnterRoleInfo);
		}
	}
	public void enterGame(){
		if(JyslSDKConfig.onEnterRoleInfo != null){
			JYSLPlatform.getInstance().jyslenterGame(JyslSDKConfig.onEnterRoleInfo);
		}
		
	}
	public void roleUpLevel(){
		if(JyslSDKConfig.onEnterRoleInfo != null){
			JYSLPlatform.getInstance().jyslroleUpLevel(JyslSDKConfig.onEnterRoleInfo);
		}
	}
}
