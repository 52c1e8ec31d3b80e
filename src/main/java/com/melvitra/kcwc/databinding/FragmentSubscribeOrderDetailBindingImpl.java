/*
 * Drives the subscribe order detail screen from a SubscribeOrderDetailsFragment by turning four of
 * its methods into click listeners on orderTitle, orderStatus, orderPrice and submit. The layout
 * includes two other layouts, and mapBindings creates their bindings. This binding keeps the child
 * bindings orderInfo and orderActions in step: it invalidates them, asks them about pending work,
 * passes them the lifecycle owner, and runs their bindings at the end of each of its own passes.
 * setFragment sets dirty bit 0x1 and invalidateAll sets bit 0x2; executeBindings clears both under
 * the lock and refreshes all four listeners if either was set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for fragment_subscribe_order_detail. Its four buttons call the fragment:
 * orderTitle cancels the order, orderStatus opens the store on the map, orderPrice dials the
 * contact, submit shows the status.
 */
public class FragmentSubscribeOrderDetailBindingImpl extends FragmentSubscribeOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include entry is at index 0, the root, which holds both included layouts; their
        // bindings go to slots 1 and 2 of the nine-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_emptydata_exhibiton", "titlebar_image_left"},
            new int[] {1, 2},
            new int[] {R.layout.layout_emptydata_exhibiton, R.layout.titlebar_image_left});
        // The plain id'd views take slots 3 to 8, after the root and the two includes, which gives
        // the count of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.orderTitle, 4);
        sViewsWithIds.put(R.id.orderStatus, 5);
        sViewsWithIds.put(R.id.orderPrice, 6);
        sViewsWithIds.put(R.id.orderList, 7);
        sViewsWithIds.put(R.id.submit, 8);
    }

    // listeners
    private OnClickListenerImpl mFragmentCancelOrderAndroidViewViewOnClickListener;
    /**
     * Like the cancel listener field above, these are created lazily in executeBindings and then
     * reused; on each pass only their target fragment is replaced.
     */
    private OnClickListenerImpl1 mFragmentNavigateAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentContactAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentShowStatusAndroidViewViewOnClickListener;

    public FragmentSubscribeOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSubscribeOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the ConstraintLayout, becomes rootLayout, and slots 1 and 2 carry the included
        // layouts' bindings; the casts follow the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.support.constraint.Guideline) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) bindings[1]
            , (com.melvitra.kcwc.databinding.TitlebarImageLeftBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag mapBindings read on the root before this binding is stored on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full rebind here also reruns everything in
        // orderInfo and orderActions.
        orderInfo.invalidateAll();
        orderActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because executeBindings runs the
        // children.
        if (orderInfo.hasPendingBindings()) {
            return true;
        }
        if (orderActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // 0x1 marks the fragment as changed; OR keeps a pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the child bindings use the same lifecycle as this one.
        orderInfo.setLifecycleOwner(lifecycleOwner);
        orderActions.setLifecycleOwner(lifecycleOwner);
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
            // Taking and clearing the flags under the lock means a setter that runs after this
            // point gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment fragment = this.mFragment;
        android.view.View.OnClickListener fragmentCancelOrder = null;
        android.view.View.OnClickListener fragmentNavigate = null;
        android.view.View.OnClickListener fragmentContact = null;
        android.view.View.OnClickListener fragmentShowStatus = null;

        // 0x3 covers the fragment bit and the full-rebind bit, so a full rebind with no fragment
        // still runs this block and clears all four listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragment no listener is built, and the four views get null listeners
            // below, which removes their click handlers.
            if (fragment != null) {
                // read fragment::cancelOrder
                fragmentCancelOrder = (((mFragmentCancelOrderAndroidViewViewOnClickListener == null) ? (mFragmentCancelOrderAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentCancelOrderAndroidViewViewOnClickListener).setValue(fragment));
                // read fragment::navigate
                fragmentNavigate = (((mFragmentNavigateAndroidViewViewOnClickListener == null) ? (mFragmentNavigateAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentNavigateAndroidViewViewOnClickListener).setValue(fragment));
                // read fragment::contact
                fragmentContact = (((mFragmentContactAndroidViewViewOnClickListener == null) ? (mFragmentContactAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentContactAndroidViewViewOnClickListener).setValue(fragment));
                // read fragment::showStatus
                fragmentShowStatus = (((mFragmentShowStatusAndroidViewViewOnClickListener == null) ? (mFragmentShowStatusAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentShowStatusAndroidViewViewOnClickListener).setValue(fragment));
            }
            // Each view gets the listener made from the current fragment; the same cached object
            // comes back on every pass, pointed at the new target by setValue.
            this.orderTitle.setOnClickListener(fragmentCancelOrder);
            this.orderStatus.setOnClickListener(fragmentNavigate);
            this.orderPrice.setOnClickListener(fragmentContact);
            this.submit.setOnClickListener(fragmentShowStatus);
        }
        // The children run after this binding's own views, on every pass and not only when a local
        // bit is set.
        executeBindingsOn(orderInfo);
        executeBindingsOn(orderActions);
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The click target, set by setValue. setValue returns null instead of this when the target
         * is null, so a listener is only installed while it has a target.
         */
        private com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment value;

        public OnClickListenerImpl setValue(com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is ignored; the click always goes to cancelOrder on the stored
            // fragment.
            this.value.cancelOrder();
        }
    }

    /**
     * Same pattern as above, sending the click to navigate.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment value;

        public OnClickListenerImpl1 setValue(com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.navigate();
        }
    }

    /**
     * Same pattern as above, sending the click to contact.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment value;

        public OnClickListenerImpl2 setValue(com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.contact();
        }
    }

    /**
     * Same pattern as above, sending the click to showStatus.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment value;

        public OnClickListenerImpl3 setValue(com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.showStatus();
        }
    }
}
