/*
 * Adds nothing to ViewPageLoader; it gives the favourites presenter a distinct view type to cast
 * to.
 */
package com.melvitra.kcwc.me.favourite;

import com.melvitra.kcwc.pageloader.ViewPageLoader;

public abstract class FavouritePageLoader<T, B> extends ViewPageLoader<T, B> {

}
