// Stand-in for SmartRefreshLayout 1.x's internal.InternalClassics: a header row with a progress image and a
// title that tells the refresh state.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout implements RefreshHeader {
    protected TextView mTitleText;
    protected ImageView mProgressView;
    protected ProgressDrawable mProgressDrawable;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        mProgressView = new ImageView(context);
        mProgressDrawable = new ProgressDrawable();
        mProgressView.setImageDrawable(mProgressDrawable);
        addView(mProgressView, new LayoutParams(size, size));
        mTitleText = new TextView(context);
        // The title keeps this text for the whole pull and no arrow is shown; the library's
        // classic header flips an arrow and shows a release prompt once pulled far enough.
        mTitleText.setText("下拉可以刷新");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = size / 2;
        addView(mTitleText, lp);
        setMinimumHeight(size * 3);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        mTitleText.setText(refreshing ? "正在刷新..." : "刷新完成");
        if (mProgressView.getDrawable() instanceof Animatable) {
            Animatable a = (Animatable) mProgressView.getDrawable();
            if (refreshing) a.start(); else a.stop();
        }
    }
}
