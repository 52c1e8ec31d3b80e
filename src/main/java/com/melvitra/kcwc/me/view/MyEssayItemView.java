/*
 * Shows one of the user's essays as a list row and opens it when tapped. A list adapter calls
 * bind, which casts the item and hands it to bindEssay. bindEssay fills the cover, title, counts
 * and labels, then installs a click listener that starts PublishEssayActivity for drafts and
 * EssayDetailActivity otherwise. init must inflate item_my_essay and run ButterKnife.bind before
 * anything touches the bound fields.
 */
package com.melvitra.kcwc.me.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.UserEssayBean;
import com.melvitra.kcwc.posting.PublishEssayActivity;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class MyEssayItemView extends RelativeLayout
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    /**
     * Throws ClassCastException when the adapter passes anything other than a UserEssayModel.
     */
    @Override
    public void bind(Object item, int position, Object[] payloads) {
        bindEssay((UserEssayBean.UserEssayModel) item, position, payloads);
    }

    public MyEssayItemView(Context context) {
        super(context);
        init();
    }

    public MyEssayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEssayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here. The order matters: the layout is inflated into this view first,
     * then ButterKnife.bind fills the fields and img_radius from it, and only after that can ivPic
     * take its radius; run any earlier and ivPic would still be null.
     */
    private void init() {
        setBackgroundColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        setPadding(padding, 0, padding, padding);

        LayoutInflater.from(getContext()).inflate(R.layout.item_my_essay, this);

        ButterKnife.bind(this);
        ivPic.setRadius(img_radius);
    }

    /**
     * Holds the last model bound; the click listener reads it at click time.
     */
    UserEssayBean.UserEssayModel essay;

    @BindDimen(R.dimen.dp4)
    int img_radius;

    @BindView(R.id.iv_pic)
    OvalImageView ivPic;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.label_recommend)
    TextView labelRecommend;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.label_useful)
    TextView labelUseful;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_read_count)
    TextView tvReadCount;

    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;

    @BindView(R.id.label_draft)
    TextView labelDraft;

    public void bindEssay(UserEssayBean.UserEssayModel essay, int position, Object... payloads) {
        this.essay = essay;

        // Only the row at position 0 hides its divider; every other row shows it.
        if (position == 0) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }

        // bind data
        Glide.with(getContext()).load(ImageUrlUtil.getImageUrl(essay.cover)).error(R.drawable.img_default_cover).dontAnimate().into(ivPic);

        // An empty or null title shows a fixed placeholder instead. The counts become text through
        // string concatenation, so a count of 0 shows as "0".
        tvTitle.setText(TextUtils.isEmpty(essay.title) ? "[未编辑标题]" : essay.title);
        tvCommentCount.setText("" + this.essay.reply_count);
        tvPraiseCount.setText("" + this.essay.digg_count);
        tvReadCount.setText("" + this.essay.view_count);

        // Drafts show only the draft label: the counts become INVISIBLE, which keeps their space
        // in the row, and the recommend label is hidden. Published essays show all three counts,
        // and show the recommend label only when is_digest is 1.
        if (this.essay.isDraft()) {
            labelDraft.setVisibility(VISIBLE);
            labelRecommend.setVisibility(GONE);
            tvCommentCount.setVisibility(INVISIBLE);
            tvPraiseCount.setVisibility(INVISIBLE);
            tvReadCount.setVisibility(INVISIBLE);

        } else {
            tvCommentCount.setVisibility(VISIBLE);
            tvPraiseCount.setVisibility(VISIBLE);
            tvReadCount.setVisibility(VISIBLE);

            labelRecommend.setVisibility(this.essay.is_digest == 1 ? VISIBLE : GONE);
            labelDraft.setVisibility(GONE);
        }

        tvDate.setText(this.essay.create_time);

        // labelUseful shows only when model is not "words" and is_pass is 1. For example, model
        // "words" with is_pass 1 hides it. Putting the constant first in equals also handles a
        // null model, which counts as not "words".
        if (!"words".equals(this.essay.model)) {
            labelUseful.setVisibility(this.essay.is_pass == 1 ? VISIBLE : GONE);
        } else {
            labelUseful.setVisibility(GONE);
        }

        // Each bind replaces the previous listener, so a recycled row opens the essay it currently
        // shows.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The draft check reads the field, while the detail branch uses the captured essay
                // parameter; both refer to the same model because each bind installs its own
                // listener. Drafts reopen the editor for a result with request code 2501, started
                // from the Activity that ViewUtil.castToActivity returns for the context.
                if (MyEssayItemView.this.essay.isDraft()) {
                    new PublishEssayActivity.LaunchBuilder().setThreadId(MyEssayItemView.this.essay.id)
                            .setDraft(true)
                            .setRequestCode(2501)
                            .startForResult(ViewUtil.castToActivity(getContext()));

                } else {

                    EssayDetailActivity.start(getContext(), essay.id);
                }
            }
        });
    }

    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

}
