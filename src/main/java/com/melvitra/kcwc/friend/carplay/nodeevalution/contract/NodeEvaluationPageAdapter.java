/*
 * Adapts paged evaluation responses for a ViewPageLoader. Each raw response is cast to
 * NodeEvaluationPageData, and its data list becomes the items of that page. Subclasses must supply
 * onRootLoaded to receive the root model.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.contract;

import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationModel;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationPageData;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationRootModel;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

public abstract class NodeEvaluationPageAdapter extends ViewPageLoader<NodeEvaluationModel, Object> {

    /**
     * Left empty: nothing is set up before loading starts.
     */
    @Override
    public void prepare() {

    }

    /**
     * Root model loaded
     */
    public abstract void onRootLoaded(NodeEvaluationRootModel rootModel);

    @Override
    public List adaptData(Object response) {
        // A response that is not a NodeEvaluationPageData throws ClassCastException here.
        return extractItems((NodeEvaluationPageData) response);
    }

    public List<NodeEvaluationModel> extractItems(NodeEvaluationPageData modelPageData) {
        return modelPageData.getData();
    }

}
