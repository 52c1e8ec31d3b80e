/*
 * Exposes the views of the activity_lottery_info layout as final fields, holds one bindable
 * LotteryInfoModel, and supplies static factories that either inflate the layout or wrap a view
 * that is already inflated. Every factory ends in DataBindingUtil, which builds the generated
 * subclass for R.layout.activity_lottery_info. That subclass finds the views and passes them to
 * the protected constructor here, which stores each one once. Callers read the view fields
 * directly and push data through setModel. The subclass implements setModel: it stores the model,
 * marks it dirty and schedules the pass that writes it into the views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.view.posts.NestedWebView;

/**
 * Abstract because setModel and the binding pass are generated for each layout; callers get
 * instances from the static inflate and bind methods below.
 */
public abstract class ActivityLotteryInfoBinding extends android.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected LotteryInfoModel model;
    /**
     * Each view field is assigned once by the constructor from a view that has an id in the
     * layout, which is why the fields are annotated non-null and final.
     */
    @NonNull
    public final TextView actionAllJoinNum;
    @NonNull
    public final Button actionCommonCreate;
    @NonNull
    public final Button actionWinCreate;
    @NonNull
    public final android.widget.LinearLayout actionWinFrame;
    @NonNull
    public final Button actionWinShare;
    @NonNull
    public final android.support.v7.widget.RecyclerView activityInfo;
    @NonNull
    public final android.widget.LinearLayout allJoinNumFrame;


    /**
     * The subclass stores the model and sets a dirty bit, then schedules a rebind instead of
     * touching views at once; null is accepted and is bound as a null name with a join state that
     * is not 1.
     */
    public abstract void setModel(@Nullable LotteryInfoModel Model);
    @NonNull
    public final android.widget.ImageButton barActionBack;
    @NonNull
    public final android.widget.ImageView barActionMore;
    @NonNull
    public final android.support.v7.widget.RecyclerView bookInfo;
    @NonNull
    public final android.widget.FrameLayout frameBottomAction;
    @NonNull
    public final TextView infoJoinNum;
    @NonNull
    public final TextView infoOpenLimit;
    @NonNull
    public final TextView infoOpenType;
    @NonNull
    public final android.support.v7.widget.RecyclerView joinMembers;
    @NonNull
    public final android.widget.RelativeLayout joinRuleFrame;
    @NonNull
    public final android.support.v7.widget.RecyclerView lotteryInfo;
    /**
     * A Fresco drawee view, so images are loaded into it through Fresco's controller and URI calls
     * rather than plain ImageView setters.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView lotteryInfoCover;
    @NonNull
    public final android.widget.FrameLayout lotteryStatusLayout;
    @NonNull
    public final android.widget.TextView markActivityInfo;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.TextView openStatusActionJoin;
    @NonNull
    public final android.widget.TextView openStatusEnd;
    @NonNull
    public final TextView openStatusLoseWord;
    @NonNull
    public final android.widget.LinearLayout openStatusQuitFrame;
    @NonNull
    public final TextView openStatusQuitWord;
    @NonNull
    public final android.widget.LinearLayout openStatusWinFrame;
    @NonNull
    public final android.support.v7.widget.RecyclerView openStatusWinPerson;
    @NonNull
    public final TextView openStatusWinWord;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final TextView valueDakaType;
    @NonNull
    public final NestedWebView webView;


    /**
     * Parameters come in alphabetical field order, not layout order, and the subclass casts its
     * slot array into exactly this order, so any added or reordered parameter must change in both
     * places together.
     */
    protected ActivityLotteryInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView actionAllJoinNum
            , Button actionCommonCreate
            , Button actionWinCreate
            , android.widget.LinearLayout actionWinFrame
            , Button actionWinShare
            , android.support.v7.widget.RecyclerView activityInfo
            , android.widget.LinearLayout allJoinNumFrame
            , android.widget.ImageButton barActionBack
            , android.widget.ImageView barActionMore
            , android.support.v7.widget.RecyclerView bookInfo
            , android.widget.FrameLayout frameBottomAction
            , TextView infoJoinNum
            , TextView infoOpenLimit
            , TextView infoOpenType
            , android.support.v7.widget.RecyclerView joinMembers
            , android.widget.RelativeLayout joinRuleFrame
            , android.support.v7.widget.RecyclerView lotteryInfo
            , com.facebook.drawee.view.SimpleDraweeView lotteryInfoCover
            , android.widget.FrameLayout lotteryStatusLayout
            , android.widget.TextView markActivityInfo
            , android.support.v4.widget.NestedScrollView nestedScrollView
            , android.widget.TextView openStatusActionJoin
            , android.widget.TextView openStatusEnd
            , TextView openStatusLoseWord
            , android.widget.LinearLayout openStatusQuitFrame
            , TextView openStatusQuitWord
            , android.widget.LinearLayout openStatusWinFrame
            , android.support.v7.widget.RecyclerView openStatusWinPerson
            , TextView openStatusWinWord
            , RelativeLayout titleBar
            , TextView titleBarText
            , TextView valueDakaType
            , NestedWebView webView
    ) {
        // localFieldCount sizes the base class's table of watched observable fields; the subclass
        // passes 0 because it watches none.
        super(bindingComponent, root, localFieldCount);
        this.actionAllJoinNum = actionAllJoinNum;
        this.actionCommonCreate = actionCommonCreate;
        this.actionWinCreate = actionWinCreate;
        this.actionWinFrame = actionWinFrame;
        this.actionWinShare = actionWinShare;
        this.activityInfo = activityInfo;
        this.allJoinNumFrame = allJoinNumFrame;
        this.barActionBack = barActionBack;
        this.barActionMore = barActionMore;
        this.bookInfo = bookInfo;
        this.frameBottomAction = frameBottomAction;
        this.infoJoinNum = infoJoinNum;
        this.infoOpenLimit = infoOpenLimit;
        this.infoOpenType = infoOpenType;
        this.joinMembers = joinMembers;
        this.joinRuleFrame = joinRuleFrame;
        this.lotteryInfo = lotteryInfo;
        this.lotteryInfoCover = lotteryInfoCover;
        this.lotteryStatusLayout = lotteryStatusLayout;
        this.markActivityInfo = markActivityInfo;
        this.nestedScrollView = nestedScrollView;
        this.openStatusActionJoin = openStatusActionJoin;
        this.openStatusEnd = openStatusEnd;
        this.openStatusLoseWord = openStatusLoseWord;
        this.openStatusQuitFrame = openStatusQuitFrame;
        this.openStatusQuitWord = openStatusQuitWord;
        this.openStatusWinFrame = openStatusWinFrame;
        this.openStatusWinPerson = openStatusWinPerson;
        this.openStatusWinWord = openStatusWinWord;
        this.titleBar = titleBar;
        this.titleBarText = titleBarText;
        this.valueDakaType = valueDakaType;
        this.webView = webView;
    }

    /**
     * Returns whatever setModel last stored, or null before the first call; it never reads
     * anything back from the views.
     */
    @Nullable
    public LotteryInfoModel getModel() {
        return model;
    }

    /**
     * Delegates with the default component from DataBindingUtil, which is null unless the app set
     * one through setDefaultComponent.
     */
    @NonNull
    public static ActivityLotteryInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false root only supplies
     * layout params. The cast holds because DataBindingUtil creates the binding class generated
     * for this layout id.
     */
    @NonNull
    public static ActivityLotteryInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLotteryInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lottery_info, root, attachToRoot, bindingComponent);
    }

    /**
     * For inflating with no parent container, using the default component.
     */
    @NonNull
    public static ActivityLotteryInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the root view gets no layout params until it is added to
     * a container.
     */
    @NonNull
    public static ActivityLotteryInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLotteryInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lottery_info, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_lottery_info instead of inflating a new one,
     * using the default component.
     */
    public static ActivityLotteryInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the base class which generated binding to build for the given view.
     */
    public static ActivityLotteryInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLotteryInfoBinding) bind(bindingComponent, view, R.layout.activity_lottery_info);
    }
}
