/*
 * Footer view for a pull-to-load-more list that inflates its layout into itself and exposes a hint
 * text and a progress indicator inside an inner content view. setState picks which of the two is
 * shown for the three state constants. The margin methods and collapse/expand change the inner
 * content view's layout params, letting a caller grow the footer through its bottom margin or
 * shrink it to zero height.
 */
package com.melvitra.kcwc.view.SmoothListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 * Pulldown refresh list,this is the footer
 */
public class SmoothListViewFooter extends LinearLayout {
    /**
     * normal status
     */
    public final static int STATE_NORMAL  = 0;
    /**
     * ready to loadmore
     */
    public final static int STATE_READY   = 1;
    /**
     * in loadmore
     */
    public final static int STATE_LOADING = 2;

    private Context context;

    private View            contentView;
    private View            progressBar;
    private TextView        hintView;

    public SmoothListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public SmoothListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both indicators are hidden first so only the one chosen below ends up visible; any value
     * other than STATE_READY or STATE_LOADING, including STATE_NORMAL, shows the default hint.
     */
    public void setState(int state) {
        hintView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.INVISIBLE);
        if (state == STATE_READY) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText("松开载入更多");
        } else if (state == STATE_LOADING) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText("查看更多");
        }
    }

    /**
     * set bottom margin
     */
    public void setBottomMargin(int height) {
        // Negative heights are ignored, so this method never sets a negative margin; the cast
        // requires the content view's params to be LinearLayout.LayoutParams or it throws
        // ClassCastException.
        if (height < 0)
            return;
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    /**
     * get the bottom margin
     */
    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * show normal status
     */
    public void showHint() {
        // Uses GONE rather than the INVISIBLE used by setState, so the hidden view also gives up
        // its space.
        hintView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * show progressbar
     */
    public void showProgress() {
        hintView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * loadmore end view hide
     */
    public void collapse() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        // A height of zero hides the content while the footer itself stays attached to the list;
        // expand restores WRAP_CONTENT.
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    /**
     * loadmore end ,view show and recover
     */
    public void expand() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with a null root, so the layout's own root params are not applied; the
        // full-width, wrap-height params set just after adding it take their place.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(
                R.layout.smoothlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        contentView = moreView.findViewById(R.id.smoothlistview_footer_content);
        progressBar = moreView.findViewById(R.id.smoothlistview_footer_progressbar);
        hintView = (TextView) moreView.findViewById(R.id.smoothlistview_footer_hint_textview);
    }

}
