/*
 * A dialog in the alert_dialog style with a title, a message, a yes button and a text input. The
 * constructor finds the views, applies any stored texts and wires the yes button in that order,
 * since the later steps dereference the views. The yes click only calls the YesListener, so
 * dismissing is left to the listener. getInputText reads what was typed.
 */
package com.melvitra.kcwc.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class NoticeDialog extends Dialog {
	private Button yesBtn;
	private TextView titleTv;
	private String title;
	private String message;
	private String yesText;
	private NoListener noListener;
	private TextView messageTv;
	private YesListener yesListener;
	private String cancelText;
	private EditText inputEt;

	public interface NoListener {
		void onNo();
	}

	public interface YesListener {
		void onYes();
	}

	/**
	 * A null cancelString keeps the previous cancelText. The listener is replaced even when null.
	 */
	public void setNoButton(String cancelString, NoListener listener) {
		if (cancelString != null) {
			cancelText = cancelString;
		}
		noListener = listener;
	}

	/**
	 * A null yesString keeps the current label but still replaces the listener.
	 */
	public void setYesButton(String yesString, YesListener listener) {
		if (yesString != null) {
			yesText = yesString;
			yesBtn.setText(yesText);
		}
		yesListener = listener;
	}

	/**
	 * applyTexts runs before any setter can be called; after construction, setMessage, setTitle
	 * and setYesButton write their values to the views.
	 */
	public NoticeDialog(Context context) {
		super(context, R.style.alert_dialog);
		setContentView(R.layout.sendsee_dialog);
		setCanceledOnTouchOutside(false);
		findViews();
		applyTexts();
		setupListeners();
	}

	private void setupListeners() {
		yesBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (yesListener != null) {
					yesListener.onYes();
				}
			}
		});

	}

	private void applyTexts() {
		if (title != null) {
			titleTv.setText(title);
		}
		if (message != null) {
			messageTv.setText(message);
		}
		if (yesText != null) {
			yesBtn.setText(yesText);
		}
	}

	private void findViews() {
		yesBtn = (Button) findViewById(R.id.yes);
		titleTv = (TextView) findViewById(R.id.title);
		messageTv = (TextView) findViewById(R.id.message);
		inputEt = (EditText) findViewById(R.id.sendobj_dialoged);
	}

	/**
	 * Overloads Dialog.setTitle(CharSequence). A String argument picks this version, which writes
	 * into the layout's own title view.
	 */
	public void setTitle(String text) {
		title = text;
		titleTv.setText(title);
	}

	public void setMessage(String text) {
		message = text;
		// An empty or null message is stored, but the view keeps its previous text.
		if(!TextUtils.isEmpty(message)){
			messageTv.setText(message);
		}
	}

	public String getInputText() {
		String inputText = inputEt.getText().toString();
		return TextUtils.isEmpty(inputText) ? "" : inputText;
	}

}
