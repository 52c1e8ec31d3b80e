/*
 * Binds a ListBean's nickname to a TextView in item_win_lottery. setListBean stores the bean,
 * raises dirty bit 0x1 and asks for a rebind. executeBindings later copies and clears the flags
 * under the lock, reads the nickname and writes it to the text view. invalidateAll raises bit 0x2,
 * which the same 0x3 mask also catches, so a full refresh and a changed bean take the same path.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel;

public class ItemWinLotteryBindingImpl extends ItemWinLotteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // item_cover is found by id at slot 2. Slot 1 is the nickname TextView, located by its
        // binding tag, and slot 0 is the root, hence 3 slots.
        sViewsWithIds.put(R.id.item_cover, 2);
    }
    // bit 0x1: listBean changed, bit 0x2: all bindings invalidated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nicknameView;

    public ItemWinLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slots 0 to 2, the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWinLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Kept private because only this class writes to it; its binding tag is cleared like the
        // root's.
        this.nicknameView = (android.widget.TextView) bindings[1];
        this.nicknameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, which loses nothing because 0x2 passes the same 0x3
                // mask.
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
        // Id 53 is the same id setListBean reports. Any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (53 == variableId) {
            setListBean((LotteryJoinMembersModel.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListBean(@Nullable LotteryJoinMembersModel.ListBean ListBean) {
        // Null is allowed and leads to a null nickname at the next pass.
        this.listBean = ListBean;
        synchronized(this) {
            // Set under the lock so it cannot race with executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that property 53 changed before the rebind is requested.
        notifyPropertyChanged(53);
        super.requestRebind();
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
            // Copying and clearing together means a setListBean call that arrives during this pass
            // raises its bit again for another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listBean
        LotteryJoinMembersModel.ListBean listBean = this.listBean;
        // listBean.nickname
        String listBeanNickname = null;

        // Mask 0x3 covers both bits: flags of 0x1 after setListBean, or 0x2 after invalidateAll,
        // both pass, while 0 skips the read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, listBeanNickname stays null and the text view is given null.
                if (listBean != null) {
                    // read listBean.nickname
                    listBeanNickname = listBean.nickname;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as the read above, so the text is written whenever the nickname
            // was read, including the null case.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, listBeanNickname);
        }
    }
}
