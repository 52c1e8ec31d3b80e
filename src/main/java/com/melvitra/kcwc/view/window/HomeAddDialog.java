/*
 * Builds a narrow dialog pinned to the right edge of the screen, holding three tappable rows, and
 * dims the area behind it by half. All three rows share one click listener supplied through
 * setClickListener, and the caller tells them apart by the clicked view.
 */
package com.melvitra.kcwc.view.window;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class HomeAddDialog extends Dialog {


    private Context context;
    private LinearLayout takePhotoLayout;
    private LinearLayout picLayout;
    private LinearLayout articleLayout;

    private View.OnClickListener clickListener;

    public HomeAddDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        // context is stored before setupViews because setupViews reads its resources for the
        // dialog width.
        this.context = context;
        setupViews();
    }

    private void setupViews() {
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_real_name);
        takePhotoLayout = (LinearLayout) findViewById(R.id.home_add_dialog_take_photo);
        // clickListener is still null during construction, so the rows have no listener until
        // setClickListener runs.
        takePhotoLayout.setOnClickListener(clickListener);
        picLayout = (LinearLayout) findViewById(R.id.home_add_dialog_pic);
        picLayout.setOnClickListener(clickListener);
        articleLayout = (LinearLayout) findViewById(R.id.home_add_dialog_article);
        articleLayout.setOnClickListener(clickListener);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置背景不是完全透明
        lp.dimAmount = 0.5f;
        WindowManager m = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
        DisplayMetrics metrics = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(metrics);
        // The dp100 dimension becomes the window width and the height wraps the rows;
        // FLAG_DIM_BEHIND is what makes the 0.5 dimAmount take effect.
        int left = context.getResources().getDimensionPixelOffset(R.dimen.dp100);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        window.setLayout(left, WindowManager.LayoutParams.WRAP_CONTENT);
        // 靠右显示
        window.setGravity(Gravity.RIGHT );
    }

    public HomeAddDialog setClickListener(View.OnClickListener listener){
        this.clickListener = listener;
        // Sets the listener on each row again because the constructor ran with a null listener;
        // returns this for chaining.
        takePhotoLayout.setOnClickListener(listener);
        picLayout.setOnClickListener(listener);
        articleLayout.setOnClickListener(listener);
        return this;
    }
}
