package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.ExhibitPlace;

import java.util.ArrayList;

public interface ExhibitPlaceDetailView extends WrapView {
    /**
     * The place (hall) itself: its head image, name and description.
     */
    void showHeadImg(ExhibitPlace place);

    /**
     * The brands shown in the place.
     */
    void showBrandlist(ArrayList<Brand> brands);
}
