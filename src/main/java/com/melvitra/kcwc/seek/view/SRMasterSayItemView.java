/*
 * Renders one search-result row for an essay: a rounded cover, a keyword-coloured title, read,
 * reply and digg counts, a recommend label, and an author-and-time line. Tapping the row opens the
 * essay detail screen. Construction inflates the layout and runs ButterKnife; then bind or
 * bindData can be called repeatedly, each call refreshing every widget and replacing the click
 * listener. The bound item is kept in data, which the listener reads at tap time.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class SRMasterSayItemView extends RelativeLayout implements BaseRVAdapter.ItemBinder, BaseRVAdapter.EventCallbackHost {

    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.label_recommend)
    TextView labelRecommend;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_read_count)
    TextView tvReadCount;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.label_useful)
    TextView labelUseful;

    @BindColor(R.color.bg_10)
    int c_highLight;
    @BindColor(R.color.text_color17)
    int c_date;
    @BindDimen(R.dimen.dp4)
    int img_radius;

    SeekDetailsBean.DataList data;

    BaseRVAdapter.EventCallback eventCallback;

    public SRMasterSayItemView(Context context) {
        super(context);
        initView();
    }

    public SRMasterSayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SRMasterSayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        setPadding(padding, 0, padding, padding);
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_result_evaluation, this);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, which is what fills ivPic and img_radius.
        ivPic.setRadius(img_radius);
    }

    @Override
    public void bind(Object data, int position, Object... args) {
        bindData((SeekDetailsBean.DataList) data, position, args);
    }

    public void bindData(final SeekDetailsBean.DataList item, int position, Object... args) {
        this.data = item;
        // Position 0 hides the divider. Both branches run so that a reused view does not keep the
        // last row's state.
        if (position == 0) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }
        Glide.with(getContext())
                .load(ImageUrlUtil.getResizedUrl(data.cover, 180, 180))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .into(ivPic);
        String keyword = "";
        if (!ArrayUtils.isEmpty(args)) {
            keyword = (String) args[0];
        }
        tvTitle.setText(TextUtil.highlightKeywordColor(data.title, keyword, c_highLight));
        // Appending "" turns each numeric count into its decimal text; for example, a viewCount of
        // 12 shows as "12".
        tvReadCount.setText(data.viewCount + "");
        tvCommentCount.setText(data.replyCount + "");
        tvPraiseCount.setText(data.digg_count + "");
        // Only is_digest equal to 1 shows the label; 0 or any other value hides it.
        labelRecommend.setVisibility(this.data.is_digest == 1 ? VISIBLE : GONE);

        // Builds "@" + nickname + "." + createTime and passes the "." + createTime tail as the
        // part to colour with c_date. For example, nickname xy and time t1 give "@xy.t1", with
        // ".t1" coloured.
        tvDate.setText(TextUtil.highlightKeywordColor(
                "@" + this.data.nickname + "." + this.data.createTime,
                "." + this.data.createTime, c_date
        ));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field data at tap time, so the id sent is that of the last item bound.
                EssayDetailActivity.start(getContext(),data.id);
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }
}
