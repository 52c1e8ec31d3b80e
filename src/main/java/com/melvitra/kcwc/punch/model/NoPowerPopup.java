/*
 * Popup telling the user that the account lacks permission to confirm punch spending. The menu
 * path in the message is coloured with text_color10, and the ok button only closes the popup.
 */
package com.melvitra.kcwc.punch.model;

import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 此账号未授权提示
 */
public class NoPowerPopup extends JifenPopup.Builder {

    private String message = "抱歉，您没有用户打卡消费的确认权限，请管理员至“商务功能 > 锦鲤管理 > 打卡授权”处进行授权！";

    public NoPowerPopup() {
        this.autoDismissDelay = -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popwindow_punch_nopower;
    }

    @Override
    public Runnable createDismissTask() {
        return null;
    }

    @Override
    public void bindView() {
        TextView tv = (TextView) contentView.findViewById(R.id.content);
        // The highlighted part is passed as the exact substring of message, quote marks included,
        // together with the colour span to apply to it.
        ViewUtil.setTextShow(tv, ViewUtil.getSpannableString(message, "“商务功能 > 锦鲤管理 > 打卡授权”", new Object[]{
                new ForegroundColorSpan(activity.getResources().getColor(R.color.text_color10))
        }));

        contentView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the popup. Any follow-up is left to the caller, as PunchScanHelper
                // does by finishing the activity from its dismiss listener.
                popup.dismissPopup();
            }
        });
    }

}
