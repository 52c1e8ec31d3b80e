/*
 * Shows a padded gray block holding the content text of an item's media reference info, and hides
 * that text when it is null or empty. bindDynamic reads only that content and sets an empty click
 * listener. refresh adds contentView as a child below the text with a top margin, when contentView
 * is a View. getLevel returns 1, where the embedded cards return 2.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;

public class PostMiddleDeletedWrapperView extends LinearLayout implements
        DynamicItemView {

    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Top margin in pixels for the child that refresh adds.
     */
    @BindDimen(R.dimen.dp10)
    int margins;

    /**
     * The child that refresh shows under the text; nothing is added while it is null or is not a
     * View.
     */
    DynamicItemView<HomeListItem> contentView;

    @Override
    public void bind(Object data, int position, Object[] payload) {
        bindDynamic((IDynamic<HomeListItem>) data, position, payload);
    }

    public PostMiddleDeletedWrapperView(Context context) {
        super(context);
        setupView();
    }

    public PostMiddleDeletedWrapperView(Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public PostMiddleDeletedWrapperView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_deleted_wrapper, this);

        // A plain color background carries no padding of its own, so the 10dp padding set next
        // stays on all four sides.
        setBackgroundColor(getResources().getColor(R.color.btn_bg23));
        int padding = getResources().getDimensionPixelSize(R.dimen.dp10);
        setPadding(padding, padding, padding, padding);
        ButterKnife.bind(this);
    }

    public void bindDynamic(IDynamic<HomeListItem> d, int position, Object... payload) {
        // Visibility is set on every bind, so a reused wrapper shows or hides the text to match
        // its current item.
        if (TextUtils.isEmpty(d.getDynamic().media.reference_info.content)) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setVisibility(VISIBLE);
        }

        String content = d.getDynamic().media.reference_info.content;
        // The text is set even when the view is hidden.
        tvContent.setText(content);

        // An empty listener still makes the wrapper clickable, so a tap here is consumed and does
        // nothing rather than reaching a parent.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void refresh() {
        // instanceof is false for null, so refresh does nothing until contentView is set.
        if (contentView instanceof View) {
            LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            llp.setMargins(0, margins, 0, 0);
            addView((View) contentView, llp);
        }
    }

    @Override
    public int getLevel() {
        // Returns 1, unlike the 2 returned by the embedded cards.
        return 1;
    }
}
