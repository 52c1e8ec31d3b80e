/*
 * Concrete binding for the auth tip layout that finds the views, routes five button clicks to the
 * current AuthBookFragment and rebinds through a dirty-bit mask. The constructor maps the view
 * tree into a 24-slot array, passes those views to AuthTipBinding, creates one
 * PositionClickListener per button with source ids 1 to 5, then calls invalidateAll. invalidateAll
 * and setFragment set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the mask under the lock and, when bit 0x2 is set, attaches the listeners. onItemClick
 * reads the fragment field at click time, so a later setFragment changes the click target without
 * reattaching listeners.
 */
package com.melvitra.kcwc.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.authbook.AuthBookFragment;
import com.melvitra.kcwc.view.CustomTextView;

public class AuthTipBindingImpl extends AuthTipBinding implements PositionClickListener.Callback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids fill slots 6 to 23 of the bindings array. Slots 1 to 5 come from the views'
     * layout binding tags and slot 0 is the root, which is why mapBindings is given 24 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar_text, 6);
        sViewsWithIds.put(R.id.top_line, 7);
        sViewsWithIds.put(R.id.scroll, 8);
        sViewsWithIds.put(R.id.org_name, 9);
        sViewsWithIds.put(R.id.des, 10);
        sViewsWithIds.put(R.id.tip, 11);
        sViewsWithIds.put(R.id.cover, 12);
        sViewsWithIds.put(R.id.tip0, 13);
        sViewsWithIds.put(R.id.thread_name, 14);
        sViewsWithIds.put(R.id.content_bg, 15);
        sViewsWithIds.put(R.id.name_top, 16);
        sViewsWithIds.put(R.id.xieyi, 17);
        sViewsWithIds.put(R.id.xieyi_content, 18);
        sViewsWithIds.put(R.id.name_bottom, 19);
        sViewsWithIds.put(R.id.lti, 20);
        sViewsWithIds.put(R.id.lbi, 21);
        sViewsWithIds.put(R.id.rti, 22);
        sViewsWithIds.put(R.id.rbi, 23);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Each listener is built once in the constructor and kept for the binding's life. The number
     * in a field name does not match its source id: mCallback8 carries 1 and mCallback12 carries
     * 5.
     */
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback9;
    // variables
    private long mDirtyFlags = -1;

    public AuthTipBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and puts each tagged or id-listed view into its slot of a
        // 24-element array. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private AuthTipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass assigns by position, so the arguments must follow its parameter order.
        // localFieldCount is 0 because no observable fields are registered, which matches
        // onFieldChange returning false for every change.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[4]//primaryButton
                , (CustomTextView) bindings[15]//contentText
                , (SimpleDraweeView) bindings[12]//coverImage
                , (CustomTextView) bindings[3]//confirmButton
                , (TextView) bindings[10]//inviteText
                , (TextView) bindings[5]//rejectButton
                , (ImageView) bindings[20]//leftTopIcon
                , (ImageView) bindings[21]//leftBottomIcon
                , (View) bindings[19]//nameBottom
                , (View) bindings[16]//nameTop
                , (TextView) bindings[9]//greetingText
                , (ImageView) bindings[23]//rightBottomIcon
                , (ImageView) bindings[22]//rightTopIcon
                , (NestedScrollView) bindings[8]//scrollView
                , (TextView) bindings[14]//titleText
                , (TextView) bindings[11]//tip
                , (TextView) bindings[13]//tip0
                , (TextView) bindings[2]//secondaryButton
                , (ImageButton) bindings[1]//closeButton
                , (TextView) bindings[6]//titleBarText
                , (Guideline) bindings[7]//topLine
                , (TextView) bindings[17]//xieyi
                , (TextView) bindings[18]//xieyi_content
        );

        // The buttons in slots 1 to 5 and the root were located through layout binding tags.
        // Clearing those tags leaves each view's tag free for other use.
        this.primaryButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rejectButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.closeButton.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new PositionClickListener(this, 3);
        // The listeners are created after super() returns so that this binding can be passed as
        // the callback. Source ids are: 1 close, 2 secondary, 3 confirm, 4 primary, 5 reject.
        mCallback11 = new PositionClickListener(this, 4);
        mCallback8 = new PositionClickListener(this, 1);
        mCallback12 = new PositionClickListener(this, 5);
        mCallback9 = new PositionClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it. 0x2 already covers all the work 0x1
            // would cause, and assigning it also clears the initial value of -1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setFragment or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is recognised. Any other id leaves the binding unchanged and returns
        // false. A non-null value of the wrong type throws ClassCastException at the cast.
        if (50 == variableId) {
            setFragment((AuthBookFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable AuthBookFragment fragment) {

        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x1 marks the fragment as changed. executeBindings has no work tied to this bit,
            // because clicks read the field directly.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 50 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the mask under the lock means a setFragment or invalidateAll
            // made during binding sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthBookFragment fragment = this.fragment;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind. Example: after construction the mask is 0x2, so the
            // listeners attach. A later setFragment on its own gives 0x1, and this block is
            // skipped.
            this.primaryButton.setOnClickListener(mCallback11);
            this.confirmButton.setOnClickListener(mCallback10);
            this.rejectButton.setOnClickListener(mCallback12);
            this.secondaryButton.setOnClickListener(mCallback9);
            this.closeButton.setOnClickListener(mCallback8);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View v) {

        // sourceId is the number given to each listener in the constructor; an id outside 1 to 5
        // does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                AuthBookFragment fragment = this.fragment;


                // A click before setFragment, or after null was set, is ignored rather than
                // throwing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull_1 = false;
                // fragment
                AuthBookFragment fragment_1 = this.fragment;


                fragmentJavaLangObjectNull_1 = (fragment_1) != (null);
                if (fragmentJavaLangObjectNull_1) {


                    // secondaryButton (id 2) and confirmButton (id 3) both end in accept().
                    fragment_1.accept();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull_2 = false;
                // fragment
                AuthBookFragment fragment_2 = this.fragment;


                fragmentJavaLangObjectNull_2 = (fragment_2) != (null);
                if (fragmentJavaLangObjectNull_2) {


                    fragment_2.accept();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull_3 = false;
                // fragment
                AuthBookFragment fragment_3 = this.fragment;


                fragmentJavaLangObjectNull_3 = (fragment_3) != (null);
                if (fragmentJavaLangObjectNull_3) {


                    // Reached from primaryButton, which carries id 4.
                    fragment_3.openRoadBook();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull_4 = false;
                // fragment
                AuthBookFragment fragment_4 = this.fragment;


                fragmentJavaLangObjectNull_4 = (fragment_4) != (null);
                if (fragmentJavaLangObjectNull_4) {


                    // Reached from rejectButton, which carries id 5.
                    fragment_4.reject();
                }
                break;
            }
        }
    }
}
