/*
 * Contract the scroll and refresh triggers call to request the next page or a refresh.
 */
package com.melvitra.kcwc.pageloader;

public interface PageController {
    boolean next();
    void refresh();
}
