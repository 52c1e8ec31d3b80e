/*
 * Concrete binding for fragment_push_lottery_two. mapBindings collects 19 views into an array,
 * which the private constructor casts and passes positionally to PushLotteryTwoBinding. viewIdMap
 * places views that have ids into slots 2 to 18. Slots 0 and 1 hold the root and the join layout,
 * which have no map entry. No variables are bound, so dirtyFlags only tracks whether a rebind is
 * pending.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class PushLotteryTwoBindingImpl extends PushLotteryTwoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		viewIdMap = new SparseIntArray();
		// Each value is a slot index. For example, checkbox_agree maps to 17, so bindings[17] is
		// cast to CheckBox and becomes scChekbox.
		viewIdMap.put(R.id.format_bar2, 2);
		viewIdMap.put(R.id.format_bar, 3);
		viewIdMap.put(R.id.scrollView, 4);
		viewIdMap.put(R.id.coverRl, 5);
		viewIdMap.put(R.id.coverIv, 6);
		viewIdMap.put(R.id.coverLl, 7);
		viewIdMap.put(R.id.action_change_cover, 8);
		viewIdMap.put(R.id.webView, 9);
		viewIdMap.put(R.id.allLl, 10);
		viewIdMap.put(R.id.currentAddressLl, 11);
		viewIdMap.put(R.id.currentAddressTv, 12);
		viewIdMap.put(R.id.addressNameTv, 13);
		viewIdMap.put(R.id.currentAddressIv, 14);
		viewIdMap.put(R.id.privacyLayout, 15);
		viewIdMap.put(R.id.privacyTypeTv, 16);
		viewIdMap.put(R.id.checkbox_agree, 17);
		viewIdMap.put(R.id.action_agreement, 18);
	}

	private long dirtyFlags = -1;

	public PushLotteryTwoBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 19 slots cover indices 0 through 18.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, bindingInfo, viewIdMap));
	}

	private PushLotteryTwoBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, (android.widget.TextView) bindings[18],
				(android.widget.TextView) bindings[8], (android.widget.TextView) bindings[13],
				(android.widget.LinearLayout) bindings[10],
				(android.widget.LinearLayout) bindings[1], (android.widget.CheckBox) bindings[17],
				(android.widget.ImageView) bindings[6],
				(android.widget.LinearLayout) bindings[7],
				(android.widget.RelativeLayout) bindings[5],
				(android.widget.ImageView) bindings[14],
				(android.widget.LinearLayout) bindings[11],
				(android.widget.TextView) bindings[12],
				(android.view.View) bindings[3], (android.view.View) bindings[2],
				(android.widget.RelativeLayout) bindings[15],
				(android.widget.TextView) bindings[16],
				(com.melvitra.kcwc.view.ObserverRelativeLayout) bindings[0],
				(com.melvitra.kcwc.view.ObservableScrollView) bindings[4],
				(com.melvitra.kcwc.view.posts.NestedWebView) bindings[9]);
		// Slots 0 and 1 are found through view tags rather than ids, and those tags are cleared
		// once the views are captured.
		this.joinLayout.setTag(null);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts any id and keeps no value.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Zeroing under the lock makes hasPendingBindings return false until the next
			// invalidateAll.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
}
