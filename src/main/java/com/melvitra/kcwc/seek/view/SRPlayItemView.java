/*
 * Shows one search-result row from a SeekDetailsBean.DataList: a rounded cover image, the title
 * with the search keyword highlighted, view, reply and like counts, an author-and-time line and a
 * recommend label. A tap hands the row's id to the self-drive detail screen. Construction inflates
 * the layout and binds the child views through ButterKnife. The list adapter then calls
 * setOnEventCallback, and calls bind for each item it shows; bind forwards to bindData.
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
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.OvalImageView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SRPlayItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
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


    /**
     * Color for the search keyword inside the title.
     */
    @BindColor(R.color.bg_10)
    int c_highLight;
    /**
     * Color for the ".createTime" tail of the author line.
     */
    @BindColor(R.color.text_color17)
    int c_date;

    /**
     * Corner radius in pixels for the cover image.
     */
    @BindDimen(R.dimen.dp4)
    int img_radius;

    /**
     * The item bound last; the click listener reads this field when tapped, so a reused view opens
     * the item it currently shows.
     */
    SeekDetailsBean.DataList data;
    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void bind(Object itemData, int position, Object[] payloads) {
        // The cast is unchecked, so the adapter must give this view only SeekDetailsBean.DataList
        // items.
        bindData((SeekDetailsBean.DataList) itemData, position, payloads);
    }

    public SRPlayItemView(Context context) {
        super(context);
        initView();
    }

    public SRPlayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SRPlayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout must be inflated before ButterKnife.bind can find its children. bind must run
     * before setRadius, since bind is what fills ivPic and img_radius.
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        // Pads dp15 on the left, right and bottom, with no top padding.
        setPadding(padding, 0, padding, padding);

        LayoutInflater.from(getContext()).inflate(R.layout.item_search_result_play, this);
        ButterKnife.bind(this);

        ivPic.setRadius(img_radius);
    }


    public void bindData(SeekDetailsBean.DataList data1, int position, Object... payloads) {
        data = data1;

        // The first row hides its divider and every later row shows it, so recycled views reset it
        // on each bind.
        if (position == 0) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        // Asks ImageUrlUtil for a 180 by 180 version of the cover, shows the default cover until
        // it arrives, then center-crops it into the rounded view.
        Glide.with(getContext()).load(ImageUrlUtil.resizeUrl(data.cover, 180, 180)).asBitmap().placeholder(R.drawable.img_default_cover).centerCrop().into(ivPic);
        // the first payload, if any, is the search keyword to highlight
        String keyword = ArrayUtils.isEmpty(payloads) ? "" : (String) payloads[0];

        tvTitle.setText(TextUtil.highlightKeywordColor(data.title, keyword, c_highLight));

        // Prefixing "" turns the count into text; if the counts are ints, this stops setText from
        // reading them as string resource ids.
        tvReadCount.setText(""+data.viewCount);

        tvCommentCount.setText(""+data.replyCount);

        tvPraiseCount.setText(""+data.likeCount);

        // Builds "@nickname.createTime" and paints the dot plus createTime in c_date; for nickname
        // "rider" and createTime "5m" the text is "@rider.5m", with ".5m" in the date color.
        tvDate.setText(TextUtil.highlightKeywordColor("@" + data.nickname + "." + data.createTime, "." + data.createTime, c_date));
        // Only is_digest equal to 1 shows the recommend label; any other value hides it.
        labelRecommend.setVisibility(data.is_digest == 1 ? VISIBLE: GONE);

        // Each bind replaces the previous listener on the whole row.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, Serializable> params = new HashMap<>();
                // The detail screen's id goes under the key "id"; every value in this map must be
                // Serializable.
                params.put("id", data.id);

                ToastUtil.openWithParams(getContext(), params, SelfDriveDetailActivity.class);
            }
        });
    }
}
