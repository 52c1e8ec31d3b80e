/*
 * Holds a three-level tree of review categories that Jackson fills from JSON, ignoring unknown
 * keys. Top nodes hold sub-items, and each sub-item holds star-level values.
 * getEvaluationCategories picks the first top node whose main_work list contains a category id. It
 * wraps that node's sub-items as NodeEvaluationSubItem objects, which later resolve a chosen star
 * count against those values.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点评细项目结构树
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class NodeEvaluationCategoryRootTree {
    public ArrayList<TreeNode> children;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AbsTreeNode{
        public int id;
        public int pid;
        public String title;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TreeNode extends AbsTreeNode{
        public ArrayList<SubItem> children;
        public List<String> main_work;
    }

    /**
     * 点评节点树子项
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SubItem extends AbsTreeNode{
        public List<String> main_work;
        public ArrayList<SubItemValue> children;
    }

    /**
     * 点评项子项的星级
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SubItemValue extends AbsTreeNode{
        /**
         * Matched against a chosen star count by NodeEvaluationSubItem to find the label for that
         * level.
         */
        public int grade;
        public String star;
    }

    /**
     * Returns null when the tree is empty or no node matches. Ids are compared as strings, so
     * categoryId 61 matches a node whose main_work holds "61".
     */
    public ArrayList<NodeEvaluationSubItem> getEvaluationCategories(final int categoryId){
        if(ListUtils.isListEmpty(children)){
            return null;
        }
        for(TreeNode treeNode : children){
            if(treeNode.main_work.contains(String.valueOf(categoryId))){
                final ArrayList<NodeEvaluationSubItem> strings = new ArrayList<>();
                for (SubItem subItem : treeNode.children){
                    // Each sub-item gets a new wrapper with its own star field, while its children
                    // list stays shared with the tree.
                    strings.add(new NodeEvaluationSubItem(subItem));
                }
                return strings;
            }
        }
        return null;
    }
}
