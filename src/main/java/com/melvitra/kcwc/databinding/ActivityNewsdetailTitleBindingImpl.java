/*
 * Concrete binding for the news detail title layout. The constructor fills five slots from the
 * view tree: the root by its marker tag and the four text views by ID. It passes them to
 * ActivityNewsdetailTitleBinding and requests a first pass. With no includes and no observed
 * fields, executeBindings only clears the dirty bits.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.exhibition.ExhibitNewsDetailActivity;

public class ActivityNewsdetailTitleBindingImpl extends ActivityNewsdetailTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS_WITH_IDS;
    static {
        // The layout has no includes, so mapBindings receives null here.
        INCLUDES = null;
        SPARSE_VIEWS_WITH_IDS = new SparseIntArray();
        // These slots decide which TextView reaches which field: slot 1 becomes articleTitle, 2
        // articleAuthor, 3 clickNum and 4 articleDate, matching the casts in the constructor.
        SPARSE_VIEWS_WITH_IDS.put(R.id.article_titletv, 1);
        SPARSE_VIEWS_WITH_IDS.put(R.id.article_authortv, 2);
        SPARSE_VIEWS_WITH_IDS.put(R.id.click_numtv, 3);
        SPARSE_VIEWS_WITH_IDS.put(R.id.article_datetv, 4);
    }
    /**
     * All bits start set, so the binding reads as pending until the first pass clears them.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewsdetailTitleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_VIEWS_WITH_IDS));
    }
    private ActivityNewsdetailTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the marker tag that mapBindings used to find the root.
        this.articleRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, discarding the all-ones starting value.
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
        // Only id 50 is accepted. The value is cast without a check, so a non-activity object
        // throws ClassCastException.
        if (50 == variableId) {
            setActivity((ExhibitNewsDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ExhibitNewsDetailActivity Activity) {
        // No dirty bit is set and no rebind is requested here.
        this.activity = Activity;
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
            // The bits are taken and cleared under the lock. Nothing reads them afterward, because
            // no view here depends on a bound value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
