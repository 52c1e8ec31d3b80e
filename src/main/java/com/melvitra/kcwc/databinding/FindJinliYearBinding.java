package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

/**
 * Binding for R.layout.activity_find_jinli_year that exposes views only. It declares no bindable
 * variable, so it has no getter or setter. Every factory below casts the DataBindingUtil result to
 * this type, so only views built from that layout can be used. Anything else fails the cast with a
 * ClassCastException.
 */
public abstract class FindJinliYearBinding extends ViewDataBinding {

    /**
     * The views are passed by position and each is stored once. Many neighbouring parameters share
     * a type, such as TextView, LinearLayout or RecyclerView. Because of that, a reordered
     * argument still compiles and silently hands a field the wrong view. Any change to this
     * parameter list must be mirrored exactly by whoever calls it.
     */
    protected FindJinliYearBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView nameTv, LinearLayout infoLayout, ImageView arrowIv, TextView dateTv
        , TextView timeTv, TextView priceTv, TextView countTv, Button followBtn
        , RecyclerView tagList, TextView titleTv, RecyclerView photoList, LinearLayout yearLayout
        , LinearLayout monthLayout, LinearLayout dayLayout, LinearLayout weekLayout
        , LinearLayout sectionLayout, LinearLayout tabLayout, LinearLayout contentLayout
        , LinearLayout footerLayout, RelativeLayout headerLayout, RelativeLayout topLayout
        , RelativeLayout bottomLayout, RecyclerView commentList, TextView descTv
        , RelativeLayout shareLayout, NestedScrollView scrollView, LinearLayout emptyLayout
        , SimpleDraweeView coverImage, TextView hintTv, RecyclerView galleryList
        , RecyclerView relatedList, TextView viewsTv, TextView likesTv, TextView shareTv
        , TextView replyTv, TextView collectTv, LinearLayout actionLayout, TextView tagTv
        , TextView locationTv, TextView ratingTv, TextView scoreTv, TextView statusTv
        , TextView timeLabelTv, TextView authorTv, LinearLayout bottomBarLayout, TextView sortTv
        , TextView filterTv, TextView rankTv, TextView levelTv, TextView subtitleTv, TextView extraTv
        , TextView noteTv, RecyclerView footerList) {
        // localFieldCount is the number of observable local fields the base class tracks.
        super(bindingComponent, root, localFieldCount);
        this.nameTv = nameTv;
        this.infoLayout = infoLayout;
        this.arrowIv = arrowIv;
        this.dateTv = dateTv;
        this.timeTv = timeTv;
        this.priceTv = priceTv;
        this.countTv = countTv;
        this.followBtn = followBtn;
        this.tagList = tagList;
        this.titleTv = titleTv;
        this.photoList = photoList;
        this.yearLayout = yearLayout;
        this.monthLayout = monthLayout;
        this.dayLayout = dayLayout;
        this.weekLayout = weekLayout;
        this.sectionLayout = sectionLayout;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.commentList = commentList;
        this.descTv = descTv;
        this.shareLayout = shareLayout;
        this.scrollView = scrollView;
        this.emptyLayout = emptyLayout;
        this.coverImage = coverImage;
        this.hintTv = hintTv;
        this.galleryList = galleryList;
        this.relatedList = relatedList;
        this.viewsTv = viewsTv;
        this.likesTv = likesTv;
        this.shareTv = shareTv;
        this.replyTv = replyTv;
        this.collectTv = collectTv;
        this.actionLayout = actionLayout;
        this.tagTv = tagTv;
        this.locationTv = locationTv;
        this.ratingTv = ratingTv;
        this.scoreTv = scoreTv;
        this.statusTv = statusTv;
        this.timeLabelTv = timeLabelTv;
        this.authorTv = authorTv;
        this.bottomBarLayout = bottomBarLayout;
        this.sortTv = sortTv;
        this.filterTv = filterTv;
        this.rankTv = rankTv;
        this.levelTv = levelTv;
        this.subtitleTv = subtitleTv;
        this.extraTv = extraTv;
        this.noteTv = noteTv;
        this.footerList = footerList;
    }
    /**
     * All view fields are final and assigned only in the constructor. A binding therefore keeps
     * the same view objects for its whole life. Callers may cache these references, but must not
     * expect them to point at a replacement hierarchy.
     */
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ImageView arrowIv;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final TextView countTv;
    @NonNull
    public final Button followBtn;
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final LinearLayout yearLayout;
    @NonNull
    public final LinearLayout monthLayout;
    @NonNull
    public final LinearLayout dayLayout;
    @NonNull
    public final LinearLayout weekLayout;
    @NonNull
    public final LinearLayout sectionLayout;
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final TextView descTv;
    @NonNull
    public final RelativeLayout shareLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final TextView hintTv;
    @NonNull
    public final RecyclerView galleryList;
    @NonNull
    public final RecyclerView relatedList;
    @NonNull
    public final TextView viewsTv;
    @NonNull
    public final TextView likesTv;
    @NonNull
    public final TextView shareTv;
    @NonNull
    public final TextView replyTv;
    @NonNull
    public final TextView collectTv;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView tagTv;
    @NonNull
    public final TextView locationTv;
    @NonNull
    public final TextView ratingTv;
    @NonNull
    public final TextView scoreTv;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final TextView timeLabelTv;
    @NonNull
    public final TextView authorTv;
    @NonNull
    public final LinearLayout bottomBarLayout;
    @NonNull
    public final TextView sortTv;
    @NonNull
    public final TextView filterTv;
    @NonNull
    public final TextView rankTv;
    @NonNull
    public final TextView levelTv;
    @NonNull
    public final TextView subtitleTv;
    @NonNull
    public final TextView extraTv;
    @NonNull
    public final TextView noteTv;
    @NonNull
    public final RecyclerView footerList;

    @NonNull
    public static FindJinliYearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default component held by DataBindingUtil.
        // That component may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an {@link LayoutInflater} that is used to inflate the layout.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root A view group to be the parent of the generated hierarchy (if <code>attachToRoot</code>
     *             is true), or else simply an object that provides a set of LayoutParams values for
     *             the root of the returned hierarchy (if <code>attachToRoot</code> is false.)
     * @param attachToRoot True if the inflated view hierarchy should be attached to the
     *                     <code>root</code> parameter.
     * @return The FindJinliYearBinding for the inflated View.
     */
    @NonNull
    public static FindJinliYearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Which parent receives the hierarchy is decided by attachToRoot, as described above. When
        // it is true, the returned binding's root is attached to root.
        return (FindJinliYearBinding)DataBindingUtil.inflate(inflater,
            R.layout.activity_find_jinli_year, root,
            attachToRoot, bindingComponent);
    }

    /**
     * This method receives an {@link LayoutInflater} that is used to inflate the layout.
     * <p>
     * It uses the default {@link DataBindingComponent}, no parent and attachToRoot false.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The FindJinliYearBinding for the inflated View.
     */
    @NonNull
    public static FindJinliYearBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which may be null. The hierarchy gets no parent, so layout
        // parameters from a container are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an {@link LayoutInflater} that is used to inflate the layout.
     * <p>
     * The layout is inflated without a parent and attachToRoot is false.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The FindJinliYearBinding for the inflated View.
     */
    @NonNull
    public static FindJinliYearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout attributes have no container to resolve against.
        // Callers adding the view later supply their own layout parameters.
        return (FindJinliYearBinding)DataBindingUtil.inflate(inflater, R.layout.activity_find_jinli_year, null, false, bindingComponent);
    }

    /**
     * This method receives an {@link View} that is used to by the data binding layout.
     * @param view The View that is used by the binding layout.
     * @return The FindJinliYearBinding for the View.
     */
    public static FindJinliYearBinding bind(@NonNull View view) {
        // Uses the default component, which may be null, in the same way as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an {@link View} that is used to by the data binding layout.
     * @param view The View that is used by the binding layout.
     * @param bindingComponent The DataBindingComponent to be used with the binding layout.
     * @return The FindJinliYearBinding for the View.
     */
    public static FindJinliYearBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Nothing is inflated here. The view must already be the root of an inflated
        // activity_find_jinli_year hierarchy, or the cast to this type fails.
        return (FindJinliYearBinding)bind(bindingComponent, view, R.layout.activity_find_jinli_year);
    }

}
