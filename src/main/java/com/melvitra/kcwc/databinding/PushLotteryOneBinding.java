package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

/**
 * Exposes 37 views of fragment_push_lottery_one. It declares no bindable variable, so it holds
 * view references only.
 */
public abstract class PushLotteryOneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView activityName;
    @NonNull
    public final android.widget.TextView adTitleText;
    @NonNull
    public final android.widget.RelativeLayout adsItem;
    @NonNull
    public final android.widget.RelativeLayout adsItemTwo;
    @NonNull
    public final android.widget.RelativeLayout adsItemTwoOne;
    @NonNull
    public final android.support.v7.widget.RecyclerView adsList;
    @NonNull
    public final android.widget.TextView endTime;
    @NonNull
    public final android.widget.RelativeLayout relativeEnd;
    @NonNull
    public final android.widget.RelativeLayout relativeLimit;
    @NonNull
    public final android.widget.RelativeLayout relativeLimitThree;
    @NonNull
    public final android.widget.RelativeLayout relativePartition;
    @NonNull
    public final android.widget.LinearLayout allFree;
    @NonNull
    public final android.widget.LinearLayout freeJoinTicket;
    @NonNull
    public final android.widget.LinearLayout ghtTicket;
    @NonNull
    public final android.widget.LinearLayout lotteryTicket;
    @NonNull
    public final android.widget.LinearLayout partition;
    @NonNull
    public final android.support.v7.widget.RecyclerView prizeList;
    @NonNull
    public final android.widget.TextView prizeName;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.support.v7.widget.RecyclerView ticketList;
    @NonNull
    public final android.widget.SeekBar seekBar;
    /**
     * A RangeSeekBar from the jaygoo widget library, unlike the platform SeekBar above it.
     */
    @NonNull
    public final com.jaygoo.widget.RangeSeekBar seekBarTwo;
    @NonNull
    public final android.widget.Switch switchBnt;
    @NonNull
    public final android.widget.Switch switchBntTwo;
    @NonNull
    public final android.widget.Switch switchBntTwoOne;
    @NonNull
    public final android.widget.Switch switchBntTwoTwo;
    @NonNull
    public final android.widget.TextView tvEnds;
    @NonNull
    public final android.widget.TextView tvImmediately;
    @NonNull
    public final android.widget.TextView tvImmediatelyOver;
    /**
     * tvJoinTimes, tvNickTwo and extraEdit are EditTexts despite their names. Text typed into them
     * lives on the view, not on this binding.
     */
    @NonNull
    public final android.widget.EditText tvJoinTimes;
    @NonNull
    public final android.widget.TextView tvNick;
    @NonNull
    public final android.widget.TextView tvNickOne;
    @NonNull
    public final android.widget.EditText tvNickTwo;
    @NonNull
    public final android.widget.TextView tvTextStage;
    @NonNull
    public final android.widget.TextView tvView;
    @NonNull
    public final android.widget.EditText extraEdit;
    @NonNull
    public final android.widget.TextView extraText;

    /**
     * All 37 views are positional, and many neighbours share a type (TextView, RelativeLayout,
     * LinearLayout, Switch, RecyclerView). A subclass that passes two of them in the wrong order
     * compiles and binds the wrong view, so this list must stay in step with whatever supplies it.
     */
    protected PushLotteryOneBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView activityName
        , android.widget.TextView adTitleText
        , android.widget.RelativeLayout adsItem
        , android.widget.RelativeLayout adsItemTwo
        , android.widget.RelativeLayout adsItemTwoOne
        , android.support.v7.widget.RecyclerView adsList
        , android.widget.TextView endTime
        , android.widget.RelativeLayout relativeEnd
        , android.widget.RelativeLayout relativeLimit
        , android.widget.RelativeLayout relativeLimitThree
        , android.widget.RelativeLayout relativePartition
        , android.widget.LinearLayout allFree
        , android.widget.LinearLayout freeJoinTicket
        , android.widget.LinearLayout ghtTicket
        , android.widget.LinearLayout lotteryTicket
        , android.widget.LinearLayout partition
        , android.support.v7.widget.RecyclerView prizeList
        , android.widget.TextView prizeName
        , android.support.v4.widget.NestedScrollView scrollView
        , android.support.v7.widget.RecyclerView ticketList
        , android.widget.SeekBar seekBar
        , com.jaygoo.widget.RangeSeekBar seekBarTwo
        , android.widget.Switch switchBnt
        , android.widget.Switch switchBntTwo
        , android.widget.Switch switchBntTwoOne
        , android.widget.Switch switchBntTwoTwo
        , android.widget.TextView tvEnds
        , android.widget.TextView tvImmediately
        , android.widget.TextView tvImmediatelyOver
        , android.widget.EditText tvJoinTimes
        , android.widget.TextView tvNick
        , android.widget.TextView tvNickOne
        , android.widget.EditText tvNickTwo
        , android.widget.TextView tvTextStage
        , android.widget.TextView tvView
        , android.widget.EditText extraEdit
        , android.widget.TextView extraText
        ) {
        // The field order below follows the parameter list. Each field is final, so a view can be
        // set only here.
        super(bindingComponent, root, localFieldCount);
        this.activityName = activityName;
        this.adTitleText = adTitleText;
        this.adsItem = adsItem;
        this.adsItemTwo = adsItemTwo;
        this.adsItemTwoOne = adsItemTwoOne;
        this.adsList = adsList;
        this.endTime = endTime;
        this.relativeEnd = relativeEnd;
        this.relativeLimit = relativeLimit;
        this.relativeLimitThree = relativeLimitThree;
        this.relativePartition = relativePartition;
        this.allFree = allFree;
        this.freeJoinTicket = freeJoinTicket;
        this.ghtTicket = ghtTicket;
        this.lotteryTicket = lotteryTicket;
        this.partition = partition;
        this.prizeList = prizeList;
        this.prizeName = prizeName;
        this.scrollView = scrollView;
        this.ticketList = ticketList;
        this.seekBar = seekBar;
        this.seekBarTwo = seekBarTwo;
        this.switchBnt = switchBnt;
        this.switchBntTwo = switchBntTwo;
        this.switchBntTwoOne = switchBntTwoOne;
        this.switchBntTwoTwo = switchBntTwoTwo;
        this.tvEnds = tvEnds;
        this.tvImmediately = tvImmediately;
        this.tvImmediatelyOver = tvImmediatelyOver;
        this.tvJoinTimes = tvJoinTimes;
        this.tvNick = tvNick;
        this.tvNickOne = tvNickOne;
        this.tvNickTwo = tvNickTwo;
        this.tvTextStage = tvTextStage;
        this.tvView = tvView;
        this.extraEdit = extraEdit;
        this.extraText = extraText;
    }
    @NonNull
    public static PushLotteryOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PushLotteryOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only while fragment_push_lottery_one maps to this binding class.
        return (PushLotteryOneBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_push_lottery_one, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PushLotteryOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PushLotteryOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the layout_* attributes of the layout's root view are not applied, and
        // the view is returned unattached.
        return (PushLotteryOneBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_push_lottery_one, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view tree instead of inflating a new one.
     */
    public static PushLotteryOneBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PushLotteryOneBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must have been inflated from fragment_push_lottery_one, or no binding of this
        // type can be returned.
        return (PushLotteryOneBinding)bind(bindingComponent, view, R.layout.fragment_push_lottery_one);
    }
}
