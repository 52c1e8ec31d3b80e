/*
 * Concrete binding for the prize-forward detail screen; it keeps ten included child bindings in
 * step with its own views. Construction maps fifteen views into an array, casts them into the
 * parent's fields, creates one PositionClickListener for the back button and calls invalidateAll.
 * State lives in mDirtyFlags, a bit set guarded by synchronized(this): bits 0 to 9 record changes
 * reported by the children, bit 10 a new fragment and bit 11 the initial full bind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to all ten children.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.prizeforward.detail.PFDetailFragment;

/**
 * Implements the callback interface, so the PositionClickListener built in the constructor reports
 * clicks back through onItemClick.
 */
public class FragmentPrizeForwardDetailBindingImpl extends FragmentPrizeForwardDetailBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in total. setIncludes(2, ...) places the nine section layouts inside the
        // view at slot 2 and gives them slots 3 to 11 in listed order, so the two
        // fragment_prize_forward_line_chart entries land in slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, new String[] {"fragment_prize_forward_detail_over_top_info", "fragment_prize_forward_detail_status", "fragment_prize_forward_transmission_of_statistics", "fragment_prize_forward_user_attribute", "fragment_prize_forward_time_select", "fragment_prize_forward_line_chart", "fragment_prize_forward_line_chart", "fragment_prize_forward_funnel_chart", "fragment_prize_forward_win_chart"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {com.melvitra.kcwc.R.layout.fragment_prize_forward_detail_over_top_info, com.melvitra.kcwc.R.layout.fragment_prize_forward_detail_status, com.melvitra.kcwc.R.layout.fragment_prize_forward_transmission_of_statistics, com.melvitra.kcwc.R.layout.fragment_prize_forward_user_attribute, com.melvitra.kcwc.R.layout.fragment_prize_forward_time_select, com.melvitra.kcwc.R.layout.fragment_prize_forward_line_chart, com.melvitra.kcwc.R.layout.fragment_prize_forward_line_chart, com.melvitra.kcwc.R.layout.fragment_prize_forward_funnel_chart, com.melvitra.kcwc.R.layout.fragment_prize_forward_win_chart});
        // The empty-data layout is included directly in the root view at slot 0 and takes slot 12.
        sIncludes.setIncludes(0, new String[] {"layout_emptydata_exhibiton"},
            new int[] {12},
            new int[] {com.melvitra.kcwc.R.layout.layout_emptydata_exhibiton});
        sViewsWithIds = new SparseIntArray();
        // Only the title text and the scroll view are found by id, at slots 13 and 14; slots 0, 1
        // and 2 have no entry here.
        sViewsWithIds.put(R.id.title_bar_text, 13);
        sViewsWithIds.put(R.id.content, 14);
    }
    // views
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final LinearLayout bottomLayout;
    /**
     * Built once in the constructor and attached to backButton in executeBindings on a pass where
     * bit 0x800 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback7;

    public FragmentPrizeForwardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 has to cover the highest slot used, which is 14 for content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPrizeForwardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the local field count, one per included binding, matching cases 0 to 9 in
        // onFieldChange. Arguments follow the parent constructor's order, so slot 9 becomes
        // lineChart and slot 8 becomes lineChartSecond.
        super(bindingComponent, root, 10
            , (com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding) bindings[9]
            , (NestedScrollView) bindings[14]
            , (com.melvitra.kcwc.databinding.FragmentPrizeForwardDetailStatusBinding) bindings[4]
            , (com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) bindings[12]
            , (com.melvitra.kcwc.databinding.FragmentPrizeForwardFunnelChartBinding) bindings[10]
            , (com.melvitra.kcwc.databinding.FragmentPrizeForwardDetailOverTopInfoBinding) bindings[3]
            , (com.melvitra.kcwc.databinding.TimeSelectBinding) bindings[7]
            , (ImageButton) bindings[1]
            , (TextView) bindings[13]
            , (com.melvitra.kcwc.databinding.TransmissionStatisticsBinding) bindings[5]
            , (com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding) bindings[8]
            , (com.melvitra.kcwc.databinding.UserAttributeBinding) bindings[6]
            , (com.melvitra.kcwc.databinding.PrizeForwardWinChartBinding) bindings[11]
            );
        // The views at slots 0, 1 and 2 are not in sViewsWithIds; each has its tag cleared after
        // it is stored, backButton included.
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new PositionClickListener(this, 1);
        // Runs after the field initializer has set all bits and replaces them with 0x800, so the
        // first executeBindings attaches the back button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 11 here. The children keep their own flags, so each child is
                // invalidated separately before the rebind is requested.
                mDirtyFlags = 0x800L;
        }
        overTopInfo.invalidateAll();
        detailStatus.invalidateAll();
        transmissionStatistics.invalidateAll();
        userAttribute.invalidateAll();
        timeSelect.invalidateAll();
        lineChartSecond.invalidateAll();
        lineChart.invalidateAll();
        funnelChart.invalidateAll();
        winChart.invalidateAll();
        emptyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first pending source: its own flags first, then the children in the same
        // order as invalidateAll. For example, with its own flags zero and only winChart pending,
        // it returns true at the ninth child check.
        if (overTopInfo.hasPendingBindings()) {
            return true;
        }
        if (detailStatus.hasPendingBindings()) {
            return true;
        }
        if (transmissionStatistics.hasPendingBindings()) {
            return true;
        }
        if (userAttribute.hasPendingBindings()) {
            return true;
        }
        if (timeSelect.hasPendingBindings()) {
            return true;
        }
        if (lineChartSecond.hasPendingBindings()) {
            return true;
        }
        if (lineChart.hasPendingBindings()) {
            return true;
        }
        if (funnelChart.hasPendingBindings()) {
            return true;
        }
        if (winChart.hasPendingBindings()) {
            return true;
        }
        if (emptyData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 50 is the only variable accepted; any other id returns false and leaves the fragment
        // as it was. A non-null value that is not a PFDetailFragment throws ClassCastException on
        // the cast.
        if (50 == variableId) {
            setFragment((PFDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable PFDetailFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x400 records the new fragment. executeBindings does not test it, because
            // onItemClick reads this.fragment when a click happens, so the listener needs no
            // rebinding.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of property 50 before the rebind is scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all ten children, so their bindings follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        overTopInfo.setLifecycleOwner(lifecycleOwner);
        detailStatus.setLifecycleOwner(lifecycleOwner);
        transmissionStatistics.setLifecycleOwner(lifecycleOwner);
        userAttribute.setLifecycleOwner(lifecycleOwner);
        timeSelect.setLifecycleOwner(lifecycleOwner);
        lineChartSecond.setLifecycleOwner(lifecycleOwner);
        lineChart.setLifecycleOwner(lifecycleOwner);
        funnelChart.setLifecycleOwner(lifecycleOwner);
        winChart.setLifecycleOwner(lifecycleOwner);
        emptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id 0 to 9 maps to one child and one bit: id n sets bit 1L << n. For example, id 4
        // goes to funnelChart and sets 0x10. Ids outside 0 to 9 fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLineChart((com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding) object, fieldId);
            case 1 :
                return onChangeWinChart((com.melvitra.kcwc.databinding.PrizeForwardWinChartBinding) object, fieldId);
            case 2 :
                return onChangeUserAttribute((com.melvitra.kcwc.databinding.UserAttributeBinding) object, fieldId);
            case 3 :
                return onChangeTimeSelect((com.melvitra.kcwc.databinding.TimeSelectBinding) object, fieldId);
            case 4 :
                return onChangeFunnelChart((com.melvitra.kcwc.databinding.FragmentPrizeForwardFunnelChartBinding) object, fieldId);
            case 5 :
                return onChangeOverTopInfo((com.melvitra.kcwc.databinding.FragmentPrizeForwardDetailOverTopInfoBinding) object, fieldId);
            case 6 :
                return onChangeEmptyData((com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) object, fieldId);
            case 7 :
                return onChangeLineChartSecond((com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding) object, fieldId);
            case 8 :
                return onChangeDetailStatus((com.melvitra.kcwc.databinding.FragmentPrizeForwardDetailStatusBinding) object, fieldId);
            case 9 :
                return onChangeTransmissionStatistics((com.melvitra.kcwc.databinding.TransmissionStatisticsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLineChart(com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding LineChart, int fieldId) {
        // Only fieldId 0 marks the child as changed; any other field id returns false and leaves
        // the flags untouched. The other onChange methods below follow the same pattern, each with
        // its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWinChart(com.melvitra.kcwc.databinding.PrizeForwardWinChartBinding WinChart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserAttribute(com.melvitra.kcwc.databinding.UserAttributeBinding UserAttribute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeSelect(com.melvitra.kcwc.databinding.TimeSelectBinding TimeSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFunnelChart(com.melvitra.kcwc.databinding.FragmentPrizeForwardFunnelChartBinding FunnelChart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverTopInfo(com.melvitra.kcwc.databinding.FragmentPrizeForwardDetailOverTopInfoBinding OverTopInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyData(com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding EmptyData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLineChartSecond(com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding LineChartSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailStatus(com.melvitra.kcwc.databinding.FragmentPrizeForwardDetailStatusBinding DetailStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransmissionStatistics(com.melvitra.kcwc.databinding.TransmissionStatisticsBinding TransmissionStatistics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PFDetailFragment fragment = this.fragment;
        // The listener is attached only on a pass where bit 0x800 is set, which invalidateAll
        // sets. Later passes triggered by setFragment or by child changes leave it in place.
        if ((dirtyFlags & 0x800L) != 0) {
            this.backButton.setOnClickListener(mCallback7);
        }
        // Each child is then asked to run its own pending bindings, in the same order as
        // invalidateAll, whatever bits were set in dirtyFlags.
        executeBindingsOn(overTopInfo);
        executeBindingsOn(detailStatus);
        executeBindingsOn(transmissionStatistics);
        executeBindingsOn(userAttribute);
        executeBindingsOn(timeSelect);
        executeBindingsOn(lineChartSecond);
        executeBindingsOn(lineChart);
        executeBindingsOn(funnelChart);
        executeBindingsOn(winChart);
        executeBindingsOn(emptyData);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View callbackArg_0) {

        // localize variables for thread safety
        PFDetailFragment fragment = this.fragment;

        boolean fragmentJavaLangObjectNull = false;
        // fragment != null

        fragmentJavaLangObjectNull = (fragment) != (null);
        // When no fragment has been set, the click does nothing. Otherwise close() is called on
        // the fragment, whatever position or view reported the click.
        if (fragmentJavaLangObjectNull) {




            fragment.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineChart
        flag 1 (0x2L): winChart
        flag 2 (0x4L): userAttribute
        flag 3 (0x8L): timeSelect
        flag 4 (0x10L): funnelChart
        flag 5 (0x20L): overTopInfo
        flag 6 (0x40L): emptyData
        flag 7 (0x80L): lineChartSecond
        flag 8 (0x100L): detailStatus
        flag 9 (0x200L): transmissionStatistics
        flag 10 (0x400L): fragment
        flag 11 (0x800L): null
    flag mapping end*/
}
