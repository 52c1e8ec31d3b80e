/*
 * Bottom popup for typing a single tag. createContentView inflates the layout and binds the input
 * and title used by the other methods. Confirm rejects empty input and input shorter than two
 * characters with a toast. Otherwise it reports the text, clears the field, hides the keyboard and
 * closes. Cancel also hides the keyboard before reporting onCancel. The window can be shown at the
 * bottom of any view or dropped under an anchor.
 */
package com.melvitra.kcwc.view.window;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.BottomPushPopupWindow;

/**
 * 标签输入弹框
 */

public class TagPopupWindow extends BottomPushPopupWindow<Void> {

    private View            rootView;
    private EditText        contentInput;
    public  TextView        titleView;
    private Resources       resources;
    Callback                listener;
    /**
     * Initial tag from the three-argument constructor, copied into the input.
     */
    private String text;

    public interface Callback {

        /**
         * content has passed TextUtil.isValidText and has at least two characters.
         */
        void onConfirm(String content);

        void onCancel();
    }

    /**
     * contentInput must be bound when the superclass constructor returns, because it is filled
     * straight away.
     */
    public TagPopupWindow(Context c, String content,Callback listener) {
        super(c, null);
        this.listener = listener;
        this.text = content;
       contentInput.setText(text);
    }

    public TagPopupWindow(Context c, Callback listener) {
        super(c, null);
        this.listener = listener;
    }

    @Override
    protected View createContentView(Void data) {
        resources = this.context.getResources();
        rootView = View.inflate(this.context, R.layout.window_tag, null);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(rootView);
        setOutsideTouchable(true);
        // The background allows outside touches to dismiss the focusable window.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        contentInput = (EditText) rootView.findViewById(R.id.edtext);
        titleView = (TextView) rootView.findViewById(R.id.title);
        // Closes without a callback and without hiding the keyboard.
        rootView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden while contentInput is still attached, because a detached
                // view has no window token to pass.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(contentInput.getWindowToken(), 0);
                listener.onCancel();
                dismiss();
            }
        });
        rootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local reads the live input and is separate from the text field set at
                // construction.
                String text = contentInput.getText().toString();
                // Empty input gets a "please enter a tag" toast. A single character such as "x"
                // gets the 2–8 length toast and returns early, and the window stays open in both
                // cases.
                if (!TextUtil.isValidText(text)) {
                    ToastUtil.showToast(context,"请输入标签");
                }else{
                    if(text.length()<2){
                        ToastUtil.showToast(context,"标签长度限制2~8个字");
                        return;
                    }
                    // The listener runs before the field is cleared and already holds the captured
                    // text.
                    listener.onConfirm(text);
                    contentInput.setText("");
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(contentInput.getWindowToken(), 0);
                    dismiss();
                }
            }
        });
        return rootView;

    }

    /**
     * Not an override: it takes any view as the parent and shows at its window's bottom, centred
     * horizontally.
     */
    public void showAtBottom(View mContext) {
        showAtLocation(mContext, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        contentInput.requestFocus();
        ToastUtil.showSoftKeyboard(context);
    }

    /**
     * On API 24 and later the height is the screen height minus the anchor's visible bottom; for
     * example, 1920 − 500 gives 1420.
     */
    public void showAsDropDownFitScreen(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            final int visibleHeight = visibleFrame.bottom;
            final int contentHeight = anchor.getResources().getDisplayMetrics().heightPixels - visibleHeight;
            setHeight(contentHeight);
        }
        // Drops 2 px below the anchor.
        super.showAsDropDown(anchor, 0, 2);

    }
}
