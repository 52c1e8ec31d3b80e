/*
 * A titleless OK/Cancel dialog that forwards button clicks to a single OkCancelListener. onClick
 * never calls dismiss, so the listener or caller must close the dialog. Touches outside are
 * ignored.
 */
package com.melvitra.kcwc.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class NoTitleDialog extends Dialog implements View.OnClickListener {

	private OkCancelListener listener;
	private TextView okTv = null;
	private TextView cancelTv;
	private final TextView contentTv;

	public NoTitleDialog(@NonNull Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loginout_dialog);

		cancelTv = (TextView) findViewById(R.id.loginout_cancletv);
		contentTv = (TextView) findViewById(R.id.notitledialog_content);
		cancelTv.setOnClickListener(this);
		okTv = (TextView) findViewById(R.id.loginout_oktv);
		okTv.setOnClickListener(this);
		setCanceledOnTouchOutside(false);

	}

	/**
	 * Can be called before show because the constructor already found the views.
	 */
	public void setContent(String text){
		contentTv.setText(text);
	}

	public void setListener(OkCancelListener listener) {
		this.listener = listener;
	}

	public interface OkCancelListener {
		void onOk();

		void onCancel();
	}

	/**
	 * With no listener set, a click does nothing at all.
	 */
	@Override
	public void onClick(View v) {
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
