/*
 * Bottom popup for signing up several people, with a name field that reports taps instead of
 * taking typing and an editable count field. createContentView inflates the layout and binds the
 * fields that the constructors and show methods then use. Confirm passes both texts to the
 * Callback only when the count is filled in. Cancel reports onCancel, and tapping the bottom area
 * just closes the window. showAtBottom pins the window to the activity's bottom edge and focuses
 * the count, while showAsDropDownFitScreen hangs it under an anchor view.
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
 * 名称多人报名弹框
 */

public class SignUpPlusPopupWindow extends BottomPushPopupWindow<Void> {

    private View            rootView;
    private TextView        contentInput;
    private EditText        countInput;
    /**
     * Public so callers can change the heading once the window exists.
     */
    public  TextView        titleView;
    private Resources       resources;
    Callback listener;
    /**
     * Initial name passed to the three-argument constructor; it is also written into contentInput.
     */
    String   text;

    public interface Callback {

        /**
         * Receives the raw text of both fields; the count has passed TextUtil.isValidText, but the
         * name may be empty.
         */
        void onConfirm(String content, String count);


        void onCancel();

        /**
         * 点击报名活动名称
         */
        void onContentClick();
    }

    /**
     * contentInput must already be bound when the superclass constructor returns, because the
     * initial name is written into it immediately.
     */
    public SignUpPlusPopupWindow(Context c, String text, Callback listener) {
        super(c, null);
        this.listener = listener;
        this.text = text;
        contentInput.setText(text);
    }

    public SignUpPlusPopupWindow(Context c, Callback listener) {
        super(c, null);
        this.listener = listener;
    }

    @Override
    protected View createContentView(Void data) {
        resources = this.context.getResources();
        rootView = View.inflate(this.context, R.layout.window_sign_up_plus, null);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(rootView);
        setOutsideTouchable(true);
        // A non-null background, together with outside-touchable and focusable, lets a touch
        // outside the window dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        contentInput = (TextView) rootView.findViewById(R.id.edtext);
        countInput = (EditText) rootView.findViewById(R.id.numTv);
        titleView = (TextView) rootView.findViewById(R.id.title);
        // The name field forwards taps to onContentClick; this is the only handler that tolerates
        // a null listener.
        contentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContentClick();
                }
            }
        });
        // Closes the window without any callback, so the caller receives neither onConfirm nor
        // onCancel.
        rootView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unguarded, so a non-null listener is required before cancel is tapped.
                listener.onCancel();
                dismiss();
            }
        });
        rootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countStr = countInput.getText().toString();
                String contentStr = contentInput.getText().toString();
                // Only the count is checked. On failure the window stays open and a toast says the
                // sign-up count cannot be empty.
                if (TextUtil.isValidText(countStr)) {
                    listener.onConfirm(contentStr, countStr);
                    dismiss();
                } else {
                    ToastUtil.showToast(context, "报名人数不能为空");
                }
            }
        });
        return rootView;

    }

    @Override
    public void showAtBottom(Activity mContext) {
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The count gets focus so that the soft keyboard opens on it.
        countInput.requestFocus();
        ToastUtil.showSoftKeyboard(this.context);
    }

    /**
     * On API 24 and later the height fills the screen below the anchor. For example, a 1920 px
     * screen with an anchor whose visible bottom is at 300 px gives a height of 1620.
     */
    public void showAsDropDownFitScreen(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            final int visibleHeight = visibleFrame.bottom;
            final int contentHeight = anchor.getResources().getDisplayMetrics().heightPixels - visibleHeight;
            setHeight(contentHeight);
        }
        // Shown 2 px below the anchor with no horizontal shift.
        super.showAsDropDown(anchor, 0, 2);

    }
}
