/*
 * Contract for clearing, selecting all, and reading the selected deletable items.
 */
package com.melvitra.kcwc.me.message;

import java.util.List;

public interface SelectionController {

    void clearSelection();

    void setAllSelected(boolean selectAll);
    List<SelectableItem> getSelectedItems();
}
