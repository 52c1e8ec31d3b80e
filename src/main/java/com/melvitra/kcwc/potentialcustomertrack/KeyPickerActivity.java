/*
 * Provides the shared list for lead pickers. A subclass assigns the views, then calls setUpList,
 * which wires the adapter, the index bar and pull-to-refresh and makes the first load. The
 * subclass's load builds its request and passes it to load(request, fill). That method drops stale
 * replies, refills rows through fill and refreshes the empty hint and index bar. Each row is drawn
 * through show, and a tap goes to tap followed by a redraw of the whole list.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.view.IndexBarHelper;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base of the lead pickers: rows (item_key_select_org: the name, a line under it, a tick on the
 * chosen) listed by name with an index bar, reloaded (load) on a pull; a tap goes to tap.
 */
abstract class KeyPickerActivity<T extends BaseIndexPinyinBean> extends BaseActivity {

    /**
     * These views are set by the subclass before setUpList and used by it and by load.
     */
    RecyclerView mActSales;
    SmartRefreshLayout mRefreshLayout;
    IndexBar mIndexBar;
    TextView mTvSideBarHint;
    TextView mLvDataHint;

    /** The search asked for; a reply to another one is dropped. */
    String keyword;
    /**
     * Built over rows in setUpList; refresh is called after every refill.
     */
    IndexBarHelper indexHelper;
    /**
     * One list shared by the adapter, the index helper and the subclasses. It is final and changed
     * only in place, so all of them see the same rows.
     */
    final ArrayList<T> rows = new ArrayList<>();
    /**
     * Holds every load's subscription so onDestroy can stop replies arriving after the screen is
     * gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Does nothing; the subclasses wire their own back and done buttons.
     */
    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
    }

    /** Sets up the list, its index bar and pull to reload, and loads it. */
    void setUpList() {
        // indexHelper is built before the first load below, since every reply calls
        // indexHelper.refresh.
        mActSales.setAdapter(adapter);
        indexHelper = IndexBarHelper.builder().setHintView(mTvSideBarHint)
                .setIndexBar(mIndexBar)
                .setRecyclerView(mActSales)
                .setDataList(rows)
                .build();
        // Only pull-to-refresh is enabled; there is no paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load();
            }
        });
        load();
    }

    abstract void load();

    /** Shows row in the name and the line under it; true when it is ticked. */
    abstract boolean show(T row, TextView name, TextView line);

    abstract void tap(T row);

    /**
     * A reply with code 0 refills rows through fill (given its data, when there is any); another
     * code shows the server's message and a failure 网络错误.
     */
    <D> void load(Observable<ResponseMessage<D>> request, final Consumer<D> fill) {
        // The keyword at request time. If "a" then "ab" are searched and the reply for "a" comes
        // last, it no longer matches and is dropped. TextUtils.equals treats two nulls as equal.
        final String asked = keyword;
        request.compose(RxSchedulers.<ResponseMessage<D>>applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        disposables.add(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<D>>() {
                    @Override
                    public void accept(ResponseMessage<D> response) throws Exception {
                        if (!TextUtils.equals(asked, keyword)) {
                            return; // the reply to an earlier search, come after the current one's
                        }
                        // The refresh spinner stops before the status check, so an error code also
                        // stops it.
                        mRefreshLayout.finishRefresh(true);
                        if (response.statusCode != 0) {
                            ToastUtil.show(mContext, response.statusMessage);
                            return;
                        }
                        // rows is cleared only on status 0, so an error keeps the old rows on
                        // screen.
                        rows.clear();
                        if (response.data != null) {
                            fill.accept(response.data);
                        }
                        mLvDataHint.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                        indexHelper.refresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRefreshLayout.finishRefresh(false);
                        ToastUtil.show(mContext, "网络错误");
                    }
                });
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_key_select_org, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The row is captured per bind, so a tap acts on the row drawn at that moment.
            final T row = rows.get(position);
            View view = holder.itemView;
            TextView name = (TextView) view.findViewById(R.id.item_name);
            boolean ticked = show(row, name, (TextView) view.findViewById(R.id.item_address));
            name.setTextColor(view.getResources().getColor(ticked ? R.color.text_color6 : R.color.text_color12));
            view.findViewById(R.id.select_status_img).setVisibility(ticked ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.item_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tap(row);
                    // Redraws every row, because a single-choice tap can untick rows other than
                    // the tapped one.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    };

    @Override
    protected void onDestroy() {
        // Disposes pending loads so their callbacks do not touch the views after destroy.
        disposables.clear();
        super.onDestroy();
    }
}
