/*
 * Connects the check-in success layout to a CheckInSuccessFragment, making the back button and the
 * title click targets that forward to the fragment. The constructor maps ten views, clears the
 * tags it found them by and calls invalidateAll. That sets the full-rebind bit and schedules
 * executeBindings, which attaches the two PositionClickListener instances. A click reaches
 * onItemClick, which picks close() or dismissAndFinish() by index and reads the fragment field
 * only at that moment, so the fragment may be set before or after the first pass. mDirtyFlags is
 * the state shared between the setter and the binding pass, and it is read and written under the
 * binding's own lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.ticket.CheckInSuccessFragment;
import com.melvitra.kcwc.view.posts.NestedWebView;

public class CheckInSuccessBindingImpl extends CheckInSuccessBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2 are absent because those views
     * carry binding tags, and mapBindings finds them by tag instead.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.root, 3);
        viewsWithIds.put(R.id.title_bar_text, 4);
        viewsWithIds.put(R.id.top_line, 5);
        viewsWithIds.put(R.id.image, 6);
        viewsWithIds.put(R.id.top_title, 7);
        viewsWithIds.put(R.id.layout_tip_text, 8);
        viewsWithIds.put(R.id.tv_path_tip, 9);
    }
    @NonNull
    private final NestedScrollView rootScrollView;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;

    public CheckInSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus nine child views in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private CheckInSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (NestedWebView) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (ImageButton) bindings[1]
            , (TextView) bindings[4]
            , (Guideline) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        // The layout tags were needed only by mapBindings, and clearing them leaves each view's
        // tag free for other code.
        this.title.setTag(null);
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.backButton.setTag(null);
        // Stores this binding on the root view so the library can hand back the same binding for
        // that view later.
        setRootTag(root);
        // The title gets index 2 and the back button index 1 (see executeBindings); in
        // onItemClick, case 2 calls dismissAndFinish() and case 1 calls close().
        secondClickListener = new PositionClickListener(this, 2);
        firstClickListener = new PositionClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass installs
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped because the full
                // rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it here;
        // executePendingBindings can force the pass at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted. Any other id returns false and stores nothing, and a
        // value of the wrong type under id 50 fails the cast with ClassCastException.
        if (50 == variableId) {
            setCheckInSuccessFragment((CheckInSuccessFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckInSuccessFragment(@Nullable CheckInSuccessFragment CheckInSuccessFragment) {
        // The field is written before the lock is taken; only the flag update is guarded.
        this.checkInSuccessFragment = CheckInSuccessFragment;
        synchronized(this) {
            // Bit 0x1 alone changes no view, because the click handler reads
            // this.checkInSuccessFragment at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for property 50, then schedules a pass.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so no observable fields are tracked and
        // there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckInSuccessFragment checkInSuccessFragment = this.checkInSuccessFragment;
        // Listeners are attached only on a full rebind. For example, after the constructor the
        // flags are 0x2, so the first pass sets both listeners; a later setCheckInSuccessFragment
        // call leaves only 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.title.setOnClickListener(secondClickListener);
            this.backButton.setOnClickListener(firstClickListener);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Index 1 belongs to the back button's listener and index 2 to the title's, as wired in
        // the constructor and executeBindings.
        switch(index) {
            case 1: {
                CheckInSuccessFragment checkInSuccessFragment = this.checkInSuccessFragment;
                boolean checkInSuccessFragmentJavaLangObjectNull = false;

                checkInSuccessFragmentJavaLangObjectNull = (checkInSuccessFragment) != (null);
                // If no fragment has been set, the click does nothing.
                if (checkInSuccessFragmentJavaLangObjectNull) {
                    checkInSuccessFragment.close();
                }
                break;
            }
            case 2: {
                CheckInSuccessFragment checkInSuccessFragment = this.checkInSuccessFragment;
                boolean checkInSuccessFragmentJavaLangObjectNull = false;

                checkInSuccessFragmentJavaLangObjectNull = (checkInSuccessFragment) != (null);
                if (checkInSuccessFragmentJavaLangObjectNull) {
                    checkInSuccessFragment.dismissAndFinish();
                }
                break;
            }
        }
    }

    // bit 0x1: fragment changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
