/*
 * Configures a JifenPopup with a tip text supplied by the caller, an autoDismissDelay of -1 and no
 * dismiss task.
 */
package com.melvitra.kcwc.common;

import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;
import com.melvitra.kcwc.util.ViewUtil;

public class TooFarPopup extends JifenPopup.Builder{

    String tipText;

    public TooFarPopup() {
        this.autoDismissDelay = -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popwindow_punch_too_far;
    }

    @Override
    public Runnable createDismissTask() {
        return null;
    }

    @Override
    public void bindView() {
        // setTipText must be called before bindView runs. The extra content view is shown only
        // when the tip exactly equals the 500 m range message.
        ViewUtil.setTextShow((TextView) contentView.findViewById(R.id.text_tip),tipText);

        ViewUtil.setVisible("不在该节点500m范围".equals(tipText), contentView.findViewById(R.id.text_content));

    }

    public TooFarPopup setTipText(String tipText) {
        this.tipText = tipText;
        return this;
    }
}
