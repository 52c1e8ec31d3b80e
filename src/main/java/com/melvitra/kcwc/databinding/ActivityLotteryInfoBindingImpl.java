/*
 * Concrete binding for activity_lottery_info: it maps the layout's views into a slot array, passes
 * the views that have ids up to ActivityLotteryInfoBinding, and keeps three tagged views for
 * itself. Data comes through one variable. setModel stores a LotteryInfoModel and sets a dirty
 * bit, the base class later runs executeBindings, and that pass copies model.name into one text
 * view and switches another on model.is_join. mDirtyFlags is the shared state; it is read and
 * cleared under this object's lock, so a setModel that lands during a pass is picked up by the
 * next one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.ViewBindingAdapters;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;

public class ActivityLotteryInfoBindingImpl extends ActivityLotteryInfoBinding  {

    /**
     * The layout has no included layouts with their own bindings, so mapBindings maps nothing
     * extra.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 2 are missing because those
     * views are found by their binding tags, and they are the ones that carry expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.lottery_info_cover, 4);
        sViewsWithIds.put(R.id.info_open_type, 5);
        sViewsWithIds.put(R.id.info_open_limit, 6);
        sViewsWithIds.put(R.id.lottery_info, 7);
        sViewsWithIds.put(R.id.mark_activity_info, 8);
        sViewsWithIds.put(R.id.activity_info, 9);
        sViewsWithIds.put(R.id.webView, 10);
        sViewsWithIds.put(R.id.join_rule_frame, 11);
        sViewsWithIds.put(R.id.value_daka_type, 12);
        sViewsWithIds.put(R.id.book_info, 13);
        sViewsWithIds.put(R.id.lottery_status_layout, 14);
        sViewsWithIds.put(R.id.open_status_action_join, 15);
        sViewsWithIds.put(R.id.open_status_win_frame, 16);
        sViewsWithIds.put(R.id.open_status_win_word, 17);
        sViewsWithIds.put(R.id.open_status_lose_word, 18);
        sViewsWithIds.put(R.id.open_status_win_person, 19);
        sViewsWithIds.put(R.id.open_status_end, 20);
        sViewsWithIds.put(R.id.open_status_quit_frame, 21);
        sViewsWithIds.put(R.id.open_status_quit_word, 22);
        sViewsWithIds.put(R.id.all_join_num_frame, 23);
        sViewsWithIds.put(R.id.info_join_num, 24);
        sViewsWithIds.put(R.id.action_all_join_num, 25);
        sViewsWithIds.put(R.id.join_members, 26);
        sViewsWithIds.put(R.id.frame_bottom_action, 27);
        sViewsWithIds.put(R.id.action_win_frame, 28);
        sViewsWithIds.put(R.id.action_win_create, 29);
        sViewsWithIds.put(R.id.action_win_share, 30);
        sViewsWithIds.put(R.id.action_common_create, 31);
        sViewsWithIds.put(R.id.titleBar, 32);
        sViewsWithIds.put(R.id.bar_action_back, 33);
        sViewsWithIds.put(R.id.title_bar_text, 34);
        sViewsWithIds.put(R.id.bar_action_more, 35);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    /**
     * Receives model.name; it is kept here rather than in the base class because it has no id in
     * the layout.
     */
    @NonNull
    private final TextView mBoundView1;
    /**
     * Shown or hidden according to model.is_join.
     */
    @NonNull
    private final TextView mBoundView2;

    /**
     * 36 is the slot count, covering slots 0 to 35; the highest id'd view, bar_action_more, sits
     * in slot 35.
     */
    public ActivityLotteryInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type in the base constructor's order, clears the binding tags on
     * the three tagged views once captured, records this binding on the root, then forces a first
     * bind.
     */
    private ActivityLotteryInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[25]
                , (android.widget.Button) bindings[31]
                , (android.widget.Button) bindings[29]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.Button) bindings[30]
                , (android.support.v7.widget.RecyclerView) bindings[9]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.ImageButton) bindings[33]
                , (android.widget.ImageView) bindings[35]
                , (android.support.v7.widget.RecyclerView) bindings[13]
                , (android.widget.FrameLayout) bindings[27]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.support.v7.widget.RecyclerView) bindings[26]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.support.v7.widget.RecyclerView) bindings[7]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.support.v4.widget.NestedScrollView) bindings[3]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.LinearLayout) bindings[16]
                , (android.support.v7.widget.RecyclerView) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[12]
                , (com.melvitra.kcwc.view.posts.NestedWebView) bindings[10]
        );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBoundView1 = (android.widget.TextView) bindings[1];
        this.mBoundView1.setTag(null);
        this.mBoundView2 = (android.widget.TextView) bindings[2];
        this.mBoundView2.setTag(null);
        // setRootTag stores this binding on the root view so a later bind call on that root can
        // find it.
        setRootTag(root);
        // Sets bit 0x2, which executeBindings treats like a model change, so the views get bound
        // even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 already passes the 0x3 test in executeBindings, so no
            // other bit is needed for a full pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set by setModel or invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the same id setModel passes to notifyPropertyChanged; any other id returns false,
        // so a caller can tell that the variable is not part of this layout.
        if (7 == variableId) {
            setModel((LotteryInfoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable LotteryInfoModel Model) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees the
        // bit also sees the new model.
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the model changed.
        // requestRebind only schedules executeBindings, so several setModel calls made before the
        // next frame produce one pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields are watched because localFieldCount is 0, so no field change ever asks
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valueModelNameGetValue = null;
        com.melvitra.kcwc.mvp.model.LotteryInfoModel model = this.model;
        boolean modelIsJoinInt1 = false;
        int modelIsJoin = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the defaults stand: name stays null and is_join stays 0, so the
            // is_join test below yields false.
            if (model != null) {
                // read model.name
                valueModelNameGetValue = model.name;
                // read model.is_join
                modelIsJoin = model.is_join;
            }


            // read model.is_join == 1
            modelIsJoinInt1 = (modelIsJoin) == (1);
        }
        // Example: after setModel with is_join 1 the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the name goes to mBoundView1 and setVisible gets true; is_join 0 or 2 gives false.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mBoundView1, valueModelNameGetValue);
            ViewBindingAdapters.setVisible(this.mBoundView2, (modelIsJoinInt1));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
