/*
 * Marker view type that adds no callbacks beyond those of WrapView.
 */
package com.melvitra.kcwc.mvp.view;

public interface ExhibitionCarView extends WrapView {
}
