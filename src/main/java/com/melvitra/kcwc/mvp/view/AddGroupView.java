/*
 * Success and failure callbacks for adding a group; success carries no data.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.AddGroupView.java
 */
public interface AddGroupView extends WrapView {

    void addGroupSuccess();


    void addGroupFail(String error);
}
