/*
 * A tip popup with left, right and close buttons that report the user's choice to a
 * FavoriteListener and then close. It stays open until a button is tapped because automatic
 * dismiss is off. isShown reads a stored boolean under TAG; nothing shown here writes it.
 */
package com.melvitra.kcwc.common.jifenpop.builder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.HuacheFavoriteTipPopBinding;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;
import com.melvitra.kcwc.util.UserUtil;

public class FavoriteTipBuilder extends JifenPopup.Builder {

    FavoriteListener listener;

    HuacheFavoriteTipPopBinding binding;

    int layoutId = R.layout.huache_favorite_tip_pop;

    public static final String TAG = "HuaCheFavoriteBuilder";

    public FavoriteTipBuilder() {
        // -1 fails the greater-than-zero check in JifenPopup.show, so no auto-dismiss timer is
        // scheduled.
        this.autoDismissDelay = -1;
    }

    public static boolean isShown(Context context) {
        return UserUtil.getBoolean(context, TAG);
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
        binding.root.setClickable(false);

        binding.buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The listener is called without a null check, so setListener must be called
                // before the popup is shown.
                listener.onConfirm();
                popup.dismissPopup();
            }
        });

        binding.buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onCancel();
                popup.dismissPopup();
            }
        });

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Closing counts as a confirm. Unlike the left button, it dismisses first and
                // notifies second.
                popup.dismissPopup();
                listener.onConfirm();
            }
        });
    }

    public FavoriteTipBuilder setListener(FavoriteListener listener) {
        this.listener = listener;
        return this;
    }

    public interface FavoriteListener {

        void onConfirm();

        void onCancel();
    }
}
