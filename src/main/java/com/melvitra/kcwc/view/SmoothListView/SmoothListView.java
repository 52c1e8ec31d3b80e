/*
 * Adds a pull-down header and a load-more footer to a list, with all gesture handling in
 * onTouchEvent. A move from the top grows a zero-height header by half the finger's travel. An up
 * or cancel then either starts a refresh, which holds the header open until stopRefresh, or
 * collapses the header. An up or cancel with no pull while the last row is visible starts loading
 * more, which keeps the footer in its loading state until stopLoadMore. The refreshing and
 * loadingMore flags keep a load-more from starting during a refresh or running twice at once.
 */
package com.melvitra.kcwc.view.SmoothListView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh and load-more. Pulling the list down from its top shows the
 * refresh header; let go far enough and the BeforeAfterListener, then the RefreshListener's
 * onRefresh, are called until stopRefresh. Letting go at the end of the list (or tapping the
 * footer) calls onLoadMore until stopLoadMore.
 */
public class SmoothListView extends ListView {
    /**
     * The header grows by half of the finger's travel.
     */
    private static final float PULL_RATIO = 0.5f;

    private final TextView headerView;
    private final SmoothListViewFooter footerView;
    /**
     * The height the header must reach for a release to refresh, and the height it holds during a
     * refresh.
     */
    private final int refreshHeight;
    private boolean footerAdded;
    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * -1 marks that no move has been tracked since the last up, so the next move starts from its
     * own position.
     */
    private float lastY = -1;
    private float downY;
    private boolean pulled;
    private RefreshListener refreshListener;
    private BeforeAfterListener beforeAfterListener;

    public SmoothListView(Context context) {
        this(context, null);
    }

    public SmoothListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextColor(0xFF999999);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        // The list measures a header of height 0 as wrap-content; in a container it takes no room at 0.
        LinearLayout header = new LinearLayout(context);
        header.addView(headerView);
        // Not selectable, so the header row takes no clicks or selection.
        addHeaderView(header, null, false);
        footerView = new SmoothListViewFooter(context);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once, on the first adapter, and before super.setAdapter, since older
        // platform levels only accept footers added before the adapter is set.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView, null, false);
            updateFooter();
        }
        super.setAdapter(adapter);
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
        if (!enable) {
            // Disabling collapses any pulled or held header at once.
            setHeaderHeight(0);
        }
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        updateFooter();
    }

    public void setSmoothListViewListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnBeforeAfterListener(BeforeAfterListener listener) {
        this.beforeAfterListener = listener;
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        updateFooter();
    }

    private void updateFooter() {
        if (loadMoreEnable) {
            footerView.expand();
            footerView.setState(loadingMore ? SmoothListViewFooter.STATE_LOADING : SmoothListViewFooter.STATE_NORMAL);
        } else {
            footerView.collapse();
        }
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        // Negative heights from an upward drag become 0.
        params.height = Math.max(0, height);
        headerView.setLayoutParams(params);
        if (refreshing) {
            headerView.setText("正在刷新...");
        } else {
            // The text switches at refreshHeight, telling the user whether letting go will
            // refresh.
            headerView.setText(height >= refreshHeight ? "松开刷新" : "下拉刷新");
        }
    }

    private void startRefresh() {
        refreshing = true;
        // While refreshing, the header is held at exactly the threshold height. The before-after
        // listener runs ahead of onRefresh.
        setHeaderHeight(refreshHeight);
        if (beforeAfterListener != null) {
            beforeAfterListener.onBeforeAfter();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Ignored while disabled, while a load is running or during a refresh, so footer taps and
        // releases at the bottom start at most one load.
        if (!loadMoreEnable || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        updateFooter();
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Where the finger went down, also on a clickable child (whose down does not reach onTouchEvent): a pull
        // starts only past the touch slop below it, so a tap whose finger drifts a little stays a tap.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pulled = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // A move can arrive without its down reaching this method, as when the down went
                // to a clickable child; the first such move seeds lastY.
                if (lastY < 0) {
                    lastY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                int currentHeight = headerView.getLayoutParams().height;
                // A pull needs the header row in view. It must either continue an already open
                // header or be a downward move more than the touch slop below the down point; an
                // upward move on an open header shrinks it.
                if (refreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (currentHeight > 0 || dy > 0
                        && ev.getRawY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    // From height 0, a 3-pixel move gives (int) 1.5 = 1. lastY then advances 2,
                    // leaving 1 pixel for the next move.
                    int height = (int) (currentHeight + dy * PULL_RATIO);
                    setHeaderHeight(height);
                    // Only what the header took is used: slow moves add up.
                    lastY += (height - currentHeight) / PULL_RATIO;
                    pulled |= height > 0;
                    // Keeps the list at its top while the header changes height; returning true
                    // keeps the list from also scrolling by the same move.
                    setSelection(0);
                    return true;
                }
                // Outside a pull, lastY still follows the finger, so a pull that starts
                // mid-gesture measures from the latest move.
                lastY = ev.getRawY();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (pulled) {
                    pulled = false;
                    // A release at or past refreshHeight refreshes; anything shorter goes back to
                    // 0.
                    if (headerView.getLayoutParams().height >= refreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                    // The pull ends the list's gesture as a cancel, not a tap on where it began.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                } else if (getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface BeforeAfterListener {
        void onBeforeAfter();
    }
}
