package com.melvitra.kcwc.potentialcustomertrack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.KeyDisttibutionOrgModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.view.IndexBarHelper;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Picks stores for lead distribution, listed by name with an index bar and a search box.
 * Started for a result ("type" false) it returns the one chosen store under "data"; started from
 * the auto-distribution settings ("type" true) it adds every ticked store to the automatic
 * distribution and tells AutoOrgSettingActivity (RxBus, its TAG) to reload.
 */
public class KeyDistributionSelectOrgActivity extends BaseActivity {

    RecyclerView mActSales;
    SmartRefreshLayout mRefreshLayout;
    IndexBar mIndexBar;
    TextView mLvDataHint;
    TextView mTvSideBarHint;
    EditText mSearchContent;

    /** true: add the ticked stores to the auto distribution; false: return one store. */
    boolean addToAuto = true;
    String keyword;
    IndexBarHelper indexHelper;
    final ArrayList<KeyDisttibutionOrgModel> orgs = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** From the auto-distribution settings: the ticked stores are added there. */
    public static void startForResultFromContext(Context context, ArrayList<KeyDisttibutionOrgModel> selected) {
        Intent intent = new Intent(context, KeyDistributionSelectOrgActivity.class);
        intent.putExtra("data", selected);
        intent.putExtra("type", true);
        context.startActivity(intent);
    }

    /** addToAuto false: the chosen store comes back with RESULT_OK under "data". */
    public static void startForResultFromActivity(Activity activity, ArrayList<KeyDisttibutionOrgModel> selected,
                                                  boolean addToAuto, int requestCode) {
        Intent intent = new Intent(activity, KeyDistributionSelectOrgActivity.class);
        intent.putExtra("data", selected);
        intent.putExtra("type", addToAuto);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_salers);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
    }

    @Override
    protected void setUpViews() {
        addToAuto = getIntent().getBooleanExtra("type", true);
        mActSales = (RecyclerView) findViewById(R.id.act_sales);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        mLvDataHint = (TextView) findViewById(R.id.lv_data_hint);
        mSearchContent = (EditText) findViewById(R.id.search_content);
        ((TextView) findViewById(R.id.bar_title)).setText("选择经销商");
        findViewById(R.id.action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.action_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        mActSales.setAdapter(adapter);
        indexHelper = IndexBarHelper.builder().setHintView(mTvSideBarHint)
                .setIndexBar(mIndexBar)
                .setRecyclerView(mActSales)
                .setDataList(orgs)
                .build();
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadOrgs();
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
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString();
                loadOrgs();
            }
        });
        loadOrgs();
    }

    private void loadOrgs() {
        final String asked = keyword;
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        ServiceFactory.getApiService().getLatentOrgs(params)
                .compose(RxSchedulers.<ResponseMessage<List<KeyDisttibutionOrgModel>>>applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        disposables.add(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<List<KeyDisttibutionOrgModel>>>() {
                    @Override
                    public void accept(ResponseMessage<List<KeyDisttibutionOrgModel>> response) throws Exception {
                        if (!TextUtils.equals(asked, keyword)) {
                            return; // the reply to an earlier search, come after the current one's
                        }
                        mRefreshLayout.finishRefresh(true);
                        if (response.statusCode != 0) {
                            ToastUtil.show(mContext, response.statusMessage);
                            return;
                        }
                        orgs.clear();
                        if (response.data != null) {
                            for (KeyDisttibutionOrgModel org : response.data) {
                                // In the settings the stores already distributed to are shown ticked.
                                org.selected = addToAuto && org.is_choose == 1;
                                orgs.add(org);
                            }
                        }
                        mLvDataHint.setVisibility(orgs.isEmpty() ? View.VISIBLE : View.GONE);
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

    private void done() {
        ArrayList<KeyDisttibutionOrgModel> chosen = new ArrayList<>();
        for (KeyDisttibutionOrgModel org : orgs) {
            if (org.selected && !(addToAuto && org.is_choose == 1)) {
                chosen.add(org);
            }
        }
        if (chosen.isEmpty()) {
            ToastUtil.show(mContext, "请选择经销商");
            return;
        }
        if (!addToAuto) {
            Intent intent = new Intent();
            intent.putExtra("data", chosen.get(0));
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (KeyDisttibutionOrgModel org : chosen) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(org.id);
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        params.put("org_ids", ids.toString());
        showLoadingDialog();
        ServiceFactory.getApiService().addOrg(params)
                .compose(RxSchedulers.<ResponseMessage<Object>>applySchedulers())
                .subscribe(new Consumer<ResponseMessage<Object>>() {
                    @Override
                    public void accept(ResponseMessage<Object> response) throws Exception {
                        dismissLoadingDialog();
                        if (response.statusCode == 0) {
                            ToastUtil.show(mContext, "操作成功");
                            RxBus.getInstance().dispatchEvent(AutoOrgSettingActivity.TAG, "add");
                            finish();
                        } else {
                            ToastUtil.show(mContext, response.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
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
            final KeyDisttibutionOrgModel org = orgs.get(position);
            View view = holder.itemView;
            TextView name = (TextView) view.findViewById(R.id.item_name);
            name.setText(org.name);
            ((TextView) view.findViewById(R.id.item_address)).setText(org.address);
            name.setTextColor(view.getResources().getColor(org.selected ? R.color.text_color6 : R.color.text_color12));
            view.findViewById(R.id.select_status_img).setVisibility(org.selected ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.item_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addToAuto) {
                        if (org.is_choose != 1) {
                            org.selected = !org.selected;
                        }
                    } else {
                        for (KeyDisttibutionOrgModel o : orgs) {
                            o.selected = false;
                        }
                        org.selected = true;
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return orgs.size();
        }
    };

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
