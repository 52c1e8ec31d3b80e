/*
 * Contract for a shop page: a page count and a fragment built from a ShopOrganization.
 */
package com.melvitra.kcwc.see.shop;

import com.melvitra.kcwc.base.BaseFragment;

public interface ShopPageProvider {
    int getPageCount();

    BaseFragment createPage(ShopOrganization shop);
}
