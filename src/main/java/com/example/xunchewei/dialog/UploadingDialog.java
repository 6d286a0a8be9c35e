/*
 * Builds a centered upload dialog through createDialog; its setters update a message line and a
 * percentage progress bar, and each returns the same dialog for chaining.
 */
package com.example.xunchewei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.xunchewei.R;
import com.example.xunchewei.utils.Utils;
import com.example.xunchewei.view.CustomProgressBar;

/**
 * Upload progress dialog. The chained setters act on the instance they are called on.
 */
public class UploadingDialog extends Dialog {

	public UploadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	private Context context;

	/**
	 * createDialog uses this constructor with the DialogTheme style.
	 */
	public UploadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static UploadingDialog createDialog(Context context) {
		// Each call creates a new independent instance.
		UploadingDialog uploadingDialog = new UploadingDialog(context, R.style.DialogTheme);
		// The layout is set here, before the first show, so the setters can find their views right
		// away.
		uploadingDialog.setContentView(R.layout.dialog_uploading);
		uploadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		WindowManager.LayoutParams lp = uploadingDialog.getWindow().getAttributes();
		// The width is the value from Utils.getScreenW less 40; for example, 1080 gives 1040.
		lp.width = Utils.getScreenW(context) - 40;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// A dim amount of 0.2 darkens the screen behind the dialog only lightly.
		lp.dimAmount = 0.2f;
		uploadingDialog.getWindow().setAttributes(lp);
		return uploadingDialog;

	}

	/**
	 * Returns the dialog as it is; the title argument is not used.
	 */
	public UploadingDialog setTitile(String strTitle) {
		return this;
	}

	/**
	 * When the layout has no message_tv, the text is skipped and the dialog is returned unchanged.
	 */
	public UploadingDialog setMessage(String strMessage) {
		TextView tvMsg = (TextView) findViewById(R.id.message_tv);

		if (tvMsg != null) {
			tvMsg.setText(strMessage);
		}
		return this;
	}

	public UploadingDialog setMessage(int percent) {
		TextView tvMsg = (TextView) findViewById(R.id.message_tv);
		CustomProgressBar progressBar = (CustomProgressBar) findViewById(R.id.c_progressbar);
		if (tvMsg != null) {
			progressBar.setProgress(percent);
			// The percent goes unchanged to the progress bar and into the text; 45 gives 正在上传：45%.
			tvMsg.setText("正在上传：" + percent + "%");
		}
		return this;
	}
}
