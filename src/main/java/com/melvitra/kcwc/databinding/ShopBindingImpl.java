package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.ShopActivity;

public class ShopBindingImpl extends ShopBinding  {

    @Nullable
    private static final ViewDataBinding.b_2 includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Four slots: root 0, the included tool bar 1, vp 2 and tab_layout 3. The include is
        // declared under slot 0, the root.
        includes = new ViewDataBinding.b_2(4);
        includes.a(0, new String[] {"activity_shop_tool_bar"},
                        new int[] {1}, new int[] {R.layout.activity_shop_tool_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vp, 2);
        viewsWithIds.put(R.id.tab_layout, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ShopBindingImpl(@Nullable android.databinding.k bindingComponent, @NonNull View root) {
        // This count must match the size given to includes above.
        this(bindingComponent, root, a(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ShopBindingImpl(android.databinding.k bindingComponent, View root, Object[] bindings) {
        // One local field: the tool bar binding, watched as local field 0 in a(int, Object, int).
        super(bindingComponent, root, 1
            , (TabLayout) bindings[3]
            , (ShopToolBarBinding) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        f();
    }

    @Override
    public void f() {
        synchronized(this) {
                // 0x4 is set here. 0x1 is set when the tool bar reports a change to field 0.
                mDirtyFlags = 0x4L;
        }
        // Resets the included binding too, so both bindings start a full pass together.
        toolBar.f();
        j();
    }

    @Override
    public boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the tool bar also counts as pending for this binding.
        if (toolBar.g()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (50 == variableId) {
                setActivity((ShopActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ShopActivity activity) {
        // Stores the activity without setting any dirty bit.
        this.activity = activity;
    }

    @Override
    public void a(@Nullable android.arch.lifecycle.e lifecycleOwner) {
        super.a(lifecycleOwner);
        // Hands the same argument to the included tool bar binding after the super call.
        this.toolBar.a(lifecycleOwner);
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((ShopToolBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field 0 of the tool bar sets a bit here. Any other field id returns false.
     */
    private boolean onChangeToolBar(ShopToolBarBinding ToolBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on every pass, whatever bits the snapshot held.
        a(toolBar);
    }
}
