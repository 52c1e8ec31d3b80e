/*
 * A dialog without a window title that shows an icon, a title, body text and one button, with
 * setters that write straight into the inflated views. The button only calls the listener from
 * setConfirmListener and does not dismiss the dialog. Touches outside do not cancel it, so after a
 * confirm the dialog is closed only by the listener or the back key.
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

public class ImgContentOneBtnDialog extends Dialog implements View.OnClickListener {

	private final TextView contentText;
	private final TextView titleText;

	private ImageView iconView;
	private TextView okButton = null;
	private OnConfirmListener confirmListener;

	public ImgContentOneBtnDialog(@NonNull Context context) {
		super(context);
		// The window feature is requested before setContentView, because the platform requires
		// that order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.img_content_one_btn_dialog);
		contentText = (TextView) findViewById(R.id.diloag_contenttv);
		titleText = (TextView) findViewById(R.id.dialog_title_tv);
		okButton = (TextView) findViewById(R.id.loginout_oktv);
		iconView = (ImageView) findViewById(R.id.dialogIv);
		okButton.setOnClickListener(this);
		setCanceledOnTouchOutside(false);
	}

	public void setContent(String content){
		contentText.setText(content);
	}

	public void setIconResource(int resId){
		iconView.setImageResource(resId);
	}

	/**
	 * Takes a String and writes the layout's own title view. Dialog's inherited
	 * setTitle(CharSequence) instead targets the window title that FEATURE_NO_TITLE hides.
	 */
	public void setTitle(String title){
		titleText.setText(title);
	}

	public void setContentHtml(String content) {
		contentText.setText(Html.fromHtml(content));
	}

	public void setOkText(String okText) {
		okButton.setText(okText);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.loginout_oktv:
				// With no listener set, the button does nothing.
				if(confirmListener != null){
					confirmListener.onConfirm();
				}
				break;
		}
	}

	public void setConfirmListener(OnConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	public interface OnConfirmListener{
		public void onConfirm();
	}
}
