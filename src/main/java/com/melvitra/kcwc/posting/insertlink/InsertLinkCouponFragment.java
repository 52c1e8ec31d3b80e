/*
 * Binds the link-selection dialog to Object for both the row type and the page type; loadPage has
 * an empty body, and createEventCallback and transformData return null.
 */
package com.melvitra.kcwc.posting.insertlink;

import com.melvitra.kcwc.base.BaseRVAdapter;

import java.util.List;

/**
 * Description : 优惠券
 * PackageName : com.melvitra.kcwc.posting.insertlink
 */
public class InsertLinkCouponFragment extends AbsLinkSelectDialogFragment<Object, Object> {
    @Override
    protected void loadPage(int pageIndex) {

    }

    @Override
    protected BaseRVAdapter.EventCallback createEventCallback() {
        return null;
    }

    @Override
    protected List<Object> transformData(Object o) {
        return null;
    }

    /**
     * Builds an instance without setting any arguments.
     */
    public static InsertLinkCouponFragment newInstance() {
        return
                new InsertLinkCouponFragment();
    }
}
