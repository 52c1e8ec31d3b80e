/*
 * A password field whose right-hand icon toggles whether the text is masked. initView sizes the
 * touch area, loads the hidden and visible eye icons, and starts in masked mode showing the hidden
 * icon. onTouchEvent checks each finger lift against a rectangle at the bottom-right of the view
 * and, on a hit, flips passwordVisible, swapping icon and input type together; the event still
 * goes on to EditText so focus and cursor handling happen as usual.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.DensityUtil2;

/**
 * 带密码显示/隐藏切换的输入框
 * <p>
 * 点击右侧图标区域切换密码是否可见
 */
public class EditWithPWDView extends EditText {

    private static final String TAG = "EditWithPWDView";

    private Drawable unusedDrawable;    // 未使用

    private Drawable visibleDrawable;    // 图片为眼睛睁开时（可见），点击后 密码隐藏 ，不可见

    private Drawable hiddenDrawable;        // 图片为眼睛闭着时（不可见），点击后 密码显示  ，可见

    /**
     * Size of the toggle hit area, measured in from the bottom-right corner of the visible
     * rectangle.
     */
    private int touchWidth, touchHeight;

    /**
     * Starts false to match the masked input type set in initView.
     */
    private boolean passwordVisible = false;

    private Context context;

    public EditWithPWDView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EditWithPWDView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public EditWithPWDView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * 初始化 右侧图标点击区域大小 及图标
     */
    private void initView() {
        touchWidth = DensityUtil2.dp2px(getContext(), 45);
        touchHeight = DensityUtil2.dp2px(getContext(), 35);

        hiddenDrawable = context.getResources().getDrawable(R.drawable.pwd_hide);
        visibleDrawable = context.getResources().getDrawable(R.drawable.pwd_see);

        // Keeps any left drawable already set, such as one from XML, and replaces only the right
        // one.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, hiddenDrawable, null);
        // 密码默认 隐藏
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    private void updateDrawable() {
        if (this.length() < 1) {
            // 没有输入时，输入右侧不显示图标
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, null, null);
        } else if (isFocused()) {
            // 获取焦点时，图标显示
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, visibleDrawable, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without the visible icon no toggle is attempted and touches go straight to EditText.
        if (visibleDrawable == null) return super.onTouchEvent(event);
        // 触摸
        final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();
        switch (event.getAction()) {
            // Only ACTION_UP toggles, and the raw touch coordinates are compared with the view's
            // global visible rectangle.
            case MotionEvent.ACTION_UP: {
                Rect bounds = new Rect();
                getGlobalVisibleRect(bounds);

                // Narrows the rectangle to its bottom-right corner; with right at 1000 and a touch
                // width of 90 pixels, only x from 910 up counts.
                bounds.left = bounds.right - touchWidth;
                bounds.top = bounds.bottom - touchHeight;
                // 在针对区域点击，切换 密码可见
                if (bounds.contains(x, y)) {
                    passwordVisible = !passwordVisible;


                    if (passwordVisible) {
                        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, visibleDrawable, null);
                        // TYPE_CLASS_TEXT alone shows plain text; adding
                        // TYPE_TEXT_VARIATION_PASSWORD masks it again.
                        setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, hiddenDrawable, null);
                    }
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
