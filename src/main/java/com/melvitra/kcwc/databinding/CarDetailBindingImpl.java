/*
 * Binds the car detail banner layout: it maps fourteen view slots, then on its first pass gives
 * seven views a numbered click listener that calls back into onItemClick. A click is routed by its
 * number to a method of the CarSeriesHeaderHolder presenter read at click time, so a new presenter
 * takes effect without re-binding listeners. mDirtyFlags is the shared state: setters and
 * invalidateAll set bits under the object's lock, and executeBindings takes and clears them in one
 * locked step.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.cardiscovery.detail.view.CarSeriesHeaderHolder;

public class CarDetailBindingImpl extends CarDiscoveryDetailBannerBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by a binding tag go to slots 8 to 13; the lower slots hold the
     * eight tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.carGallery, 8);
        sViewsWithIds.put(R.id.left_line, 9);
        sViewsWithIds.put(R.id.bottom_line, 10);
        sViewsWithIds.put(R.id.imageIcon, 11);
        sViewsWithIds.put(R.id.motodetail_tv_picnum, 12);
        sViewsWithIds.put(R.id.carColorRV, 13);
    }
    // listeners
    private final View.OnClickListener mCallbackGallery;
    private final View.OnClickListener mCallbackBack;
    private final View.OnClickListener mCallbackShare;
    private final View.OnClickListener mCallbackFav;
    private final View.OnClickListener mCallbackCancel;
    private final View.OnClickListener mCallbackReport;
    private final View.OnClickListener mCallbackConsult;
    // bit 0: presenter changed, bit 1: click listeners still to be bound
    private long mDirtyFlags = -1L;
    public CarDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views into a 14-slot array, which the private constructor
        // casts slot by slot into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CarDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has a field to handle and returns
        // false.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.Guideline) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.melvitra.kcwc.view.bannerview.Banner) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.constraint.Guideline) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // These tags only let mapBindings find the views, so they are cleared once the fields hold
        // the views.
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.coverImage.setTag(null);
        this.indexText.setTag(null);
        this.descText.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.dotsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackGallery = new PositionClickListener(this, 5);
        mCallbackBack = new PositionClickListener(this, 6);
        mCallbackShare = new PositionClickListener(this, 3);
        mCallbackFav = new PositionClickListener(this, 4);
        mCallbackCancel = new PositionClickListener(this, 1);
        mCallbackReport = new PositionClickListener(this, 2);
        mCallbackConsult = new PositionClickListener(this, 7);
        // Must follow the listener setup: it leaves only bit 1 set and schedules the pass that
        // hands the listeners to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the -1 from the field initialiser, so right after construction the
                // flags read 0x2.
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
        // Only variable id 50 is accepted, cast to CarSeriesHeaderHolder; another id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (50 == variableId) {
            setPresenter((CarSeriesHeaderHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CarSeriesHeaderHolder Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setter running during the pass sets bits for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarSeriesHeaderHolder presenter = this.presenter;
        // A first pass sees 0x2, or 0x3 after setPresenter, and binds the listeners; a later pass
        // caused only by setPresenter sees 0x1 and skips this, since clicks read the presenter
        // when they happen.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each view gets the callback of what it shows: the factory name and logo (1, 2),
            // the discount mark (3), the colour's store cars (4), the owners' sales (7), the
            // colour name (6) and the picture count (5).
            this.priceText.setOnClickListener(mCallbackCancel);
            this.coverImage.setOnClickListener(mCallbackReport);
            this.indexText.setOnClickListener(mCallbackShare);
            this.descText.setOnClickListener(mCallbackFav);
            this.countText.setOnClickListener(mCallbackConsult);
            this.titleText.setOnClickListener(mCallbackBack);
            this.dotsLayout.setOnClickListener(mCallbackGallery);
        }
    }

    /**
     * The presenter is read once per click and the call is skipped when it is null; a number
     * outside 1 to 7 matches no case and does nothing.
     */
    public final void onItemClick(int viewId, View view) {
        boolean presenterJavaLangObjectNull = false;
        CarSeriesHeaderHolder presenter = this.presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        switch(viewId) {
            case 1: {
                if (presenterJavaLangObjectNull) {
                    presenter.onCancelClick();
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {
                    presenter.onCancelClick();
                }
                break;
            }
            case 3: {
                if (presenterJavaLangObjectNull) {
                    presenter.onShareClick();
                }
                break;
            }
            case 4: {
                if (presenterJavaLangObjectNull) {
                    presenter.onFavClick();
                }
                break;
            }
            case 5: {
                if (presenterJavaLangObjectNull) {
                    presenter.onGalleryClick();
                }
                break;
            }
            case 6: {
                if (presenterJavaLangObjectNull) {
                    presenter.onBackClick();
                }
                break;
            }
            case 7: {
                if (presenterJavaLangObjectNull) {
                    presenter.onConsultClick();
                }
                break;
            }
        }
    }
}
