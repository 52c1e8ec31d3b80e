package com.melvitra.kcwc.base;

import java.util.List;

/**
 * A screen that shows a list loaded page by page.
 */
public interface PagedDataView {

    /** Clears the list and loads it again from the first page. */
    void refresh();

    /** Shows a loaded page: the first replaces the list, later ones are appended. */
    void onDataLoaded(List list);
}
