/*
 * Bottom popup for entering a participant upper limit. A limit passed to the constructor both
 * pre-fills the input (unless it is −1) and sets the lowest value confirm will accept. Confirm
 * blocks only a non-empty, non-zero entry below a positive limit. Everything else, including empty
 * text and "0", is passed to the Callback as raw text. Cancel reports onCancel, and the bottom
 * area only closes. Views are bound in createContentView before the constructors and show methods
 * touch them.
 */
package com.melvitra.kcwc.view.window;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.BottomPushPopupWindow;

/**
 * 人数上限弹框
 */

public class UpperLimitPopupWindow extends BottomPushPopupWindow<Void> {

    private View            rootView;
    private EditText        contentInput;
    public  TextView        titleView;
    private Resources       resources;
    Callback                listener;
    /**
     * Current successful sign-up count. It stays 0 with the two-argument constructor, which turns
     * the lower-bound check off.
     */
    private int limit;

    public interface Callback {

        /**
         * content is the raw text and may be empty or "0"; callers must interpret it.
         */
        void onConfirm(String content);

        void onCancel();
    }

    /**
     * A limit of −1 leaves the input empty. Any other value, 0 included, is shown as text.
     */
    public UpperLimitPopupWindow(Context c, int limit,Callback listener) {
        super(c, null);
        this.listener = listener;
        this.limit = limit;
        if(limit!=-1){
            contentInput.setText(limit+"");
        }

    }

    public UpperLimitPopupWindow(Context c, Callback listener) {
        super(c, null);
        this.listener = listener;
    }

    @Override
    protected View createContentView(Void data) {
        resources = this.context.getResources();
        rootView = View.inflate(this.context, R.layout.window_upper_limit, null);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(rootView);
        setOutsideTouchable(true);
        // The background lets outside touches close the focusable window.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        contentInput = (EditText) rootView.findViewById(R.id.edtext);
        titleView = (TextView) rootView.findViewById(R.id.title);
        // Dismisses with no callback.
        rootView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a non-null listener.
                listener.onCancel();
                dismiss();
            }
        });
        rootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = contentInput.getText().toString();
                // The conditions short-circuit, so parseInt runs only on text that passed
                // isValidText and is not "0". With limit 5, "3" shows the toast while "7", "0" and
                // "" all confirm. With limit −1 or 0, every entry confirms.
                if (TextUtil.isValidText(text)&&!"0".equals(text)&&Integer.parseInt(text)<limit&&limit>0) {
                    ToastUtil.showToast(context, "人数上限不能小于当前已成功报名数");
                } else {
                    listener.onConfirm(text);
                    dismiss();
                }
            }
        });
        return rootView;

    }

    @Override
    public void showAtBottom(Activity mContext) {
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        contentInput.requestFocus();
        // The keyboard is raised after the input takes focus, so typing goes straight into it.
        ToastUtil.showSoftKeyboard(context);
    }

    /**
     * On API 24 and later the height fits the space below the anchor; for example, 1920 − 800
     * gives 1120 px.
     */
    public void showAsDropDownFitScreen(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            final int visibleHeight = visibleFrame.bottom;
            final int contentHeight = anchor.getResources().getDisplayMetrics().heightPixels - visibleHeight;
            setHeight(contentHeight);
        }
        // Shown 2 px below the anchor.
        super.showAsDropDown(anchor, 0, 2);

    }
}
