/*
 * Lets the user pick a goods category by walking down a category tree, and returns the chosen leaf
 * to the caller as an activity result. launch starts the screen for a result, and initViews loads
 * the root level (an empty categoryId). Tapping an item that has children loads that item's
 * children. Tapping a leaf returns the item under "temp_key" with RESULT_OK and closes the screen.
 * history is a stack of visited category ids with "" for the root: back pops one level and reloads
 * the list, and leaves the screen only at the root. Lists come in through showData and reach the
 * adapter on the main thread.
 */
package com.melvitra.kcwc.see.sale.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.GoodsClassifyAdapter;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.ActivitySaleGoodsClassifyBinding;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.model.FilterItem;
import com.melvitra.kcwc.mvp.presenter.FilterDataPresenter;
import com.melvitra.kcwc.mvp.view.FilterDataView;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.LinkedList;
import java.util.List;

public class SaleGoodsClassifyActivity extends DbBaseActivity<ActivitySaleGoodsClassifyBinding>
        implements FilterDataView {

    /**
     * The category whose children are shown now; "" means the root level.
     */
    String categoryId = "";
    FilterDataPresenter filterPresenter;
    GoodsClassifyAdapter adapter;
    /**
     * Stack of visited category ids; the last entry is always the level being shown.
     */
    LinkedList<String> history;

    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SaleGoodsClassifyActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launch(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), SaleGoodsClassifyActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sale_goods_classify;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (history == null) {
            history = new LinkedList<>();
        }
        // Puts the root marker "" at the bottom of the stack, so going back from the first level
        // reloads the root list.
        history.add(0, "");

        // Only pull-to-refresh is enabled; the list is never paged.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        filterPresenter = new FilterDataPresenter();
        filterPresenter.attachView(this);

        filterPresenter.loadFilterGoodsList(categoryId);
        // The adapter starts with no data and is filled by loadClassify.
        adapter = new GoodsClassifyAdapter(null, new GoodsClassifyAdapter.OnClassifyClickListener() {
            @Override
            public void onClassifyClick(FilterItem model, int position) {
                // has_child of 1 means the item has children, so the list moves down one level. An
                // id already in history is not pushed again: ["", "3"] followed by a tap on 7
                // becomes ["", "3", "7"].
                if (model.has_child == 1) {

                    if (!history.contains("" + model.id))
                        history.add("" + model.id);

                    categoryId = "" + model.id;
                    filterPresenter.loadFilterGoodsList(categoryId);
                } else {
                    Intent intent = new Intent();
                    // The item is passed as a Parcelable, so FilterItem must implement it; the
                    // caller reads it under "temp_key".
                    intent.putExtra("temp_key", (Parcelable) model);
                    setResult(RESULT_OK,intent);

                    finish();
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerViewItemDecoration
                .Builder(mContext)
                .color("#dddddd")
                .thickness(2)
                .paddingStart(DensityUtil2.dp2px(mContext,15))
                .lastLineVisible(false)
                .firstLineVisible(false)
                .create());

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh reloads the current level, not the root.
                filterPresenter.loadFilterGoodsList(categoryId);
            }
        });
    }

    @Override
    protected void initMorePointActiondata() {

    }

    @Override
    protected void deleteAction(int position) {

    }

    @Override
    protected void titleBarCallback(ImageButton backView, FunctionView actionView, TextView titleView) {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back button goes through onBackPressed, so it also steps up one
                // level at a time.
                onBackPressed();
            }
        });
        titleView.setText("品类");
    }

    @Override
    public void showData(Object data) {
        loadClassify((List<FilterItem>) data);
    }

    public void loadClassify(final List<FilterItem> list) {
        // The list is collected on the io scheduler and delivered on the main thread, and the
        // subscription is handed to addDisposable.
        Observable.fromIterable(list).toList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribe(new Consumer<List<FilterItem>>() {
            @Override
            public void accept(List<FilterItem> strings) throws Exception {
                // The refresh indicator is stopped on both success and error.
                binding.refreshLayout.finishRefresh();
                adapter.setData(strings);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A stack of ["", "3", "7"] drops "7" and reloads level "3"; a stack of ["", "3"] reloads
        // the root; a stack of [""] falls through to the normal back action, which closes the
        // screen.
        if (history != null && !history.isEmpty() && history.size() > 1) {
            Logger.debug("-----mLinkedList.getLast()-----------" + history.getLast());
            Logger.debug("-----mLinkedList.getFirst()-----------" + history.getFirst());

            history.removeLast();
            categoryId = history.getLast();
            filterPresenter.loadFilterGoodsList(categoryId);
        } else {
            super.onBackPressed();
        }
    }
}
