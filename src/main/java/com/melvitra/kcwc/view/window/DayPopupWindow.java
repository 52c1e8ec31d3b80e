/*
 * Bottom popup that collects a trip length in days and returns it through DayCallback.
 * onCreateView builds the content and wires the outside, cancel and confirm handlers. The
 * three-argument constructor pre-fills the field. Confirm checks the text with
 * TextUtil.isValidText and then parses it as a double, rejecting values above 10 and values equal
 * to 0. A valid value is passed to onConfirm as the original string, after which the field is
 * cleared, the keyboard hidden and the window closed.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.BottomPushPopupWindow;

/**
 * Package: com.melvitra.kcwc.view.window
 * ClassName: DayPopupWindow
 * Description:  出行天数
 */
public class DayPopupWindow extends BottomPushPopupWindow<Void> {
    private Resources resources;
    private View      rootView;
    private EditText  inputEdit;
    public TextView   titleView;
    DayCallback       callback;
    private String    initialText;

    public DayPopupWindow( Context context, String initialText, DayCallback callback) {
        super(context, null);
        this.callback = callback;
        this.initialText = initialText;
        // inputEdit is used right after super(...), so it must already be assigned by then.
        inputEdit.setText(this.initialText);
    }

    public DayPopupWindow( Context context, DayCallback callback) {
        super(context, null);
        this.callback = callback;
    }
    @Override protected View onCreateView( Void aVoid ) {
        resources = context.getResources();
        rootView = View.inflate(context, R.layout.window_day, null);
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

                // The keyboard is hidden, then onCancel runs, then the window closes; the field
                // keeps its text.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0); //强制隐藏键盘
                callback.onCancel();
                dismiss();
            }
        });

        rootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick( View v ) {
                String day = inputEdit.getText().toString();
                // Validity is checked before any parsing, then the upper limit, then zero. So "10"
                // passes, "10.5" and "0.0" are rejected, and a fraction such as "2.5" passes.
                if (!TextUtil.isValidText(day)) {
                    ToastUtil.showToast(context, "请输入出行天数");
                }else if ( Double.parseDouble(day) > 10){
                    ToastUtil.showToast(context, "出行天数最多10天");
                }else if ( Double.parseDouble(day) == 0){
                    ToastUtil.showToast(context, "出行天数不能为0");
                } else {
                    // The callback receives the text before the field is cleared, so the next show
                    // starts empty.
                    callback.onConfirm(day);
                    inputEdit.setText("");
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0); //强制隐藏键盘
                    dismiss();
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
     * onConfirm's parameter carries the day count as the entered text.
     */
    public interface DayCallback {
        public void onConfirm( String price );

        public void onCancel();
    }
}
