/*
 * Screen callbacks for removing an entry: success carries the index of the removed item, failure
 * an error text.
 */
package com.melvitra.kcwc.mvp.view;

public interface MylovercarRemovePresenterView extends WrapView {
    void showDeleteFailed(String error);

    void showDeleteSuccess(int index);
}
