/*
 * Shows a centered, dimmed confirm dialog with an optional title, description, editable field, two
 * buttons and a close icon. The title, description, right-button and close-icon setters only store
 * values that show() applies, so they must be called before showing; the button-text setters write
 * to the buttons at once. Button clicks optionally dismiss and then report to the ActionListener,
 * with the right button passing the editor's current text.
 */
package com.melvitra.kcwc.me.prizeforward.participant;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class RemoveParticipantDialog extends Dialog {
	private TextView titleView;
	private TextView descView;
	private Button leftButton;
	private Button rightButton;
	private EditText editor;
	private ImageView closeButton;
	private RelativeLayout normalWrapper;

	private String titleText;
	private String descText;
	private String leftText;
	private boolean rightVisible = true;
	private boolean closeVisible = false;
	/**
	 * When true, either button dismisses the dialog before the listener is called.
	 */
	private boolean cancelOnButton = true;

	private ActionListener listener;

	public RemoveParticipantDialog(Context context) {
		super(context, R.style.CommonDialog);
		initViews();
	}

	public RemoveParticipantDialog(Context context, int themeResId) {
		super(context, themeResId);
		initViews();
	}

	protected RemoveParticipantDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		initViews();
	}

	private void initViews() {
		setCanceledOnTouchOutside(true);
		final Window window = getWindow();
		setContentView(R.layout.dialog_remove_participant);
		this.titleView = (TextView) findViewById(R.id.common_dialog_title);
		this.descView = (TextView) findViewById(R.id.common_dialog_desc);
		this.closeButton = (ImageView) findViewById(R.id.btn_close);

		final FrameLayout rootLayout = (FrameLayout) findViewById(R.id.common_dialog_root);
		// A click that reaches the root layout dismisses the dialog, alongside the touch-outside
		// cancelling set above.
		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				dismiss();
			}
		});
		this.normalWrapper = (RelativeLayout) findViewById(R.id.common_dialog_normal_wrapper);
		this.leftButton = (Button) findViewById(R.id.btn_left);
		this.rightButton = (Button) findViewById(R.id.btn_right);
		this.editor = (EditText) findViewById(R.id.common_dialog_editor);

		// 设置宽度
		WindowManager.LayoutParams params = window.getAttributes();
		// Dims what lies behind the dialog to half strength; the FLAG_DIM_BEHIND flag added below
		// is what makes dimAmount take effect.
		params.dimAmount = 0.5f;
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int margin = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_common_margin) * 2;
		// Width is the screen width minus the margin on both sides, e.g. a 1080 px screen with a
		// 30 px margin gives 1020 px; the height of -2 is WRAP_CONTENT.
		int w = dm.widthPixels - margin;
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		window.setAttributes(params);
		window.setLayout(w, -2);
		window.setGravity(Gravity.CENTER);

		this.leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Dismissing comes first, so the dialog is already closed when the listener runs.
				if (cancelOnButton) {
					dismiss();
				}
				if (listener != null) {
					listener.onLeftClick();
				}
			}
		});
		this.rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (cancelOnButton) {
					dismiss();
				}
				if (listener != null) {
					// The editor text is read at click time; an empty field yields an empty
					// string.
					listener.onRightClick(editor.getText().toString());
				}
			}
		});
	}

	/**
	 * Replaces the width and height set in initViews; it re-adds the dim flag but leaves dimAmount
	 * as initViews set it.
	 */
	public void setSize(int width, int height) {
		final Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		window.setAttributes(params);
		window.setLayout(width, height);
	}


	@Override
	public void show() {
		// An empty or null title or description hides its view with GONE, freeing its space.
		if (!TextUtils.isEmpty(titleText)) {
			titleView.setText(titleText);
			titleView.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(descText)) {
			descView.setText(descText);
			descView.setVisibility(View.VISIBLE);
		} else {
			descView.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(leftText)) {
			leftButton.setText(leftText);
		}
		if (rightVisible) {
			rightButton.setVisibility(View.VISIBLE);
		} else {
			rightButton.setVisibility(View.GONE);
		}
		if (closeVisible) {
			closeButton.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE, unlike GONE, keeps the icon's space so the layout does not shift.
			closeButton.setVisibility(View.INVISIBLE);
		}
		super.show();
	}

	public RemoveParticipantDialog setActionListener(final ActionListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public void setTitle(int titleId) {
		setTitleText(getContext().getString(titleId));
	}

	public RemoveParticipantDialog setTitleText(final String titleText) {
		this.titleText = titleText;
		return this;
	}

	public RemoveParticipantDialog setRightVisible(final boolean rightVisible) {
		this.rightVisible = rightVisible;
		return this;
	}

	public RemoveParticipantDialog setCloseVisible(final boolean closeVisible) {
		this.closeVisible = closeVisible;
		return this;
	}

	public RemoveParticipantDialog setDescRes(final int descStringRes) {
		setDescText(getContext().getString(descStringRes));
		return this;
	}

	/**
	 * Writes to the button directly, so unlike setTitleText it takes effect even while the dialog
	 * is showing.
	 */
	public RemoveParticipantDialog setLeftTextRes(final int leftRes) {
		this.leftButton.setText(leftRes);
		return this;
	}

	public RemoveParticipantDialog setRightText(final String text) {
		this.rightButton.setText(text);
		return this;
	}

	public RemoveParticipantDialog setRightTextRes(final int rightRes) {
		this.rightButton.setText(rightRes);
		return this;
	}

	public RemoveParticipantDialog setLeftText(final String leftText) {
		this.leftButton.setText(leftText);
		return this;
	}

	public RemoveParticipantDialog setDescText(final String descText) {
		this.descText = descText;
		return this;
	}

	public RemoveParticipantDialog setCancelOnButton(final boolean cancelOnButton) {
		this.cancelOnButton = cancelOnButton;
		return this;
	}

	public interface ActionListener {
		void onLeftClick();

		void onRightClick(String value);
	}
}
