/*
 * Binds the store-car-page item layout to a StoreCarPageView and routes clicks on six of its views
 * to that object's actions. The constructor pulls all 31 views out of the tree with mapBindings
 * and builds six click listeners numbered 1 to 6. It then calls invalidateAll so that the first
 * executeBindings attaches those listeners. Setting the variable only raises bit 0x1 and requests
 * a rebind, because no view reads the variable while binding. A new StoreCarPageView therefore
 * takes effect at the next click, when onItemClick reads the field. mDirtyFlags is shared between
 * the setters and executeBindings, and it is touched only while holding the lock on this.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.orgcar.StoreCarPageView;

/**
 * Acts as the callback for its own PositionClickListener instances, so click handling and the
 * bound variable live in the same object.
 */
public class ItemStoreCarPageBindingImpl extends ItemStoreCarPageBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives, for each view found by id, its slot in the bindings array; slots 7 to 30 come from
     * here. Slots 0 to 6 hold the root and the six clickable views, which are located by their
     * binding tags, and the constructor clears those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.line_b, 8);
        sViewsWithIds.put(R.id.tv_brand_name, 9);
        sViewsWithIds.put(R.id.iv_brand_logo, 10);
        sViewsWithIds.put(R.id.layout_outer, 11);
        sViewsWithIds.put(R.id.v_color_outer, 12);
        sViewsWithIds.put(R.id.out_color_text, 13);
        sViewsWithIds.put(R.id.layout_inner, 14);
        sViewsWithIds.put(R.id.v_color_inner, 15);
        sViewsWithIds.put(R.id.inner_color_text, 16);
        sViewsWithIds.put(R.id.tv_pics_count, 17);
        sViewsWithIds.put(R.id.left_line, 18);
        sViewsWithIds.put(R.id.right_line, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.tip_root, 21);
        sViewsWithIds.put(R.id.tv_type1, 22);
        sViewsWithIds.put(R.id.tv_type2, 23);
        sViewsWithIds.put(R.id.des, 24);
        sViewsWithIds.put(R.id.bottom_div, 25);
        sViewsWithIds.put(R.id.iv_avatar, 26);
        sViewsWithIds.put(R.id.tv_brief, 27);
        sViewsWithIds.put(R.id.tv_address, 28);
        sViewsWithIds.put(R.id.like_icon, 29);
        sViewsWithIds.put(R.id.ask_icon, 30);
    }
    // bit 0x1: storeCarPage changed, bit 0x2: all bindings invalidated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemStoreCarPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 is one more than the highest slot, 30 for ask_icon, so every index the
        // private constructor reads exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class at that slot in the layout; for example, slot 6 becomes
     * layoutRoot as a LinearLayout, and slot 0, the RelativeLayout root, is kept here as
     * rootLayout.
     */
    private ItemStoreCarPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[30]
            , (android.view.View) bindings[25]
            , (android.support.v7.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[26]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (com.melvitra.kcwc.view.bannerview.Banner) bindings[2]
            , (com.melvitra.kcwc.view.bannerview.Banner) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the binding tags on the six tagged views and on the root, so no leftover binding
        // tag stays on them.
        this.layoutRoot.setTag(null);
        this.bannerSecond.setTag(null);
        this.bannerFirst.setTag(null);
        this.layoutBottom.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomDivTop.setTag(null);
        this.brandIcon.setTag(null);
        // Tags the root with this binding, so DataBindingUtil can find this binding from the root
        // view later.
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 5);
        // Position numbers pick the action in onItemClick: 1 and 2 call openGallery, 3 openReport,
        // 4 openShop, 5 toggleFavorite and 6 openBuyAsk.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback2 = new PositionClickListener(this, 2);
        // Runs after all six listeners are assigned, so the binding pass it requests attaches
        // listeners that already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs. A pending 0x1 is dropped, which loses nothing, since
        // executeBindings acts only on 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x2 set; it becomes true again after any setter or invalidateAll call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 50, the same id setStoreCarPage reports. A value of another
        // type throws ClassCastException, and any other id returns false with nothing stored.
        if (50 == variableId) {
            setStoreCarPage((StoreCarPageView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreCarPage(@Nullable StoreCarPageView StoreCarPage) {
        // Null is accepted and makes every click a no-op until a non-null value is set.
        this.storeCarPage = StoreCarPage;
        synchronized(this) {
            // Raised under the lock so it cannot interleave with executeBindings copying and
            // clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 50 changed, then asks the superclass to
        // schedule a rebind.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable field is watched
        // and there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter call that arrives during
            // this pass raises its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        StoreCarPageView storeCarPage = this.storeCarPage;

        // Listeners are attached only when bit 0x2 is set. Bit 0x1 from setStoreCarPage alone
        // changes no view here, because the handlers read storeCarPage at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutRoot.setOnClickListener(mCallback6);
            this.bannerSecond.setOnClickListener(mCallback2);
            this.bannerFirst.setOnClickListener(mCallback1);
            this.layoutBottom.setOnClickListener(mCallback5);
            this.bottomDivTop.setOnClickListener(mCallback4);
            this.brandIcon.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        StoreCarPageView storeCarPage = this.storeCarPage;
        // storeCarPage != null
        boolean storeCarPageJavaLangObjectNull = false;



        // storeCarPage is read into a local once per click, so the null check and the call use the
        // same object. A null value, or a position outside 1 to 6, does nothing.
        switch(position) {
            // Position 5 belongs to the layoutBottom listener.
            case 5: {
                // storeCarPage != null
                storeCarPageJavaLangObjectNull = (storeCarPage) != (null);
                if (storeCarPageJavaLangObjectNull) {




                    storeCarPage.toggleFavorite();
                }
                break;
            }
            // Position 3 belongs to the brandIcon listener.
            case 3: {
                // storeCarPage != null
                storeCarPageJavaLangObjectNull = (storeCarPage) != (null);
                if (storeCarPageJavaLangObjectNull) {




                    storeCarPage.openReport();
                }
                break;
            }
            // Position 4 belongs to the bottomDivTop listener.
            case 4: {
                // storeCarPage != null
                storeCarPageJavaLangObjectNull = (storeCarPage) != (null);
                if (storeCarPageJavaLangObjectNull) {




                    storeCarPage.openShop();
                }
                break;
            }
            // Position 1 belongs to the bannerFirst listener.
            case 1: {
                // storeCarPage != null
                storeCarPageJavaLangObjectNull = (storeCarPage) != (null);
                if (storeCarPageJavaLangObjectNull) {




                    storeCarPage.openGallery();
                }
                break;
            }
            // Position 6 belongs to the listener on layoutRoot.
            case 6: {
                // storeCarPage != null
                storeCarPageJavaLangObjectNull = (storeCarPage) != (null);
                if (storeCarPageJavaLangObjectNull) {




                    storeCarPage.openBuyAsk();
                }
                break;
            }
            // Position 2 belongs to bannerSecond and calls the same openGallery as position 1, so
            // both banners lead to one action.
            case 2: {
                // storeCarPage != null
                storeCarPageJavaLangObjectNull = (storeCarPage) != (null);
                if (storeCarPageJavaLangObjectNull) {




                    storeCarPage.openGallery();
                }
                break;
            }
        }
    }
}
