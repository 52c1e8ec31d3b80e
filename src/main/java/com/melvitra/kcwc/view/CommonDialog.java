/*
 * Builds a reusable confirmation-style dialog from a fixed layout with a title, a message or
 * custom content area, a top and a bottom button, and an optional close icon. Every constructor
 * calls init(), which inflates the layout, caches its views, sizes the window and wires the
 * buttons. The title, message and visibility setters only store values, and show() turns that
 * stored state into text and visibility just before the dialog appears, so those setters must be
 * called before show() to take effect. The button-text setters instead write to the buttons at
 * once.
 */
package com.melvitra.kcwc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class CommonDialog extends Dialog {

    //上方按钮
    private Button topButton;
    //下方按钮
    private Button bottomButton;
    //关闭按钮
    private ImageView closeButton;
    /**
     * Read only in show(); by default the bottom button is shown and the close icon is hidden.
     */
    private boolean bottomButtonVisible = true;
    private boolean closeButtonVisible = false;
    /**
     * Either callback may be null, in which case a click only dismisses the dialog when
     * dismissOnButtonClick is set.
     */
    private OnDialogClickListener topListener;
    private OnDialogClickListener bottomListener;

    private TextView titleView;
    private TextView descView;
    private FrameLayout containerView;
    private RelativeLayout wrapperView;

    /**
     * Held until show(), where a null or empty title or message hides its view.
     */
    private String title;
    private String message;
    private String topButtonText;
    //创建Dialog后是否点击尝试关闭可关闭
    private boolean dismissOnButtonClick = true;


    public CommonDialog(Context context) {
        super(context, R.style.CommonDialog);
        init();
    }


    public CommonDialog(Context context, int themeResId) {
        super(context, R.style.CommonDialog);
        init();
    }

    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * setContentView has to run before the findViewById calls, since they look views up in the
     * inflated layout. Touches outside the window cancel the dialog, and clicks on the root frame
     * dismiss it as well.
     */
    private void init() {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        setContentView(R.layout.dialog_common);
        titleView = (TextView) findViewById(R.id.common_dialog_title);
        descView = (TextView) findViewById(R.id.common_dialog_desc);
        closeButton = (ImageView) findViewById(R.id.btn_close);
        containerView = (FrameLayout) findViewById(R.id.common_dialog_container);
        FrameLayout root = (FrameLayout) findViewById(R.id.common_dialog_root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        wrapperView = (RelativeLayout) findViewById(R.id.common_dialog_normal_wrapper);

        topButton = (Button) findViewById(R.id.btn_top);
        bottomButton = (Button) findViewById(R.id.btn_bottom);

        WindowManager.LayoutParams lp = window.getAttributes();
        //在这里设置弹出窗，窗口背景变暗的程度，范围是0（不变暗）到1（全暗）。
        lp.dimAmount = 0.5f;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // The window is as wide as the screen minus the margin dimension on both sides; for
        // example a 1080 px screen with a 40 px margin gives 1080 - 80 = 1000 px, while the height
        // wraps the content.
        int width = dm.widthPixels - (getContext().getResources().getDimensionPixelSize(R.dimen.dialog_common_margin) * 2);
        // The dim flag is needed for dimAmount to take effect, and setAttributes writes the
        // changed 0.5 value back to the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() is called before the listener, so the callback runs while the dialog
                // is already closing; with dismissOnButtonClick false the dialog stays open and
                // the listener decides what happens next.
                if (dismissOnButtonClick) {
                    dismiss();
                }
                if (topListener != null) {
                    topListener.onClick();
                }
            }
        });
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnButtonClick) {
                    dismiss();
                }
                if (bottomListener != null) {
                    bottomListener.onClick();
                }
            }
        });

    }

    /**
     * 设置窗口大小
     *
     * @param width
     * @param height
     */
    public void setWindowSize(int width, int height) {
        // Replaces the width and height set in init(); values are pixels or ViewGroup.LayoutParams
        // constants such as WRAP_CONTENT. The dim flag is added again so the background stays
        // dimmed.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        window.setLayout(width, height);
    }


    public void addCustomView(View view) {
        // Each call appends another child to the container rather than replacing earlier ones, and
        // the message view is hidden so the custom content takes its place.
        if (containerView != null) {
            containerView.setVisibility(View.VISIBLE);
            containerView.addView(view);
        }
        descView.setVisibility(View.GONE);
    }


    @Override
    public void show() {
        // The message view is only hidden here and never made visible again, so once hidden it
        // stays hidden on later show() calls.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            wrapperView.setVisibility(View.GONE);
        } else {
            wrapperView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            descView.setText(message);
        } else {
            descView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(topButtonText)) {
            topButton.setText(topButtonText);
        }
        if (bottomButtonVisible) {
            bottomButton.setVisibility(View.VISIBLE);
        } else {
            bottomButton.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the close icon's space in the layout, so the views
        // around it stay where they are.
        if (closeButtonVisible) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.INVISIBLE);
        }

        super.show();
    }

    public CommonDialog setTopClickListener(OnDialogClickListener l) {
        topListener = l;
        return this;
    }

    public CommonDialog setBottomClickListener(OnDialogClickListener l) {
        bottomListener = l;
        return this;
    }

    /**
     * The callback gets no arguments and does not say which button fired, so a separate listener
     * is set for each button.
     */
    public static interface OnDialogClickListener {
        /**
         * This method will be invoked when a button in the dialog is clicked.
         *
         */
        public void onClick();
    }


    /**
     * Overrides the Dialog method so the resource string becomes the stored title shown in this
     * layout's own title view at show(), and the window title is left unchanged.
     */
    @Override
    public void setTitle(int titleId) {
        setTitleText(getContext().getString(titleId));
    }

    public void setTitleText(String title) {
        this.title = title;
    }


    public CommonDialog setBottomButtonVisible(boolean visible) {
        bottomButtonVisible = visible;
        return this;
    }


    public CommonDialog setCloseButtonVisible(boolean visible) {
        closeButtonVisible = visible;
        return this;
    }

    public CommonDialog setMessage(int stringResId) {
        setMessageText(getContext().getString(stringResId));
        return this;
    }

    /**
     * Unlike the title and message setters, the button-text setters change the button straight
     * away, so they work before or after show().
     */
    public CommonDialog setTopButtonTextRes(int resId) {
        topButton.setText(resId);
        return this;
    }

    public CommonDialog setBottomButtonText(String text) {
        bottomButton.setText(text);
        return this;
    }

    public CommonDialog setBottomButtonTextRes(int resId) {
        bottomButton.setText(resId);
        return this;
    }

    public CommonDialog setTopButtonText(String text) {
        topButton.setText(text);
        return this;
    }


    public CommonDialog setMessageText(String message) {
        this.message = message;
        return this;
    }

    // The positive button is the top one and the negative button the bottom one.
    public CommonDialog setContent(String message) {
        return setMessageText(message);
    }

    public CommonDialog setPositiveText(String text) {
        return setTopButtonText(text);
    }

    public CommonDialog setNegativeText(String text) {
        return setBottomButtonText(text);
    }

    public CommonDialog setPositiveClickListener(OnDialogClickListener l) {
        return setTopClickListener(l);
    }

    public CommonDialog setNegativeClickListener(OnDialogClickListener l) {
        return setBottomClickListener(l);
    }

    public CommonDialog setShowClose(boolean visible) {
        return setCloseButtonVisible(visible);
    }

    /**
     * When false, neither button dismisses the dialog, so the registered listener has to call
     * dismiss() itself.
     */
    public CommonDialog setDismissOnButtonClick(boolean dismiss) {
        dismissOnButtonClick = dismiss;
        return this;
    }

    /**
     * 设置点击弹框正面是否可点击
     *
     * @param clickable
     */
    public void setMainContentClickable(boolean clickable) {
        // An empty listener makes the main content take its own clicks, so a tap on it is handled
        // there instead of reaching an enclosing handler such as the root's dismiss.
        if (!clickable) {
            findViewById(R.id.common_dialog_main_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            findViewById(R.id.common_dialog_main_content).setOnClickListener(null);
        }
    }
}
