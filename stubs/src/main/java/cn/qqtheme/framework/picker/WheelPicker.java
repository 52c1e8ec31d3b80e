// Stand-in for AndroidPicker's shared picker popup: a bottom dialog with a title bar (cancel, title, submit)
// above one or more wheels (android.widget.NumberPicker), with the colour setters the app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public abstract class WheelPicker {
    protected final Activity activity;
    private Dialog dialog;
    private CharSequence titleText = "";
    private int topLineColor = 0xffdddddd;
    private int cancelTextColor = Color.DKGRAY;
    private int titleTextColor = Color.BLACK;
    private int submitTextColor = Color.DKGRAY;
    /**
     * Divider and item text colours are only stored in this stub and never reach the NumberPicker
     * wheels. AndroidPicker instead paints its wheel dividers and item text with them.
     */
    protected int dividerColor = 0xffdddddd;
    protected int textColor = Color.BLACK;
    protected int labelTextColor = Color.BLACK;
    /**
     * This stub stores the offset but applies it to no wheel. In AndroidPicker it sets how many
     * items show above and below the selected one.
     */
    protected int offset = 3;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitleText(CharSequence titleText) { this.titleText = titleText; }
    public void setTopLineColor(int color) { this.topLineColor = color; }
    public void setCancelTextColor(int color) { this.cancelTextColor = color; }
    public void setTitleTextColor(int color) { this.titleTextColor = color; }
    public void setSubmitTextColor(int color) { this.submitTextColor = color; }
    public void setDividerColor(int color) { this.dividerColor = color; }
    public void setTextColor(int color) { this.textColor = color; }
    public void setLabelTextColor(int color) { this.labelTextColor = color; }
    /** Number of items shown above and below the selected one. */
    public void setOffset(int offset) { this.offset = offset; }

    /** Builds the wheels into the given row. */
    protected abstract void makeWheels(LinearLayout row);

    /** Called with the wheels' current values when submit is pressed. */
    protected abstract void onSubmit();

    protected NumberPicker addWheel(LinearLayout row, List<String> values, int selected, String label) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setValues(wheel, values, selected);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && !label.isEmpty()) {
            TextView tv = new TextView(activity);
            tv.setText(label);
            tv.setTextColor(labelTextColor);
            row.addView(tv);
        }
        return wheel;
    }

    protected static void setValues(NumberPicker wheel, List<String> values, int selected) {
        String[] array = values.isEmpty() ? new String[]{""} : values.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(array.length - 1);
        wheel.setDisplayedValues(array);
        wheel.setValue(Math.max(0, Math.min(array.length - 1, selected)));
    }

    /** The title bar and wheels, ready to be put in a dialog or any container. */
    public View getContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", cancelTextColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = barText(titleText, titleTextColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", submitTextColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        makeWheels(row);
        root.addView(row);
        return root;
    }

    private TextView barText(CharSequence text, int color) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setPadding(30, 30, 30, 30);
        return tv;
    }

    public void show() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getContentView());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    static String two(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
