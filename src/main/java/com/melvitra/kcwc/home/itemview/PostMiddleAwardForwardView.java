/*
 * Shows a compact horizontal card with a square cover, an "@"-prefixed nickname and a title, and
 * leaves the tap action to the entry's sub_info object. The constructors inflate the layout, set
 * the background and bind the fields. Bind casts the list item to IDynamic<HomeListItem> and
 * passes it to bindData, which stores the unwrapped entry for the tap handler.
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
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class PostMiddleAwardForwardView extends LinearLayout implements DynamicItemView {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindColor(R.color.white)
    int c_white;
    @BindColor(R.color.btn_bg23)
    int c_grey;

    HomeListItem item;

    @Override
    public void bind(Object item, int pos, Object[] args) {
        bindData((IDynamic<HomeListItem>) item, pos, args);
    }

    public PostMiddleAwardForwardView(Context context) {
        super(context);
        initView();
    }

    public PostMiddleAwardForwardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostMiddleAwardForwardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_award_forward, this);
        setBackgroundResource(R.drawable.bg_rect_stroke_solid_gray_white);
        ButterKnife.bind(this);
    }

    public void bindData(IDynamic<HomeListItem> item, int pos, Object... args) {
        this.item = item.getDynamic();
        // The cover is requested at 180 by 180 through getSizedImageUrl, and dontAnimate makes the
        // loaded bitmap replace the placeholder without a fade.
        Glide.with(getContext())
                .load(ImageUrlUtil.getSizedImageUrl(this.item.getAttache().source_info.cover, 180, 180))
                .error(R.drawable.img_default_cover)
                .dontAnimate()
                .placeholder(R.drawable.img_default_cover)
                .into(ivPic);

        // A reference takes the nickname from media.reference_info, and any other entry takes it
        // from user_info. Nickname "abc" shows as "@abc", and a null nickname is appended as the
        // text "null".
        StringBuilder builder = new StringBuilder("@");
        if (this.item.isReference()) {
            builder.append(this.item.media.reference_info.nickname);
        } else {
            builder.append(this.item.user_info.nickname);
        }
        tvTitle.setText(builder);

        String title = this.item.getAttache().source_info.title;
        tvDesc.setText(title);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored entry at click time and lets its sub_info decide what to open,
                // passing the context and the entry's URL parameter.
                PostMiddleAwardForwardView.this.item.getAttache().source_info.sub_info.onClick(getContext(), PostMiddleAwardForwardView.this.item.getAFUrlParam());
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
