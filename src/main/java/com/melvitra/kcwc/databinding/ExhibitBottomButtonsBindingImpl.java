/*
 * Connects six views of the bottom bar to the ExhibitActionsHolder held in bottomView. The
 * constructor finds the views with mapBindings and builds one PositionClickListener per button,
 * each with this object as callback and a distinct number, then schedules a first pass.
 * executeBindings attaches those listeners only when the full-rebind bit 0x2 is set. A click comes
 * back through onItemClick, which switches on that number and calls the matching holder method.
 * Because bottomView is read at click time, setBottomView needs no listener reattachment.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.exhibition.detail.views.ExhibitActionsHolder;

public class ExhibitBottomButtonsBindingImpl extends ExhibitBottomButtonsBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Slots 7 to 9 are found by these resource ids; slots 1 to 6, the six clickable views, are
     * located by their tags, and slot 0 is the root, ten slots in all.
     */
    static
    {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.center_line, 7);
        viewsWithIds.put(R.id.comment_numbers, 8);
        viewsWithIds.put(R.id.exhibition_isClose_btn, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener followListener;
    @Nullable
    private final android.view.View.OnClickListener tertiaryListener;
    @Nullable
    private final android.view.View.OnClickListener closeListener;
    @Nullable
    private final android.view.View.OnClickListener favoriteListener;
    @Nullable
    private final android.view.View.OnClickListener primaryListener;
    @Nullable
    private final android.view.View.OnClickListener secondaryListener;

    public ExhibitBottomButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private ExhibitBottomButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (Guideline) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[6]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[4]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[5]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[9]
            , (TextView) bindings[3]
            );
        // Tags are cleared only on slots 0 to 6; the views at 7 to 9 were matched by id and are
        // left as they are.
        this.secondaryButton.setTag(null);
        this.primaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.followButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        followListener = new PositionClickListener(this, 5);
        tertiaryListener = new PositionClickListener(this, 6);
        closeListener = new PositionClickListener(this, 3);
        favoriteListener = new PositionClickListener(this, 4);
        primaryListener = new PositionClickListener(this, 1);
        secondaryListener = new PositionClickListener(this, 2);
        // Runs after the dirtyFlags initializer, so the flags end up exactly 0x2 and the first
        // pass attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; this assignment also drops the bottomView bit 0x1,
                // which loses nothing because executeBindings tests only 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted, and it is routed to setBottomView; for any other id
        // nothing is stored and false is returned.
        if (50 == variableId) {
            setBottomView((ExhibitActionsHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomView(@Nullable ExhibitActionsHolder bottomView) {
        this.bottomView = bottomView;
        // Marks the bottomView bit under the lock, then notifies property observers and schedules
        // a pass; that pass leaves the listeners alone unless 0x2 is also set.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields and nothing to mark.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step; after construction the copy is 0x2
        // and all six setOnClickListener calls run, while after a later setBottomView it is 0x1
        // and they are skipped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
                com.melvitra.kcwc.see.exhibition.detail.views.ExhibitActionsHolder bottomView = this.bottomView;
        if ((dirtyFlags & 0x2L) != 0) {

            this.secondaryButton.setOnClickListener(secondaryListener);
            this.primaryButton.setOnClickListener(primaryListener);
            this.tertiaryButton.setOnClickListener(tertiaryListener);
            this.favoriteButton.setOnClickListener(favoriteListener);
            this.followButton.setOnClickListener(followListener);
            this.closeButton.setOnClickListener(closeListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bottomView != null
        boolean bottomViewJavaLangObjectNull = false;
        // bottomView
        com.melvitra.kcwc.see.exhibition.detail.views.ExhibitActionsHolder bottomView = this.bottomView;



        // bottomView was copied into a local first, so a setBottomView from another thread cannot
        // make it null between this check and the call; with a null holder every click is ignored.
        bottomViewJavaLangObjectNull = (bottomView) != (null);
        // 5 (followButton) calls applyTicket, 6 (tertiaryButton) buyTicket, 3 (closeButton) share,
        // 4 (favoriteButton) openDetail, 1 (primaryButton) openComments and 2 (secondaryButton)
        // toggleFavorite; any other number does nothing.
        switch(sourceId) {
            case 5: {

                if (bottomViewJavaLangObjectNull) {
                    bottomView.applyTicket();
                }
                break;
            }
            case 6: {

                if (bottomViewJavaLangObjectNull) {
                    bottomView.buyTicket();
                }
                break;
            }
            case 3: {

                if (bottomViewJavaLangObjectNull) {
                    bottomView.share();
                }
                break;
            }
            case 4: {

                if (bottomViewJavaLangObjectNull) {
                    bottomView.openDetail();
                }
                break;
            }
            case 1: {

                if (bottomViewJavaLangObjectNull) {
                    bottomView.openComments();
                }
                break;
            }
            case 2: {

                if (bottomViewJavaLangObjectNull) {
                    bottomView.toggleFavorite();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomView
        flag 1 (0x2L): null
    flag mapping end*/
}
