/*
 * Concrete binding for layout_testact that turns five button clicks into calls on the bound
 * TestActivity. The constructor maps twelve view slots and clears the tags of the root and
 * buttons. It then creates one PositionClickListener per button, with this binding as callback and
 * ids 1 to 5, and marks a full rebind pending. executeBindings attaches those listeners on a full
 * rebind, while onItemClick reads mActivity at click time and dispatches on the id. setActivity
 * stores the activity, marks its bit and requests a rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.TestActivity;
import com.melvitra.kcwc.listener.PositionClickListener;

public class TestActivityBindingImpl extends TestActivityBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.support.constraint.ConstraintLayout mRoot;
    /**
     * The listeners are built once in the constructor and never replaced. The digit in each name
     * matches both its source id and its button, so mCallback1 goes on mButtonOne.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 6 to 11 are found by id. The root (slot 0) and the buttons (slots 1 to 5) are
        // missing from this table; they are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.test_rv, 6);
        sViewsWithIds.put(R.id.edit0, 7);
        sViewsWithIds.put(R.id.edit2, 8);
        sViewsWithIds.put(R.id.seek_back, 9);
        sViewsWithIds.put(R.id.text, 10);
        sViewsWithIds.put(R.id.loading_more_root, 11);

    }





    public TestActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, five buttons and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TestActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
        // Example of the slot mapping: os[1] becomes mButtonOne, and os[11], loading_more_root,
        // becomes mFrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) os[2]
            , (android.widget.EditText) os[7]
            , (android.widget.EditText) os[8]
            , (android.widget.FrameLayout) os[11]
            , (android.widget.Button) os[4]
            , (android.widget.Button) os[3]
            , (android.widget.Button) os[5]
            , (android.widget.SeekBar) os[9]
            , (android.widget.Button) os[1]
            , (android.support.v7.widget.RecyclerView) os[6]
            , (android.widget.TextView) os[10]
        );
        this.mButtonTwo.setTag(null);
        this.mButtonFour.setTag(null);
        this.mRoot = (android.support.constraint.ConstraintLayout) os[0];
        mRoot.setTag(null);
        this.mButtonThree.setTag(null);
        this.mButtonFive.setTag(null);
        this.mButtonOne.setTag(null);
        setRootTag(root);
        // Each listener is given this binding as callback and a fixed source id. The ids must
        // match the cases in onItemClick, or a click reaches no case.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 5);

        // Runs last, so the full-rebind bit is set only after all five listeners exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag layout: 0x2 means a full rebind and 0x1 means mActivity changed. Assigning 0x2
            // drops a pending 0x1, which does no harm because both bits lead to the same work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction, invalidateAll or setActivity, until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 50 is the activity variable, the same id setActivity passes to notifyPropertyChanged.
        // Other ids return false without storing anything.
        if (50 == variableId) {
            setActivity((TestActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable TestActivity Activity) {
        // The field is written before the flag is set, so a rebind that sees bit 0x1 finds the new
        // activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 50 about the change, then schedules a rebind.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags inside one lock keeps them in step with invalidateAll
            // and setActivity on other threads.
            mDirtyFlags = 0;
        }
        TestActivity activity = mActivity;
        // Listeners are set only when bit 0x2 is present. Example: setActivity(a) on a clean
        // binding leaves the flags at 0x1, and 0x1 & 0x2 is 0, so the listeners stay as they were.
        // That is enough, because onItemClick reads mActivity at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mButtonTwo.setOnClickListener(mCallback2);
            this.mButtonFour.setOnClickListener(mCallback4);
            this.mButtonThree.setOnClickListener(mCallback3);
            this.mButtonFive.setOnClickListener(mCallback5);
            this.mButtonOne.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        TestActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



            // Dispatches on the source id: 1 calls incrementCounter, 2 resetTestState, 3
            // setCommonFlagOn, 4 openMainActivity and 5 markOtherTestOpened. Any other id falls
            // through and does nothing.
            switch (sourceId) {
                case 1: {

                    // A click made before setActivity, or after setActivity(null), is dropped
                    // silently.
                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {



                        activity.incrementCounter();
                    }
                    break;
                }
                case 2: {

                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {



                        activity.resetTestState();
                    }
                    break;
                }
                case 3: {

                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {



                        activity.setCommonFlagOn();
                    }
                    break;
                }
                case 4: {

                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {



                        activity.openMainActivity();
                    }
                    break;
                }
                case 5: {

                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {



                        activity.markOtherTestOpened();
                    }
                    break;
                }
            }
    }
}
