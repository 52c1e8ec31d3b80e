/*
 * Contract for editor content: reading the title, building the edited items as a list, checking
 * emptiness, counting images, and adding images by path, list or array.
 */
package com.melvitra.kcwc.view.richeditor;

import java.util.List;

public interface SEditorDataI {
    public String getTitleData() ;
    public List<SEditorData> buildEditData();
    public boolean isContentEmpty() ;
    public int getImageCount() ;
    public void addImage(String filePath) ;
    public void addImageList(List<String> filePaths);
    public void addImageArray(String[] filePaths) ;
}
