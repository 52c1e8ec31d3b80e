/*
 * Bottom popup that collects an activity cost as text and returns it through BudgetCallback.
 * onCreateView builds the content and adds a TextWatcher that trims the input to two decimal
 * places as the user types. It also wires the outside, cancel and confirm handlers. The
 * three-argument constructor pre-fills the field with initialText. Confirm accepts any text that
 * TextUtil.isValidText allows, hands it to onConfirm, then clears the field, hides the keyboard
 * and closes.
 */
package com.melvitra.kcwc.view.window;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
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
 * ClassName: BudgetPopupWindow
 * Description:  活动费用
 */
public class BudgetPopupWindow extends BottomPushPopupWindow<Void> {
    private Resources resources;
    private View      rootView;
    private EditText  inputEdit;
    public TextView   titleView;
    BudgetCallback    callback;
    private String    initialText;

    public BudgetPopupWindow( Context context, String initialText, BudgetCallback callback) {
        super(context, null);
        this.callback = callback;
        this.initialText = initialText;
        // inputEdit is used right after super(...), so it must already be assigned by then.
        inputEdit.setText(this.initialText);
    }

    public BudgetPopupWindow( Context context, BudgetCallback callback) {
        super(context, null);
        this.callback = callback;
    }
    @Override protected View onCreateView( Void aVoid ) {
        resources = context.getResources();
        rootView = View.inflate(context, R.layout.window_budget, null);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(rootView);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        inputEdit = (EditText) rootView.findViewById(R.id.edtext);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
            }

            @Override public void onTextChanged( CharSequence s, int start, int before, int count ) {
            }

            // Keeps at most two digits after the first dot by deleting the single character at
            // posDot + 3. Example: for "12.345", posDot is 2 and 6 - 2 - 1 = 3 digits follow the
            // dot, so delete(5, 6) drops the "5" and leaves "12.34".
            @Override public void afterTextChanged( Editable s ) {
                String edt = s.toString();
                //返回"."字符在碎片字符串中的位置
                int posDot = edt.indexOf(".");
                //如果没有"."
                if (posDot <= 0) {
                    return;
                }
                //如果"."后面的位数超过了2位
                if (edt.length() - posDot - 1 > 2) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(posDot + 2 + 1, posDot + 2 + 2);
                }
            }
        });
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
                String price = inputEdit.getText().toString();

                if (!TextUtil.isValidText(price)) {
                    ToastUtil.showToast(context, "请输入活动费用");
                } else {
                    // The callback gets the text that was read before the field is cleared.
                    // Clearing it means the next show starts empty.
                    callback.onConfirm(price);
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

    public interface BudgetCallback {
        public void onConfirm( String price );

        public void onCancel();
    }
}
