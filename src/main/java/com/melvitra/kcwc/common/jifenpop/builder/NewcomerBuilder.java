/*
 * A newcomer popup that shows a point count, a message and a labelled action button. The action
 * button runs an optional caller listener and then closes. The jump tip only closes. Automatic
 * dismiss is off, so the popup stays until one of these is tapped.
 */
package com.melvitra.kcwc.common.jifenpop.builder;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.JifenPopXinrenBinding;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;

/**
 * 新人
 */
public class NewcomerBuilder extends JifenPopup.Builder {

    int layoutId = R.layout.jifen_pop_xinren;

    JifenPopXinrenBinding binding;

    int points;

    CharSequence message;

    CharSequence buttonText;

    View.OnClickListener buttonListener;

    public NewcomerBuilder() {
        // -1 fails the greater-than-zero check in JifenPopup.show, so no auto-dismiss timer is
        // posted.
        this.autoDismissDelay = -1;
    }

    @Override public int getLayoutId() {
        return layoutId;
    }

    @Override public Runnable createDismissTask() {
        return new Runnable() {
            @Override public void run() {
            }
        };
    }

    @Override public void bindView() {
        binding = DataBindingUtil.bind(contentView);

        // Concatenation turns the int into text; an unset value shows "0".
        binding.pointView.setText(points + "");
        binding.textTipView.setText(message);
        binding.actionButton.setText(buttonText);

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The listener is optional and runs before the dismiss, so it still sees the popup
                // showing.
                if (buttonListener != null) {
                    buttonListener.onClick(v);
                }
                popup.dismissPopup();
            }
        });

        binding.jumpTipView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                popup.dismissPopup();
            }
        });
    }

    public NewcomerBuilder setPoints(int points) {
        this.points = points;
        return this;
    }

    public NewcomerBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * 行为按钮
     * @param label 文字
     * @param listener 点击事件
     * @return this
     */
    public NewcomerBuilder setButton(CharSequence label, View.OnClickListener listener) {
        // Both values are read only in bindView, so they must be set before the popup is first
        // laid out.
        this.buttonText = label;
        this.buttonListener = listener;
        return this;
    }
}
