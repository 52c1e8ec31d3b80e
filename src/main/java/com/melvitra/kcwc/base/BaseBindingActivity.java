/*
 * Activity base built on data binding. onCreate runs three subclass steps in a fixed order:
 * initBeforeBinding, then setting the content view through DataBindingUtil, then initViews. Any
 * exception from these is wrapped in a RuntimeException. Rx subscriptions go into a lazily created
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.melvitra.kcwc.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BaseActivity {
    protected T binding;
    protected CompositeDisposable disposables;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Exceptions from the subclass setup steps are printed and rethrown, so the activity
        // does not continue half-initialized.
        try {
            // Runs before setContentView, so binding is still null at this point.
            initBeforeBinding(savedInstanceState);

            binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
            // binding is set by now, so initViews may use it.
            initViews(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract int getLayoutId(Bundle savedInstanceState);

    protected abstract void initBeforeBinding(Bundle savedInstanceState);

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView ivFuction, TextView titleTv) {

    }

    @Override
    protected void setUpViews() {

    }

    /**
     * The container is created on first use, so clearDisposables before any add does nothing.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    protected void clearDisposables() {
        if (disposables != null) {
            // clear disposes every held subscription but leaves the container usable for later
            // adds.
            disposables.clear();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling binding means any code that runs after destruction must check it for null.
        binding = null;
        clearDisposables();
    }

    @Override
    public boolean isAwardForwardEnable() {
        return false;
    }
}
