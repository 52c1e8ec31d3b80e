/*
 * Requests the next page when a RecyclerView comes to rest at the end of its content. The
 * constructor registers this listener on the given view. Each time scrolling stops, it compares
 * the vertical extent, offset and range and then calls the controller's next.
 */
package com.melvitra.kcwc.pageloader.trigger;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.pageloader.PageController;

public class PageChangeInRecyclerView extends RecyclerView.OnScrollListener {

    RecyclerView recyclerView;
    PageController pageController;

    public PageChangeInRecyclerView(RecyclerView recyclerView, PageController pageController) {
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(this);
        this.pageController = pageController;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The check runs only once scrolling has stopped, not on each scroll step.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (isAtBottom()) {
                pageController.next();
            }
        }

    }

    private boolean isAtBottom() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter or no items the list counts as at the bottom, so next is still requested
        // for an empty list.
        if (adapter == null || adapter.getItemCount() == 0) {
            return true;
        }
        // the visible part plus the scrolled offset covers the whole content
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }

    private boolean isAtTop() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return true;
        }
        // The list is at the top only when the first child is adapter position 0 and its top edge
        // is not above the view.
        if (getFirstVisiblePosition() == 0) {
            return recyclerView.getChildAt(0).getTop() >= 0;
        }
        return false;
    }

    private int getFirstVisiblePosition() {
        View firstChild = recyclerView.getChildAt(0);
        // Gives -1 when no child is laid out.
        return firstChild != null ? recyclerView.getChildAdapterPosition(firstChild) : -1;
    }

}
