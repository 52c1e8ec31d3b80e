/*
 * Concrete binding for activity_key_send_org. The public constructor has mapBindings fill a
 * 22-slot array from the root view, using the id-to-slot table below. The private constructor then
 * casts each slot into the base class's fields and clears the root's lookup tag. No layout
 * variables or observables exist, so only bit 0 of the dirty flags is used. executeBindings just
 * resets that bit.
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

public class KeySendOrgBindingImpl extends KeySendOrgBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots follow the order of this table, not field names. Slot 0 is not listed, so the root is
    // found by its tag instead of an id.
    sViewsWithIds.put(R.id.empty_content, 1);
    sViewsWithIds.put(R.id.title_layout, 2);
    sViewsWithIds.put(R.id.title_bar_back, 3);
    sViewsWithIds.put(R.id.bar_tongji, 4);
    sViewsWithIds.put(R.id.title_bar_text, 5);
    sViewsWithIds.put(R.id.refresh, 6);
    sViewsWithIds.put(R.id.send_org, 7);
    sViewsWithIds.put(R.id.send_out, 8);
    sViewsWithIds.put(R.id.action_ask_frame, 9);
    sViewsWithIds.put(R.id.bar_before, 10);
    sViewsWithIds.put(R.id.bar_time, 11);
    sViewsWithIds.put(R.id.bar_next, 12);
    sViewsWithIds.put(R.id.bar_area, 13);
    sViewsWithIds.put(R.id.action_event_frame, 14);
    sViewsWithIds.put(R.id.bar_event_name, 15);
    sViewsWithIds.put(R.id.data_count, 16);
    sViewsWithIds.put(R.id.select_all, 17);
    // This id is written in camel case, unlike the others, and it must match the layout's id
    // exactly or slot 18 stays empty.
    sViewsWithIds.put(R.id.refreshLayout, 18);
    sViewsWithIds.put(R.id.data_list, 19);
    sViewsWithIds.put(R.id.action_send_hand, 20);
    sViewsWithIds.put(R.id.action_send_auto, 21);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public KeySendOrgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the root's slot 0 plus the 21 id views in slots 1 to 21.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private KeySendOrgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument reads the slot its id was given above. For example, actionSendAuto is the
    // third argument but comes from bindings[21], the slot for R.id.action_send_auto. Renumbering
    // the table without updating these indices would hand a field the wrong view or fail a cast.
    super(bindingComponent, root, 0
        // 0: actionAskFrame
        , (android.widget.LinearLayout) bindings[9]
        // 1: actionEventFrame
        , (android.widget.LinearLayout) bindings[14]
        // 2: actionSendAuto
        , (android.widget.TextView) bindings[21]
        // 3: actionSendHand
        , (android.widget.TextView) bindings[20]
        // 4: barArea
        , (android.widget.TextView) bindings[13]
        // 5: barBefore
        , (android.widget.ImageView) bindings[10]
        // 6: barEventName
        , (android.widget.TextView) bindings[15]
        // 7: barNext
        , (android.widget.ImageView) bindings[12]
        // 8: barTime
        , (android.widget.TextView) bindings[11]
        // 9: barTongji
        , (android.widget.ImageView) bindings[4]
        // 10: dataCount
        , (android.widget.TextView) bindings[16]
        // 11: dataList
        , (android.support.v7.widget.RecyclerView) bindings[19]
        // 12: emptyContent
        , (android.view.View) bindings[1]
        // 13: refresh
        , (android.widget.ImageView) bindings[6]
        // 14: refreshLayout
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[18]
        // 15: selectAll
        , (android.widget.CheckBox) bindings[17]
        // 16: sendOrg
        , (android.widget.TextView) bindings[7]
        // 17: sendOut
        , (android.widget.TextView) bindings[8]
        // 18: titleBarBack
        , (android.widget.ImageButton) bindings[3]
        // 19: titleBarText
        , (android.widget.TextView) bindings[5]
        // 20: titleLayout
        , (android.widget.RelativeLayout) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that let mapBindings locate the root as slot 0, now that the reference is
    // held.
    this.rootLayout.setTag(null);
    // Records this binding on the root view, so a later lookup for that view returns this
    // instance.
    setRootTag(root);
    // Sets bit 0 and schedules the first rebind. This also overwrites the all-ones initial value
    // of mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero mask means a rebind is pending. After construction the mask is 0x1, so this
        // returns true until executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables declared, any id is answered with true and nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change notification can ever ask for a rebind.
    return false;
  }



  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are swapped out under the lock shared with invalidateAll and hasPendingBindings,
    // so those methods see the reset consistently.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
