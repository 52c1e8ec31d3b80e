/*
 * Shows a LoveListsBean in item_roadbook_guess: a day count followed by a resource string, a hold
 * text and a title. The public constructor fills sixteen slots. Slot 0 is the root, slots 1 to 3
 * are the three bound text views, and slots 4 to 15 are the id-mapped views passed to the
 * superclass. setLoveList raises dirty bit 0x1, invalidateAll raises 0x2, and each request
 * schedules a rebind. executeBindings takes the flags under the lock and, when either bit is set,
 * recomputes all three texts from one snapshot of the bean.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;
import com.melvitra.kcwc.view.FlowLayout;

public class RoadBookGuessBindingImpl extends RoadBookGuessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 15 come from this table, and slots 1 to 3 are the text views that receive
        // expressions.
        sViewsWithIds.put(R.id.item_activity_cover, 4);
        sViewsWithIds.put(R.id.item_prize_frame, 5);
        sViewsWithIds.put(R.id.item_prize_value, 6);
        sViewsWithIds.put(R.id.gulijin, 7);
        sViewsWithIds.put(R.id.item_tags, 8);
        sViewsWithIds.put(R.id.action_log_frame, 9);
        sViewsWithIds.put(R.id.item_logo, 10);
        sViewsWithIds.put(R.id.avatarSdv1, 11);
        sViewsWithIds.put(R.id.avatarSdv2, 12);
        sViewsWithIds.put(R.id.avatarSdv3, 13);
        sViewsWithIds.put(R.id.item_log, 14);
        sViewsWithIds.put(R.id.item_action_container, 15);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView itemDays;
    @NonNull
    private final TextView itemHold;
    @NonNull
    private final TextView itemTitle;

    private long mDirtyFlags = -1L;
    public RoadBookGuessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RoadBookGuessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order. For example, bindings[9]
        // (action_log_frame) comes first and bindings[8] (item_tags) comes last.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[6]
            , (FlowLayout) bindings[8]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The three text views stay private because only executeBindings writes to them.
        this.itemDays = (TextView) bindings[1];
        this.itemDays.setTag(null);
        this.itemHold = (TextView) bindings[2];
        this.itemHold.setTag(null);
        this.itemTitle = (TextView) bindings[3];
        this.itemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full refresh, and 0x1 marks a changed loveList. The initial
                // value of -1 is replaced here during construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 62 is the only one accepted. A value of the wrong type throws
        // ClassCastException at the cast, and other ids return false.
        if (62 == variableId) {
            setLoveList((RoadBookHomeModel.LoveListsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoveList(@Nullable RoadBookHomeModel.LoveListsBean LoveList) {
        this.loveList = LoveList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 62 are notified before the rebind is requested.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so that all three texts come from the same bean.
        RoadBookHomeModel.LoveListsBean loveList = this.loveList;
        java.lang.String itemDaysResourcesGetStringItemDaysDays = null;
        // Starts at 0, so a null bean still produces a day text, which is 0 followed by the
        // resource string.
        int itemDaysDays = 0;
        java.lang.String stringLoveListHold = null;
        java.lang.String stringLoveListTitle = null;

        // Bits 0x1 and 0x2 both enable the pass. With a cleared word of 0, all three views keep
        // their current text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (loveList != null) {
                    // read loveList.days
                    itemDaysDays = loveList.days;
                    // read loveList.hold
                    stringLoveListHold = loveList.hold;
                    // read loveList.title
                    stringLoveListTitle = loveList.title;
                }


                // read loveList.days + @string/tv_road_day
                itemDaysResourcesGetStringItemDaysDays = itemDaysDays + ((itemDays.getResources().getString(R.string.tv_road_day)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.itemDays, itemDaysResourcesGetStringItemDaysDays);
            // When the bean is null, the hold and title views receive null.
            TextViewBindingAdapter.setText(this.itemHold, stringLoveListHold);
            TextViewBindingAdapter.setText(this.itemTitle, stringLoveListTitle);
        }
    }
}
