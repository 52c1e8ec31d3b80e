/*
 * Binds the recommend-list layout to a RecommendListHolder and sends taps on its more view to that
 * holder. The constructor collects four views with mapBindings, creates one click callback and
 * calls invalidateAll. That call's 0x2 flag makes the first executeBindings attach the callback to
 * moreView. Setting the view model marks flag 0x1, notifies observers and asks for a rebind.
 * Because the listener reads mViewModel at tap time, a new model takes effect without rewiring.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.shop.shophome.view.RecommendListHolder;

public class RecommendListBindingImpl extends FragmentShopHomeRecommendBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title and rv take slots 2 and 3; slot 0 is the root, and slot 1 is not found through
        // this id table.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    public RecommendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 4 slots: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecommendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
              , (TextView)bindings[1]
              , (RecyclerView)bindings[3]
              , (TextView)bindings[2]
              );
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag on moreView once mapBindings has read the view into its slot.
        this.moreView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new PositionClickListener(this, 1);
        // The click callback is built just before this, so it exists when the first
        // executeBindings attaches it; onItemClick ignores its number 1, so tapping has a single
        // action.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Overwrites rather than ORs, so only the flag that attaches the click listener is
            // left.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        if(50 == variableId)
        {
            // Id 50 is taken as the view model; a value of another type fails the cast with
            // ClassCastException.
            setViewModel((RecommendListHolder)variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecommendListHolder viewModel)
    {
        this.mViewModel = viewModel;
        synchronized(this)
        {
            // 0x1 is recorded, but executeBindings tests only 0x2, so a new view model does not
            // rerun listener setup.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 50 that the model changed.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendListHolder viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a pass that follows invalidateAll; later passes triggered by
            // setViewModel skip it because the listener is already in place.
            this.moreView.setOnClickListener(mCallback38);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RecommendListHolder viewModel = mViewModel;


        // With no model set, a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickMore();
        }
    }
    // dirly flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
