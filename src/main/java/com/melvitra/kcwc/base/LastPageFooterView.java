/*
 * Footer row for BaseRVAdapter that shows the text of a LastPageModel. Every constructor inflates
 * layout_last_page_footer into this FrameLayout and binds tvTip with ButterKnife, so tvTip is
 * ready before bind is called.
 */
package com.melvitra.kcwc.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;

public class LastPageFooterView extends FrameLayout implements BaseRVAdapter.ItemBinder {
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Casts the item to LastPageModel, so any other item type throws ClassCastException; payloads
     * are ignored.
     */
    @Override
    public void bind(Object item, int position, Object... payloads) {
        bindItem((BaseRVAdapter.LastPageModel) item, position, payloads);
    }

    public LastPageFooterView(@NonNull Context context) {
        super(context);
        inflateLayout();
    }

    public LastPageFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public LastPageFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_last_page_footer, this);
        // Binding must come after the inflate, because tv_tip only exists in the hierarchy once
        // the layout has been added.
        ButterKnife.bind(this);
    }

    public void bindItem(BaseRVAdapter.LastPageModel item, int position, Object... payloads) {
        tvTip.setText(item.text);
    }

}
