/*
 * Gives typed access to the common_comment_and_praise_list layout: a NestedScrollView root, a
 * RadioGroup, comment and like radio buttons, and a FrameLayout. A CommentAndPraiseListHolder is
 * held as the bindable listHolder property and is set through an abstract setter. The constructor
 * only stores views. The static inflate and bind overloads create or wrap the layout through
 * DataBindingUtil, using the default component when none is passed.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.commentadpraise.CommentAndPraiseListHolder;

public abstract class CommonCommentAndPraiseListBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton commentRb;
    @NonNull
    public final RadioGroup commentRg;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RadioButton likeRb;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Bindable so that its property id can be notified; it stays null until setListHolder runs.
     */
    @Bindable
    protected CommentAndPraiseListHolder listHolder;

    /**
     * The two RadioButton parameters are separated by others, so swapping commentRb and likeRb
     * would compile but wire the wrong buttons.
     */
    protected CommonCommentAndPraiseListBinding(DataBindingComponent _bindingComponent, View _root,
                                                int _localFieldCount, RadioButton commentRb, RadioGroup commentRg,
                                                FrameLayout frameLayout, RadioButton likeRb, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentRb = commentRb;
        this.commentRg = commentRg;
        this.frameLayout = frameLayout;
        this.likeRb = likeRb;
        this.scrollView = scrollView;
    }

    /**
     * The subclass supplies the storing behaviour; callers set the holder through this method or
     * through setVariable.
     */
    public abstract void setListHolder(@Nullable CommentAndPraiseListHolder listHolder);

    @Nullable
    public CommentAndPraiseListHolder getListHolder() {
        return listHolder;
    }

    @NonNull
    public static CommonCommentAndPraiseListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonCommentAndPraiseListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout id resolving to a subclass of this type.
        return (CommonCommentAndPraiseListBinding) DataBindingUtil.inflate(inflater,
                R.layout.common_comment_and_praise_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonCommentAndPraiseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the result is detached and the caller must attach it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonCommentAndPraiseListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes have no parent to produce LayoutParams
        // from.
        return (CommonCommentAndPraiseListBinding) DataBindingUtil.inflate(inflater,
                R.layout.common_comment_and_praise_list, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static CommonCommentAndPraiseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommonCommentAndPraiseListBinding bind(@NonNull View view,
                                                         @Nullable DataBindingComponent bindingComponent) {
        // Casts the result of ViewDataBinding's bind for this layout id.
        return (CommonCommentAndPraiseListBinding) bind(bindingComponent, view, R.layout.common_comment_and_praise_list);
    }
}
