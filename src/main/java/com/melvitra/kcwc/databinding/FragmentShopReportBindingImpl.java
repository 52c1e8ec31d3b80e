/*
 * Binds fragment_shop_report: the views are located once, and a back button and a submit view are
 * wired to the current ShopReportFragment. A long bit set records what must be rebound: 0x1 after
 * setFragment, 0x2 after invalidateAll. executeBindings takes and clears that set under a lock and
 * attaches the two click listeners only when 0x2 is present. Each listener calls back onItemClick
 * with its own number. onItemClick reads the fragment at click time, so a fragment set later still
 * receives the clicks.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.shop.report.ShopReportFragment;
import com.melvitra.kcwc.view.CustomTextView;

public class FragmentShopReportBindingImpl extends
		FragmentShopReportBinding implements PositionClickListener.Callback {

	/**
	 * Null because this layout includes no other layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Maps view ids to slots in the 15-entry bindings array that the private constructor
		// reads. Slots 0 to 2 (root, back button, submit view) are not listed here, and the
		// constructor clears their tags after mapping.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title_bar_text, 3);
		sViewsWithIds.put(R.id.top_line, 4);
		sViewsWithIds.put(R.id.left_line, 5);
		sViewsWithIds.put(R.id.title_name, 6);
		sViewsWithIds.put(R.id.info_bg, 7);
		sViewsWithIds.put(R.id.cover, 8);
		sViewsWithIds.put(R.id.car_name, 9);
		sViewsWithIds.put(R.id.org_des, 10);
		sViewsWithIds.put(R.id.org_distance, 11);
		sViewsWithIds.put(R.id.content_rv, 12);
		sViewsWithIds.put(R.id.add_pic_title, 13);
		sViewsWithIds.put(R.id.pic_rv, 14);
	}

	@NonNull
	private final ConstraintLayout rootLayout;
	@Nullable
	private final View.OnClickListener backClickListener;
	@Nullable
	private final View.OnClickListener submitClickListener;

	/**
	 * Bit 0x1 means the fragment changed and bit 0x2 means a full rebind was asked for. The
	 * starting -1 is replaced with 0x2 when the constructor calls invalidateAll.
	 */
	private long parametermDirtyFlags = -1;

	public FragmentShopReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15,
				sIncludes, sViewsWithIds));
	}

	private FragmentShopReportBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The slot order must match sViewsWithIds: for example, slot 13 becomes addPicTitle and
		// slot 1 becomes backButton. The local field count is 0 because nothing here is observed.
		super(bindingComponent, root, 0, (TextView) bindings[13],
				(TextView) bindings[9], (RecyclerView) bindings[12],
				(SimpleDraweeView) bindings[8], (CustomTextView) bindings[7],
				(Guideline) bindings[5], (TextView) bindings[10],
				(TextView) bindings[11], (RecyclerView) bindings[14],
				(TextView) bindings[2], (ImageButton) bindings[1],
				(TextView) bindings[3], (TextView) bindings[6],
				(Guideline) bindings[4]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.submitView.setTag(null);
		this.backButton.setTag(null);
		// Links the root view back to this binding, so looking up the binding for the root finds
		// this instance.
		setRootTag(root);
		// listeners
		this.backClickListener = new PositionClickListener(this, 1);
		this.submitClickListener = new PositionClickListener(this, 2);
		// Marks everything dirty, so the first executeBindings attaches both listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns instead of OR-ing, because 0x2 alone already makes executeBindings do all of
			// its work.
			parametermDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (parametermDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 50 is the id of the fragment variable. Any other id returns false, so the caller knows
		// this binding does not declare that variable.
		if (50 == variableId) {
			setFragment((ShopReportFragment) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFragment(@Nullable ShopReportFragment fragment) {
		this.fragment = fragment;
		synchronized (this) {
			// executeBindings never tests this bit, so a new fragment does not re-attach the
			// listeners. They do not need re-attaching, because onItemClick reads this.fragment
			// when a click happens.
			parametermDirtyFlags |= 0x1L;
		}
		// Tells registered property-change callbacks that variable 50 changed.
		notifyPropertyChanged(50);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// No observable fields are bound, so no outside change can make this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long parametermDirtyFlags = 0;
		// Copying and resetting the flags under the lock means a setter that runs during binding
		// sets fresh bits for the next pass, so its change is not lost.
		synchronized (this) {
			parametermDirtyFlags = this.parametermDirtyFlags;
			this.parametermDirtyFlags = 0;
		}
		ShopReportFragment fragmentParameter = this.fragment;

		// Example: after the constructor the flags are 0x2, so both listeners attach. After a
		// later setFragment alone they are 0x1, and this block is skipped.
		if ((parametermDirtyFlags & 0x2L) != 0) {
			this.submitView.setOnClickListener(this.submitClickListener);
			this.backButton.setOnClickListener(this.backClickListener);
		}
	}

	// Listener Stub Implementations
	public final void onItemClick(int positionView, View view) {

		// Each branch takes the current fragment and does nothing when it is null, so a click
		// before setFragment, or after setFragment(null), is ignored.
		switch (positionView) {
		case 1: {
			ShopReportFragment fragment = this.fragment;
			boolean fragmentBoolean = false;

			//From {  } To { ShopReportFragment.close(); }
			fragmentBoolean = (fragment) != (null);

			if (fragmentBoolean) {

				fragment.close();
			}
			break;
		}
		case 2: {
			ShopReportFragment fragment = this.fragment;
			boolean fragmentBoolean = false;

			//From {  } To { ShopReportFragment.submit(); }
			fragmentBoolean = (fragment) != (null);

			if (fragmentBoolean) {

				fragment.submit();
			}
			break;
		}
		}
	}
}
