package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.view.WrapView;

/**
 * Presenter of the brand search results; the brand pickers only keep a field of this type.
 */
public class SearchResultPresenter extends ReplyPresenter<WrapView> {
}
