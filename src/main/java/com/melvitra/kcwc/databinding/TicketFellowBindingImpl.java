/*
 * Binds the activity_ticketfellow layout, which embeds a button-row binding, and forwards its own
 * work to that child. Invalidation, pending checks, the lifecycle owner and each bind pass are all
 * passed on to the child. A change in the child arrives through onFieldChange as local field 0 and
 * sets bit 0x1, while invalidateAll sets bit 0x4. The activity variable is only stored, so setting
 * it schedules no work.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.ticket.manage.track.TicketFellowActivity;

public class TicketFellowBindingImpl extends TicketFellowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Four slots, the same count given to mapBindings. The view in slot 0, the root, holds one
        // include of activity_ticketfellow_buttons, and its binding goes into slot 2, which the
        // constructor passes as buttons.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"activity_ticketfellow_buttons"},
            new int[] {2},
            new int[] {R.layout.activity_ticketfellow_buttons});
        viewIdMap = new SparseIntArray();
        // The title bar and the list are found by id, in slots 1 and 3.
        viewIdMap.put(R.id.titlebar, 1);
        viewIdMap.put(R.id.rv, 3);
    }
    // dirty flags
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TicketFellowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 4, includedLayouts, viewIdMap));
    }
    private TicketFellowBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Local field count 1 reserves one observed field, id 0, which onFieldChange routes to the
        // buttons binding.
        super(bindingComponent, root_, 1
            , (TicketFellowButtonsBinding) bindings[2]
            , (RecyclerView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full rebind also redraws the included buttons.
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings is what runs
        // it.
        if (buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setActivity((TicketFellowActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable TicketFellowActivity Activity) {
        // Only stores the value, with no dirty bit, notify or rebind. executeBindings never reads
        // activity.
        this.activity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        buttons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonsChanged((TicketFellowButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onButtonsChanged(TicketFellowButtonsBinding Buttons, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true to ask for a rebind; any other id returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After the flags are cleared, the child's pending bindings run inside this same pass.
        executeBindingsOn(buttons);
    }
}
