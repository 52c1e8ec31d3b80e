/*
 * Bottom-pushed popup holding one text field capped at 8 characters, with cancel and confirm
 * buttons that report to an OnEditListener. createContentView inflates the layout and wires every
 * button, and the field must exist before the first constructor fills in the initial text. Confirm
 * rejects blank input with a toast; otherwise it passes the text to onConfirm, hides the keyboard
 * and dismisses, while cancel calls onCancel first. showAtBottom also focuses the field and raises
 * the keyboard.
 */
package com.melvitra.kcwc.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * 编辑文本内容
 */
public class EditTextPopWindow extends BottomPushPopupWindow<Void> {

    private View contentView;
    private Resources resources;
    /**
     * Dereferenced without a null check by the confirm and cancel buttons, so both constructors
     * need a non-null listener.
     */
    OnEditListener listener;
    public EditText inputView;
    public TextView titleView;

    String initialText;


    public interface OnEditListener {
        public void onConfirm(String text);

        public void onCancel();
    }

    public EditTextPopWindow(Context context, String initial, OnEditListener listener) {
        super(context, null);
        this.listener = listener;
        this.initialText = initial;
        // inputView is assigned only in createContentView, so that must have run by this point;
        // the length filter applies to setText too, so an initial value longer than 8 characters
        // is cut.
        inputView.setText(initialText);
    }

    public EditTextPopWindow(Context context, OnEditListener listener) {
        super(context, null);
        this.listener = listener;

    }


    @Override
    protected View createContentView(Void data) {
        resources = context.getResources();
        contentView = View.inflate(context, R.layout.edtextselectpopupwind, null);
        setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // The later call replaces the whole mode, so adjust-resize is the one in effect.
        this.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popwin_anim_style);

        inputView = (EditText) contentView.findViewById(R.id.edtext);
        // Characters past the 8th are dropped, whether typed or pasted.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        titleView = (TextView) contentView.findViewById(R.id.title);
        // The bottom area closes the popup without calling either listener method.
        this.contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.hideKeyboard(inputView);
                dismiss();
            }
        });

        this.contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                ToastUtil.hideKeyboard(inputView);
                dismiss();
            }
        });
        this.contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputView.getText().toString();
                // Blank input keeps the popup open with a toast; the listener only ever receives
                // non-blank text.
                if (HtmlFontUtil.isBlankText(text)) {
                    ToastUtil.showToast(context, "内容不能为空");
                } else {
                    listener.onConfirm(text);
                    ToastUtil.hideKeyboard(inputView);
                    dismiss();
                }
            }
        });


        return contentView;
    }

    @Override
    public void showAtBottom(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                0);
        // The field is focused before the keyboard is requested, so typing goes straight into it.
        inputView.requestFocus();
        ToastUtil.showKeyboard(context);
    }


    /**
     * 显示在父view下方
     *
     * @param parent
     */
    public void showBelowAnchor(View parent) {
        // Android 7.0 及以上按锚点下方的剩余屏幕高度设置弹窗高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            // For example, a display 1920 pixels tall with the anchor's visible bottom at 300
            // gives a height of 1620.
            int height = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            this.setHeight(height);
        }
        // Opens 2 pixels below the anchor.
        super.showAsDropDown(parent, 0, 2);
    }
}
