/*
 * Shows one home-feed entry as a card with a cover image, title, date range, venue, a fixed type
 * label and an optional action button, and opens a self-drive detail screen when tapped. Every
 * constructor inflates the same layout into the view and binds its child fields, so bind and
 * bindData work only on a constructed instance. List code calls bind with an untyped item cast to
 * IDynamic<HomeListItem>; bindData keeps the unwrapped entry, copies its source_info fields into
 * the child views and sets the tap handler.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.app.extras.ModuleNavigator.ExtraArg;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class PostMiddleActivityView extends LinearLayout implements DynamicItemView {
    // 图片
    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    // 标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    // 活动地点
    @BindView(R.id.tv_location)
    TextView tvLocation;
    // 活动时间
    @BindView(R.id.tv_date)
    TextView tvDate;
    // 报名按钮
    @BindView(R.id.btn_apply)
    TextView btnApply;
    // 标签按钮
    @BindView(R.id.tv_type)
    TextView tvType;

    @BindDimen(R.dimen.dp15)
    int padding;
    @BindDimen(R.dimen.dp3)
    int radius;

    /**
     * The entry shown now; the tap handler reads this field at click time, so after the view is
     * rebound to another entry a tap opens the new one.
     */
    HomeListItem item;

    @Override
    public void bind(Object item, int pos, Object[] args) {
        // An argument that is not an IDynamic fails this cast with a ClassCastException.
        bindData((IDynamic<HomeListItem>) item, pos, args);
    }

    public PostMiddleActivityView(Context context) {
        super(context);
        initView();
    }

    public PostMiddleActivityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostMiddleActivityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the layout's children directly to it, and the
        // bind call must follow because the ids only exist after inflation.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_activity, this);
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.bg_rect_solid_corner_gray2);
        // Runs after setBackgroundResource, which may apply the drawable's own padding, so the
        // card ends up with no inner padding.
        setPadding(0, 0, 0, 0);
    }

    public void bindData(IDynamic<HomeListItem> item, int pos, Object... args) {
        this.item = item.getDynamic();
        String sourceCover = this.item.getSourceCover();
        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(sourceCover))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(ivPic);

        tvTitle.setText(this.item.getAttache().source_info.title);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleNavigator.openSelfDriveDetail(getContext(), PostMiddleActivityView.this.item.getSourceIdInt(), new ExtraArg[]{PostMiddleActivityView.this.item.getAFUrlParam()});
            }
        });

        // Joins start and end times: begin A and end B give "A - B", only A gives "A", only B
        // gives "B" with no separator, and neither gives an empty string.
        String dataText = "";
        if(!TextUtils.isEmpty(this.item.getAttache().source_info.begin_time)){
            dataText += this.item.getAttache().source_info.begin_time;
        }
        if(!TextUtils.isEmpty(this.item.getAttache().source_info.end_time)){
            if(!TextUtils.isEmpty(dataText)){
                dataText += " - ";
            }
            dataText += this.item.getAttache().source_info.end_time;
        }
        tvDate.setText(dataText);
        tvLocation.setText(this.item.getAttache().source_info.hold);
        tvType.setText("开车去");
        String buttonText = this.item.getAttache().source_info.button;
        // A null or empty button text hides the button; the other branch sets it visible again
        // because a reused view may have been hidden by an earlier entry.
        if(TextUtils.isEmpty(buttonText)){
            btnApply.setVisibility(GONE);
        } else {
            btnApply.setText(buttonText);
            btnApply.setVisibility(VISIBLE);
        }
    }

    @Override
    public int getLevel() {
        return 2;
    }

    /**
     * Does nothing; the card changes only through bindData.
     */
    @Override
    public void refresh() {

    }

}
