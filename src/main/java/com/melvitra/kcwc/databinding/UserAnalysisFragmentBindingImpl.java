/*
 * Fills in the user analysis binding: it maps nine view slots, including four nested layouts,
 * wires the back button to the fragment's close, and keeps the nested bindings in step with this
 * one. A dirty mask records what changed. Bits 1, 2, 4 and 8 stand for the win chart, time select,
 * empty data and city bar chart bindings, 16 for the fragment and 32 for a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach all
 * four nested bindings. The back button click arrives through PositionClickListener and
 * onItemClick.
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
import com.melvitra.kcwc.me.prizeforward.useranalysis.UserAnalysisFragment;

public class UserAnalysisFragmentBindingImpl extends UserAnalysisFragmentBinding implements PositionClickListener.Callback {
    /**
     * The slot layout is root 0, back button 1 and inner container 2. Time select 3, win chart 4
     * and city bar chart 5 are included in slot 2, and empty data 6 is included at the root. Title
     * text is 7 and the content scroll view 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mContainerLayout;
    /**
     * Created once in the constructor and attached in executeBindings; onItemClick does not use
     * its position argument.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    private final LinearLayout mRootLayout;

    static {
        // Nine slots in total; the include tables name the layout file for each nested binding so
        // mapBindings can create it in the given slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, new String[]{"fragment_prize_forward_time_select", "fragment_prize_forward_win_chart", "fragment_prize_forward_city_bar_chart"}, new int[]{3, 4, 5}, new int[]{R.layout.fragment_prize_forward_time_select, R.layout.fragment_prize_forward_win_chart, R.layout.fragment_prize_forward_city_bar_chart});
        sIncludes.setIncludes(0, new String[]{"layout_emptydata_exhibiton"}, new int[]{6}, new int[]{R.layout.layout_emptydata_exhibiton});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 7);
        sViewsWithIds.put(R.id.content, 8);
    }

    public UserAnalysisFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UserAnalysisFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 reserves one observed field per nested binding, matching the four
        // cases in onFieldChange.
        super(bindingComponent, root, 4, (FragmentPrizeForwardCityBarChartBinding) bindings[5], (NestedScrollView) bindings[8], (LayoutEmptydataExhibitonBinding) bindings[6], (TimeSelectBinding) bindings[3], (ImageButton) bindings[1], (TextView) bindings[7], (PrizeForwardWinChartBinding) bindings[4]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContainerLayout = (LinearLayout) bindings[2];
        this.mContainerLayout.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the listener exists when the first executeBindings
        // attaches it; 1 is the callback id handed to PositionClickListener.
        this.mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so earlier bits are replaced; bit 32 is the one
            // executeBindings checks before reattaching the listener.
            this.mDirtyFlags = 32;
        }
        // The nested bindings are invalidated too, so each redraws on the next pass even though
        // only this binding was asked.
        this.timeSelectBinding.invalidateAll();
        this.winChartBinding.invalidateAll();
        this.cityBarChartBinding.invalidateAll();
        this.emptyDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in the order time select, win chart, city bar chart, empty data, and the first
        // nested binding with pending work ends the scan.
        if (this.timeSelectBinding.hasPendingBindings()) {
            return true;
        } else if (this.winChartBinding.hasPendingBindings()) {
            return true;
        } else if (this.cityBarChartBinding.hasPendingBindings()) {
            return true;
        } else if (this.emptyDataBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 50 is accepted. A value of another type throws ClassCastException at the
            // cast, and other ids return false without effect.
            case 50:
                setFragment((UserAnalysisFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable UserAnalysisFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 16 marks the fragment change. executeBindings acts only on bit 32, so a new
            // fragment does not reattach the listener, but onItemClick reads the field at click
            // time and uses it anyway.
            this.mDirtyFlags |= 16;
        }
        // Observers of property 50 on this binding are told of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.timeSelectBinding.setLifecycleOwner(lifecycleOwner);
        this.winChartBinding.setLifecycleOwner(lifecycleOwner);
        this.cityBarChartBinding.setLifecycleOwner(lifecycleOwner);
        // Each nested binding gets the same owner, so any LiveData observation in them follows
        // this screen's lifecycle.
        this.emptyDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the nested binding: 0 is the win chart, 1 time select, 2 empty data
        // and 3 city bar chart, and any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeWinChart((PrizeForwardWinChartBinding) object, fieldId);
            case 1:
                return onChangeIncludeTimeSelect((TimeSelectBinding) object, fieldId);
            case 2:
                return onChangeIncludeEmptyData((LayoutEmptydataExhibitonBinding) object, fieldId);
            case 3:
                return onChangeIncludeCityBarChart((FragmentPrizeForwardCityBarChartBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeWinChart(PrizeForwardWinChartBinding IncludeWinChart, int fieldId) {
        // Only field id 0 from the nested binding sets this binding's bit and returns true; the
        // three sibling handlers below follow the same rule with bits 2, 4 and 8.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIncludeTimeSelect(TimeSelectBinding IncludeTimeSelect, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeIncludeEmptyData(LayoutEmptydataExhibitonBinding IncludeEmptyData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeIncludeCityBarChart(FragmentPrizeForwardCityBarChartBinding IncludeCityBarChart, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserAnalysisFragment fragment = this.mFragment;
        // The click listener is only attached on a full invalidation
        if ((32 & dirtyFlags) != 0) {
            this.backButton.setOnClickListener(this.mCallback2);
        }
        // The nested bindings run after the listener step, each through executeBindingsOn,
        // whatever bits were set.
        executeBindingsOn(this.timeSelectBinding);
        executeBindingsOn(this.winChartBinding);
        executeBindingsOn(this.cityBarChartBinding);
        executeBindingsOn(this.emptyDataBinding);
    }

    @Override
    public final void onItemClick(int position, View view) {
        UserAnalysisFragment fragment = this.mFragment;
        boolean fragmentJavaLangObjectNull = fragment != null;
        if (fragmentJavaLangObjectNull) {
            // Closes the fragment whatever the position; with no fragment set the click does
            // nothing.
            fragment.close();
        }
    }
}
