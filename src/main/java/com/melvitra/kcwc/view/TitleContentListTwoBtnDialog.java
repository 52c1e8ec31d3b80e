package com.melvitra.kcwc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * A dialog that asks for a reason: a title, a list of reasons to choose one from and two buttons.
 * Both listeners get the chosen reason ("" when none is chosen). Cancel closes the dialog; confirm
 * leaves closing to its listener, so that it can insist on a reason.
 */
public class TitleContentListTwoBtnDialog extends Dialog {

    public interface ConfirmListener {
        void onConfirm(String reason);
    }

    public interface CancelListener {
        void onCancel(String reason);
    }

    private static final String[] DEFAULT_REASONS = {"车辆已售出", "信息填写有误", "暂时不想卖了", "其他原因"};

    private final TextView titleTv;
    private final RadioGroup reasonGroup;
    private final TextView cancelBtn;
    private final TextView confirmBtn;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    private String chosenReason = "";

    public TitleContentListTwoBtnDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.setMinimumWidth((int) (270 * density));

        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setTextColor(0xFF333333);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setPadding(pad, pad, pad, pad / 2);
        root.addView(titleTv);

        reasonGroup = new RadioGroup(context);
        reasonGroup.setOrientation(RadioGroup.VERTICAL);
        reasonGroup.setPadding(pad, 0, pad, pad / 2);
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checked = group.findViewById(checkedId);
                chosenReason = checked instanceof RadioButton ? ((RadioButton) checked).getText().toString() : "";
            }
        });
        root.addView(reasonGroup);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelBtn = makeButton(context, 0xFF666666);
        confirmBtn = makeButton(context, 0xFF2196F3);
        int btnHeight = (int) (46 * density);
        buttons.addView(cancelBtn, new LinearLayout.LayoutParams(0, btnHeight, 1f));
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(confirmBtn, new LinearLayout.LayoutParams(0, btnHeight, 1f));
        root.addView(buttons);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel(chosenReason);
                }
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(chosenReason);
                } else {
                    dismiss();
                }
            }
        });
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        withDefaultButtons();
        initReasonList();
    }

    private static TextView makeButton(Context context, int color) {
        TextView btn = new TextView(context);
        btn.setTextColor(color);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btn.setGravity(Gravity.CENTER);
        return btn;
    }

    /** Fills the list with the standard reasons, none chosen. */
    public TitleContentListTwoBtnDialog initReasonList() {
        reasonGroup.setOnCheckedChangeListener(null);
        reasonGroup.removeAllViews();
        chosenReason = "";
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checked = group.findViewById(checkedId);
                chosenReason = checked instanceof RadioButton ? ((RadioButton) checked).getText().toString() : "";
            }
        });
        for (String reason : DEFAULT_REASONS) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setText(reason);
            button.setTextColor(0xFF333333);
            reasonGroup.addView(button);
        }
        return this;
    }

    /** Labels the buttons "取消" and "确定". */
    public TitleContentListTwoBtnDialog withDefaultButtons() {
        cancelBtn.setText("取消");
        confirmBtn.setText("确定");
        return this;
    }

    public TitleContentListTwoBtnDialog setTitleText(String text) {
        titleTv.setText(text);
        return this;
    }

    public TitleContentListTwoBtnDialog setCancelText(String text) {
        cancelBtn.setText(text);
        return this;
    }

    public TitleContentListTwoBtnDialog setConfirmText(String text) {
        confirmBtn.setText(text);
        return this;
    }

    public TitleContentListTwoBtnDialog setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public TitleContentListTwoBtnDialog setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }
}
