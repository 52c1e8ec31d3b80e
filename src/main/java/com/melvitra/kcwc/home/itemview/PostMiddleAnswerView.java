/*
 * Shows a question-and-answer feed entry as a card with a cover image, a title and a status label,
 * and on tap opens a detail screen chosen from the entry's data. Each constructor inflates one
 * layout into the view and binds its child fields. Bind casts the untyped list item to
 * IDynamic<HomeListItem> and hands it to bindData. bindData stores the unwrapped entry, sets
 * paddings by whether it is a reference, loads the cover, fills the texts and installs a tap
 * handler that reads the stored entry when clicked.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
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

public class PostMiddleAnswerView extends LinearLayout implements DynamicItemView {
    // 图片
    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    // 标题
    @BindView(R.id.tv_brief)
    TextView tvBrief;
    // 标签
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindDimen(R.dimen.dp15)
    int padding;
    @BindDimen(R.dimen.dp3)
    int radius;
    /**
     * Left inset in pixels applied to both texts for entries that are not references.
     */
    @BindDimen(R.dimen.dp12)
    int contentPaddingLeft;

    HomeListItem item;

    @Override
    public void bind(Object item, int pos, Object[] args) {
        bindData((IDynamic<HomeListItem>) item, pos, args);
    }

    public PostMiddleAnswerView(Context context) {
        super(context);
        initView();
    }

    public PostMiddleAnswerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostMiddleAnswerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_answer, this);
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.bg_rect_solid_corner_gray2);
    }

    public void bindData(IDynamic<HomeListItem> item, int pos, Object... args) {
        this.item = item.getDynamic();
        // Both branches set every padding, so a reused view never keeps the values of the entry it
        // showed before: references get none, other entries get a bottom padding of padding and a
        // left text inset of contentPaddingLeft.
        if(this.item.isReference()){
            setPadding(0, 0, 0, 0);
            tvBrief.setPadding(0, 0, 0, 0);
            tvStatus.setPadding(0, 0, 0, 0);
        } else {
            setPadding(0, 0, 0, padding);
            tvBrief.setPadding(contentPaddingLeft, 0 , 0, 0);
            tvStatus.setPadding(contentPaddingLeft, 0 , 0, 0);
        }

        String sourceCover = this.item.getSourceCover();
        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(sourceCover))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .error(R.drawable.img_default_cover)
                .into(ivPic);

        tvBrief.setText(this.item.getAttache().source_info.title);
        // The label depends on the source type: "ask" and "answer" get fixed labels, and
        // "followQuestion" puts the looker count in front of a suffix, so 12 gives "12人围观". Any
        // other type leaves the current text unchanged.
        if ("ask".equals(this.item.getSourceType())) {
            tvStatus.setText("待解答");
        } else if ("answer".equals(this.item.getSourceType())) {
            tvStatus.setText("已解答");
        } else if ("followQuestion".equals(this.item.getSourceType())) {
            tvStatus.setText(this.item.getAttache().source_info.looker_number + "人围观");
        }

        tvBrief.setText(this.item.getAttache().source_info.title);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An is_expert of 1 opens the expert question screen with the source id; otherwise
                // openCouponDetail gets ask_id for "followQuestion" entries and thread_id for all
                // others.
                if (PostMiddleAnswerView.this.item.getAttache().source_info.is_expert == 1) {
                    ModuleNavigator.openExpertAskDetail(getContext(), PostMiddleAnswerView.this.item.getSourceIdInt(), new ExtraArg[]{PostMiddleAnswerView.this.item.getAFUrlParam()});
                } else {
                    ModuleNavigator.openCouponDetail(getContext(), "followQuestion".equals(PostMiddleAnswerView.this.item.getSourceType()) ? PostMiddleAnswerView.this.item.getAttache().source_info.ask_id : PostMiddleAnswerView.this.item.getAttache().source_info.thread_id, new ExtraArg[]{PostMiddleAnswerView.this.item.getAFUrlParam()});
                }
            }
        });
    }

    @Override
    public int getLevel() {
        return 2;
    }

    /**
     * Empty; the card only changes when bindData runs.
     */
    @Override
    public void refresh() {

    }

}
