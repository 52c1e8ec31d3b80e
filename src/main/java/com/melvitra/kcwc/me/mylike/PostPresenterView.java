/*
 * Base for the fragment's page callbacks, fixing the item and response types and taking each
 * page's items straight from the response's list field.
 */
package com.melvitra.kcwc.me.mylike;

import com.melvitra.kcwc.me.favourite.FavouriteModel;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

public abstract class PostPresenterView extends ViewPageLoader<HomeListItem, FavouriteModel> {
    @Override
    public List<HomeListItem> adaptData(FavouriteModel data) {
        return data.list;
    }
}
