/*
 * Adapts each fetched page into items and appends non-empty pages to the accumulated list; an
 * empty page marks the last page, and empty or failed pages step curPage back and clear isLoading.
 */
package com.melvitra.kcwc.pageloader;

import java.util.List;

public abstract class BasePageLoader<dest, src> extends PageLoader<dest,src> implements PageSuccessListener<src> {

    @Override
    public final void onPageSuccess(src src) {
        List<dest> data = adaptData(src);
        if (data != null && data.size() > 0) {
            mList.addAll(data);
            onSuccess(data,mList);
        } else {
            setIsLastPage(true);
            onPageEmpty(curPage,mList);
            // The counter steps back, so the page that returned nothing is requested again by the
            // next load.
            curPage--;
        }
        isLoading = false;
    }

    public final void onPageFailure(String code, String message) {
        onFailed(code,message);
        curPage--;
        isLoading = false;
    }

}
