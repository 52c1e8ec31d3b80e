/*
 * Binds a topic item layout and wires one click on its ConstraintLayout root to a handler object;
 * it is the concrete class behind ActivityCarDiscoveyDetailTopicBinding. The constructor creates a
 * PositionClickListener with id 1 that calls back into onItemClick, and the first binding pass,
 * flagged by bit 0x2, installs it on the root. setHandler only stores the handler and sets bit
 * 0x1. The click path reads the field when a click happens, so replacing the handler needs no
 * rebinding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class TopicItemBindingImpl extends ActivityCarDiscoveyDetailTopicBinding implements PositionClickListener.Callback {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topic_name, 1);
        sViewsWithIds.put(R.id.topic_show_tip, 2);
        sViewsWithIds.put(R.id.topic_icon, 3);
        sViewsWithIds.put(R.id.moto, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    public TopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the ConstraintLayout root and slots 1 to 4 come from the id map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private TopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.topicLayout.setTag(null);
        setRootTag(root);
        this.itemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 50 is accepted and routed to setHandler; any other id returns false,
        // telling the caller the variable was not consumed.
        if (50 == variableId) {
            setHandler((com.melvitra.kcwc.cardiscovery.detail.view.HelpBuyHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.melvitra.kcwc.cardiscovery.detail.view.HelpBuyHolder Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.melvitra.kcwc.cardiscovery.detail.view.HelpBuyHolder Handler = handler;

        // Bit 0x2 is set only by invalidateAll, so the listener is attached once per full
        // invalidation and not on each handler change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.topicLayout.setOnClickListener(itemClickListener);
        }
    }

        @Override
        public final void onItemClick(int position, android.view.View view) {
            // Reads the field at click time, so a click before any handler is set, or after it is
            // set to null, is ignored. The position is not checked because the only listener
            // created uses id 1.
            com.melvitra.kcwc.cardiscovery.detail.view.HelpBuyHolder currentHandler = handler;
            boolean handlerNotNull = currentHandler != null;
            if (handlerNotNull) {
                currentHandler.openTopicDetail();
            }
        }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
