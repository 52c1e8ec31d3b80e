/*
 * Binds the evaluate dialog layout: mapBindings fills fifteen slots, fourteen go to
 * FragmentShopEvaluateBinding's fields, and the root ConstraintLayout is kept in a private field.
 * The only binding work is setting the back button's click listener, a PositionClickListener built
 * once with this binding as its callback; executeBindings sets it only when bit 0x2 is dirty, and
 * invalidateAll sets that bit. setFragment stores the dialog fragment, sets bit 0x1, notifies
 * property 50 and requests a rebind. onItemClick then closes whichever fragment is current.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.shop.shophome.evaluate.EvaluateDialogFragment;
import com.melvitra.kcwc.view.FlowLayout;

public class FragmentShopEvaluateBindingImpl extends FragmentShopEvaluateBinding implements PositionClickListener.Callback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Slots 2 to 14 are found by id; slot 0 is the root and slot 1 the back button, both found
        // by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 2);
        sViewsWithIds.put(R.id.top_line, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.scroll_root, 5);
        sViewsWithIds.put(R.id.div, 6);
        sViewsWithIds.put(R.id.evaluate_point, 7);
        sViewsWithIds.put(R.id.evaluate_desc, 8);
        sViewsWithIds.put(R.id.reply_speed_desc, 9);
        sViewsWithIds.put(R.id.reply_speed, 10);
        sViewsWithIds.put(R.id.reply_rate_desc, 11);
        sViewsWithIds.put(R.id.reply_rate, 12);
        sViewsWithIds.put(R.id.tags, 13);
        sViewsWithIds.put(R.id.rv, 14);
    }
    /**
     * The root view, kept here because the base type has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor, so every pass that sets it reuses the same listener
     * instance.
     */
    @Nullable
    private final View.OnClickListener mCallback6;

    public FragmentShopEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, indices 0 through 14, and it must cover every index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentShopEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so no observable change ever reaches onFieldChange; each cast's index
        // must match the slot table.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (RecyclerView) bindings[14]
                , (NestedScrollView) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (FlowLayout) bindings[13]
                , (ImageButton) bindings[1]
                , (TextView) bindings[2]
                , (Guideline) bindings[3]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the lookup tags on the two views found by tag, then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.titleBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 1);
        // Runs after mCallback6 is assigned, since the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings checks before setting the back button
                // listener.
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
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
        if (50 == variableId) {
            setFragment((EvaluateDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable EvaluateDialogFragment Fragment) {
        // The field is written before the notification, so listeners on property 50 see the new
        // fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding for property 50 are told the value changed, and
        // then a rebind is scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing can mark this binding dirty from outside.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears under the lock, so a flag set during the pass waits for the next
            // one.
            mDirtyFlags = 0;
        }
        EvaluateDialogFragment fragment = mFragment;
        // Example: after construction the flags hold 0x2, so the first pass sets the listener; a
        // later setFragment alone leaves 0x1, and 0x1 & 0x2 is 0, so the listener is not set
        // again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleBack.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // localize variables for thread safety
        EvaluateDialogFragment fragment = mFragment;
        // With no fragment set, the click does nothing; neither position nor the view argument is
        // used.
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // Closes the fragment that is current at click time, because mFragment is read when
            // the click happens.
            fragment.close();
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
