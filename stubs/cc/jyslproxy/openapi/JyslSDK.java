// Stand-in for the game SDK framework's entry point: holds the game's activity and result callback.
package cc.jyslproxy.openapi;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import cc.jyslproxy.framework.util.JYSLLogUtil;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class JyslSDK {

	public interface ResultCallback {
		void onResult(int code, JSONObject data);
	}

	private static final JyslSDK instance = new JyslSDK();
	private Activity mActivity;
	private ResultCallback mResultCallback;

	public static JyslSDK getInstance() {
		return instance;
	}

	public void init(Activity activity, ResultCallback callback) {
		mActivity = activity;
		mResultCallback = callback;
	}

	public Activity getActivity() {
		return mActivity;
	}

	public ResultCallback getResultCallback() {
		return mResultCallback;
	}

	public void showLogo(Activity activity, String assetName, long millis, Runnable listener) {
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		ImageView image = new ImageView(activity);
		try (InputStream in = activity.getAssets().open(assetName)) {
			image.setImageBitmap(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			JYSLLogUtil.e("no logo " + assetName, e);
		}
		dialog.setContentView(image);
		dialog.show();
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			dialog.dismiss();
			if (listener != null) {
				listener.run();
			}
		}, millis);
	}
}
