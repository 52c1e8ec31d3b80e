/*
 * Screen callbacks: a list of BannerNewModel.Data images for the start page, or a bare failure
 * signal.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BannerNewModel;
import java.util.List;

public interface StartPageImagePresenterView extends WrapView {
    void showStartPageFailed();

    void startPageImage(List<BannerNewModel.Data> startPageImages);
}
