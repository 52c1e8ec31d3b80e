/*
 * Wires the car tab's title and four icons to TabCarFragment actions through five click listeners,
 * each fixed to a position. The constructor lets mapBindings fill an eleven-slot array and passes
 * the views to the parent in its parameter order. It then builds the listeners and calls
 * invalidateAll, so the first executeBindings attaches them. One onItemClick switch turns a
 * listener's position into a single fragment method, reading the fragment at click time, so
 * replacing the fragment needs no rebind. mDirtyFlags, guarded by synchronized(this), uses bit 0x1
 * for a fragment change and 0x2 for full invalidation.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.fragments.TabCarFragment;

public class CarTabBindingImpl extends CarTabBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the five views found by id to slots 6 to 10. Slots 1 to 5 hold the tagged views
        // that get listeners, and slot 0 holds the root; the casts in the private constructor rely
        // on these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melvitra.kcwc.R.id.car_vp, 6);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.tabcar_tabBar, 7);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.car_tab_show, 8);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.msg_count, 9);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.youhui, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootView;
    /**
     * Five listeners, each bound to one position at construction; the table at the listener setup
     * shows which view gets which.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackOne;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTwo;
    @Nullable
    private final android.view.View.OnClickListener mCallbackThree;
    @Nullable
    private final android.view.View.OnClickListener mCallbackFour;
    @Nullable
    private final android.view.View.OnClickListener mCallbackFive;

    public CarTabBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root at 0, five tagged views at 1 to 5 and five id views at 6
        // to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CarTabBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (com.melvitra.kcwc.view.NoPreloadViewPager) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.melvitra.kcwc.view.audiotrack.AudioTrackTabLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clearing the tags on the slot 1 to 5 views and on the root removes the markers
        // mapBindings used to find them.
        this.tabTitle.setTag(null);
        this.tabIconOne.setTag(null);
        this.tabIconTwo.setTag(null);
        this.tabIconThree.setTag(null);
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.tabIconFour.setTag(null);
        // Links the root view back to this binding, so a later lookup through DataBindingUtil on
        // that view returns this instance.
        setRootTag(root);
        // listeners
        mCallbackOne = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        mCallbackTwo = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        mCallbackThree = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        mCallbackFour = new com.melvitra.kcwc.listener.PositionClickListener(this, 4);
        mCallbackFive = new com.melvitra.kcwc.listener.PositionClickListener(this, 5);
        // Must run after the listeners exist, because the rebind it schedules hands them to the
        // views. It also overwrites the all-ones value from the field initializer with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped and only the full-rebind
                // bit remains.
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
        // Only id 22 is accepted; any other id returns false and leaves the fragment unchanged. A
        // value under 22 that is not a TabCarFragment throws ClassCastException.
        if (22 == variableId) {
            setTabCarFragment((TabCarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabCarFragment(@Nullable TabCarFragment tabCarFragment) {
        this.tabCarFragment = tabCarFragment;
        synchronized(this) {
            // Sets only 0x1, which executeBindings never tests. A new fragment therefore schedules
            // a pass that changes no view, and clicks read the fragment straight from the field.
            mDirtyFlags |= 0x1L;
        }
        // 22 is the same id setVariable accepts, so listeners on that property hear of the change.
        notifyPropertyChanged(22);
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
            // Snapshot and clear under the lock, so a change made during binding sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabCarFragment tabCarFragment = this.tabCarFragment;

        // Example: after invalidateAll the flags are 0x2, so all five listeners are set. After
        // only setTabCarFragment they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tabTitle.setOnClickListener(mCallbackFive);
            this.tabIconOne.setOnClickListener(mCallbackFour);
            this.tabIconTwo.setOnClickListener(mCallbackOne);
            this.tabIconThree.setOnClickListener(mCallbackThree);
            this.tabIconFour.setOnClickListener(mCallbackTwo);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // With no fragment set every case does nothing. A position outside 1 to 5 matches no case
        // and is ignored.
        switch(position) {
                case 1:
                {
                    //  is tabCarFragment!=null

                    TabCarFragment tabCarFragment = this.tabCarFragment;
                    boolean tabCarFragmentJavaLangObjectNull = false;


                    tabCarFragmentJavaLangObjectNull = (tabCarFragment) != (null);
                    if (tabCarFragmentJavaLangObjectNull) {




                        tabCarFragment.searchCar();
                    }

                    break;
                }
                case 2:
                {
                    //  is tabCarFragment!=null

                    TabCarFragment tabCarFragment = this.tabCarFragment;
                    boolean tabCarFragmentJavaLangObjectNull = false;


                    tabCarFragmentJavaLangObjectNull = (tabCarFragment) != (null);
                    if (tabCarFragmentJavaLangObjectNull) {




                        tabCarFragment.refreshCurrent();
                    }

                    break;
                }
                case 3:
                {
                    //  is tabCarFragment!=null

                    TabCarFragment tabCarFragment = this.tabCarFragment;
                    boolean tabCarFragmentJavaLangObjectNull = false;


                    tabCarFragmentJavaLangObjectNull = (tabCarFragment) != (null);
                    if (tabCarFragmentJavaLangObjectNull) {




                        tabCarFragment.openMyLoveCar();
                    }

                    break;
                }
                case 4:
                {
                    //  is tabCarFragment!=null

                    TabCarFragment tabCarFragment = this.tabCarFragment;
                    boolean tabCarFragmentJavaLangObjectNull = false;


                    tabCarFragmentJavaLangObjectNull = (tabCarFragment) != (null);
                    if (tabCarFragmentJavaLangObjectNull) {




                        tabCarFragment.searchDiscounts();
                    }

                    break;
                }
                case 5:
                {
                    //  is tabCarFragment!=null

                    TabCarFragment tabCarFragment = this.tabCarFragment;
                    boolean tabCarFragmentJavaLangObjectNull = false;


                    tabCarFragmentJavaLangObjectNull = (tabCarFragment) != (null);
                    if (tabCarFragmentJavaLangObjectNull) {




                        tabCarFragment.selectCity();
                    }

                    break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
