/*
 * Lets the user pick photographers (POSTER) or reviewers (CHECKER) from a list handed in by the
 * caller, and returns the picks as a DataItem list under the "data" extra. start packs the
 * candidates, the already-chosen items, the type and a mode flag into the intent. setUpViews reads
 * them back, marks preselected candidates and builds the index bar and a RecyclerView of
 * MyItemView rows. Row clicks travel from MyItemView through the adapter's event callback:
 * multi-select toggles picks until the done button returns them, while single-select returns the
 * tapped item at once.
 */
package com.melvitra.kcwc.me.storebelow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreFilterParamModel;
import com.melvitra.kcwc.see.view.IndexBarHelper;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 门店相关选择界面,目前支持拍摄人和审核人
 */

public class SelectPosterActivity extends BaseActivity {

    /**
     * Chooses only the bar title and the empty-state text; the selection logic is the same for
     * both.
     */
    public enum TYPE {
        POSTER,//拍摄人
        CHECKER//审核人
    }

    BaseRVAdapter adapter;
    @BindView(R.id.act_sales)
    RecyclerView     mActSales;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.indexBar)
    IndexBar     mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView     mTvSideBarHint;
    @BindView(R.id.lv_data_hint)
    TextView     mLvDataHint;

    IndexBarHelper indexHelper;
    @BindView(R.id.bar_title)
    TextView       bar_title;
    @BindView(R.id.action_done)
    TextView       action_done;
    @BindView(R.id.empty_content)
    View           empty_content;

    Disposable disposable;

    /**
     * Candidate list from the caller; allItems copies these references, so flags set on them show
     * up in the rows.
     */
    ArrayList<DataItem> dataItems;
    TYPE                type;

    @Override protected boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * The boolean passed as isSingle is stored under "data3" and read back in setUpViews as
     * multiSelect. So true turns on toggling with the done button, and false makes a single tap
     * return at once. Null lists are not put into the intent.
     */
    public static void start(Activity activity, ArrayList<DataItem> data, ArrayList<DataItem> data2, TYPE type,
            boolean isSingle, int reqCode) {
        Intent intent = new Intent(activity, SelectPosterActivity.class);
        if (data != null)
            intent.putExtra("data", data);
        if (data2 != null)
            intent.putExtra("data2", data2);
        intent.putExtra("type", type);
        intent.putExtra("data3", isSingle);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_car_poster);
    }

    /**
     * selectedItems holds the current picks and is what every result returns; allItems is the list
     * shared by the adapter and the index helper.
     */
    ArrayList<DataItem> selectedItems;
    ArrayList<DataItem> allItems   = new ArrayList<>();
    boolean             multiSelect = false;

    @Override protected void setUpViews() {

        dataItems = (ArrayList<DataItem>) getIntent().getSerializableExtra("data");
        selectedItems = (ArrayList<DataItem>) getIntent().getSerializableExtra("data2");
        multiSelect = getIntent().getBooleanExtra("data3", false);
        type = (TYPE) getIntent().getSerializableExtra("type");

        allItems.clear();
        if (dataItems != null) allItems.addAll(dataItems);

        // Preselected entries are matched to candidates by id, not by object, so a passed item
        // with id 5 marks the candidate whose id is 5 as selected.
        if (selectedItems != null && !selectedItems.isEmpty() && selectedItems.size() > 0) {

            // In single-select mode an existing choice turns the done button into a reset that
            // returns an empty list; see onViewClicked.
            if (!multiSelect) {
                action_done.setText("重置");
            }

            for (DataItem d : selectedItems) {
                for (DataItem d2 : dataItems) {
                    if (d2.id == d.id) {
                        d2.isSelected = true;
                        break;
                    }
                }
            }
        } else {
            action_done.setText("确定");
            // Gives later add and clear calls a list to work on.
            selectedItems = new ArrayList<>();
        }

        if (type == TYPE.POSTER) {
            bar_title.setText("拍摄人");
        } else if (type == TYPE.CHECKER) {
            bar_title.setText("审核人");
        }

        // Both pull gestures are turned off, so the listeners set below are not reached by
        // pulling; the rows come only from the intent.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        // The index helper is given allItems, the same list the adapter shows.
        indexHelper = IndexBarHelper.builder().setHintView(mLvDataHint).setIndexBar(mIndexBar).setRecyclerView(mActSales).setDataList(allItems).build();

        adapter = new BaseRVAdapter() {
            @Override public BaseRVAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is a new MyItemView; its position and DataItem come back through the
                // event callback.
                return new CommonHolder(new MyItemView(parent.getContext()));
            }
        };

        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override public void onEvent(int position, Object... data) {
                DataItem item = (DataItem) data[0];
                if (multiSelect) {
                    // Multi-select flips the flag and keeps selectedItems in step, checking
                    // contains so an item is not added twice. Nothing is returned until the done
                    // button.
                    item.isSelected = !item.isSelected;
                    if (item.isSelected) {
                        if (!selectedItems.contains(item)) selectedItems.add(item);
                    } else {
                        if (selectedItems.contains(item)) {
                            selectedItems.remove(item);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    //选择后,直接返回结果
                    for (DataItem item2 : allItems) {
                        // Single-select: only candidates with the tapped id stay selected, then
                        // the tapped item alone is returned and the screen closes.
                        item2.isSelected = item.id == item2.id;
                    }
                    selectedItems.clear();
                    selectedItems.add(item);
                    adapter.notifyDataSetChanged();

                    Intent intent = new Intent();
                    intent.putExtra("data", selectedItems);
                    setResult(RESULT_OK, intent);
                    SelectPosterActivity.this.finish();
                }
            }
        });

        adapter.setList(allItems);

        mActSales.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        // Only resets the no-more-data flag; the rows already come from the intent.
        loadData();

        // The empty state is decided once, from the candidates passed in, with text that depends
        // on the type.
        if (allItems.isEmpty()) {

            if (type == TYPE.POSTER) {
                TextView tv = (TextView) findViewById(R.id.emptyTv);
                tv.setText("暂无拍摄人");

            } else if (type == TYPE.CHECKER) {
                TextView tv = (TextView) findViewById(R.id.emptyTv);
                tv.setText("暂无审核人");
            }

            empty_content.setVisibility(View.VISIBLE);

        } else {
            empty_content.setVisibility(View.GONE);

        }
    }


    private void loadData() {
        mRefreshLayout.setNoMoreData(false);
    }

    private void loadMore() {

    }

    /**
     * Ends both refresh and load-more with the given outcome and closes any loading dialog.
     */
    public void finishLoading(boolean isSuccess) {

        mRefreshLayout.finishRefresh(isSuccess);
        mRefreshLayout.finishLoadMore(isSuccess);

        dismissLoadingDialog();
    }


    /**
     * Shows the loading indicator and fetches the store filter parameters with the user's token on
     * the RxSchedulers schedulers. It keeps the subscription in disposable and reads the status
     * code on success. On failure it prints the error and closes the loading dialog.
     */
    private void requestStoreFilterParams() {

        showLoadingIndicator(true);
        ServiceFactory.getStoreBelowService()
                .getStoreFilterParams(UserUtil.getToken(mContext))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer() {
                    @Override public void accept(Object o) throws Exception {
                        disposable = (Disposable) o;
                    }
                })
                .subscribe(new Consumer() {
                    @Override public void accept(Object o) throws Exception {
                        ResponseMessage<StoreFilterParamModel> rm = (ResponseMessage<StoreFilterParamModel>) o;
                        int code = rm.statusCode;
                    }
                }, new Consumer() {
                    @Override public void accept(Object o) throws Exception {
                        final Throwable e = (Throwable) o;
                        e.printStackTrace();
                        dismissLoadingDialog();
                    }
                });
    }

    @Override protected void titleBarCallback(ImageButton vID, FunctionView vBtnRight, TextView vTV) {

    }

    @OnClick({ R.id.action_back, R.id.action_done })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                onBackPressed();
                break;
            case R.id.action_done:
                // Multi-select returns the picks only when at least one is chosen; otherwise it
                // shows a prompt and stays open.
                if (multiSelect) {
                    //返回多选的数据
                    if (selectedItems != null && !selectedItems.isEmpty() && selectedItems.size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("data", selectedItems);
                        setResult(RESULT_OK, intent);
                        SelectPosterActivity.this.finish();
                    } else {
                        Toast.makeText(mContext, "请选择", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //重置,返回空列表
                    if (TextUtils.equals(action_done.getText().toString(), "重置")) {
                        selectedItems.clear();
                    }

                    Intent intent2 = new Intent();
                    intent2.putExtra("data", selectedItems);
                    setResult(RESULT_OK, intent2);
                    SelectPosterActivity.this.finish();
                }
                break;
        }
    }

    /**
     * A 55dp row with an avatar, a name and a check icon. Clicks on its content container go to
     * the callback given through setOnEventCallback.
     */
    public static class MyItemView extends LinearLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

        @BindView(R.id.img)
        SimpleDraweeView img;
        @BindView(R.id.brandName)
        TextView         brandName;
        @BindView(R.id.select_status_img)
        ImageView        selectStatusImg;
        @BindView(R.id.content)
        LinearLayout     item_root;

        private BaseRVAdapter.EventCallback eventCallback;

        /**
         * ItemBinder entry point; casts each item to DataItem and passes on the position and extra
         * data.
         */
        @Override public void bind(Object item, int position, Object[] data) {
            bindItem((DataItem) item, position, data);
        }

        public MyItemView(@NonNull Context context) {
            super(context);
            initView();
        }

        public MyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            initView();
        }

        public MyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView();
        }

        private void initView() {
            View.inflate(getContext(), R.layout.item_send_saler, this);
            // Full width, with the height fixed at 55dp converted to pixels for the screen
            // density.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil2.dp2px(getContext(), 55.0F));
            setLayoutParams(lp);

            ButterKnife.bind(this);

            // Both start out passed to ViewUtil.setGone; bindItem then sets the check icon's
            // visibility for each item.
            ViewUtil.setGone(selectStatusImg, brandName);
        }

        public void bindItem(final DataItem item, final int position, Object... data) {
            // A null item leaves the row as it was, including its click listener.
            if (item == null) { return; }

            ViewUtil.setTextShow(brandName, item.name);

            // The cover is requested at 144 by 144 through ImageUrlUtil, and only when the cover
            // text is not blank.
            if (!HtmlFontUtil.isBlankText(item.cover)) {
                img.setImageURI(ImageUrlUtil.getImageUrl(item.cover, 144, 144));
            }

            // Selected rows get text_color6 and a visible check icon; others get text_color12 and
            // no icon.
            if (item.isSelected) {
                brandName.setTextColor(getContext().getResources().getColor(R.color.text_color6));
                selectStatusImg.setVisibility(View.VISIBLE);
            } else {
                brandName.setTextColor(getContext().getResources().getColor(R.color.text_color12));
                selectStatusImg.setVisibility(View.GONE);
            }


            // The listener captures this position and item and is replaced on each bind, so a
            // reused row reports its latest item.
            item_root.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    // Clicks do nothing until a callback has been set.
                    if (eventCallback != null) eventCallback.onEvent(position, item);
                }
            });
        }


        @Override public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
            this.eventCallback = eventCallback;
        }
    }
}
