/*
 * An abstract ViewPageLoader whose prepare override does nothing.
 */
package com.melvitra.kcwc.posting.insertlink.mvp;

import com.melvitra.kcwc.pageloader.ViewPageLoader;

public abstract class InsertLinkPresenter<dest,src> extends ViewPageLoader<dest, src> {
    @Override
    public void prepare() {
    }

}
