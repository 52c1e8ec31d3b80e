/*
 * Concrete binding for the KoiManage layout: it finds the views, fills the fields of
 * KoiManageBinding, and routes clicks on three views to a KoiManageActivity variable. Each
 * clickable view gets a PositionClickListener built with this callback and a position number, and
 * executeBindings attaches these listeners on a full pass. onItemClick then maps the position to
 * an activity method. Because onItemClick reads this.activity when the click happens, changing the
 * activity needs no new listeners, and a click while the activity is null does nothing.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class KoiManageBindingImpl extends KoiManageBinding implements PositionClickListener.Callback {

    /**
     * The layout has no included layouts with bindings to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are the three clickable views and slot 0 is the root, all found by binding
        // tags; only the views with ids are listed here.
        sViewsWithIds.put(R.id.title_bar_text, 4);
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.quan_count_des, 6);
        sViewsWithIds.put(R.id.quan_more, 7);
        sViewsWithIds.put(R.id.quan_count, 8);
        sViewsWithIds.put(R.id.rv, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Position 1: attached to actionButton, and a click on it calls closePage.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Position 2: attached to firstImageView, and a click on it calls openBuyTicket.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public KoiManageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, numbered 0 to 9; rv, the highest id'd view, sits in slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private KoiManageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts the slots into the base constructor's order; slot 3 becomes customTextView, slot 2
        // firstImageView and slot 1 actionButton, and the three tags are cleared below.
        super(bindingComponent, root, 0
                , (com.melvitra.kcwc.view.CustomTextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.support.v7.widget.RecyclerView) bindings[9]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.support.constraint.Guideline) bindings[5]
        );
        this.customTextView.setTag(null);
        this.firstImageView.setTag(null);
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.actionButton.setTag(null);
        // Records this binding on the root so a later bind call on that root can return it.
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        // The listeners are created once and reused for the life of the binding; they hold this
        // object, not the activity.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Runs last so that the listeners exist before the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit executeBindings tests before attaching listeners, so the first pass
            // attaches them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 50 is the same id setActivity passes to notifyPropertyChanged; any other id returns
        // false.
        if (50 == variableId) {
            setActivity((com.melvitra.kcwc.friend.koi.manage.main.KoiManageActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melvitra.kcwc.friend.koi.manage.main.KoiManageActivity Activity) {
        // Only sets bit 0x1, which executeBindings does not test, so a new activity leads to a
        // pass that leaves the listeners alone. Clicks still reach the new activity because
        // onItemClick reads this field.
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change made during the pass gets
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.friend.koi.manage.main.KoiManageActivity activity = this.activity;
        // Only invalidateAll's bit 0x2 gets past this check. For example, the flags are 0x1 after
        // setActivity, and 0x1 & 0x2 = 0, so the block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.customTextView.setOnClickListener(mCallback3);
            this.firstImageView.setOnClickListener(mCallback2);
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    /**
     * Dispatches on the position each listener was built with: 1 calls closePage, 2 calls
     * openBuyTicket and 3 calls openQuanRecords; any other position does nothing.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
        switch (position) {
            case 1: {
                // Reads the field at click time, not at bind time, so the most recent setActivity
                // wins; a null activity turns the click into a no-op.
                com.melvitra.kcwc.friend.koi.manage.main.KoiManageActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.closePage();
                }
                break;
            }
            case 2: {
                com.melvitra.kcwc.friend.koi.manage.main.KoiManageActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.openBuyTicket();
                }
                break;
            }
            case 3: {
                // Position 3 belongs to customTextView, whose listener mCallback3 was attached in
                // executeBindings.
                com.melvitra.kcwc.friend.koi.manage.main.KoiManageActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.openQuanRecords();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
