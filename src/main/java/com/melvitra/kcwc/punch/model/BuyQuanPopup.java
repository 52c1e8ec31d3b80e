/*
 * Builds a popup on JifenPopup.Builder with the punch_buyquan_pop layout, bound through data
 * binding, and an empty dismiss task. The left, right and close buttons each close the popup and
 * report to a BuyQuanListener. setListener must be called before any button is tapped, because
 * every handler calls the listener directly.
 */
package com.melvitra.kcwc.punch.model;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;
import com.melvitra.kcwc.databinding.PunchBuyquanPopBinding;

/**
 购买电子卷
 */
public class BuyQuanPopup extends JifenPopup.Builder {

    public static final String TAG = "HuaCheFavoriteBuilder";
    int layoutId;
    BuyQuanListener listener;
    PunchBuyquanPopBinding binding;

    public BuyQuanPopup() {
        layoutId = R.layout.punch_buyquan_pop;
        this.autoDismissDelay = -1;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public Runnable createDismissTask() {
        return new Runnable() {
            @Override
            public void run() {
            }
        };
    }

    @Override
    public void bindView() {

        // contentView must already be inflated, since bind attaches to an existing view tree.
        binding = DataBindingUtil.bind(contentView);
        binding.root.setClickable(false);
        binding.buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button confirms and the right button cancels, each reporting before the
                // popup is dismissed.
                listener.onConfirm();
                popup.dismissPopup();
            }
        });
        binding.buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                popup.dismissPopup();
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button dismisses first and then reports a confirm, which is the same
                // callback as the left button.
                popup.dismissPopup();
                listener.onConfirm();
            }
        });
    }

    public BuyQuanPopup setListener(BuyQuanListener listener) {
        this.listener = listener;
        return this;
    }

    public interface BuyQuanListener {
        void onConfirm();

        void onCancel();
    }
}
