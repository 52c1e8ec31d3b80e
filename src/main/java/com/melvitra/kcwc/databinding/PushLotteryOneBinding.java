/*
 * Declares the typed binding for fragment_push_lottery_one. It exposes the layout's views as
 * public final fields and provides static inflate and bind factories. It declares no bindable
 * variables and no setters, so it only gives code typed access to the views. The constructor takes
 * the views under one set of names and stores them in fields with other names, for example
 * activityName into titleText and ticketList into winnersList. Callers must therefore follow the
 * parameter list, not the field list.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

public abstract class PushLotteryOneBinding extends ViewDataBinding {
    /**
     * Filled from the constructor's activityName argument.
     */
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Filled from adTitleText.
     */
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * sectionOne, sectionTwo and sectionThree receive adsItem, adsItemTwo and adsItemTwoOne, in
     * that order.
     */
    @NonNull
    public final android.widget.RelativeLayout sectionOne;
    @NonNull
    public final android.widget.RelativeLayout sectionTwo;
    @NonNull
    public final android.widget.RelativeLayout sectionThree;
    /**
     * Filled from adsList.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rulesList;
    /**
     * Filled from the endTime parameter.
     */
    @NonNull
    public final android.widget.TextView moreText;
    /**
     * sectionFour through sectionSeven receive relativeEnd, relativeLimit, relativeLimitThree and
     * relativePartition, in that order.
     */
    @NonNull
    public final android.widget.RelativeLayout sectionFour;
    @NonNull
    public final android.widget.RelativeLayout sectionFive;
    @NonNull
    public final android.widget.RelativeLayout sectionSix;
    @NonNull
    public final android.widget.RelativeLayout sectionSeven;
    /**
     * allFree, freeJoinTicket, ghtTicket, lotteryTicket and partition keep the same names as their
     * parameters.
     */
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
    /**
     * Keeps its parameter name, prizeList.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView prizeList;
    /**
     * Filled from the prizeName parameter.
     */
    @NonNull
    public final android.widget.TextView prizeCountText;
    /**
     * Filled from scrollView.
     */
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollContainer;
    /**
     * Filled from the ticketList parameter.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView winnersList;
    /**
     * A platform SeekBar, received as seekBar.
     */
    @NonNull
    public final android.widget.SeekBar progressBar;
    /**
     * A RangeSeekBar from the com.jaygoo.widget library, received as seekBarTwo. It is a different
     * type from progressBar, so the two cannot be swapped.
     */
    @NonNull
    public final com.jaygoo.widget.RangeSeekBar rangeBar;
    /**
     * enableSwitch, switchTwo, switchThree and switchFour receive switchBnt, switchBntTwo,
     * switchBntTwoOne and switchBntTwoTwo, in that order.
     */
    @NonNull
    public final android.widget.Switch enableSwitch;
    @NonNull
    public final android.widget.Switch switchTwo;
    @NonNull
    public final android.widget.Switch switchThree;
    @NonNull
    public final android.widget.Switch switchFour;
    /**
     * labelOne, labelTwo and labelThree receive tvEnds, tvImmediately and tvImmediatelyOver;
     * inputOne after them receives tvJoinTimes.
     */
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.TextView labelThree;
    /**
     * inputOne, inputTwo and inputThree are EditTexts despite their names. Text typed into them
     * lives on the view, not on this binding.
     */
    @NonNull
    public final android.widget.EditText inputOne;
    /**
     * labelFour and labelFive receive tvNick and tvNickOne.
     */
    @NonNull
    public final android.widget.TextView labelFour;
    @NonNull
    public final android.widget.TextView labelFive;
    /**
     * Filled from tvNickTwo.
     */
    @NonNull
    public final android.widget.EditText inputTwo;
    /**
     * labelSix and labelSeven receive tvTextStage and tvView.
     */
    @NonNull
    public final android.widget.TextView labelSix;
    @NonNull
    public final android.widget.TextView labelSeven;
    /**
     * Filled from extraEdit.
     */
    @NonNull
    public final android.widget.EditText inputThree;
    /**
     * Filled from extraText, the last parameter.
     */
    @NonNull
    public final android.widget.TextView labelEight;

    /**
     * Assigns each parameter to exactly one field, with no checks. Many neighbouring parameters
     * share a type, such as the four Switch parameters and the many TextView ones. A caller that
     * passes two of them in the wrong order still compiles and wires the wrong views.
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
        // Passes localFieldCount on unchanged; this class observes no fields of its own.
        super(bindingComponent, root, localFieldCount);
        this.titleText = activityName;
        this.subtitleText = adTitleText;
        this.sectionOne = adsItem;
        this.sectionTwo = adsItemTwo;
        this.sectionThree = adsItemTwoOne;
        this.rulesList = adsList;
        this.moreText = endTime;
        this.sectionFour = relativeEnd;
        this.sectionFive = relativeLimit;
        this.sectionSix = relativeLimitThree;
        this.sectionSeven = relativePartition;
        this.allFree = allFree;
        this.freeJoinTicket = freeJoinTicket;
        this.ghtTicket = ghtTicket;
        this.lotteryTicket = lotteryTicket;
        this.partition = partition;
        this.prizeList = prizeList;
        this.prizeCountText = prizeName;
        this.scrollContainer = scrollView;
        this.winnersList = ticketList;
        this.progressBar = seekBar;
        this.rangeBar = seekBarTwo;
        this.enableSwitch = switchBnt;
        this.switchTwo = switchBntTwo;
        this.switchThree = switchBntTwoOne;
        this.switchFour = switchBntTwoTwo;
        this.labelOne = tvEnds;
        this.labelTwo = tvImmediately;
        this.labelThree = tvImmediatelyOver;
        this.inputOne = tvJoinTimes;
        this.labelFour = tvNick;
        this.labelFive = tvNickOne;
        this.inputTwo = tvNickTwo;
        this.labelSix = tvTextStage;
        this.labelSeven = tvView;
        this.inputThree = extraEdit;
        this.labelEight = extraText;
    }
    /**
     * Delegates to the four-argument overload with the default component.
     */
    @NonNull
    public static PushLotteryOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_push_lottery_one and casts the result to this type. root supplies layout
     * parameters and, when attachToRoot is true, also becomes the parent.
     */
    @NonNull
    public static PushLotteryOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PushLotteryOneBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_push_lottery_one, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static PushLotteryOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PushLotteryOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PushLotteryOneBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_push_lottery_one, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from fragment_push_lottery_one, using the
     * default component.
     */
    public static PushLotteryOneBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PushLotteryOneBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PushLotteryOneBinding)bind(bindingComponent, view, R.layout.fragment_push_lottery_one);
    }
}
