/*
 * Base type for bindings of layout_testact. It exposes eleven views as final public fields: five
 * buttons, two edit texts, a seek bar, a frame layout, a RecyclerView and a text view. It also
 * holds a bindable TestActivity, which subclasses set through setActivity and getActivity returns.
 * The static inflate overloads create the layout through DataBindingUtil, and the bind overloads
 * wrap a view already inflated from it. Any overload that takes no DataBindingComponent uses the
 * default one.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.app.TestActivity;

public abstract class TestActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * This is the activity that the shown subclass calls when a button is clicked; it is null
     * until setActivity runs.
     */
    @android.databinding.Bindable
    protected TestActivity mActivity;

    /**
     * The shown subclass attaches a click listener to each of the five buttons, so mButtonOne
     * through mButtonFive match click source ids 1 to 5.
     */
    @NonNull
    public final android.widget.Button mButtonTwo;
    @NonNull
    public final android.widget.Button mButtonFour;
    @NonNull
    public final android.widget.Button mButtonThree;
    @NonNull
    public final android.widget.Button mButtonFive;
    @NonNull
    public final android.widget.SeekBar mSeekBar;
    @NonNull
    public final android.widget.EditText mEditFirst;
    @NonNull
    public final android.widget.EditText mEditSecond;
    @NonNull
    public final android.widget.FrameLayout mFrameLayout;
    @NonNull
    public final android.widget.Button mButtonOne;
    @NonNull
    public final android.support.v7.widget.RecyclerView mRecyclerView;
    @NonNull
    public final android.widget.TextView mTextView;
    /**
     * Parameter order is not field order, and it mixes several views of the same type. A subclass
     * that swaps two buttons or the two edit texts still compiles but binds the wrong view to each
     * field.
     */
    protected TestActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount

        , android.widget.Button mButtonTwo
        , android.widget.EditText mEditFirst
        , android.widget.EditText mEditSecond
        , android.widget.FrameLayout mFrameLayout
        , android.widget.Button mButtonFour
        , android.widget.Button mButtonThree
        , android.widget.Button mButtonFive
        , android.widget.SeekBar mSeekBar
        , android.widget.Button mButtonOne
        , android.support.v7.widget.RecyclerView mRecyclerView
        , android.widget.TextView mTextView
    ) {
        // localFieldCount goes to the base as the number of observed fields; the shown subclass
        // passes zero.
        super(bindingComponent, root, localFieldCount);
        this.mButtonTwo = mButtonTwo;
        this.mEditFirst = mEditFirst;
        this.mEditSecond = mEditSecond;
        this.mFrameLayout = mFrameLayout;
        this.mButtonFour = mButtonFour;
        this.mButtonThree = mButtonThree;
        this.mButtonFive = mButtonFive;
        this.mSeekBar = mSeekBar;
        this.mButtonOne = mButtonOne;
        this.mRecyclerView = mRecyclerView;
        this.mTextView = mTextView;
    }

    /**
     * The shown subclass stores the value in mActivity, sets dirty bit 0x1, notifies property 50
     * and requests a rebind.
     */
    public abstract void setActivity(@Nullable TestActivity mActivity);


	@Nullable
	public TestActivity getActivity() {
		return mActivity;
	}

    @NonNull
    public static TestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the new view joins root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.layout_testact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so no parent and no attaching are used.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false mean the caller adds the returned root.
        return android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.layout_testact, null, false, bindingComponent);
    }
    public static TestActivityBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TestActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the base result; the view must be the root of layout_testact.
        return (TestActivityBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.layout_testact);
    }
}
