/*
 * Bottom popup form that collects a video URL, source and name and reports them to a
 * VideoPopupListener. createContentView inflates the layout and sets up keyboard, focus and
 * animation behaviour. Clicks on the blank area, the cancel button and the submit button go
 * through onViewClicked to cancel() or submit(); both hide the keyboard and then dismiss the
 * popup.
 */
package com.melvitra.kcwc.view.posts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.BottomPushPopupWindow;

/**
 * Bottom popup for entering a video link, its source and its name.
 *
 */
public class AddVideoPopupWindow extends BottomPushPopupWindow<Void> {

	private View contentView;

	@BindView(R.id.layout_blank)
	View layoutBlank;
	@BindView(R.id.btn_cancel)
	ImageView btnCancel;
	@BindView(R.id.btn_submit)
	TextView btnSubmit;

	private Resources resources;
	/**
	 * May be null; cancel and submit both check it before calling it.
	 */
	VideoPopupListener listener;

	public AddVideoPopupWindow(Context context, VideoPopupListener listener) {
		super(context, null);
		this.listener = listener;
	}

	@Override
	protected boolean isAutoDismissable() {
		return true;
	}

	@Override
	protected View createContentView(Void v) {

		// Uses the context held by the base popup class.
		resources = context.getResources();
		contentView = View.inflate(context, R.layout.pop_add_video, null);
		this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		// Replaces the mode set just above, so adjust-resize is what applies and the popup shrinks
		// above the keyboard.
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(contentView);
		setOutsideTouchable(true);
		// An empty background drawable together with outside-touchable and focusable lets outside
		// taps dismiss the popup and lets the text fields take keyboard input.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setAnimationStyle(R.style.popwin_anim_style);
		return contentView;
	}

	@OnClick({ R.id.layout_blank, R.id.btn_cancel, R.id.btn_submit })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.layout_blank:
			// Tapping the blank area acts exactly like the cancel button.
			cancel();
			break;
		case R.id.btn_cancel:
			cancel();
			break;
		case R.id.btn_submit:
			submit();
			break;
		}
	}
	@BindView(R.id.et_url)
	EditText etUrl;
	@BindView(R.id.et_video_source)
	EditText etVideoSource;
	@BindView(R.id.et_video_name)
	EditText etVideoName;

	private void cancel() {
		if (listener != null) {
			listener.onCancel();
		}
		// The keyboard is hidden through the URL field before dismiss, while the field is still
		// attached.
		ToastUtil.hideKeyboard(etUrl);
		dismiss();
	}
	String url;
	private void submit() {
		ToastUtil.hideKeyboard(etUrl);
		if (listener != null) {
			// The three texts are passed as typed, with no check for empty input.
			listener.onSubmit(etUrl.getText().toString(),etVideoSource.getText().toString(),etVideoName.getText().toString());
		}
		dismiss();
	}

	public void showAtBottom(View anchor) {
		// The popup is shown at bottom center, then the URL field takes focus and the keyboard
		// opens for it.
		showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		etUrl.requestFocus();
		ToastUtil.showKeyboard(context);
	}


	public void showDropDown(View anchor) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Rect visibleFrame = new Rect();
			anchor.getGlobalVisibleRect(visibleFrame);
			// The height runs from the anchor's visible bottom to the screen bottom, e.g. a 1920
			// px screen with the anchor bottom at 400 gives 1520; below API 24 the popup keeps its
			// existing height.
			int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;

			setHeight(height);
		}

		// The popup is placed 2 px below the anchor.
		super.showAsDropDown(anchor, 0, 2);
	}

	public interface VideoPopupListener {
		void onCancel();

		void onSubmit(String url,String source,String name);
	}
}
