/*
 * Joins BasePageLoader's shared page handling with WrapView and adds nothing else.
 */
package com.melvitra.kcwc.pageloader;

import com.melvitra.kcwc.mvp.view.WrapView;

public abstract class ViewPageLoader<dest, src> extends BasePageLoader<dest, src> implements WrapView {

}
