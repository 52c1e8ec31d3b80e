/*
 * Shows one search-suggestion row: a fixed-height white row whose title shows the suggestion name
 * with the typed keyword highlighted. An adapter calls bind with an item and can pass the keyword
 * as the first extra argument. It also supplies an event callback through setOnEventCallback.
 * Tapping the row sends event code 3 with the suggestion name to that callback.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.SeekBean;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.TextUtil;

/**
 * 联想搜索词条
 */

public class AssociateItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost,BaseRVAdapter.ItemBinder<SeekBean.DataList> {

    @BindView(R.id.title)
    TextView title;

    @BindColor(R.color.bg_10)
    int c_highLight;

    @BindView(R.id.divider)
    View divider;

    /**
     * Updated on every bind; the click listener reads it when tapped.
     */
    SeekBean.DataList data;
    BaseRVAdapter.EventCallback eventCallback;

    public AssociateItemView(Context context) {
        super(context);
        init();
    }

    public AssociateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AssociateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this. Layout params are set before inflation, and ButterKnife binds
     * the fields after it, so title can be used only once init has finished.
     */
    private void init(){
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp45)));
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_associate, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(SeekBean.DataList item, int position, Object... obj) {
        this.data = item;
        // With no extra arguments, the keyword is an empty string.
        String keyword = ArrayUtils.isEmpty(obj) ? "" : (String) obj[0];
        title.setText(TextUtil.highlightKeywordColor(item.name, keyword, c_highLight));
        // The listener is set again on each bind and reads the data field, so a recycled row
        // reports its latest item.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, taps do nothing.
                if(eventCallback != null){
                    eventCallback.onEvent(3, data.name);
                }
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }
}
