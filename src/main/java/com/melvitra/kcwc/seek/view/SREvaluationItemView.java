/*
 * Renders one evaluation search result: a cover image, the title with the keyword tinted, an
 * author and date line, read, reply and like counts, and a recommend label. The adapter calls
 * bind, which casts the data and forwards it to bindData. bindData stores the item, sets every
 * view and installs a click listener that opens EssayDetailActivity with the item id. Each
 * constructor runs initView, which inflates before ButterKnife.bind so the bound fields exist when
 * the radius is applied.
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

public class SREvaluationItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    BaseRVAdapter.EventCallback eventCallback;

    /**
     * The click listener reads this when tapped, so it always reflects the latest bindData.
     */
    SeekDetailsBean.DataList item;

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

    @BindDimen(R.dimen.dp4)
    int img_radius;
    @BindColor(R.color.bg_10)
    int c_highLight;
    @BindColor(R.color.text_color17)
    int c_date;

    @Override
    public void bind(Object data, int position, Object[] param) {
        // Any type other than SeekDetailsBean.DataList throws ClassCastException. param passes
        // through so that param[0] can supply the keyword.
        bindData((SeekDetailsBean.DataList) data, position, param);
    }

    public SREvaluationItemView(Context context) {
        super(context);
        initView();
    }

    public SREvaluationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SREvaluationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        int dp_15 = getResources().getDimensionPixelSize(R.dimen.dp15);
        // Padding is 15dp on the left, right and bottom; the top is 0.
        setPadding(dp_15, 0, dp_15, dp_15);
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_result_evaluation,this);
        ButterKnife.bind(this);

        ivPic.setRadius(img_radius);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    public void bindData(SeekDetailsBean.DataList data, int position, Object... param) {
        this.item=data;
        // Both states are set, so a rebound view never keeps an old divider state. Only position 0
        // hides it.
        if(position==0){
            divider.setVisibility(GONE);
        }else{
            divider.setVisibility(VISIBLE);
        }
        // Unlike the discount and headline rows, the URL comes from ImageUrlUtil.getCoverUrl with
        // no size passed.
        Glide.with(getContext())
                .load(ImageUrlUtil.getCoverUrl(data.cover))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop().into(ivPic);
        // An empty param gives an empty keyword. Otherwise param[0] must be a String.
        String keyword = ArrayUtils.isEmpty(param)?"":(String)param[0];
        tvTitle.setText(TextUtil.highlightKeywordColor(data.title,keyword,c_highLight));
        // String concatenation turns each count into text, so viewCount 12 becomes "12". Zero gets
        // no special case.
        tvReadCount.setText(""+item.viewCount);
        tvCommentCount.setText(""+item.replyCount);
        tvPraiseCount.setText(""+item.likeCount);
        // Builds "@name.time" and passes ".time" as the part to color with c_date. For nickname
        // "abc" and createTime "t1", the text is "@abc.t1" and the keyword is ".t1". A null
        // nickname appears as "null" through concatenation.
        tvDate.setText(TextUtil.highlightKeywordColor("@"+item.nickname+"."+item.createTime,"."+item.createTime,c_date));
        // is_digest 1 shows the label; any other value hides it.
        labelRecommend.setVisibility(item.is_digest==1?VISIBLE:GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EssayDetailActivity.start(getContext(), item.id);
            }
        });
    }
}
