/*
 * Lighter data-binding base built on BaseMorePointActivity. onCreate inflates the layout from
 * getLayoutId into binding and calls initViews, printing and swallowing any exception. onDestroy
 * drops the binding and clears the disposables collected through addDisposable, and award
 * forwarding is reported as disabled.
 */
package com.melvitra.kcwc.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melvitra.kcwc.iask.BaseMorePointActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class DbBaseActivity<DB extends ViewDataBinding> extends BaseMorePointActivity {

	protected DB binding;
	protected CompositeDisposable disposables;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
			initViews(savedInstanceState);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected abstract int getLayoutId(Bundle saveInstance);

	protected abstract void initViews(Bundle savedInstanceState);

	/**
	 * The container is created on first use, and clearing it in onDestroy disposes every added
	 * subscription.
	 */
	public void addDisposable(Disposable disposable) {
		if (disposables == null) {
			disposables = new CompositeDisposable();
		}
		disposables.add(disposable);
	}

	protected void clearDisposables() {
		if (disposables != null) {
			disposables.clear();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		binding = null;
		clearDisposables();
	}

	@Override
	public boolean isAwardForwardEnable() {
		return false;
	}
}
