/*
 * Builds the concrete binding for activity_modify_phone. A static table gives five view ids slots
 * 1 to 5, mapBindings fills a 6-slot array with the root at 0, and the constructor casts those
 * slots into the parent's fields in its parameter order. setVariable accepts one id, 50, and
 * passes the value to setActivity, which stores it in the inherited activity field. The dirty
 * flags record a pending bind, and executeBindings clears them without touching the views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.setting.SetpwdVercodeActivity;

public class ModifyPhoneBindingImpl extends ModifyPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        // For example, R.id.pwdone at slot 4 becomes pwdOne and R.id.pwdonetwo at slot 5 becomes
        // pwdTwo, both cast to EditText in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_back, 1);
        sViewsWithIds.put(R.id.title_bar_text, 2);
        sViewsWithIds.put(R.id.title_function_btn, 3);
        sViewsWithIds.put(R.id.pwdone, 4);
        sViewsWithIds.put(R.id.pwdonetwo, 5);
    }

    private long dirtyFlags = -1;

    public ModifyPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root slot plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ModifyPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (ImageButton) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true, and requestRebind then
                // schedules executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 is accepted, and the value is cast to SetpwdVercodeActivity, so another type
        // under that id throws ClassCastException. Any other id returns false and stores nothing.
        if (50 == variableId) {
            setActivity((SetpwdVercodeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable SetpwdVercodeActivity Activity) {
        // Assigns the reference only; no dirty bit is set and no rebind is requested.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock; no view reads activity here, so a pass
        // changes no widget.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
