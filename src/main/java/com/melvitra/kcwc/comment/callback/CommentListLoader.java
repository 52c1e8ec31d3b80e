/*
 * Adapts a loaded page for ViewPageLoader: adaptData casts the raw result to CommentModel and
 * returns its comments list, and prepare does nothing.
 */
package com.melvitra.kcwc.comment.callback;

import com.melvitra.kcwc.mvp.model.Comment;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

public abstract class CommentListLoader extends ViewPageLoader<Comment, Object> {

    @Override
    public void prepare() {

    }

    public List<Comment> getComments(CommentModel value){
        return value.comments;
    }

    /**
     * A value that is not a CommentModel throws ClassCastException at the cast.
     */
    @Override
    public List adaptData(Object value) {
        return  getComments((CommentModel)value);
    }
}
