/*
 * Concrete binding for fragment_road_map_info_item that puts click listeners on ten of its views
 * and forwards each click to a method of the current RoadLineInfoViewHolder. The public
 * constructor maps the layout into a nineteen-slot array, hands the slots to the base class in the
 * order its constructor expects, clears the tags of the views in slots 0 to 10 and creates ten
 * PositionClickListener objects numbered 1 to 10. invalidateAll then schedules the first
 * executeBindings, which attaches those listeners. onItemClick switches on the listener number and
 * reads the presenter only at click time, so setPresenter just stores it, sets a dirty bit and
 * requests a rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.RoadLineInfoViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public class RoadMapInfoItemBindingImpl extends RoadMapInfoItemBinding implements PositionClickListener.Callback {

    /**
     * This layout has no included layouts, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 11 to 18; slots 0 to 10 have no entry here, and the constructor
        // clears the tags of those views, with slot 0 used as the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_line, 11);
        sViewsWithIds.put(R.id.right_line, 12);
        sViewsWithIds.put(R.id.location_icon, 13);
        sViewsWithIds.put(R.id.top_line, 14);
        sViewsWithIds.put(R.id.barrier, 15);
        sViewsWithIds.put(R.id.null_group, 16);
        sViewsWithIds.put(R.id.null_icon_text, 17);
        sViewsWithIds.put(R.id.des, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each listener is created once and reused by every binding pass; the number in its name is
     * the number given to its PositionClickListener and the case that handles it in onItemClick.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback10;

    public RoadMapInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, one more than the highest slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RoadMapInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor by position: slot 15 becomes barrier, 18 descText, 1
        // nameText and 3 titleText, so slot numbers and view names do not follow the same order.
        super(bindingComponent, root, 0
            , (Barrier) bindings[15]
            , (SimpleDraweeView) bindings[6]
            , (SimpleDraweeView) bindings[7]
            , (SimpleDraweeView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (Guideline) bindings[11]
            , (View) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (CustomTextView) bindings[9]
            , (Group) bindings[16]
            , (TextView) bindings[17]
            , (Guideline) bindings[12]
            , (View) bindings[14]
            , (TextView) bindings[4]
            );
        // Clears the tags of the slot 1 to 10 views once they have been mapped.
        this.startIcon.setTag(null);
        this.middleIcon.setTag(null);
        this.endIcon.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.addressText.setTag(null);
        // Slot 0 holds the root layout, kept here because the base class has no field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.distanceText.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        // Each PositionClickListener receives this binding as its callback and a number from 1 to
        // 10, the same numbers onItemClick's switch handles.
        mCallback8 = new PositionClickListener(this, 8);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback10 = new PositionClickListener(this, 10);
        // Runs after every listener exists, so the scheduled binding pass has all ten ready to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Sets only bit 0x2, the bit executeBindings checks before attaching
                    // listeners.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x1 after setPresenter, until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted; any other id returns false and changes nothing.
        if (50 == variableId) {
            setPresenter((RoadLineInfoViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable RoadLineInfoViewHolder presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Set under the same lock executeBindings holds while it reads and resets the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 50, the id setVariable accepts, and then schedules a
        // rebind.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so bits set later are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoadLineInfoViewHolder presenter = this.presenter;
        // Only bit 0x2 attaches listeners; a pass caused only by setPresenter (0x1) changes no
        // view, because the listeners look up the presenter when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            // Wiring of view, listener number and presenter call: nameText 1 onClickTitle,
            // addressText 2 onClickAddress, titleText 3 onClickDakaList, statusText 4
            // onClickImprintMore, timeText 5 and valueText 9 onClickEvaluationMore, startIcon,
            // middleIcon and endIcon 6 to 8 onClickTuku, distanceText 10 onClickMore.
            this.startIcon.setOnClickListener(mCallback6);
            this.middleIcon.setOnClickListener(mCallback7);
            this.endIcon.setOnClickListener(mCallback8);
            this.titleText.setOnClickListener(mCallback3);
            this.timeText.setOnClickListener(mCallback5);
            this.addressText.setOnClickListener(mCallback2);
            this.distanceText.setOnClickListener(mCallback10);
            this.nameText.setOnClickListener(mCallback1);
            this.valueText.setOnClickListener(mCallback9);
            this.statusText.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        RoadLineInfoViewHolder presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull1 = false;

        // The presenter was copied into a local once, so each case's null check and call see the
        // same object; with no presenter, or a number outside 1 to 10, the click does nothing.
        switch(callbackArg_0) {
            // Number 1, from nameText.
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClickTitle();
                }
                break;
            }
            // Number 2, from addressText.
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {

                    presenter.onClickAddress();
                }
                break;
            }
            // Number 3, from titleText.
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {

                    presenter.onClickDakaList();
                }
                break;
            }
            // Number 4, from statusText.
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {

                    presenter.onClickImprintMore();
                }
                break;
            }
            // Number 5, from timeText.
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {

                    presenter.onClickEvaluationMore();
                }
                break;
            }
            // Numbers 6, 7 and 8 come from startIcon, middleIcon and endIcon, and all three call
            // onClickTuku.
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {

                    presenter.onClickTuku();
                }
                break;
            }
            case 7: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {

                    presenter.onClickTuku();
                }
                break;
            }
            case 8: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {

                    presenter.onClickTuku();
                }
                break;
            }
            // Number 9, from valueText, calls the same method as number 5.
            case 9: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {

                    presenter.onClickEvaluationMore();
                }
                break;
            }
            // Number 10, from distanceText.
            case 10: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {

                    presenter.onClickMore();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
