/*
 * Bottom popup that collects a price as text, limited to two decimal places, and returns it
 * through PriceCallback. onCreateView builds the content and adds a TextWatcher that removes extra
 * decimals as they are typed. It also wires the outside, cancel and confirm handlers. The
 * three-argument constructor pre-fills the field. Confirm rejects only blank text and otherwise
 * passes the string as entered to onConfirm and closes. Neither cancel nor confirm clears the
 * field or hides the keyboard.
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
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.BottomPushPopupWindow;

public class PricePopupWindow extends BottomPushPopupWindow<Void>{
    private Resources resources;
    private View      rootView;
    private EditText  inputEdit;
    String initialText;
    public TextView titleView;
    PriceCallback callback;

    public PricePopupWindow(Context context, String initialText, PriceCallback callback) {
        super(context, null);
        this.callback = callback;
        this.initialText = initialText;
        // inputEdit is used right after super(...), so it must already be assigned by then.
        inputEdit.setText(initialText);
    }
    public PricePopupWindow( Context context, PriceCallback callback) {
        super(context, null);
        this.callback = callback;
    }
    @Override protected View onCreateView( Void aVoid ) {
        resources = context.getResources();
        rootView = View.inflate(context, R.layout.window_price, null);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(rootView);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        inputEdit = (EditText) rootView.findViewById(R.id.edtext);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged( CharSequence s, int start, int count, int after ) {}

            @Override public void onTextChanged( CharSequence s, int start, int before, int count ) {}

            // Trims to two decimals by deleting the character at posDot + 3. Example: for
            // "99.999", posDot is 2 and 6 - 2 - 1 = 3 digits follow the dot, so delete(5, 6)
            // leaves "99.99". The delete fires the watcher again, so longer pasted fractions
            // shrink one character per pass. A leading dot (posDot 0) is not checked.
            @Override public void afterTextChanged( Editable s ) {
                String edt = s.toString();
                //返回"."字符在碎片字符串中的位置
                int posDot = edt.indexOf(".");
                //如果没有"."
                if (posDot <= 0) return;
                //如果"."后面的位数超过了2位
                if (edt.length() - posDot - 1 > 2)
                {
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

                // onCancel runs before dismiss; the field text is kept for the next show.
                callback.onCancel();
                dismiss();
            }
        });

        rootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick( View v ) {
                String price= inputEdit.getText().toString();
                // Only blankness is checked; the text is neither parsed as a number nor trimmed
                // before it reaches the callback.
                if (HtmlFontUtil.isBlankText(price)) {
                    ToastUtil.showToast(context, "活动费用不能为空");
                } else {
                    // The field is not cleared here, so reopening the same window shows the last
                    // confirmed value.
                    callback.onConfirm(price);
                    dismiss();
                }

            }
        });
        return rootView;
    }

    /**
     * Placed at the bottom of the activity's decor view, then the field is focused and the
     * keyboard raised.
     */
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
     * onConfirm's parameter carries the price exactly as entered.
     */
    public interface PriceCallback {
        public void onConfirm( String price );
        public void onCancel();
    }
}
