/*
 * Binds a verification page layout that embeds an empty-data layout, and implements
 * VerificationYaoYiYaoBinding. Construction maps thirteen slots, with the included binding at slot
 * 3, and creates two PositionClickListener objects with ids 1 and 2 that call onItemClick. The
 * first pass, flagged by bit 0x4, attaches them to the description text and back button, and every
 * pass also runs the included binding. Clicks reach the activity given to setActivity, read at
 * click time, and the included binding shares invalidation, pending checks and lifecycle owner
 * with this one.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class YiyVerificationActivityBinding extends VerificationYaoYiYaoBinding implements PositionClickListener.Callback {



    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(13);

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Include slot 3 sits after slots 1 and 2 and before the id map, which starts at 4, so no
        // two entries share a slot.
        includes.setIncludes(0, new String[]{"layout_emptydata_exhibiton"},
                new int[]{3},
                new int[]{R.layout.layout_emptydata_exhibiton});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content, 4);
        viewsWithIds.put(R.id.info_data, 5);
        viewsWithIds.put(R.id.prize_data, 6);
        viewsWithIds.put(R.id.bg, 7);
        viewsWithIds.put(R.id.bg2, 8);
        viewsWithIds.put(R.id.item_cover, 9);
        viewsWithIds.put(R.id.item_title, 10);
        viewsWithIds.put(R.id.item_status, 11);
        viewsWithIds.put(R.id.title_bar_text, 12);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public YiyVerificationActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private YiyVerificationActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, the single local field that onFieldChange handles as
        // case 0.
        super(bindingComponent, root, 1
            , (com.melvitra.kcwc.view.CustomTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.support.v4.widget.NestedScrollView) bindings[4]
            , (com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.descText.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding as well means a full refresh of this page also
        // refreshes the empty-data view.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings
        // flushes it in the same pass.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 50 is the only one handled; it is routed to setActivity, and any other id
        // returns false.
        if (50 == variableId) {
            setActivity((com.melvitra.kcwc.me.yaoyiyao.verification.YiyVerificationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melvitra.kcwc.me.yaoyiyao.verification.YiyVerificationActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 changes no view in executeBindings; the click path reads mActivity directly,
            // so a new activity takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(LayoutEmptydataExhibitonBinding EmptyView, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true; other ids return false and leave the
            // flags unchanged.
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
        com.melvitra.kcwc.me.yaoyiyao.verification.YiyVerificationActivity Activity = mActivity;

        // Bit 0x4 comes only from invalidateAll, so listeners are attached on the first pass and
        // after each full invalidation, not on setActivity.
        if ((dirtyFlags & 0x4L) != 0) {

            this.descText.setOnClickListener(firstClickListener);
            this.backButton.setOnClickListener(secondClickListener);
        }
        // Runs on every pass whatever the flags, so pending changes in the included layout are
        // applied along with this one.
        executeBindingsOn(includedBinding);
    }

        @Override
        public final void onItemClick(int position, android.view.View view) {
            // Position 1 belongs to the listener on descText and leads to verifyPrize; position 2
            // belongs to the back button and leads to closePage. With no activity set, either
            // click does nothing.
            switch(position) {
                case 1: {
                    com.melvitra.kcwc.me.yaoyiyao.verification.YiyVerificationActivity activity = mActivity;
                    boolean activityNotNull = activity != null;
                    if (activityNotNull) {
                        activity.verifyPrize();
                    }
                    break;
                }
                case 2: {
                    com.melvitra.kcwc.me.yaoyiyao.verification.YiyVerificationActivity activity = mActivity;
                    boolean activityNotNull = activity != null;
                    if (activityNotNull) {
                        activity.closePage();
                    }
                    break;
                }
            }
        }
    // bit 0x1: empty view changed, bit 0x2: activity set, bit 0x4: click listeners still to bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
