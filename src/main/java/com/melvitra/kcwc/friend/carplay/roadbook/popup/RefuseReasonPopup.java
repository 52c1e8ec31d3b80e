/*
 * Bottom popup that collects a refusal reason of at most 100 characters and reports the outcome
 * through RefuseListener. createContentView builds the view and wires three handlers. The blank
 * area dismisses without notifying the listener, cancel calls onCancel, and submit calls
 * onSubmitReason only for non-blank text. show places the popup at the bottom of the screen and
 * raises the keyboard; showBelow anchors it under a view.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.BottomPushPopupWindow;

public class RefuseReasonPopup extends BottomPushPopupWindow<Void> {
    private Resources resources;
    private View contentView;

    public EditText reasonInput;
    public TextView tipView;
    String reason;
    RefuseListener listener;

    public RefuseReasonPopup(Context context, RefuseListener listener) {
        super(context, null);
        this.listener = listener;
    }

    public RefuseReasonPopup(Context context, String reason, RefuseListener listener) {
        super(context, null);
        this.listener = listener;
        this.reason = reason;
        // Relies on reasonInput having already been assigned by createContentView before this line
        // runs.
        reasonInput.setText(reason);
    }

    @Override
    protected View createContentView(Void data) {
        resources = context.getResources();

        contentView = View.inflate(context, R.layout.roadcheck_refuse_popwin, null);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set on the line above, so ADJUST_RESIZE is the one in
        // effect.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        // A background drawable, outside touch and focus are set together so the popup can take
        // keyboard input and be dismissed by touching outside it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popwin_anim_style);

        reasonInput = (EditText) contentView.findViewById(R.id.et_name);
        tipView = (TextView) contentView.findViewById(R.id.tv_tip);
        InputFilter[] fs = new InputFilter[1];
        fs[0] = new InputFilter.LengthFilter(100);
        reasonInput.setFilters(fs);

        // Dismisses without calling the listener, unlike cancel.
        contentView.findViewById(R.id.layout_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.hideKeyboard(reasonInput);
                dismiss();
            }
        });
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                ToastUtil.hideKeyboard(reasonInput);
                dismiss();
            }
        });
        contentView.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local shadows the field; a submitted reason is not stored in the field.
                String reason = reasonInput.getText().toString();
                // Blank text shows the "reason cannot be empty" toast and keeps the popup open.
                if (HtmlFontUtil.isBlankText(reason)) {
                    ToastUtil.showToast(context, "拒绝原因不能为空");
                } else {
                    listener.onSubmitReason(reason);
                    ToastUtil.hideKeyboard(reasonInput);
                    dismiss();
                }
            }
        });

        return contentView;
    }

    public void show(View parentView) {
        showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Focus is requested before the keyboard opens, so typing goes into the reason field.
        reasonInput.requestFocus();
        ToastUtil.showKeyboard(context);
    }

    public void showBelow(View v) {
        // From Android N on, the height is set to the space from the anchor's bottom edge to the
        // screen bottom; e.g. a 1920-pixel screen with the anchor ending at 600 gives 1320.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            int height = v.getResources().getDisplayMetrics().heightPixels - r.bottom;
            setHeight(height);
        }

        // Drops 2 pixels below the anchor.
        super.showAsDropDown(v, 0, 2);
    }

    public interface RefuseListener {
        void onCancel();

        void onSubmitReason(String reason);
    }

}
