/*
 * A dialog without a window title that shows an icon, a title, body text and a cancel and a sure
 * button. The setters write into the inflated views, and the listener setters return the dialog so
 * calls can be chained. Each button only calls its own listener, if one is set, and neither button
 * dismisses the dialog. Touches outside do not cancel it.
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

public class ImgContentTwoBtnDialog extends Dialog implements View.OnClickListener {

	private final TextView contentText;
	private final TextView titleText;

	private TextView cancelButton;
	private TextView sureButton;
	private ImageView iconView;
	/**
	 * These fields are package-private, so classes in this package can also assign the listeners
	 * directly.
	 */
	OnSureListener sureListener;
	OnCancelListener cancelListener;

	public ImgContentTwoBtnDialog(@NonNull Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.img_content_two_btn_dialog);
		contentText = (TextView) findViewById(R.id.diloag_contenttv);
		titleText = (TextView) findViewById(R.id.dialog_title_tv);
		cancelButton = (TextView) findViewById(R.id.cancelPlusBtn);
		sureButton = (TextView) findViewById(R.id.sureBtn);
		iconView = (ImageView) findViewById(R.id.dialogIv);
		cancelButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		setCanceledOnTouchOutside(false);
	}

	public void setContent(String content){
		contentText.setText(content);
	}

	public void setIconResource(int resId){
		iconView.setImageResource(resId);
	}

	public void setTitle(String title){
		titleText.setText(title);
	}
	/**
	 * Html.fromHtml renders the markup in content as styled text.
	 */
	public void setContentHtml(String content) {
		contentText.setText(Html.fromHtml(content));
	}

	public void setSureText(String sureText) {
		sureButton.setText(sureText);
	}

	public void setCancelText(String cancelButton) {
		this.cancelButton.setText(cancelButton);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.cancelPlusBtn:
				if(cancelListener != null){
					cancelListener.onCancel();
				}
				break;
			case R.id.sureBtn:
				if(sureListener != null){
					sureListener.onSure();
				}
				break;
		}
	}

	public ImgContentTwoBtnDialog setSureListener(OnSureListener sureListener) {
		this.sureListener = sureListener;
		return this;
	}

	public ImgContentTwoBtnDialog setCancelListener(OnCancelListener cancelListener) {
		this.cancelListener = cancelListener;
		return this;
	}

	public interface OnSureListener{
		public void onSure();
	}
	/**
	 * This nested interface hides the inherited DialogInterface.OnCancelListener inside the class.
	 * It is called only from the cancel button, so cancelling the dialog with the back key does
	 * not reach it.
	 */
	public interface OnCancelListener{
		public void onCancel();
	}
}
