/*
 * Concrete binding that shows a SubscribeQrCodeDialog's typeName, remark and title in codeText,
 * nameText and priceText, and hides each view whose source string is null or empty. It also makes
 * the copy icon call the dialog's dismissDialog. setItem sets bit 0x1 and invalidateAll sets 0x2;
 * executeBindings rewrites the three texts when either bit is set and attaches the click listener
 * only on 0x2. No observable fields are tracked, so onFieldChange never adds bits.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.subscribe.SubscribeQrCodeDialog;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.view.CustomTextView;

public class SubscribeQrCodeBinding2 extends SubscribeQrCodeBinding implements PositionClickListener.Callback {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.img, 6);
    }

    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    public SubscribeQrCodeBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SubscribeQrCodeBinding2(android.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount 0 matches onFieldChange always returning false; slots 0 to 4 come from
        // layout tags and slots 5 and 6 from ids, and the casts must follow the parent
        // constructor's order.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[5]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (android.support.constraint.ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
        );
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.contentLayout.setTag(null);
        this.priceText.setTag(null);
        this.copyView.setTag(null);
        setRootTag(root);

        // Source id 1 is never checked in onItemClick, since this is the only listener.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so a pending 0x1 is dropped; 0x2 alone still falls inside
            // the 0x3 mask and redraws the texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted; other ids return false.
        if (3 == variableId) {
            setItem((SubscribeQrCodeDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SubscribeQrCodeDialog item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 redraws the texts on the next pass without re-attaching the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscribeQrCodeDialog item = this.item;
        java.lang.String codeTextIdItemTypeName0 = null;
        java.lang.String itemServingCode0 = null;
        java.lang.String itemTitle0 = null;
        java.lang.String nameTextIdItemServingCode0 = null;
        boolean codeTextIsEmpty0 = false;
        boolean itemTitleIsEmpty0 = false;
        boolean itemTitleIsEmpty1 = false;
        int codeTextVisibility0 = 0;
        int nameTextVisibility0 = 0;
        int priceTextVisibility0 = 0;

        // Mask 0x3 covers both the new-item bit and the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all three strings stay null, and TextUtils.isEmpty treats null as
            // empty, so every text view is hidden.
            if (item != null) {
                // read item.typeName
                codeTextIdItemTypeName0 = item.typeName;
                // read item.remark
                itemServingCode0 = item.remark;
                // read item.title
                itemTitle0 = item.title;
            }

            // read TextUtils.isEmpty(item.typeName)
            codeTextIsEmpty0 = TextUtils.isEmpty(codeTextIdItemTypeName0);
            // read "服务码：" + (item.remark)
            nameTextIdItemServingCode0 = ("服务码：") + (itemServingCode0);
            // read TextUtils.isEmpty(item.remark)
            itemTitleIsEmpty0 = TextUtils.isEmpty(itemServingCode0);
            // read TextUtils.isEmpty(item.title)
            itemTitleIsEmpty1 = TextUtils.isEmpty(itemTitle0);
            // These branches set 0x80 or 0x40 for typeName, 0x20 or 0x10 for remark and 0x8 or 0x4
            // for title on the local copy only; mDirtyFlags is not touched.
            if ((dirtyFlags & 0x3L) != 0) {
                if (codeTextIsEmpty0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemTitleIsEmpty0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemTitleIsEmpty1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read TextUtils.isEmpty(item.typeName) ? View.GONE : View.VISIBLE
            codeTextVisibility0 = (codeTextIsEmpty0) ? (View.GONE) : (View.VISIBLE);
            // read TextUtils.isEmpty(item.remark) ? View.GONE : View.VISIBLE
            nameTextVisibility0 = (itemTitleIsEmpty0) ? (View.GONE) : (View.VISIBLE);
            // read TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE
            priceTextVisibility0 = (itemTitleIsEmpty1) ? (View.GONE) : (View.VISIBLE);
        }

        // Example: remark "A12" gives nameText the fixed prefix followed by A12 and makes it
        // VISIBLE. Remark null gives the prefix followed by the text null, but the view is GONE
        // because isEmpty(null) is true.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextIdItemServingCode0);
            this.nameText.setVisibility(nameTextVisibility0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, codeTextIdItemTypeName0);
            this.codeText.setVisibility(codeTextVisibility0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemTitle0);
            this.priceText.setVisibility(priceTextVisibility0);
        }
        // The listener is set only on a full invalidate; a new item needs no new listener because
        // onItemClick reads item at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.copyView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Any click, whatever its source id, dismisses through the current item; with no item set
        // the click does nothing.
        SubscribeQrCodeDialog item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.dismissDialog();
        }
    }
}
