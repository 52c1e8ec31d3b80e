/*
 * Callbacks for adding and cancelling a favorite, each with an untyped result.
 */
package com.melvitra.kcwc.mvp.view;

public interface FavoriteView extends WrapView {
    void addFavoriteSuccess(Object o);

    void cancelFavorite(Object o);
}
