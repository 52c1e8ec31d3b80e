/*
 * Renders one search-result row of the information kind: a rounded cover image, a title with the
 * search keyword coloured, and a creation time. Tapping the row opens ExhibitNewsDetailActivity.
 * Construction inflates the layout and lets ButterKnife fill the annotated fields. After that,
 * bind or bindData may be called any number of times, and each call replaces the shown item and
 * the row's click listener. The last bound item is kept in data and read again when a tap happens.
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
import com.melvitra.kcwc.see.exhibition.ExhibitNewsDetailActivity;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.OvalImageView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SRInfomationItemView extends RelativeLayout implements BaseRVAdapter.ItemBinder, BaseRVAdapter.EventCallbackHost {

    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_exhibition)
    TextView tvExhibition;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Last item passed to bindData. The click listener reads it at tap time, so it must be set
     * before any tap.
     */
    SeekDetailsBean.DataList data;

    BaseRVAdapter.EventCallback eventCallback;
    @BindColor(R.color.bg_10)
    int c_highLight;
    @BindDimen(R.dimen.dp4)
    int img_radius;

    public SRInfomationItemView(Context context) {
        super(context);
        initView();
    }

    public SRInfomationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SRInfomationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        setPadding(padding, 0, padding, padding);
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_result_infomation, this);
        ButterKnife.bind(this);
        // This must run after ButterKnife.bind, because the binding is what assigns ivPic and
        // img_radius; before it, ivPic is null and img_radius is 0.
        ivPic.setRadius(img_radius);
    }

    @Override
    public void bind(Object data, int position, Object... args) {
        bindData((SeekDetailsBean.DataList)data, position, args);
    }

    public void bindData(SeekDetailsBean.DataList item, final int position, Object... args) {
        this.data = item;
        // Only the first row (position 0) hides its divider. Both branches run so that a reused
        // view drops the setting of the row it showed before.
        if (position == 0) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }
        // Requests a 180 by 180 resized cover and centre-crops it, showing the placeholder until
        // the bitmap arrives.
        Glide.with(getContext())
                .load(ImageUrlUtil.getResizedUrl(data.cover, 180, 180))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .centerCrop()
                .into(ivPic);
        String keyword="";
        // args[0] is taken as the search keyword and must be a String. With no args the keyword
        // stays empty.
        if (!ArrayUtils.isEmpty(args)) {
            keyword = (String) args[0];
        }

        tvTitle.setText(TextUtil.highlightKeywordColor(data.title, keyword, c_highLight));
        tvDate.setText(this.data.createTime);
        tvExhibition.setText("");

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local map shadows the varargs args. It carries the bound item's id under
                // the key "id" and is passed with ExhibitNewsDetailActivity.class to
                // ToastUtil.startActivity.
                Map<String, Serializable> args = new HashMap<>();
                args.put("id", data.id);
                ToastUtil.startActivity(getContext(), args, ExhibitNewsDetailActivity.class);
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }
}
