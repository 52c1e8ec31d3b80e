/*
 * Binds fragment_shop_share together with its included top layout. The back button is wired to
 * close the current ShopShareFragment. A bit set records what is dirty: 0x1 when the header
 * reports field 0 changed, 0x2 after setFragment, and 0x4 after invalidateAll. Invalidation, the
 * pending check and the lifecycle owner are all passed to the header. Each executeBindings pass
 * attaches the back listener when 0x4 is set and then always runs the header's own bindings. The
 * click callback reads the fragment at click time and skips the call when it is null.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.shop.share.ShopShareFragment;

public class FragmentShopShareBindingImpl extends
		FragmentShopShareBinding implements PositionClickListener.Callback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// 19 slots. The layout at slot 1 includes fragment_shop_share_top, and that binding is
		// placed in slot 3.
		sIncludes = new ViewDataBinding.IncludedLayouts(19);
		sIncludes.setIncludes(1,new String[] {"fragment_shop_share_top"},new int[] {3},new int[] {R.layout.fragment_shop_share_top});
		// Slots 0 to 3 (root, content LinearLayout, back button, included header) are not in this
		// map. The constructor reads them directly from bindings[0] to bindings[3].
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.scroll_view, 4);
		sViewsWithIds.put(R.id.share_root, 5);
		sViewsWithIds.put(R.id.name, 6);
		sViewsWithIds.put(R.id.location, 7);
		sViewsWithIds.put(R.id.share_div, 8);
		sViewsWithIds.put(R.id.brands, 9);
		sViewsWithIds.put(R.id.phone, 10);
		sViewsWithIds.put(R.id.qr_code_image, 11);
		sViewsWithIds.put(R.id.log, 12);
		sViewsWithIds.put(R.id.qr_des, 13);
		sViewsWithIds.put(R.id.logo, 14);
		sViewsWithIds.put(R.id.title_layout, 15);
		sViewsWithIds.put(R.id.title_bar_text, 16);
		sViewsWithIds.put(R.id.fragment_container, 17);
		sViewsWithIds.put(R.id.tv_intro, 18);
	}

	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final LinearLayout contentLayout;
	@Nullable
	private final View.OnClickListener backClickListener;

	/**
	 * Bit 0x1 is a header change, 0x2 is a new fragment, and 0x4 is a full rebind. The starting -1
	 * becomes 0x4 when the constructor calls invalidateAll.
	 */
	private long parametermDirtyFlags = -1;

	public FragmentShopShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19,
				sIncludes, sViewsWithIds));
	}

	private FragmentShopShareBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Passing 1 as the local field count gives the header local field id 0, which
		// onFieldChange handles.
		super(bindingComponent, root, 1, (TextView) bindings[9],
				(FrameLayout) bindings[17], (TextView) bindings[7],
				(ImageView) bindings[12], (ImageView) bindings[14],
				(TextView) bindings[6], (TextView) bindings[10],
				(ImageView) bindings[11], (TextView) bindings[13],
				(NestedScrollView) bindings[4], (View) bindings[8],
				(NestedScrollView) bindings[5], (FragmentShopShareTopBinding) bindings[3],
				(ImageButton) bindings[2], (TextView) bindings[16],
				(FrameLayout) bindings[15], (TextView) bindings[18]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.contentLayout = (LinearLayout) bindings[1];
		this.contentLayout.setTag(null);
		this.backButton.setTag(null);
		setRootTag(root);
		// listeners
		this.backClickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns instead of OR-ing, because 0x4 alone makes executeBindings do all of its own
			// work.
			parametermDirtyFlags = 0x4L;
		}
		// Invalidating the header too means the next pass also rebinds the nested layout.
		this.header.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (parametermDirtyFlags != 0) {
				return true;
			}
		}
		// A pending header counts as pending for this binding, because executeBindings runs the
		// header as part of the same pass.
		if (this.header.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 50 is the fragment variable id. It is not passed on to header, whose fragment has a
		// different type.
		if (50 == variableId) {
			setFragment((ShopShareFragment) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFragment(@Nullable ShopShareFragment fragment) {
		this.fragment = fragment;
		synchronized (this) {
			// executeBindings does not test 0x2. The listener still reaches the new fragment,
			// because onItemClick reads this.fragment when the click happens.
			parametermDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(50);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the lifecycle owner on to the header, so the nested binding shares the parent's
		// lifecycle.
		this.header.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
		case 0:
			// Local field 0 is the header, so only a change there can make this binding dirty.
			return onChangeTopBinding((FragmentShopShareTopBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeTopBinding(FragmentShopShareTopBinding TopBinding, int fieldId) {
		// Only field id 0 sets bit 0x1 and returns true. Any other id leaves the flags unchanged
		// and returns false.
		if (fieldId == 0) {
			synchronized (this) {
				parametermDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long parametermDirtyFlags = 0;
		// The flags are copied and cleared under the lock, so bits set while binding is running
		// trigger another pass.
		synchronized (this) {
			parametermDirtyFlags = this.parametermDirtyFlags;
			this.parametermDirtyFlags = 0;
		}
		ShopShareFragment fragmentParameter = this.fragment;

		// Example: right after construction the flags are 0x4, so the listener attaches. After
		// only setFragment they are 0x2, and this block is skipped.
		if ((parametermDirtyFlags & 0x4L) != 0) {
			this.backButton.setOnClickListener(this.backClickListener);
		}
		// Runs on every pass whatever the flags are, so the header's pending bindings are carried
		// out together with this binding's.
		executeBindingsOn(header);
	}

	// Listener Stub Implementations
	public final void onItemClick(int positionView, View view) {

		// positionView is not checked, because the back button's listener with number 1 is the
		// only one created here.
		ShopShareFragment fragment = this.fragment;
		boolean fragmentBoolean = false;

		//From {  } To { ShopShareFragment.close(); }
		fragmentBoolean = (fragment) != (null);

		if (fragmentBoolean) {

			fragment.close();
		}
	}
}
