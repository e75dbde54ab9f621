// Stand-in for the framework's alert dialog: a title, a message, a confirm and an optional cancel button.
package cc.jyslproxy.framework.recharge;

import android.app.Activity;
import android.app.AlertDialog;

public class SolvizoAlertDailog {

	public interface GameDialogListener {
		void onclick();
	}

	private final AlertDialog.Builder mBuilder;
	private String mConfirmText, mCancelText;
	private GameDialogListener mListener;
	private boolean mCancelShow;

	public SolvizoAlertDailog(Activity activity) {
		mBuilder = new AlertDialog.Builder(activity);
	}

	public void replaceResource(String title, String message, String confirmText, String cancelText) {
		mBuilder.setTitle(title).setMessage(message);
		mConfirmText = confirmText;
		mCancelText = cancelText;
	}

	public void setMessage(String message) {
		mBuilder.setMessage(message);
	}

	public void setDialogListener(GameDialogListener listener) {
		mListener = listener;
	}

	public void setCancelButtonShow(boolean show) {
		mCancelShow = show;
	}

	public void show() {
		mBuilder.setPositiveButton(mConfirmText, (dialog, which) -> mListener.onclick());
		if (mCancelShow) {
			mBuilder.setNegativeButton(mCancelText, null);
		}
		mBuilder.show();
	}
}
