/*
 * Delivers search association suggestions to the view as one ArrayList of plain strings.
 */
package com.melvitra.kcwc.mvp.view;

import java.util.ArrayList;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.AskassociatePresenterView.java
 */
public interface AskassociatePresenterView extends WrapView {
    void showSearchAssociates(ArrayList<String> associatesList);
}
