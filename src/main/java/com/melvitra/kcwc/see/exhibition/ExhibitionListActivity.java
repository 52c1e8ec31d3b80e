/*
 * Lists auto shows. onCreate sets the layout, and loadExhibitions requests every show in one page
 * from the API service with the user's token and, when the global context exists, its adcode. The
 * reply replaces the contents of exhibitions, which the CommonListAdapter built in setUpViews
 * reads directly, so the adapter must be notified after each change. A tapped row opens
 * ExhibitDetailActivity with that show's id. The empty view is shown whenever the list ends up
 * empty.
 */
package com.melvitra.kcwc.see.exhibition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Exhibition;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.wxapi.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车展列表: the auto shows of the user's area (event/event/getExhibitionList); a row opens the
 * show's detail, where tickets are bought.
 */
public class ExhibitionListActivity extends BaseActivity {
    /**
     * The adapter and the click handler share this list, and list positions index it. It is final
     * so the adapter's reference stays valid; only its contents are replaced.
     */
    private final List<Exhibition> exhibitions = new ArrayList<>();
    private CommonListAdapter<Exhibition> adapter;
    private TextView emptyView;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExhibitionListActivity.class);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_list);
        loadExhibitions();
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            titleTv.setText("车展");
        }
    }

    @Override
    protected void setUpViews() {
        emptyView = (TextView) findViewById(R.id.exhibition_list_empty);
        ListView listView = (ListView) findViewById(R.id.exhibition_list);
        adapter = new CommonListAdapter<Exhibition>(this, exhibitions, R.layout.item_exhibition_list) {
            @Override
            public void convert(ViewHolder2 holder, Exhibition item) {
                holder.setText3(R.id.exhibition_item_name, item.name);
                holder.setText3(R.id.exhibition_item_time, item.time);
                holder.setText3(R.id.exhibition_item_address, item.address);
                // coverImageurl is preferred, and coverImg is used only when it is empty.
                String cover = TextUtils.isEmpty(item.coverImageurl) ? item.coverImg : item.coverImageurl;
                // The cover is requested at 360 by 200 through ImageUrlUtil.getSizedUrl.
                holder.loadImageSafely(R.id.exhibition_item_cover, ImageUrlUtil.getSizedUrl(cover, 360, 200));
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header is added to this list view, so the clicked position is the index in
                // exhibitions.
                ExhibitDetailActivity.start(ExhibitionListActivity.this, exhibitions.get(position).id);
            }
        });
    }

    private void loadExhibitions() {
        Map<String, String> params = new HashMap<>();
        // Page 1 with a pagecount of 9999 asks for all shows in one request. No further pages are
        // loaded.
        params.put("page", "1");
        params.put("pagecount", "9999");
        params.put("token", UserUtil.getToken(this));
        // Without a global context the adcode key is left out entirely.
        if (mGlobalContext != null) {
            params.put("adcode", mGlobalContext.adcode);
        }
        showLoadingDialog();
        HttpClientUtil.subscribeWithResponse(ServiceFactory.getApiService().getExhibitionList(params),
                new ResponseCallback<ResponseMessage<ArrayList<Exhibition>>>() {
                    @Override
                    public void onResponse(ResponseMessage<ArrayList<Exhibition>> response) {
                        dismissLoadingDialog();
                        // The list is cleared before the status is checked, so a reply with a
                        // non-zero code or no data leaves it empty.
                        exhibitions.clear();
                        if (response.statusCode == 0 && response.data != null) {
                            exhibitions.addAll(response.data);
                        } else if (!TextUtils.isEmpty(response.statusMessage)) {
                            ToastUtil.show(ExhibitionListActivity.this, response.statusMessage);
                        }
                        // The adapter must be notified here because it reads exhibitions directly.
                        adapter.notifyDataSetChanged();
                        emptyView.setVisibility(exhibitions.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.show(ExhibitionListActivity.this, "网络错误");
                        // On failure the list is not touched; it is only emptied or refilled by a
                        // reply.
                        emptyView.setVisibility(exhibitions.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
