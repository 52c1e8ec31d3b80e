/*
 * Popup builder that inflates popwindow_saler_noavatar, shows the given title text and, on OK,
 * opens the sales home page with the stored confirm code. The constructor sets autoDismissDelay to
 * -1, and createDismissTask returns null, so no timed dismiss task is supplied.
 */
package com.melvitra.kcwc.me.popup;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;
import com.melvitra.kcwc.util.GotoModuleUtils;

public class SalerNoAvatarPopup extends JifenPopup.Builder {
    private String title;
    private int confirmCode;

    public SalerNoAvatarPopup() {
        autoDismissDelay = -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popwindow_saler_noavatar;
    }

    @Override
    public Runnable createDismissTask() {
        return null;
    }

    /**
     * Setters return this for chaining; call them before bindView runs, because it reads title and
     * confirmCode.
     */
    public SalerNoAvatarPopup setTitle(String title) {
        this.title = title;
        return this;
    }

    public SalerNoAvatarPopup setConfirmCode(int code) {
        confirmCode = code;
        return this;
    }

    @Override
    public void bindView() {
        ((TextView) contentView.findViewById(R.id.noavatar_popContenttv)).setText(title);
        contentView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity is cast to AppCompatActivity, so the popup must be shown from
                // one; this click handler does not dismiss the popup.
                GotoModuleUtils.showSalesHomePage(((AppCompatActivity) activity).getSupportFragmentManager(), confirmCode);
            }
        });
    }
}
