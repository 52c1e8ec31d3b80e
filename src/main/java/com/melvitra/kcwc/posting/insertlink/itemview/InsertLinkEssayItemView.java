/*
 * Shows one essay row made of a cover image and a title with the keyword highlighted, and reports
 * taps. The view inflates its layout and binds the image and title at construction. Each bind
 * stores the item, loads its cover with a fallback drawable, styles the title with highlightColor,
 * and replaces the click listener that sends event 0 to the callback from setOnEventCallback.
 */
package com.melvitra.kcwc.posting.insertlink.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class InsertLinkEssayItemView extends RelativeLayout
        implements BaseRVAdapter.ItemBinder, BaseRVAdapter.EventCallbackHost {

    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindColor(R.color.bg_10)
    int highlightColor;

    BaseRVAdapter.EventCallback eventCallback;
    SeekDetailsBean.DataList item;

    public InsertLinkEssayItemView(Context context) {
        super(context);
        initView();
    }

    public InsertLinkEssayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InsertLinkEssayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        // Left, right and bottom padding of dp15, with no top padding.
        setPadding(padding, 0, padding, padding);
        LayoutInflater.from(getContext()).inflate(R.layout.item_insert_link_essay, this);
        // Works only after the inflate above, because iv_pic and tv_title are looked up among this
        // view's children.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Object data, int position, Object[] payloads) {
        // Casts data to SeekDetailsBean.DataList, which throws for other types, and forwards
        // payloads as the varargs array.
        bindItem((SeekDetailsBean.DataList) data, position, payloads);
    }

    public void bindItem(SeekDetailsBean.DataList item, int position, Object... payloads) {
        this.item = item;

        // If the load fails, img_default_cover is shown. dontAnimate sets the result without
        // Glide's transition.
        Glide.with(getContext()).load(ImageUrlUtil.buildImageUrl(item.cover))
                .error(R.drawable.img_default_cover)
                .dontAnimate()
                .into(ivPic);

        // The first payload, cast to String, is the keyword. It is empty when no payload is given.
        String key = ArrayUtils.isEmpty(payloads) ? "" : (String) payloads[0];
        tvTitle.setText(TextUtil.highlightKeywordColor(item.title, key, highlightColor));

        // Every bind installs a new listener over the old one. A tap before setOnEventCallback has
        // run would find no callback to call.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                eventCallback.onEvent(0);
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }
}
