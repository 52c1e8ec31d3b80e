/*
 * Wraps one sub-item of the category tree with a chosen star count. It resolves that count to the
 * star-level value whose grade matches. Both lookups first try the child at index star-1 and fall
 * back to a scan by grade.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 点评细项
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class NodeEvaluationSubItem extends NodeEvaluationCategoryRootTree.SubItem{

    /**
     * Copies fields by reference, so the children list is shared with the source tree.
     */
    public NodeEvaluationSubItem(NodeEvaluationCategoryRootTree.SubItem subItem) {
        this.id = subItem.id;
        this.pid = subItem.pid;
        this.main_work = subItem.main_work;
        this.title = subItem.title;
        this.children = subItem.children;
    }

    /**
     * 星级分布
     */
    public int star;

    public int getStar() {
        return star;
    }


    public String getType() {
        return title;
    }

    /**
     * 点评细项
     */
    public String getEvaluation() {
        // A star outside 1..5 returns an empty string. With star 3 and five children, index 2 is
        // checked first, and its title is returned if its grade is 3; otherwise the list is
        // scanned. The fast path needs size greater than star, so with exactly three children,
        // star 3 goes straight to the scan.
        if(star <=0 || star > 5 ){
            return "";
        }
        if(children.size() > star && children.get(star-1).grade == star){
            return children.get(star-1).title;
        }
        for(NodeEvaluationCategoryRootTree.SubItemValue child : children){
            if(child.grade == star){
                return child.title;
            }
        }

        return "";
    }

    /**
     * Same lookup as getEvaluation, but returns the matching value object, or null wherever
     * getEvaluation would return an empty string.
     */
    public NodeEvaluationCategoryRootTree.SubItemValue getSubItemValue(){
        if(star <=0 || star > 5 ){
            return null;
        }
        if(children.size() > star && children.get(star-1).grade == star){
            return children.get(star-1);
        }
        for(NodeEvaluationCategoryRootTree.SubItemValue child : children){
            if(child.grade == star){
                return child;
            }
        }
        return null;
    }
}
