/*
 * Declares no methods of its own; it only inherits whatever WrapView declares.
 */
package com.melvitra.kcwc.mvp.view;

public interface EditTagPresenterView  extends WrapView{
}
