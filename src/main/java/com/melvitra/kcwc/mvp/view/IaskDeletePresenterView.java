/*
 * Reports only the success of a delete; it has no failure callback.
 */
package com.melvitra.kcwc.mvp.view;

public interface IaskDeletePresenterView extends WrapView {
    void showDeleteSuccess();
}
