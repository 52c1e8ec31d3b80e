/*
 * Binds the check-in screen. It locates every view of activity_certificate_checkin by index,
 * builds the three included child bindings, and wires the back, close and function buttons to the
 * bound CheckinActivity. Shared state is mDirtyFlags, a bit set guarded by synchronized(this).
 * Setters and change callbacks OR bits into it and request a rebind. executeBindings later
 * snapshots and clears the bits, attaches listeners when needed, then runs each child's pending
 * bindings. A click reaches onItemClick with the id of the listener that fired, and onItemClick
 * forwards it to the activity when one is set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class CertificateCheckinActivityBindingImpl extends CertificateCheckinActivityBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 slots, one for each index mapBindings can fill: 0 is the root, 1 the content layout,
        // 2 to 4 the three buttons found by tag, 6 to 8 the included layouts, and 5 plus 9 to 22
        // the ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The includes sit under the view at index 1. Their bindings land at indices 6, 7 and 8,
        // in the same order as the layout names and layout ids.
        sIncludes.setIncludes(1, 
            new String[] {"activity_certificate_checkin_type", "activity_certificate_checkin_apply_list", "activity_certificate_checkin_privilege"},
            new int[] {6, 7, 8},
            new int[] {R.layout.activity_certificate_checkin_type, R.layout.activity_certificate_checkin_apply_list, R.layout.activity_certificate_checkin_privilege});
        // Maps view ids to slots for views that carry no binding tag. For example, R.id.img goes
        // to index 10, which the constructor casts to the SimpleDraweeView passed as
        // certificateImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.img, 10);
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.webView, 12);
        sViewsWithIds.put(R.id.errorLayout, 13);
        sViewsWithIds.put(R.id.opStatus, 14);
        sViewsWithIds.put(R.id.desc1, 15);
        sViewsWithIds.put(R.id.desc2, 16);
        sViewsWithIds.put(R.id.functionBtn, 17);
        sViewsWithIds.put(R.id.successLayout, 18);
        sViewsWithIds.put(R.id.ticketDescWebView, 19);
        sViewsWithIds.put(R.id.bottomLayout, 20);
        sViewsWithIds.put(R.id.tool_bar_bg, 21);
        sViewsWithIds.put(R.id.tv_title, 22);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10
     * before any pass runs.
     */
    private long mDirtyFlags = -1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CertificateCheckinActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the 23-slot array that the
        // private constructor casts field by field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CertificateCheckinActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of locally observed objects, matching the three cases in onFieldChange.
        // Each cast relies on the index map above: for example, index 2 is the function button and
        // index 7 is the apply-list child binding.
        super(bindingComponent, root, 3
            , (ActivityCertificateCheckinApplyListBinding) bindings[7]
            , (RelativeLayout) bindings[20]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (Button) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[13]
            , (Button) bindings[17]
            , (SimpleDraweeView) bindings[10]
            , (ListView) bindings[11]
            , (ImageView) bindings[14]
            , (CertificateCheckinPrivilegeBinding) bindings[8]
            , (ScrollView) bindings[9]
            , (LinearLayout) bindings[18]
            , (WebView) bindings[19]
            , (View) bindings[5]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[22]
            , (CertificateCheckinTypeBinding) bindings[6]
            , (WebView) bindings[12]
            );
        // Clears the binding tags these views carried so they can be located, once mapping no
        // longer needs them.
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.functionButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);

        // Stores this binding on the root view so that later lookups for that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        // The listeners are built once, each with this binding as its Callback and a fixed id: 1
        // for the function button, 2 for back, 3 for close. onItemClick switches on that id, and
        // rebinding never replaces the listeners.
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Sets bit 0x10 so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. 0x10 is the only bit executeBindings tests, so
                // earlier bits add nothing.
                mDirtyFlags = 0x10L;
        }
        // The included children are invalidated as well. Because they are contained, their rebind
        // requests travel through this parent.
        typeLayout.invalidateAll();
        applyListLayout.invalidateAll();
        privilegeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or any included child still has dirty flags.
            // The first dirty one found ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (typeLayout.hasPendingBindings()) {
            return true;
        }
        if (applyListLayout.hasPendingBindings()) {
            return true;
        }
        if (privilegeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted. Any other id returns false so the caller learns the
        // variable was not used.
        if (50 == variableId) {
            setActivity((com.melvitra.kcwc.certificate.CheckinActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melvitra.kcwc.certificate.CheckinActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Marks the activity bit, so flags of 0x10 become 0x18. The listeners need no
            // re-attaching because onItemClick reads the activity field when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property-change callbacks of field 50 before the rebind is scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to each included child so they follow the same lifecycle as this
        // binding.
        typeLayout.setLifecycleOwner(lifecycleOwner);
        applyListLayout.setLifecycleOwner(lifecycleOwner);
        privilegeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 stand for the privilege, type and apply-list children. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePrivilege((com.melvitra.kcwc.databinding.CertificateCheckinPrivilegeBinding) object, fieldId);
            case 1 :
                return onChangeType((com.melvitra.kcwc.databinding.CertificateCheckinTypeBinding) object, fieldId);
            case 2 :
                return onChangeApplyList((com.melvitra.kcwc.databinding.ActivityCertificateCheckinApplyListBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangePrivilege(com.melvitra.kcwc.databinding.CertificateCheckinPrivilegeBinding Privilege, int fieldId) {
        // Only a whole-object change (field id 0) sets bit 0x1 and asks for a rebind. Specific
        // property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(com.melvitra.kcwc.databinding.CertificateCheckinTypeBinding Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplyList(com.melvitra.kcwc.databinding.ActivityCertificateCheckinApplyListBinding ApplyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so bits set by another thread
            // while the views update are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.certificate.CheckinActivity activity = this.activity;
        // Listeners are attached only after a full invalidation. They never change, so passes
        // triggered only by setActivity or a child change skip this step.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(mCallback2);
            this.closeButton.setOnClickListener(mCallback3);
            this.functionButton.setOnClickListener(mCallback1);
        }
        // Children run after the parent's own work. Each one executes only if it has pending
        // bindings.
        executeBindingsOn(typeLayout);
        executeBindingsOn(applyListLayout);
        executeBindingsOn(privilegeLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
    // localize variables for thread safety
        // activity
        com.melvitra.kcwc.certificate.CheckinActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // Reading the activity once into a local means the null test and the call use the same
        // reference even if setActivity runs in between. With no activity, the click is dropped.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            // Example: a tap on backButton fires mCallback2, so callbackId 2 calls
            // onBackButtonClick. An id with no matching case does nothing.
            switch(callbackId) {
                case 1: {
                    activity.onFunctionButtonClick();
                    break;
                }
                case 2: {
                    activity.onBackButtonClick();
                    break;
                }
                case 3: {
                    activity.onCloseButtonClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): privilege
        flag 1 (0x2L): type
        flag 2 (0x4L): applyList
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
