/*
 * Bottom popup for editing an activity's introduction text, reported through IntroCallback.
 * onCreateView builds the content and wires the outside, cancel and confirm handlers. The
 * three-argument constructor stores initialText and pre-fills the field with it. Confirm rejects
 * blank input; otherwise it calls onConfirm only if the text differs from initialText, then
 * closes, clears the field and hides the keyboard. show focuses the field and raises the keyboard.
 */
package com.melvitra.kcwc.view.window;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.BottomPushPopupWindow;

/**
 * Package: com.melvitra.kcwc.view.window
 * ClassName: IntroPopupWindow
 * Description:  活动介绍
 */
public class IntroPopupWindow extends BottomPushPopupWindow<Void> {
    private Resources resources;
    private View      rootView;
    private EditText  inputEdit;
    public TextView   titleView;
    IntroCallback     callback;
    private String    initialText;

    public IntroPopupWindow( Context context, String initialText, IntroCallback callback) {
        super(context, null);
        this.callback = callback;
        this.initialText = initialText;
        Log.e("TAG", "IntroPopupWindow: "+this.initialText );

        // inputEdit is used right after super(...), so it must already be assigned by then.
        inputEdit.setText(this.initialText);
    }

    public IntroPopupWindow( Context context, IntroCallback callback) {
        super(context, null);
        this.callback = callback;
    }
    @Override protected View onCreateView( Void aVoid ) {
        resources = context.getResources();
        rootView = View.inflate(context, R.layout.window_intro, null);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(rootView);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        inputEdit = (EditText) rootView.findViewById(R.id.edtext);
        titleView = (TextView) rootView.findViewById(R.id.title);
        // Tapping outside closes the window without calling either callback.
        rootView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick( View v ) {

                dismiss();
            }
        });
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick( View v ) {

                callback.onCancel();
                // onCancel runs first, then the window closes and the keyboard is hidden; the
                // field keeps its text.
                dismiss(); ToastUtil.hideSoftInput(context);
            }
        });

        rootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick( View v ) {
                String price = inputEdit.getText().toString();

                if (HtmlFontUtil.isBlankText(price)) {
                    ToastUtil.showToast(context, "请输入");
                } else {
                    // Unchanged text closes the window without calling onConfirm. With the
                    // two-argument constructor initialText is null, so any non-blank text is
                    // reported.
                    if (!price.equals(initialText)) {
                        callback.onConfirm(price);
                    }
                    dismiss();
                    // The field is cleared after dismiss, so the pre-filled text is gone on the
                    // next show even though initialText is unchanged.
                    inputEdit.setText("");
                    ToastUtil.hideSoftInput(context);
                }

            }
        });
        return rootView;
    }

    @Override public void show( Activity act ) {
        this.showAtLocation(act.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        inputEdit.requestFocus();
        ToastUtil.showSoftInput(context);

    }

    /**
     * From API 24 on, the height becomes the screen height minus the anchor's bottom edge, e.g.
     * 1920 - 400 = 1520. The popup is then shown 2 px below the anchor.
     */
    public void showAsDropDownFullHeight( View anchor ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            this.setHeight(h);
        }
        super.showAsDropDown(anchor, 0, 2);
    }

    /**
     * onConfirm's parameter carries the edited introduction text.
     */
    public interface IntroCallback {
        public void onConfirm( String price );

        public void onCancel();
    }
}
