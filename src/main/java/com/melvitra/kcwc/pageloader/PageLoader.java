package com.melvitra.kcwc.pageloader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Loads a list page by page. refresh() starts again at page 1, next() asks for the following page
 * unless a request is running or the last page has come; onRequst(page) fetches it, and the
 * result comes back through BasePageLoader.onPageSuccess / onPageFailure, which append the rows
 * adapted from the raw page (src) to the list of rows (dest).
 */
public abstract class PageLoader<dest, src> implements PageController {

    /** The page last asked for; 0 before the first request. */
    protected int curPage = 0;
    /**
     * The rows so far. A page that comes while no request of this loader runs was asked for from
     * outside (a search with a new word asks the presenter for page 1 itself): it is a new first
     * page, whose rows replace the list.
     */
    protected final List<dest> mList = new ArrayList<dest>() {
        @Override
        public boolean addAll(Collection<? extends dest> rows) {
            if (!isLoading) {
                clear();
                curPage = 1;
                lastPage = false;
            }
            return super.addAll(rows);
        }
    };
    /** True while a page request is running. */
    protected boolean isLoading;
    /** The latest raw page, for subclasses that read totals from it. */
    protected src mSrc;
    private boolean lastPage;

    /** Turns one raw page into rows; null or empty ends the paging. */
    public abstract List<dest> adaptData(src src);

    /** Fetches page number page (1-based). */
    public abstract void onRequst(int page);

    /** Called by refresh() before page 1 is asked for. */
    public void prepare() {
    }

    /** A page brought rows: data are the new ones, list all rows so far. */
    public void onSuccess(List<dest> data, List<dest> list) {
    }

    /** Page currentPage brought no rows; list holds the rows so far. */
    public void onPageEmpty(int currentPage, List<dest> list) {
    }

    public void onFailed(String code, String message) {
    }

    @Override
    public void refresh() {
        mList.clear();
        lastPage = false;
        curPage = 1;
        isLoading = true;
        prepare();
        onRequst(curPage);
    }

    /** Asks for the next page; false when a request is running or there is no more. */
    @Override
    public boolean next() {
        if (isLoading || isLastPage()) {
            return false;
        }
        curPage++;
        isLoading = true;
        onRequst(curPage);
        return true;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setIsLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public List<dest> getList() {
        return mList;
    }

    public int getCurPage() {
        return curPage;
    }
}
