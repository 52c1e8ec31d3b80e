/*
 * Shows a post's cover image with an organisation name in a ConstraintLayout. bindDynamic stores
 * the item, loads source_info.cover, writes org_name, and makes a tap on the whole view open the
 * photo viewer on the cover. A tap on layout_org instead runs onViewClicked, which reads item at
 * click time to open the shop for org_node_id, so bindDynamic must run before that click.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class PostMiddlePunchView extends ConstraintLayout implements DynamicItemView {

    @BindView(R.id.iv_pic)
    OvalImageView ivPic;

    @BindView(R.id.tv_org)
    TextView tvOrg;

    /**
     * Set by bindDynamic and read by onViewClicked; it is null before the first bind.
     */
    HomeListItem item;

    @Override
    public void bind(Object o, int position, Object... args) {
        bindDynamic((IDynamic) o, position, args);
    }

    public PostMiddlePunchView(Context context) {
        super(context);
        init();
    }

    public PostMiddlePunchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostMiddlePunchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inside this class, LayoutParams refers to ConstraintLayout.LayoutParams, with
        // match-parent width and wrap-content height.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_punch, this);

        // This call also attaches the @OnClick handler to layout_org, so it must follow inflation.
        ButterKnife.bind(this);

    }

    public void bindDynamic(IDynamic<HomeListItem> dynamic, int position, Object... args) {
        this.item = dynamic.getDynamic();
        // Held as final so the listener can capture it. The viewer receives cover exactly as
        // stored, while Glide loads it through ImageUrlUtil.getImageUrl.
        final String cover = dynamic.getDynamic().getAttache().source_info.cover;

        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(cover))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(ivPic);

        tvOrg.setText(dynamic.getDynamic().getAttache().source_info.org_name);

        // Each bind replaces the listener, so a tap always opens the cover from the latest bind.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoViewerActivity.startViewer(getContext(), cover);
            }
        });
    }

    @Override
    public void refresh() {

    }
    @Override
    public int getLevel() {
        // Reports level 2 through DynamicItemView, like the sibling middle views.
        return 2;
    }

    /**
     * Handles taps on layout_org through ButterKnife. It reads item, so a tap before bindDynamic
     * throws NullPointerException.
     */
    @OnClick(R.id.layout_org)
    public void onViewClicked() {
        //跳转详情
        GotoModuleUtils.openShop(getContext(),item.getAttache().source_info.org_node_id);


    }
}
