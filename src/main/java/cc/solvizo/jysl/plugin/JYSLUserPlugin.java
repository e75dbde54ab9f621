/*
 * Adapts the host's user plugin interface to the shared JYSLSDK instance. Login, logout, floating
 * ball, customer service, role events and activity lifecycle calls are forwarded one to one, and
 * the remaining overrides are empty. The floating ball is closed before the enter-game button,
 * role creation and enter-game reports, but not before level-up. JYSLSDK reads its activity from
 * JyslSDK when initChannelSDK runs, so initChannelSDK must be forwarded before login.
 */
package cc.solvizo.jysl.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import cc.jyslproxy.framework.plugin.IUserPlugin;
import cc.solvizo.jysl.JYSLSDK;

public class JYSLUserPlugin extends IUserPlugin {

	/**
	 * The activity argument is not stored; the constructor only makes sure the singleton exists
	 * and calls its init.
	 */
	public JYSLUserPlugin(Activity mActivity) {
		JYSLSDK.getInstance().init();
	}

	@Override
	public void attachBaseContext(Context base) {

	}

	@Override
	public void applicationOnCreate(Context context) {

	}

	@Override
	public void initChannelSDK() {
		// Must be forwarded before login or pay, since it sets the activity those calls use and
		// registers the login listener.
		JYSLSDK.getInstance().initChannelSDK();
	}

	@Override
	public void login() {
		JYSLSDK.getInstance().login();
	}
	
	@Override
	public void logout() {
		JYSLSDK.getInstance().logout();
	}
	
	@Override
	public void CheckUpdateStart() {

	}

	@Override
	public void CheckUpdateFinish() {
	}

	@Override
	public void ClickEnterGameButton() {
		JYSLSDK.getInstance().closeFloat();
	}
	
	@Override
	public void createRole() {
		JYSLSDK.getInstance().closeFloat();
		JYSLSDK.getInstance().createRole();
	}
	
	@Override
	public void enterGame() {
		JYSLSDK.getInstance().closeFloat();
		JYSLSDK.getInstance().enterGame();
	}
	
	@Override
	public void roleUpLevel() {
		JYSLSDK.getInstance().roleUpLevel();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		JYSLSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

	}

	@Override
	public void onStart() {
		JYSLSDK.getInstance().onStart();
	}

	@Override
	public void onPause() {
		JYSLSDK.getInstance().onPause();
	}

	@Override
	public void onResume() {
		JYSLSDK.getInstance().onResume();
	}

	@Override
	public void onNewIntent(Intent newIntent) {
		JYSLSDK.getInstance().onNewIntent(newIntent);
	}

	@Override
	public void onStop() {
		JYSLSDK.getInstance().onStop();
	}

	@Override
	public void onDestroy() {
		JYSLSDK.getInstance().onDestroy();
	}

	@Override
	public void onRestart() {
		JYSLSDK.getInstance().onRestart();
	}

	@Override
	public boolean onBackPressed() {
		// The return value tells the host whether the exit dialog took the back press.
		return JYSLSDK.getInstance().onBackPressed();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void showFloat() {
		JYSLSDK.getInstance().showFloat();
	}

	@Override
	public void closeFloat() {
		JYSLSDK.getInstance().closeFloat();
	}

	@Override
	public void openCustomerserviceCenter() {
		JYSLSDK.getInstance().openCustomerserviceCenter();
	}
}
