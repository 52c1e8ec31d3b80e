/*
 * Holds the four views of the fragment_rec_org_item layout and a RecOrgViewHolder variable, and
 * offers static factories that inflate or bind that layout and cast the result to this type. An
 * implementing class supplies the views through the constructor and implements setViewHolder.
 * getViewHolder returns the value last stored, or null before any is stored.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.reorg.RecOrgViewHolder;

public abstract class RecOrgItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;

    /**
     * Views are placed by position in the order icon, nameText, descText, avatar. The two TextView
     * parameters share a type, so swapping them compiles and fills the wrong fields.
     */
    protected RecOrgItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId
        , android.widget.ImageView icon
        , android.widget.TextView nameText
        , android.widget.TextView descText
        , com.facebook.drawee.view.SimpleDraweeView avatar
    ) {
        super(bindingComponent, root, localFieldId);
        this.icon = icon;
        this.nameText = nameText;
        this.descText = descText;
        this.avatar = avatar;
    }

    // variables
    @android.databinding.Bindable
    protected RecOrgViewHolder mViewHolder;

    public abstract void setViewHolder(@Nullable RecOrgViewHolder ViewHolder);
    @Nullable
    public RecOrgViewHolder getViewHolder() {
        return mViewHolder;
    }

    @NonNull
    public static RecOrgItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() and
        // delegate to the overload that takes one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecOrgItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RecOrgItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_rec_org_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecOrgItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecOrgItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached view, with no layout parameters
        // taken from a parent.
        return (RecOrgItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_rec_org_item, null, false, bindingComponent);
    }
    public static RecOrgItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that is already inflated instead of inflating a new one. The view is expected
     * to be the root of fragment_rec_org_item.
     */
    public static RecOrgItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RecOrgItemBinding)bind(bindingComponent, view, R.layout.fragment_rec_org_item);
    }
}
