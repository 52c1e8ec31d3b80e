/*
 * Declares the single callback through which a view receives the category tree nodes it should
 * display.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.contract;

import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationCategoryRootTree;
import com.melvitra.kcwc.mvp.view.WrapView;

import java.util.ArrayList;

public interface NodeTreeView extends WrapView {
    void showNodeTree(ArrayList<NodeEvaluationCategoryRootTree.TreeNode> treeNode);
}
