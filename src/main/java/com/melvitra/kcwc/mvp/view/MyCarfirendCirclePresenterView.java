package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.pageloader.ViewPageLoader;

/**
 * Paged list view of "my car-friend circles": a page loader that is also the presenter's WrapView.
 */
public abstract class MyCarfirendCirclePresenterView<dest, src> extends ViewPageLoader<dest, src> {
}
