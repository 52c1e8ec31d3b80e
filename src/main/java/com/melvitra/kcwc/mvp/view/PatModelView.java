/*
 * Declares the callbacks for a listing screen. It receives the PatModelBean list, the exhibition
 * choices, the filter options and the brand filters, each through its own method and model type.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ExhibitionModel;
import com.melvitra.kcwc.mvp.model.FilterBrandModel;
import com.melvitra.kcwc.mvp.model.PatModelBean;
import com.melvitra.kcwc.mvp.model.StoreExhibitionFilterModel;

import java.util.List;

/**
 * ProjectName:人气车模
 */
public interface PatModelView extends WrapView {

    public void showPatModelList(PatModelBean list);

    public void showExhibitionList(List<ExhibitionModel> list);

    public void showFilterData(StoreExhibitionFilterModel list);

    public void showFilterBrand(FilterBrandModel list);

    /**
     * Carries the new publish flag together with the list position it refers to, so a single entry
     * can be updated without reloading the list.
     */
    public void cancelPublishSuccess(boolean isPublish,int position);
}
