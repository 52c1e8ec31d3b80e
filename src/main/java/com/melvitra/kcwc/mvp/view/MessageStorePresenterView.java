package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.pageloader.ViewPageLoader;

/**
 * Paged list view of the message, store and red-packet lists: a page loader (the presenters hand it
 * onPageSuccess / onPageFailure) that is also the WrapView of its presenter. Its callers name the
 * reply type first and the item type second.
 */
public abstract class MessageStorePresenterView<src, dest> extends ViewPageLoader<dest, src> {
}
