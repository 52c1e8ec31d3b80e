/*
 * Abstract page loader with two type parameters that declares no members beyond ViewPageLoader.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.pageloader.ViewPageLoader;

public abstract class CarfriendCircleBycarPresenterView<T,B> extends ViewPageLoader<T,B> {
}
