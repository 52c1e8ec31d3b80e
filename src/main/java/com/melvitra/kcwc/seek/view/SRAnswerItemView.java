/*
 * Row view for one question result in a search list. The adapter calls bind with the result and an
 * optional keyword as the first extra argument. bindData builds a highlighted title, a status line
 * of time, answer state and follower count, and a click that opens the question detail screen by
 * id. Divider and status colors are set on every bind, so recycled rows show no leftover state.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.iask.ComAskdetailActivity;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.TextUtil;

/**
 * Car Question Item ItemView
 */

public class SRAnswerItemView extends RelativeLayout implements
        BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    BaseRVAdapter.EventCallback eventCallback;
    SeekDetailsBean.DataList item;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_img)
    ImageView btnImg;
    @BindView(R.id.divider)
    View divider;
    /**
     * Highlight color, used for the keyword, the expert prefix and the answered label.
     */
    @BindColor(R.color.bg_10)
    int c_adpot;
    /**
     * Color for the unanswered label.
     */
    @BindColor(R.color.text_color68)
    int c_notadpot;
    @BindDimen(R.dimen.sp15)
    int d_price;

    public SRAnswerItemView(Context context) {
        super(context);
        initView();
    }

    public SRAnswerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SRAnswerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        // Adds 15dp padding on the left, right and bottom, and none on top.
        setPadding(padding, 0, padding, padding);
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_result_answer, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Object obj, int position, Object[] args) {
        bindData((SeekDetailsBean.DataList) obj, position, args);
    }

    public void bindData(SeekDetailsBean.DataList bean, int position, Object... obj) {
        item = bean;
        // The first row hides the divider; both branches set visibility because rows are reused.
        if (position == 0) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }
        String keyword;
        // The keyword is the first extra argument; without one, an empty string is used.
        if (ArrayUtils.isEmpty(obj)) {
            keyword = "";
        } else {
            keyword = (String) obj[0];
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Expert questions get a colored prefix before the content, so offsets into ssb must add
        // the prefix length. For example, the 6-character prefix with content "how to fix" and
        // keyword "fix" gives KeywordStart 7 and a span from 13 to 16. Only the first occurrence
        // is highlighted.
        if (item.expert == 1) {
            ssb.append("[专家问题]");
            ssb.setSpan(new ForegroundColorSpan(c_adpot), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int contentStart = ssb.length();
            int KeywordStart = item.content.indexOf(keyword);
            ssb.append(item.content);
            if (KeywordStart >= 0) {
                ssb.setSpan(new ForegroundColorSpan(c_adpot), KeywordStart + contentStart, KeywordStart + keyword.length() + contentStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvTitle.setText(ssb);
        } else {
            tvTitle.setText(TextUtil.highlightKeywordColor(bean.content, keyword, c_adpot));
        }

        // 3小时前|32023个回答|3249人围观
        SpannableStringBuilder spb = new SpannableStringBuilder(item.createTime);
        // Status segments follow the creation time, each joined with "|". An adopted question
        // shows the colored answered label; otherwise the line shows the reply count if it is
        // positive, or else the colored unanswered label. For example, is_adopt 0, replies 5 and
        // follow 0 give the time followed by "|5个回答".
        if (item.is_adopt == 1) {
            spb.append("|");
            // The span start is taken after the separator, so only the label is colored.
            int adpotStart = spb.length();
            spb.append("已解答");
            spb.setSpan(new ForegroundColorSpan(c_adpot), adpotStart, spb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            if (item.replies > 0) {
                spb.append("|").append(TextUtil.formatWanCount(item.replies) + "个回答");
            } else {
                spb.append("|");
                int notAdpotStart = spb.length();
                spb.append("待解答");
                spb.setSpan(new ForegroundColorSpan(c_notadpot), notAdpotStart, spb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The follower count is appended only when positive, after the status segment.
        if (item.follow > 0) {
            spb.append("|").append(TextUtil.formatWanCount(item.follow) + "人围观");
        }
        tvDate.setText(spb);
        // The click goes straight to the detail activity with the item id under the "id" extra,
        // not through eventCallback.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getContext(), ComAskdetailActivity.class);
                mIntent.putExtra("id", item.id);
                getContext().startActivity(mIntent);
            }
        });

    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        eventCallback = callback;
    }

    /**
     * Bound by ButterKnife to the image button; opens the photo viewer on a fixed image address.
     */
    @OnClick(R.id.btn_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_img:
                PhotoViewerActivity.startViewer(getContext(), "http://img05.tooopen.com/images/20150820/tooopen_sy_139205349641.jpg");
                break;
        }
    }
}
