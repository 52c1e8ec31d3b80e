package com.melvitra.kcwc.me.exhibition;

import com.melvitra.kcwc.base.BaseFragment;

/**
 * Base for exhibition fragments that receive typed data from their host.
 */
public abstract class StoreExhibitionBaseFragment<T> extends BaseFragment {
    public abstract void setData(T t);
}
