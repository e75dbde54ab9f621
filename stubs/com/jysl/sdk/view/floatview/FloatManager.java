// Stand-in for the channel platform SDK's float ball: a small button over the activity that
// switches account when tapped.
package com.jysl.sdk.view.floatview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jysl.sdk.JYSLPlatform;

public class FloatManager {

	private static final FloatManager instance = new FloatManager();
	private Button mFloat;

	public static FloatManager getInstance() {
		return instance;
	}

	public void showFloat(Activity activity) {
		floatDestroy();
		mFloat = new Button(activity);
		mFloat.setText("切换账号");
		mFloat.setOnClickListener(v -> JYSLPlatform.getInstance().switchAccount());
		activity.addContentView(mFloat, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void floatPause() {
		if (mFloat != null) {
			mFloat.setVisibility(View.GONE);
		}
	}

	public void floatResume(Activity activity) {
		if (mFloat != null) {
			mFloat.setVisibility(View.VISIBLE);
		}
	}

	public void floatDestroy() {
		if (mFloat != null) {
			((ViewGroup) mFloat.getParent()).removeView(mFloat);
			mFloat = null;
		}
	}
}
