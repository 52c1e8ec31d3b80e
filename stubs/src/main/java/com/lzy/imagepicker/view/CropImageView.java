// Stand-in for lzy ImagePicker's view.CropImageView: only its crop-frame Style is used by the app.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
