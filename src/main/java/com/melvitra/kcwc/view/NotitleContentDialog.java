/*
 * A titleless OK/Cancel dialog with an optional close icon. OK and Cancel clicks go through
 * onClick to the OkCancelListener without dismissing. The close icon has its own listener that
 * only dismisses, and it starts hidden until setCloseVisible(true). Touching outside cancels the
 * dialog.
 */
package com.melvitra.kcwc.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class NotitleContentDialog extends Dialog implements View.OnClickListener {

	private OkCancelListener listener;
	private TextView okTv = null;
	private TextView cancelTv;
	/**
	 * Public so callers can reach the content view directly.
	 */
	public final TextView contentTv;
	private final ImageView closeIv;

	public NotitleContentDialog(@NonNull Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.notitle_dialog);

		cancelTv = (TextView) findViewById(R.id.loginout_cancletv);
		contentTv = (TextView) findViewById(R.id.diloag_contenttv);
		closeIv = (ImageView) findViewById(R.id.dialog_close);
		// Hidden by default. setCloseVisible is the only method here that shows it.
		closeIv.setVisibility(View.GONE);
		closeIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		cancelTv.setOnClickListener(this);
		okTv = (TextView) findViewById(R.id.loginout_oktv);
		okTv.setOnClickListener(this);
		// Unlike NoTitleDialog, an outside touch cancels this dialog.
		setCanceledOnTouchOutside(true);

	}

	public void setContent(String text) {
		contentTv.setText(text);
	}

	public void setCancelText(String text) {
		cancelTv.setText(text);
	}

	public void setOkText(String text) {
		okTv.setText(text);
	}

	public void setCloseVisible(boolean show) {
		if (show) {
			closeIv.setVisibility(View.VISIBLE);
		} else {
			closeIv.setVisibility(View.GONE);
		}

	}

	public void setListener(OkCancelListener listener) {
		this.listener = listener;
	}

	public interface OkCancelListener {
		void onOk();

		void onCancel();
	}

	@Override
	public void onClick(View v) {
		// The close icon never reaches this switch because it has its own listener.
		switch (v.getId()) {
		case R.id.loginout_cancletv:
			if (listener != null) {
				listener.onCancel();
			}
			break;
		case R.id.loginout_oktv:
			if (listener != null) {
				listener.onOk();
			}

			break;

		default:
			break;
		}
	}

}
