/*
 * Shows a rounded-card dialog whose body is a data-bound layout chosen by a subclass. The
 * constructor inflates a frame layout holding a CardView and an inner FrameLayout, then creates an
 * AlertDialog that uses the frame as its view and has a transparent window background. It then
 * inflates the subclass layout into the inner container and passes the binding to the subclass.
 * The other public methods forward to the single AlertDialog that the constructor creates.
 */
package com.melvitra.kcwc.ticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;

/**
 * T is the generated binding class for the layout returned by getLayoutId, which setupDialog
 * inflates and passes to bindBinding.
 */
public abstract class PRoundDialog<T extends ViewDataBinding> implements DialogView {
    private Context context;
    private LayoutInflater inflater;
    private AlertDialog dialog;
    private View rootView;
    private CardView cardView;
    private FrameLayout container;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void bindBinding(T mBinding);

    /**
     * Both setup steps run inside this constructor. So getLayoutId and bindBinding are called
     * before the subclass's own constructor body and field initializers have run.
     */
    public PRoundDialog(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initViews();
        setupDialog();
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        // The layout is inflated with no parent, so nothing is attached yet. The SuppressLint
        // annotation covers this null-root inflate.
        rootView = LayoutInflater.from(context).inflate(R.layout.base_dialog_round, null);
        cardView = (CardView) rootView.findViewById(R.id.cardView);
        container = (FrameLayout) rootView.findViewById(R.id.container);
    }

    private void setupDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setView(rootView);

        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent window background, only the card's rounded shape shows, not a
            // plain rectangle behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The binding root is inflated without attaching it. The next line attaches it, so it
        // appears inside the card.
        T mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        container.addView(mBinding.getRoot());
        // Subclass state set in its constructor is still unset here, so bindBinding can only rely
        // on the binding and on what the base class has already built.
        bindBinding(mBinding);
    }

    public void setRadius(float roundDp) {
        // CardView takes its radius in pixels, so the dp value is converted first.
        cardView.setRadius(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(roundDp));
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void setCancelableOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }
}
