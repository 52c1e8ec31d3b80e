/*
 * Lets the user pick one salesperson from a searchable list with an index bar, then either assigns
 * the records passed in the "data" extra to that person over the network or returns the pick to
 * the caller as an activity result. setUpViews reads the launch extras, builds the adapter and the
 * IndexBarHelper over the one shared salers list, and starts the first load. Search input and
 * pull-to-refresh both go through reloadFirstPage into requestSalers, which fills salers and
 * refreshes the index helper. A row tap goes from MyItemView's click listener to the adapter
 * callback, which records selectedSaler, and the done button acts on that choice.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AskPriceModel;
import com.melvitra.kcwc.mvp.model.AskPriceSalersModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.view.IndexBarHelper;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.AskPriceSendSuccessDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendSalersActivity extends BaseActivity {
    @BindView(R.id.act_sales)
    RecyclerView mActSales;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.lv_data_hint)
    TextView mLvDataHint;
    @BindView(R.id.bar_title)
    TextView bar_title;
    @BindView(R.id.search_content)
    EditText mSearchContent;
    /**
     * When true, done assigns the passed records to the chosen salesperson via salerallot; when
     * false, done returns the choice with RESULT_OK. It is set from the "type" extra, which also
     * defaults to true.
     */
    boolean isSelectMode = true;

    BaseRVAdapter adapter;
    /**
     * The one list behind both the adapter and the index helper; it is cleared and refilled in
     * place so both keep seeing it.
     */
    ArrayList<AskPriceSalersModel> salers = new ArrayList<>();
    /**
     * Records to be assigned, taken from the "data" extra; only allotSalers reads them.
     */
    ArrayList<AskPriceModel.ListBean> listBeans;
    /**
     * Reused for each list request: it is cleared, refilled with page and keyword, then given the
     * token inside requestSalers.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * 1-based page of the list request; reloadFirstPage resets it and loadNextPage increments it.
     */
    int page = 1;

    /* 执行网络请求的Disposable */
    Disposable requestDisposable;
    /**
     * Like requestDisposable, captured in doOnSubscribe so that onDestroy can cancel the
     * assignment call.
     */
    Disposable allotDisposable;

    AskPriceSalersModel selectedSaler; // 被用户选中的业务员
    AskPriceSendSuccessDialog sendSuccessDialog;
    IndexBarHelper indexHelper;
    /**
     * Current search text; when null or empty, no keyword parameter is sent.
     */
    String keyword;

    /**
     * Always launches in select mode without waiting for a result, so done performs the assignment
     * itself.
     */
    public static void start(Context context, ArrayList<AskPriceModel.ListBean> datas) {
        Intent intent = new Intent(context, SendSalersActivity.class);
        intent.putExtra("data", datas);
        intent.putExtra("type", true);
        context.startActivity(intent);
    }

    /**
     * type picks the mode; false means the screen returns the chosen salesperson to the caller
     * instead of assigning.
     */
    public static void startForResultFromActivity(Activity activity, ArrayList<AskPriceModel.ListBean> datas, boolean type,
            int requestCode) {
        Intent intent = new Intent(activity, SendSalersActivity.class);
        intent.putExtra("data", datas);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResultFromFragment(Fragment fragment, ArrayList<AskPriceModel.ListBean> datas, boolean type,
            int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), SendSalersActivity.class);
        intent.putExtra("data", datas);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The title is shown only in return mode (type false); select mode keeps the layout's own
     * title.
     */
    public static void startForResultWithTitle(Fragment fragment, ArrayList<AskPriceModel.ListBean> datas, boolean type, String title,
            int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), SendSalersActivity.class);
        intent.putExtra("data", datas);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_salers);
    }

    @Override
    protected void onDestroy() {
        // Cancels both calls so that their callbacks don't touch views or show dialogs after the
        // screen is gone.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        if (allotDisposable != null && !allotDisposable.isDisposed()) {
            allotDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void setUpViews() {
        listBeans = (ArrayList<AskPriceModel.ListBean>)getIntent().getSerializableExtra("data");
        isSelectMode = getIntent().getBooleanExtra("type", true);
        // Only return mode retitles the bar, using the "title" extra, or a fixed default when that
        // extra is empty or absent.
        if (!isSelectMode) {
            String third_title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(third_title)) {
                bar_title.setText(third_title);
            } else {
                bar_title.setText("选择转让对象");
            }
        }

        // With load more switched off, only the refresh listener and reloadFirstPage fetch data;
        // loadNextPage needs this flag turned on.
        mRefreshLayout.setEnableLoadMore(false);

        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        // The helper is given the shared salers list, so each change to salers is followed by
        // indexHelper.refresh().
        indexHelper = IndexBarHelper.builder().setHintView(mLvDataHint).setIndexBar(mIndexBar).setRecyclerView(mActSales).setDataList(salers).build();

        // Every row is a MyItemView, which implements the adapter's ItemBinder and
        // EventCallbackHost interfaces to receive its item and the callback set below.
        adapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CommonHolder(new MyItemView(parent.getContext()));
            }
        };

        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int position, Object... values) {
                // Single choice: values[0] is the tapped model. Every flag is cleared, then the
                // tapped row's flag is set, and a full refresh redraws the old row without its
                // tick; tapping row 3 after row 1 leaves only row 3 selected.
                selectedSaler = (AskPriceSalersModel)values[0];
                List<AskPriceSalersModel> list = adapter.getList();
                for (AskPriceSalersModel saler : list) {
                    saler.selected = false;
                }
                list.get(position).selected = true;
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setList(salers);
        mActSales.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFirstPage();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });
        // The first load runs while keyword is still unset, so the request carries only page 1 and
        // the token.
        reloadFirstPage();

        // The search key reloads from page 1 with the typed text and consumes the action; other
        // actions fall through.
        mSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mSearchContent.getText().toString();
                    reloadFirstPage();
                    return true;
                }
                return false;
            }
        });
        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit also reloads. Typing "ab" fires two requests, and requestSalers
                // disposes the first so only the latest result is shown.
                keyword = s.toString();
                reloadFirstPage();
            }
        });
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * Clearing noMoreData first lets paging resume after a search that had reached the end.
     */
    private void reloadFirstPage() {
        mRefreshLayout.setNoMoreData(false);
        page = 1;
        params.clear();
        params.put("page", "" + page);
        // 如果有搜索的关键字
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        requestSalers(params);
    }

    /**
     * page is raised before the request, so the response handler sees the new page and appends.
     */
    private void loadNextPage() {
        page++;
        params.clear();
        params.put("page", "" + page);
        // 如果有搜索的关键字
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        requestSalers(params);
    }

    /**
     * 结束刷新和加载
     *
     * @param success
     */
    public void finishLoading(boolean success) {
        // Both finish calls run because either a refresh or a load more may be in progress.
        mRefreshLayout.finishRefresh(success);
        mRefreshLayout.finishLoadMore(success);
        dismissLoadingDialog();
    }

    private void requestSalers(Map<String, String> params) {
        // Drops any in-flight list request so that an older response can't overwrite a newer one's
        // results.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        showLoadingIndicator(true);
        // Adds the token to the caller's map, so the shared params also hold it until the next
        // clear.
        params.put("token", UserUtil.getToken(mContext));

        // doOnSubscribe stores the disposable before any result arrives, so the next call or
        // onDestroy can cancel this one.
        ServiceFactory.getApiService().getrobsalers(params).compose(RxSchedulers.applySchedulers()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                requestDisposable = disposable;
            }
        }).subscribe(new Consumer<ResponseMessage<List<AskPriceSalersModel>>>() {
            @Override
            public void accept(ResponseMessage<List<AskPriceSalersModel>> responseMessage) throws Exception {
                // Any response, even one with a nonzero statusCode, ends loading as a success;
                // only an error ends it as a failure.
                finishLoading(true);
                if (responseMessage.statusCode == 0) {
                    if (responseMessage.data != null && !responseMessage.data.isEmpty() && responseMessage.data.size() > 0) {
                        mLvDataHint.setVisibility(View.GONE);
                        // Page 1 replaces the list and later pages append, so 20 rows plus a page
                        // of 15 gives 35.
                        if (page == 1) {
                            salers.clear();
                            salers.addAll(responseMessage.data);
                        } else {
                            salers.addAll(responseMessage.data);
                        }
                        indexHelper.refresh();
                    } else {
                        // An empty page 1 empties the list and shows the no-data hint; an empty
                        // later page only marks that there is no more data.
                        if(page == 1) {
                            salers.clear();
                            indexHelper.refresh();
                            mLvDataHint.setVisibility(View.VISIBLE);
                        } else {
                            mRefreshLayout.setNoMoreData(true);
                        }
                    }
                } else {
                    // A nonzero statusCode shows the server's message and leaves the list as it
                    // was.
                    ToastUtil.show(mContext, responseMessage.statusMessage);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On an error the list is kept and only the loading state ends.
                throwable.printStackTrace();
                finishLoading(false);
            }
        });

    }

    @Override
    protected void titleBarCallback(ImageButton actionBack, FunctionView actionRight, TextView textTitle) {
    }

    @OnClick({
            R.id.action_back, R.id.action_done
    })
    public void onViewClicked(View view) {
        // Done needs a selection. In select mode it starts the assignment; otherwise it returns
        // selectedSaler under "data" with RESULT_OK and closes the screen.
        switch (view.getId()) {
            case R.id.action_back:
                onBackPressed();
                break;
            case R.id.action_done: {
                if (selectedSaler != null) {
                    if (isSelectMode) {
                        allotSalers();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("data", selectedSaler);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    Toast.makeText(mContext, "请选择", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    public void allotSalers() {
        // Joins the record ids with commas and no trailing comma, so ids 5, 8 and 13 give
        // "5,8,13"; an empty list gives an empty string.
        StringBuilder ids = new StringBuilder();
        int size = listBeans.size();
        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                ids.append(listBeans.get(i).id);
            } else {
                ids.append(listBeans.get(i).id).append(",");
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        params.put("saler_id", "" + selectedSaler.id);
        params.put("latent_id", ids.toString());
        ServiceFactory.getApiService().salerallot(params).compose(RxSchedulers.applySchedulers()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                allotDisposable = disposable;
            }
        }).subscribe(new Consumer<ResponseMessage<Object>>() {
            @Override
            public void accept(ResponseMessage<Object> objectResponseMessage) throws Exception {
                if (objectResponseMessage.statusCode == 0) {
                    // On success a dialog is shown, and the delayed task closes the screen only if
                    // that dialog is still showing, so dismissing the dialog first keeps the
                    // screen open.
                    sendSuccessDialog = new AskPriceSendSuccessDialog(mContext);
                    sendSuccessDialog.show();
                    RxTasks.runTaskDelayed(new Task<Object>() {
                        @Override
                        public void execute() {
                            if (sendSuccessDialog != null && sendSuccessDialog.isShowing()) {
                                sendSuccessDialog.dismiss();
                                finish();
                            }
                        }
                    }, 2L);
                } else {
                    // Failures only show a toast; the selection stays, so done can be pressed
                    // again.
                    Toast.makeText(mContext, objectResponseMessage.statusMessage, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One row of the salesperson list, with an avatar, a name and a tick shown when the model is
     * selected; taps are reported through the callback the adapter sets.
     */
    public static class MyItemView extends LinearLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder<AskPriceSalersModel> {

        @BindView(R.id.img)
        SimpleDraweeView img;
        @BindView(R.id.brandName)
        TextView        brandName;
        @BindView(R.id.select_status_img)
        ImageView selectStatusImg;
        @BindView(R.id.content)
        LinearLayout item_root;

        /**
         * Set by the adapter through setOnEventCallback; while it is null, taps on the row are
         * ignored.
         */
        private BaseRVAdapter.EventCallback eventCallback;

        @Override
        public void bind(AskPriceSalersModel item, int position, Object[] params) {
            bindData(item, position, params);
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

        /**
         * Inflates item_send_saler into this view at a fixed height of 55dp converted to pixels,
         * binds the fields, then passes the tick and name views to ViewUtil.setGone; bindData sets
         * the tick's visibility again on every bind.
         */
        private void initView() {
            View.inflate(getContext(), R.layout.item_send_saler, this);
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil2.dp2px(getContext(), 55.0F)));
            ButterKnife.bind(this);
            ViewUtil.setGone(selectStatusImg, brandName);
        }

        /**
         * A null item returns early, leaving whatever the recycled row last showed.
         */
        public void bindData(final AskPriceSalersModel data, final int position, final Object... params) {
            if (data == null) {
                return;
            }

            // Shows real_name, falling back to nickname when real_name is empty or null.
            ViewUtil.setTextShow(brandName, TextUtils.isEmpty(data.real_name) ? data.nickname : data.real_name);
            // The avatar is requested at 144 by 144, and only when the URL is not blank.
            if (!HtmlFontUtil.isBlankText(data.avatar)) {
                img.setImageURI(ImageUrlUtil.resizeUrl(data.avatar, 144, 144));
            }

            // Selected rows get the text_color6 name colour and a visible tick; other rows get
            // text_color12 and no tick.
            if (data.selected) {
                brandName.setTextColor(getContext().getResources().getColor(R.color.text_color6));
                selectStatusImg.setVisibility(View.VISIBLE);
            } else {
                brandName.setTextColor(getContext().getResources().getColor(R.color.text_color12));
                selectStatusImg.setVisibility(View.GONE);
            }

            // A new listener is set on each bind and captures this bind's position and item, so a
            // recycled row reports its current data.
            item_root.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventCallback != null) {
                        eventCallback.onEvent(position, data);
                    }
                }
            });
        }

        @Override
        public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
            this.eventCallback = eventCallback;
        }
    }
}
