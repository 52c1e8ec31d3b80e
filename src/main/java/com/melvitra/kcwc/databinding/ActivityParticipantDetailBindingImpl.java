/*
 * Concrete binding for the participant detail screen. The constructor maps the layout into
 * nineteen slots, passes three included bindings and fourteen views to
 * ActivityParticipantDetailBinding, keeps the two container layouts itself, and requests a first
 * pass. State is one dirty-bit long guarded by this object's monitor: bits 0x1, 0x2 and 0x4 come
 * from the three change handlers and 0x8 from invalidateAll. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the time selector and both line charts, in
 * the same order.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class ActivityParticipantDetailBindingImpl extends ActivityParticipantDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        // Slot 1, headerLayout, hosts three includes. The time selector goes to slot 3, and two
        // copies of the same chart layout go to slots 4 and 5, which the constructor casts to
        // firstLineChart and secondLineChart.
        INCLUDES.setIncludes(1, 
            new String[] {"fragment_prize_forward_time_select", "fragment_prize_forward_line_chart", "fragment_prize_forward_line_chart"},
            new int[] {3, 4, 5},
            new int[] {R.layout.fragment_prize_forward_time_select, R.layout.fragment_prize_forward_line_chart, R.layout.fragment_prize_forward_line_chart});
        SPARSE_VIEWS_WITH_IDS = new SparseIntArray();
        // ID-only views fill slots 2 and 6 through 18. For example, tv_bonus goes to slot 14,
        // which is passed as the first TextView argument and becomes the bonus field.
        SPARSE_VIEWS_WITH_IDS.put(R.id.layout_title_bar, 2);
        SPARSE_VIEWS_WITH_IDS.put(R.id.layout_content, 6);
        SPARSE_VIEWS_WITH_IDS.put(R.id.iv_avatar, 7);
        SPARSE_VIEWS_WITH_IDS.put(R.id.tv_nickname, 8);
        SPARSE_VIEWS_WITH_IDS.put(R.id.tv_date, 9);
        SPARSE_VIEWS_WITH_IDS.put(R.id.tv_org, 10);
        SPARSE_VIEWS_WITH_IDS.put(R.id.tv_inviter, 11);
        SPARSE_VIEWS_WITH_IDS.put(R.id.tv_foward_count, 12);
        SPARSE_VIEWS_WITH_IDS.put(R.id.tv_ranking, 13);
        SPARSE_VIEWS_WITH_IDS.put(R.id.tv_bonus, 14);
        SPARSE_VIEWS_WITH_IDS.put(R.id.gv_data_detail, 15);
        SPARSE_VIEWS_WITH_IDS.put(R.id.emptyLayout, 16);
        SPARSE_VIEWS_WITH_IDS.put(R.id.empty_refreshbtn, 17);
        SPARSE_VIEWS_WITH_IDS.put(R.id.layout_loading, 18);
    }
    /**
     * All bits start set, narrowed to 0x8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.support.constraint.ConstraintLayout headerLayout;

    public ActivityParticipantDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 must match the IncludedLayouts size and cover the highest index used, which is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, SPARSE_VIEWS_WITH_IDS));
    }
    private ActivityParticipantDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, handled as ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[17]
            , (com.melvitra.kcwc.view.MyGridView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.FrameLayout) bindings[18]
            , (android.view.View) bindings[2]
            , (com.melvitra.kcwc.databinding.TimeSelectBinding) bindings[3]
            , (com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the marker tags of the two containers that mapBindings used to find them.
        this.rootLayout.setTag(null);
        this.headerLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.headerLayout.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x8 alone; the calls below then invalidate each
                // include so each re-applies fully.
                mDirtyFlags = 0x8L;
        }
        timeSelectInclude.invalidateAll();
        firstLineChart.invalidateAll();
        secondLineChart.invalidateAll();
        // Schedules a pass instead of running executeBindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only after this binding's own flags are clear. The first child
        // with pending work ends the search.
        if (timeSelectInclude.hasPendingBindings()) {
            return true;
        }
        if (firstLineChart.hasPendingBindings()) {
            return true;
        }
        if (secondLineChart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so their observers share one lifecycle.
        timeSelectInclude.setLifecycleOwner(lifecycleOwner);
        firstLineChart.setLifecycleOwner(lifecycleOwner);
        secondLineChart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 route to the month chart, time selector and day chart
        // handlers. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMonthLineChart((com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding) object, fieldId);
            case 1 :
                return onChangeTimeSelect((com.melvitra.kcwc.databinding.TimeSelectBinding) object, fieldId);
            case 2 :
                return onChangeDayLineChart((com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMonthLineChart(com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding MonthLineChart, int fieldId) {
        switch (fieldId) {
            // Only field 0 of the child counts. It sets 0x1 and returns true to request a rebind.
            // If the initial 0x8 is still pending, the flags become 0x9.
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTimeSelect(com.melvitra.kcwc.databinding.TimeSelectBinding TimeSelect, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Time selector changes use bit 0x2. For example, 0x8 becomes 0xA.
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDayLineChart(com.melvitra.kcwc.databinding.FragmentPrizeForwardLineChartBinding DayLineChart, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Day chart changes use bit 0x4. Other field ids return false and leave
                        // the flags alone.
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are swapped out under the lock, so changes arriving mid-pass wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The children run in the same order as in invalidateAll: time selector, then
        // firstLineChart, then secondLineChart.
        executeBindingsOn(timeSelectInclude);
        executeBindingsOn(firstLineChart);
        executeBindingsOn(secondLineChart);
    }
}
