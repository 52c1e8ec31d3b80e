/*
 * Shows one search suggestion as a fixed-height white row with the typed keyword highlighted in
 * the suggestion's name. A tap reports event code 3, with that name, to the callback registered
 * through setOnEventCallback. The constructors set the layout params, inflate the row and bind
 * views with ButterKnife. The adapter then calls bind, which forwards to bindData, for each
 * suggestion.
 */
package com.melvitra.kcwc.seek.view;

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

public class SearchAssociateItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    @BindView(R.id.title)
    TextView title;

    /**
     * Color for the keyword inside the suggestion's name.
     */
    @BindColor(R.color.bg_10)
    int c_highLight;

    @BindView(R.id.divider)
    View divider;

    /**
     * Suggestion shown now; the tap handler reads its name when clicked.
     */
    SeekBean.DataList data;
    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void bind(Object itemData, int position, Object[] payloads) {
        // Unchecked cast: only SeekBean.DataList items may be passed.
        bindData((SeekBean.DataList) itemData, position, payloads);
    }

    public SearchAssociateItemView(Context context) {
        super(context);
        initView();
    }

    public SearchAssociateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchAssociateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        // Makes the row full width and dp45 tall; the params are set before inflation so the row's
        // size is set up front.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp45)));
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_associate, this);
        ButterKnife.bind(this);
    }

    public void bindData(SeekBean.DataList data1, int position, Object... payloads) {
        data = data1;
        // the first payload, if any, is the search keyword to highlight
        String keyword = ArrayUtils.isEmpty(payloads) ? "" : (String) payloads[0];
        // The name is shown with each occurrence of the keyword colored c_highLight.
        title.setText(TextUtil.highlightKeywordColor(data.name, keyword, c_highLight));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the tap is ignored.
                if (eventCallback != null) {
                    // Event code 3 carries the tapped suggestion's name, so the host gets the
                    // exact text of the row.
                    eventCallback.onEvent(3, data.name);
                }
            }
        });
    }
}
