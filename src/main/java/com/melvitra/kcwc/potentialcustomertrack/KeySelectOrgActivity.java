/*
 * Lists AskPriceSalersModel entries from the getrobsalers endpoint, one page at a time, and lets
 * the user pick exactly one. The pick is used in one of two ways: the passed-in AskPriceModel
 * items are sent to salerallot for that entry, or the pick is handed back to the caller as a
 * result. The start methods carry the items, a directAllot flag and an optional title as extras,
 * and setUpViews reads them back. setUpViews also wires the adapter and index helper to the one
 * shared salers list, then loads page 1. Pull-to-refresh and search reset to page 1, load-more
 * asks for the next page, and requestSalers replaces or appends rows in that list. Tapping a row
 * records the selection, and the done button then acts on it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.AskPriceSendSuccessDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeySelectOrgActivity extends BaseActivity {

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
    /**
     * Stays null until a row is tapped, and the done button does nothing but show a prompt while
     * it is null.
     */
    AskPriceSalersModel selectedSaler;
    /**
     * Filled from the "data" extra in setUpViews, and read only by allotSalers to build the
     * comma-separated id list.
     */
    ArrayList<AskPriceModel.ListBean> selectedItems;
    @BindView(R.id.bar_title)
    TextView bar_title;
    @BindView(R.id.search_content)
    EditText mSearchContent;

    BaseRVAdapter adapter;
    AskPriceSendSuccessDialog successDialog;
    /**
     * When true, done sends the allotment to the server; when false, done returns the pick to the
     * caller. An Intent with no "type" extra also yields true.
     */
    boolean directAllot = true;

    IndexBarHelper indexHelper;
    /**
     * This one list instance is shared by the adapter and the index helper and is changed in place
     * by requestSalers, so both always see the same rows.
     */
    ArrayList<AskPriceSalersModel> salers = new ArrayList<>();
    /**
     * Reused for every request and cleared each time, so a keyword that has since been erased is
     * not sent again.
     */
    Map<String,String> queryParams = new HashMap<>();
    /**
     * One-based page number of the most recent request, and requestSalers uses it to choose
     * between replacing and appending rows.
     */
    int page = 1;

    /**
     * Plain start with no result: directAllot is forced to true, so done always sends the
     * allotment.
     */
    public static void start(Context context,ArrayList<AskPriceModel.ListBean> items){
        Intent intent = new Intent(context,KeySelectOrgActivity.class);
        intent.putExtra("data",items);
        intent.putExtra("type",true);
        context.startActivity(intent);
    }
    /**
     * Lets the caller choose the mode. With directAllot false, the activity finishes with
     * RESULT_OK and the pick under "data".
     */
    public static void startForResult(Activity context,ArrayList<AskPriceModel.ListBean> items,boolean directAllot,int requestCode){
        Intent intent = new Intent(context,KeySelectOrgActivity.class);
        intent.putExtra("data",items);
        intent.putExtra("type",directAllot);
        context.startActivityForResult(intent,requestCode);
    }

    public static void startForResultFromFragment(Fragment context,ArrayList<AskPriceModel.ListBean> items,boolean directAllot,int requestCode){
        Intent intent = new Intent(context.getActivity(),KeySelectOrgActivity.class);
        intent.putExtra("data",items);
        intent.putExtra("type",directAllot);
        context.startActivityForResult(intent,requestCode);
    }
    /**
     * Same as the fragment variant, plus a title that replaces the default bar title when it is
     * not empty.
     */
    public static void startForResultWithTitle(Fragment context,ArrayList<AskPriceModel.ListBean> items,boolean directAllot,String title,int requestCode){
        Intent intent = new Intent(context.getActivity(),KeySelectOrgActivity.class);
        intent.putExtra("data",items);
        intent.putExtra("type",directAllot);
        intent.putExtra("title",title);
        context.startActivityForResult(intent,requestCode);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_salers);
    }

    @Override
    protected void setUpViews() {
        selectedItems = (ArrayList<AskPriceModel.ListBean>) getIntent().getSerializableExtra("data");
        directAllot = getIntent().getBooleanExtra("type",true);
        String title = getIntent().getStringExtra("title");
        // A null or empty "title" extra falls back to the built-in title.
        bar_title.setText(TextUtils.isEmpty(title) ? "选择分发机构" : title);
        mRefreshLayout.setEnableLoadMore(true);
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        // The helper gets the same salers instance that the adapter shows, so refreshing it after
        // each change keeps the index bar and hint in step with the list.
        indexHelper = IndexBarHelper.builder().setHintView(mLvDataHint)
                .setIndexBar(mIndexBar)
                .setRecyclerView(mActSales)
                .setDataList(salers)
                .build();

        adapter = new BaseRVAdapter()
        {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType)
            {
                // Every row is a fresh MyItemView, which inflates and binds its own layout in its
                // constructor.
                return new CommonHolder(new MyItemView(parent.getContext()));
            }
        };
        // Enforces a single selection: every flag is cleared, then only the tapped row is set. For
        // example, if row 0 is selected and row 2 is tapped, row 0 becomes false and row 2 true.
        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int position, Object... o)
            {
                // o[0] is the item that MyItemView passes as the second argument of onEvent.
                selectedSaler = (AskPriceSalersModel) o[0];
                //reset selection
                List<AskPriceSalersModel> items = adapter.getList();
                for (AskPriceSalersModel salersModel : items){
                    salersModel.selected = false;
                }
                items.get(position).selected = true;
                // A full redraw is needed because the row that loses its selection must hide its
                // checkmark as well.
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setList(salers);
        mActSales.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });
        // Loads the first page right away, before the search listeners exist, so keyword is still
        // null and no filter is sent.
        refreshList();
        mSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a reload, and returning true consumes it;
                // other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mSearchContent.getText().toString();
                    refreshList();
                    return true;
                }
                return false;
            }
        });
        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit reloads page 1. requestSalers cancels the request still in flight, so
                // while typing only the result for the latest text reaches the list.
                keyword = editable.toString();
                refreshList();
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView mTgFuncView, TextView mCenterTitle) {

    }

    @Override
    protected boolean isButterKnifeEnable()
    {
        return true;
    }

    /**
     * A null or empty value means the keyword parameter is left out of the query.
     */
    String keyword;

    private void refreshList() {
        // Clears any earlier end-of-data state, so load-more works again for a new search or after
        // a refresh.
        mRefreshLayout.setNoMoreData(false);
        page = 1;
        queryParams.clear();
        queryParams.put("page",""+page);
        if (!TextUtils.isEmpty(keyword)){
            queryParams.put("keyword",keyword);
        }
        requestSalers(queryParams);
    }

    private void loadNextPage() {
        // The page number is advanced before the request is sent, so requestSalers already sees
        // the new page when the response arrives.
        page++;
        queryParams.clear();
        queryParams.put("page",""+page);
        if (!TextUtils.isEmpty(keyword)){
            queryParams.put("keyword",keyword);
        }
        requestSalers(queryParams);
    }


    /**
     * Ends both the refresh and the load-more animation, because the caller does not track which
     * one started the request; the loading dialog is dismissed as well.
     */
    public void finishRefreshing(boolean success) {
        mRefreshLayout.finishRefresh(success);
        mRefreshLayout.finishLoadMore(success);
        dismissLoadingDialog();
    }
    Disposable searchDisposable;
    private void requestSalers(Map<String,String> map){
        // Cancels the previous list request, so a slow reply for an older keyword or page cannot
        // arrive later and overwrite newer rows.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        showLoadingIndicator(true);
        // The token is added to the map each time, because refreshList and loadNextPage clear it
        // before building their parameters.
        map.put("token", UserUtil.getToken(mContext));
        ServiceFactory.getApiService().getrobsalers(map)
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        searchDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<ResponseMessage<List<AskPriceSalersModel>>>() {
                    @Override
                    public void accept(ResponseMessage<List<AskPriceSalersModel>> listResponseMessage) throws Exception {
                        // Runs before the status check, so the spinners stop for any reply that
                        // arrives, including one with a non-zero status.
                        finishRefreshing(true);
                        if (listResponseMessage.statusCode == 0){
                            if (listResponseMessage.data != null && !listResponseMessage.data.isEmpty() && listResponseMessage.data.size() > 0){
                                mLvDataHint.setVisibility(View.GONE);
                                // Page 1 replaces the whole list, and later pages append to it.
                                if (page == 1){
                                    salers.clear();
                                    salers.addAll(listResponseMessage.data);
                                }else {
                                    salers.addAll(listResponseMessage.data);
                                }
                                indexHelper.refresh();
                            }else {
                                // An empty page 1 clears the list and shows the empty hint. An
                                // empty later page marks the end of data: if page 3 comes back
                                // empty, setNoMoreData(true) stops further load-more until
                                // refreshList resets it.
                                if (page == 1){
                                    salers.clear();
                                    indexHelper.refresh();
                                    mLvDataHint.setVisibility(View.VISIBLE);
                                }else {
                                    mRefreshLayout.setNoMoreData(true);
                                }
                            }
                        }else {
                            // A non-zero status leaves the list unchanged and only shows the
                            // server's message.
                            ToastUtil.show(mContext,listResponseMessage.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // On a network or parsing error the rows stay as they were, and the
                        // spinners end with the failure flag.
                        finishRefreshing(false);
                    }
                });
    }


    @OnClick({R.id.action_back, R.id.action_done})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the view id tells them apart.
        switch (view.getId()) {
            case R.id.action_back:
                onBackPressed();
                break;
            case R.id.action_done:
                if (selectedSaler!=null){
                    if(directAllot){
                        allotSalers();
                    }else {
                        // Return mode: the chosen entry goes back under "data" with RESULT_OK, and
                        // the activity closes without calling the server.
                        Intent intent = new Intent();
                        intent.putExtra("data",selectedSaler);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }
                }else {
                    // Shown when done is pressed before any row is selected.
                    Toast.makeText(mContext,"请选择",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    Disposable allotDisposable;

    @Override
    protected void onDestroy() {
        // Cancels any pending requests, so their callbacks never touch views or dialogs of a
        // destroyed activity.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        if (allotDisposable != null) {
            allotDisposable.dispose();
        }
        super.onDestroy();
    }
    /**
     * Sends selectedSaler's id and the ids of all selectedItems to salerallot. On success it shows
     * a dialog and closes the screen after a short delay.
     */
    public void allotSalers() {
        //join the ids of the selected customers with commas
        StringBuilder idBuilder = new StringBuilder();
        int size = selectedItems.size();
        // Joins the ids with commas and no trailing comma: ids 5, 8 and 13 give "5,8,13", and an
        // empty list gives an empty string.
        for (int i = 0; i < size; i++) {
            AskPriceModel.ListBean item = selectedItems.get(i);
            if (i == size-1){
                idBuilder.append(item.id);
            }else {
                idBuilder.append(item.id).append(",");
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        map.put("saler_id", selectedSaler.id + "");
        map.put("latent_id", idBuilder.toString());
        ServiceFactory.getApiService().salerallot(map)
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        allotDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<ResponseMessage<Object>>() {
                    @Override
                    public void accept(ResponseMessage<Object> objectResponseMessage) throws Exception {
                        if (objectResponseMessage.statusCode == 0) {
                            successDialog = new AskPriceSendSuccessDialog(mContext);
                            successDialog.show();
                            // The delay of 2 is given in whatever unit RxTasks.runTaskDelayed
                            // uses. The activity finishes only if the dialog is still showing
                            // then, so a dialog the user closed earlier leaves the screen open.
                            RxTasks.runTaskDelayed(new Task<Object>() {
                                @Override
                                public void execute() {
                                    if (successDialog!=null && successDialog.isShowing()){
                                        successDialog.dismiss();
                                        finish();
                                    }
                                }
                            },2L);
                        } else {
                            Toast.makeText(mContext, objectResponseMessage.statusMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the selection is kept, so the user can press done again.
                        Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * One list row. It inflates item_key_select_org into itself, binds its child views, and shows
     * a name and a selection mark from an AskPriceSalersModel. A tap on the row is reported to the
     * adapter's event callback together with that item.
     */
    public static class MyItemView extends LinearLayout implements BaseRVAdapter.EventCallbackHost,BaseRVAdapter.ItemBinder{

        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.item_address)
        TextView item_address;
        @BindView(R.id.select_status_img)
        ImageView selectStatusImg;
        @BindView(R.id.item_root)
        RelativeLayout item_root;

        /**
         * Null until setOnEventCallback is called, and taps are ignored while it is null.
         */
        private BaseRVAdapter.EventCallback eventCallback;


        @Override
        public void bind(Object item, int position,Object[] args) {
            // The item must be an AskPriceSalersModel, or this cast throws.
            AskPriceSalersModel salersModel = (AskPriceSalersModel) item;
            setData(salersModel,position,args);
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

        private void initView(){
            // Inflating must come first, with this view as the parent, so that ButterKnife.bind
            // finds the new children under it.
            inflate(getContext(), R.layout.item_key_select_org,this);
            ButterKnife.bind(this);
        }

        public void setData(final AskPriceSalersModel item, final int position , Object... args){
            // A null item leaves the row showing whatever it displayed before.
            if (item == null){
                return;
            }
            // Falls back to nickname when real_name is null or empty.
            ViewUtil.setTextShow(item_name, TextUtils.isEmpty(item.real_name) ? item.nickname : item.real_name);
            ViewUtil.setTextShow(item_address, TextUtils.isEmpty(item.real_name) ? item.nickname : item.real_name);
            // A selected row gets the text_color6 name color and a visible checkmark; others get
            // text_color12 and no checkmark.
            if (item.selected){
                item_name.setTextColor(getContext().getResources().getColor(R.color.text_color6));
                selectStatusImg.setVisibility(VISIBLE);
            }else {
                item_name.setTextColor(getContext().getResources().getColor(R.color.text_color12));
                selectStatusImg.setVisibility(GONE);
            }

            // The listener is replaced on every bind, so a recycled row reports its current
            // position and item, not those of an earlier row.
            item_root.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventCallback != null){
                        eventCallback.onEvent(position,item);
                    }
                }
            });

        }



        @Override
        public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
            eventCallback = callback;
        }
    }
}
