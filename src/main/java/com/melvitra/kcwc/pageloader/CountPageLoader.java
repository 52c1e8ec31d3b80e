/*
 * Decides the last page by comparing the accumulated item count with the total count reported in
 * the page response.
 */
package com.melvitra.kcwc.pageloader;

import com.melvitra.kcwc.mvp.model.ResponsePageData;
import com.melvitra.kcwc.mvp.view.WrapView;

public abstract class CountPageLoader<dest, src extends ResponsePageData> extends BasePageLoader<dest, src> implements
        WrapView {

    @Override
    public boolean isLastPage() {
        // Until a response has been stored there is no total, so loading may continue.
        if (mSrc == null) {
            return false;
        }
        return mList.size() == mSrc.count;
    }

}
