/*
 * Binds a HomeListItem to the R.layout.item_recomend_please_play layout, writing the item's
 * content, its user's nickname, its human-readable time and its title into four TextViews; the
 * other views are only looked up. mapBindings fills a 19-slot array: slots 0 to 4 hold the root
 * and the four text views that receive data, and slots 5 to 18 are looked up by id through
 * viewsWithIds. setItem, or setVariable with id 16, sets dirty bit 1, and invalidateAll sets bit
 * 2. executeBindings takes and clears the flags under the lock and writes the texts when either
 * bit is set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.RoundRatioImageView;

public class PleasePlayItemBindingImpl extends PleasePlayItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 so the binding counts as pending from construction until the first
     * executeBindings pass.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public PleasePlayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 19 is the highest slot index (18) plus one. Adding an entry to viewsWithIds with a new
        // slot means raising this count.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, includes, viewsWithIds));
    }

    private PleasePlayItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // contentTv takes slot 4, which receives the item content. deletedTipTv is slot 9
        // and is not written here.
        super(bindingComponent, view, 0, (AvatarBadgeView) bindings[5], (ImageView) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[16], (RoundRatioImageView) bindings[10], (RelativeLayout) bindings[15], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags of the four text views that receive item data, along with the root
        // above, before the binding is attached to the view.
        this.contentTv.setTag(null);
        this.nicknameTv.setTag(null);
        this.timeTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means "rebind everything" and is separate from the item bit 1; executeBindings
            // masks with 3, so either bit causes the texts to be rewritten.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 16 is the item variable id, the same id that setItem passes to notifyPropertyChanged.
        // Any other id returns false, which tells the caller this layout does not declare that
        // variable.
        if (16 == variableId) {
            setItem((HomeListItem) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(@Nullable HomeListItem homeListItem) {
        // The item is stored before the dirty bit is set, so a pass that sees the bit also sees
        // the new item.
        this.item = homeListItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Listeners hear about the item property change first; requestRebind then schedules
        // executeBindings instead of writing the views on this call.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a setItem that arrives during this pass
            // sets a fresh bit and triggers another pass, rather than being wiped out.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeListItem homeListItem = this.item;
        // After setItem the flags are 1, so 1 & 3 = 1; after invalidateAll they are 2, giving 2;
        // with 0 nothing is written.
        long itemDirty = flags & 3;
        String nickname = null;
        String timeHuman;
        String title;
        String content;
        if (itemDirty != 0) {
            HomeUserInfo homeUserInfo;
            // With a null item all four texts become null, so a reused row has its old text
            // cleared rather than kept.
            if (homeListItem != null) {
                homeUserInfo = homeListItem.user_info;
                timeHuman = homeListItem.time_human;
                title = homeListItem.title;
                content = homeListItem.content;
            } else {
                content = null;
                homeUserInfo = null;
                timeHuman = null;
                title = null;
            }
            // The nickname stays null when the item has no user_info, which clears the nickname
            // view.
            if (homeUserInfo != null) {
                nickname = homeUserInfo.nickname;
            }
        } else {
            content = null;
            timeHuman = null;
            title = null;
        }
        // Views are touched only in dirty passes, so a pass with no dirty bits leaves their
        // current text alone.
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.contentTv, content);
            TextViewBindingAdapter.setText(this.nicknameTv, nickname);
            TextViewBindingAdapter.setText(this.timeTv, timeHuman);
            TextViewBindingAdapter.setText(this.titleTv, title);
        }
    }

    static {
        // Runs at class initialization, before any constructor calls mapBindings, and maps layout
        // ids to slots 5 to 18; these slots must match the indexes the constructor casts.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.avatarBadgeView, 5);
        viewsWithIds.put(R.id.tvTag, 6);
        viewsWithIds.put(R.id.com_moreIv, 7);
        viewsWithIds.put(R.id.flMiddle, 8);
        viewsWithIds.put(R.id.tvContentMiddle, 9);
        viewsWithIds.put(R.id.ivHorizontal, 10);
        viewsWithIds.put(R.id.tvActiveName, 11);
        viewsWithIds.put(R.id.tvActiveTime, 12);
        viewsWithIds.put(R.id.tvSign, 13);
        viewsWithIds.put(R.id.tvSignCount, 14);
        viewsWithIds.put(R.id.rlFun, 15);
        viewsWithIds.put(R.id.homecom_shareNumTv, 16);
        viewsWithIds.put(R.id.homecom_commentv, 17);
        viewsWithIds.put(R.id.homecom_liketv, 18);
    }
}
