/*
 * Shows a shared coupon as a horizontal row. bindItem keeps the HomeListItem in item and loads the
 * coupon cover thumbnail with Glide. It also picks a white or gray rounded background depending on
 * whether the item is a reference, and fills the title and value text. A tap opens the coupon
 * detail for whatever item the last bind stored.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * Description :
 * 卡券模块
 */
public class PostMiddleSharedCouponView extends LinearLayout implements DynamicItemView {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView  tvTitle;
    @BindView(R.id.tv_desc)
    TextView  tvDesc;

    @BindColor(R.color.white)
    int c_white;
    @BindColor(R.color.btn_bg23)
    int c_grey;

    HomeListItem item;

    public PostMiddleSharedCouponView(Context context) {
        super(context);
        initView();
    }

    public PostMiddleSharedCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostMiddleSharedCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        setOrientation(LinearLayout.HORIZONTAL);
        // Gives the row full parent width and content height when it is added without its own
        // params.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_shared_coupon, this);
        ButterKnife.bind(this);

    }


    @Override
    public void bind(Object dynamic, int seatNo, Object... payloads) {
        bindItem((IDynamic) dynamic, seatNo, payloads);
    }

    public void bindItem(IDynamic<HomeListItem> homeListItem, int seatNo, Object... payloads) {

        item = homeListItem.getDynamic();

        // Requests the cover through getThumbUrl with 180 and 180 as size arguments; dontAnimate
        // skips Glide's transition, and the default cover shows while loading and on error.
        Glide.with(getContext()).load(ImageUrlUtil.getThumbUrl(item.getAttache().source_info.cover, 180, 180)).error
                (R.drawable.img_default_cover).dontAnimate().placeholder(R.drawable.img_default_cover).into(ivPic);

        // The background is chosen on every bind, so a recycled row never keeps the previous
        // item's look.
        setBackgroundResource(
                (item.isReference()
                ? R.drawable.bg_rect_solid_corner_white
                : R.drawable.bg_rect_solid_corner_gray2));

        tvTitle.setText(item.getAttache().source_info.title);

        // The denomination is appended as given, so 50 becomes 价值 ￥50.
        tvDesc.setText("价值 ￥" + item.getAttache().source_info.denomination);

        // 打开卡券详情
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item field when tapped, so the latest bind decides which coupon opens.
                ModuleNavigator.openCouponDetail(getContext(), item.getSourceIdInt(), item.getAFUrlParam());
            }
        });

    }

    @Override
    public void refresh() {

    }

    @Override
    public int getLevel() {
        return 2;
    }
}
