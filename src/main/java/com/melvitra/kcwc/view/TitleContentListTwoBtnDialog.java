package com.melvitra.kcwc.view;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A dialog that asks for a reason: a title, a list of reasons to choose one from and two buttons.
 * Both listeners get the chosen reason ("" when none is chosen). Cancel closes the dialog; confirm
 * leaves closing to its listener, so that it can insist on a reason.
 */
public class TitleContentListTwoBtnDialog extends TwoBtnDialog<TitleContentListTwoBtnDialog> {

    public interface ConfirmListener {
        void onConfirm(String reason);
    }

    public interface CancelListener {
        void onCancel(String reason);
    }

    private static final String[] DEFAULT_REASONS = {"车辆已售出", "信息填写有误", "暂时不想卖了", "其他原因"};

    private final RadioGroup reasonGroup;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    private String chosenReason = "";

    public TitleContentListTwoBtnDialog(Context context) {
        super(context);
        titleTv.setPadding(pad, pad, pad, pad / 2);
        reasonGroup = new RadioGroup(context);
        reasonGroup.setOrientation(RadioGroup.VERTICAL);
        reasonGroup.setPadding(pad, 0, pad, pad / 2);
        root.addView(reasonGroup, 1);
        initReasonList();
    }

    @Override
    void onCancelClick() {
        if (cancelListener != null) {
            cancelListener.onCancel(chosenReason);
        }
    }

    @Override
    void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm(chosenReason);
        } else {
            dismiss();
        }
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
        setCancelText("取消");
        return setConfirmText("确定");
    }

    public TitleContentListTwoBtnDialog setTitleText(String text) {
        titleTv.setText(text);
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
