/*
 * Implements the contact-us binding, whose only direct binding is a click listener on the sales
 * title that calls the fragment's showSendDialog. A dirty mask tracks the header block (0x1), the
 * sales list (0x2), the fragment (0x8) and a full refresh (0x10). invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to both included bindings, and executeBindings
 * runs their pending work after its own step. The listener is attached only on a full refresh and
 * looks up the fragment when a click arrives, so changing the fragment needs no new listener.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.contactus.ContactUsFragment;
import com.melvitra.kcwc.see.shop.contactus.view.MsgListViewHolder;

public class ShopContactUsBindingImpl extends ShopContactUsBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Eight binding slots; the LinearLayout in slot 1 includes the header layout into slot 3 and
    // the sales list layout into slot 4.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, new String[] {"fragment_shop_orgcar_head", "fragment_shop_contact_us_sales_list"}, new int[] {3, 4}, new int[] {R.layout.fragment_shop_orgcar_head, R.layout.fragment_shop_contact_us_sales_list});
  }

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The app bar, voucher title and message list are found by id into slots 5, 6 and 7; slot 6 is
    // passed to the constructor as footerText.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_app_bar, 5);
    sViewsWithIds.put(R.id.voucher_title, 6);
    sViewsWithIds.put(R.id.msg_rv, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  public ShopContactUsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ShopContactUsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: id 0 is the header block and id 1 the sales list, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.melvitra.kcwc.databinding.FragmentShopOrgcarHeadBinding) bindings[3]
        , (android.support.v4.widget.NestedScrollView) bindings[5]
        , (android.support.design.widget.CoordinatorLayout) bindings[0]
        , (android.support.v7.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (com.melvitra.kcwc.databinding.SalesListBinding) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the binding tags on the tag-located views once they have been found.
    this.coordinator.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.salesTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
    // Must come after mCallback4 is assigned, because the first executeBindings it schedules is
    // what attaches that listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-refresh bit, replacing any pending bits; the included bindings are
      // invalidated by their own calls.
      mDirtyFlags = 0x10L;
    }
    headerBlock.invalidateAll();
    salesList.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding makes this one pending, since executeBindings runs
    // both.
    if (headerBlock.hasPendingBindings()) {
      return true;
    }
    if (salesList.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewHolder((MsgListViewHolder) variable);
    }
    else if (50 == variableId) {
      setFragment((ContactUsFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewHolder(@Nullable MsgListViewHolder ViewHolder) {
    // Stored without a dirty bit or a rebind; no expression in executeBindings reads it.
    this.viewHolder = ViewHolder;
  }
  @Override
  public void setFragment(@Nullable ContactUsFragment Fragment) {
    // Sets bit 0x8 and notifies listeners of property 50, but executeBindings tests only 0x10, so
    // the rebind changes no view; the click handler picks up the new fragment on the next click.
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBlock.setLifecycleOwner(lifecycleOwner);
    salesList.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeadBlock((com.melvitra.kcwc.databinding.FragmentShopOrgcarHeadBinding) object, fieldId);
      case 1 :
        return onChangeSalesList((com.melvitra.kcwc.databinding.SalesListBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means the whole header binding changed: it sets bit 0x1 and returns true to request
   * a rebind, and any other id is ignored. onChangeSalesList does the same with bit 0x2.
   */
  private boolean onChangeHeadBlock(FragmentShopOrgcarHeadBinding HeadBlock, int fieldId) {
    switch (fieldId) {
      // 0: the whole included binding changed
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSalesList(SalesListBinding SalesList, int fieldId) {
    switch (fieldId) {
      // 0: the whole included binding changed
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Copied here but not used in this method; the click handler reads the field itself.
    com.melvitra.kcwc.see.shop.contactus.ContactUsFragment fragment = this.fragment;
    // Only a full refresh attaches the listener: a mask of 0x8 from setFragment alone skips this
    // block, while 0x10 after invalidateAll enters it.
    if ((dirtyFlags & 0x10L) != 0) {

      this.salesTitle.setOnClickListener(mCallback4);
    }
    // The included bindings run after the parent's own step, header block first, then the sales
    // list.
    executeBindingsOn(headerBlock);
    executeBindingsOn(salesList);
  }
  // callback impls
  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;
    // fragment
    com.melvitra.kcwc.see.shop.contactus.ContactUsFragment fragment = this.fragment;


    // Both callback arguments are ignored; with no fragment set, a click does nothing.
    fragmentJavaLangObjectNull = (fragment) != (null);
    if (fragmentJavaLangObjectNull) {




      fragment.showSendDialog();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): headerBlock
      flag 1 (0x2L): salesList
      flag 3 (0x8L): fragment
      flag 4 (0x10L): null
    flag mapping end*/
}
