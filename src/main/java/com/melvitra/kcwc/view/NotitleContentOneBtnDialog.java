/*
 * A titleless single-button dialog showing plain or HTML text. The close icon and the OK text both
 * route through onClick. The icon dismisses, while OK only calls the OkListener and leaves the
 * dialog open. Touching outside cancels it.
 */
package com.melvitra.kcwc.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class NotitleContentOneBtnDialog extends Dialog implements View.OnClickListener {

	private OkListener listener;
	private TextView   okTv = null;
	private final TextView contentTv;
	private final ImageView closeIv;

	public NotitleContentOneBtnDialog(@NonNull Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.notitle_onebtn_dialog);

		contentTv = (TextView) findViewById(R.id.diloag_contenttv);
		closeIv = (ImageView) findViewById(R.id.dialog_close);
		okTv = (TextView) findViewById(R.id.loginout_oktv);
		closeIv.setOnClickListener(this);
		okTv.setOnClickListener(this);
		setCanceledOnTouchOutside(true);

	}

	public void setContent(String text) {
		contentTv.setText(text);
	}
	/**
	 * Html.fromHtml turns the markup into styled text, so tags in text are rendered rather than
	 * shown literally.
	 */
	public void setHtmlContent(String text){
		contentTv.setText(Html.fromHtml(text));
	}

	public void setOkText(String text) {
		okTv.setText(text);
	}

	public void setListener(OkListener listener) {
		this.listener = listener;
	}

	public interface OkListener {
		void onOk();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_close:
			dismiss();
			break;
		// OK does not dismiss, so the listener must close the dialog if it should go away.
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
