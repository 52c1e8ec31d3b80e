/*
 * Fragment for the unopened cash red packet page. It inflates activity_unopen_cashredpack, looks
 * up the open button, cover image and text views in initView, and holds a RedpackCloseListener
 * supplied by its host through setListener. updateData does nothing, so the views keep whatever
 * the layout gives them.
 */
package com.melvitra.kcwc.redpack.userpack;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;

/**
 * 现金红包未拆包
 */

public class UnopenCashredpackFrag extends BaseFragment {
    private ImageView unopenButton;
    private SimpleDraweeView coverImage;
    private TextView welcomeTv, tipsTv, copyrightTv;
    private RedpackCloseListener listener;

    public void setListener(RedpackCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unopen_cashredpack;
    }

    @Override
    protected void initView() {
        unopenButton = (ImageView) findView(R.id.repack_unopenBtn);
        copyrightTv = (TextView) findView(R.id.redpack_copyRightTv);

        // Passing this means the fragment must be a View.OnClickListener, which it gets through
        // BaseFragment; taps on the open button go to the onClick it inherits.
        unopenButton.setOnClickListener(this);
        coverImage = (SimpleDraweeView) findView(R.id.redpack_unopenCover);
        welcomeTv = (TextView) findView(R.id.redpack_unopenWelTv);
        tipsTv = (TextView) findView(R.id.redpack_unopenTipsTv);
    }
}
