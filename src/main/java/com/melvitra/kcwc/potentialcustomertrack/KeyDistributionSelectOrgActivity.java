/*
 * Runs the store picker in one of two modes set by the "type" extra. load fetches stores for the
 * current keyword and pre-ticks, in auto mode, those already distributed to. tap follows the mode:
 * toggling in auto mode, single choice otherwise. done either returns the chosen store as the
 * result or sends the newly ticked stores with addOrg. The list, index bar and keyword filtering
 * come from KeyPickerActivity.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.KeyDisttibutionOrgModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Picks stores for lead distribution, listed by name with an index bar and a search box.
 * Started for a result ("type" false) it returns the one chosen store under "data"; started from
 * the auto-distribution settings ("type" true) it adds every ticked store to the automatic
 * distribution and tells AutoOrgSettingActivity (RxBus, its TAG) to reload.
 */
public class KeyDistributionSelectOrgActivity extends KeyPickerActivity<KeyDisttibutionOrgModel> {

    EditText mSearchContent;

    /** true: add the ticked stores to the auto distribution; false: return one store. */
    boolean addToAuto = true;

    /** From the auto-distribution settings: the ticked stores are added there. */
    public static void startForResultFromContext(Context context, ArrayList<KeyDisttibutionOrgModel> selected) {
        // Started without a result; the outcome reaches the settings screen through RxBus instead.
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
        // A true addToAuto makes this behave like the auto-settings start, even though it asks for
        // a result.
        intent.putExtra("type", addToAuto);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_salers);
    }

    @Override
    protected void setUpViews() {
        // Read before setUpList starts the first load, because load uses the mode to pre-tick
        // rows. A missing extra means auto mode.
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
        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit reloads. Replies to earlier keywords are dropped by the base load, so
                // only the latest search fills the list.
                keyword = editable.toString();
                load();
            }
        });
        setUpList();
    }

    @Override
    void load() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        // An empty search sends no keyword, which lists stores unfiltered.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        load(ServiceFactory.getApiService().getLatentOrgs(params), new Consumer<List<KeyDisttibutionOrgModel>>() {
            @Override
            public void accept(List<KeyDisttibutionOrgModel> data) throws Exception {
                // data is never null here, because the base load calls fill only when the reply
                // has data; rows was already cleared there.
                for (KeyDisttibutionOrgModel org : data) {
                    // In the settings the stores already distributed to are shown ticked.
                    org.selected = addToAuto && org.is_choose == 1;
                    rows.add(org);
                }
            }
        });
    }

    @Override
    boolean show(KeyDisttibutionOrgModel org, TextView name, TextView line) {
        name.setText(org.name);
        line.setText(org.address);
        // The returned flag makes the base adapter show the tick and the highlight colour.
        return org.selected;
    }

    @Override
    void tap(KeyDisttibutionOrgModel org) {
        if (addToAuto) {
            // In auto mode, stores already distributed to stay ticked; tapping them does nothing.
            if (org.is_choose != 1) {
                org.selected = !org.selected;
            }
        } else {
            // Single mode: every other row is unticked first, so at most one row is ticked.
            // Tapping the ticked row keeps it ticked.
            for (KeyDisttibutionOrgModel o : rows) {
                o.selected = false;
            }
            org.selected = true;
        }
    }

    private void done() {
        ArrayList<KeyDisttibutionOrgModel> chosen = new ArrayList<>();
        for (KeyDisttibutionOrgModel org : rows) {
            // Auto mode leaves out stores already distributed to. Example: A (is_choose 1,
            // ticked), B ticked, C unticked gives [B].
            if (org.selected && !(addToAuto && org.is_choose == 1)) {
                chosen.add(org);
            }
        }
        // In auto mode, a list with only the pre-ticked stores also ends here.
        if (chosen.isEmpty()) {
            ToastUtil.show(mContext, "请选择经销商");
            return;
        }
        if (!addToAuto) {
            Intent intent = new Intent();
            // Single mode has at most one ticked row, so the first is the chosen store.
            intent.putExtra("data", chosen.get(0));
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }
        // Ids are comma-joined: stores 12 and 15 give "12,15".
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
                        // On status 0 the settings screen is told to reload before this one
                        // closes. Any other status shows the server message and keeps the screen
                        // open.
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
                        // The dialog is closed on both paths so the screen stays usable.
                        dismissLoadingDialog();
                        ToastUtil.show(mContext, "网络错误");
                    }
                });
    }
}
