/*
 * Lists stores to pick as a location, loaded through LocationNodePresenter as the search text
 * changes. afterTextChanged routes keys to sendSearch, which queues a delayed message on the
 * handler. The handler asks the presenter for stores by key and the host activity's city id. The
 * presenter answers through showData or the failure callbacks. Results replace the shared items
 * list that backs the adapter, and a tap sends the chosen OrgLocationModel to the activity.
 * initView must run before any text change, since it creates the presenter and adapter.
 */
package com.melvitra.kcwc.app.locationnode;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.OrgLocationModel;
import com.melvitra.kcwc.mvp.presenter.LocationNodePresenter;
import com.melvitra.kcwc.mvp.view.LocationNodeView;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OrgLocationFragment extends BaseFragment implements TextWatcher, LocationNodeView {

    @BindView(R.id.lv_address)
    ListView mAddressLv;
    private CommonListAdapter adapter;
    private ArrayList<OrgLocationModel> items = new ArrayList<>();

    @BindView(R.id.layout_empty)
    View layoutEmpty;

    /**
     * Read from the intent extra "key_category" in initView, defaulting to 0; when it equals
     * fixedCategory, cleared text searches again with an empty key and no store tip is shown.
     */
    private int category;

    private final int fixedCategory = 1;
    LocationNodePresenter presenter;

    @Override
    protected boolean isButterKnifeEnable() {

        return true;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_normal_location_node;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void initView() {
        category = getActivity().getIntent().getIntExtra("key_category", 0);
        presenter = new LocationNodePresenter();
        presenter.attachView(this);

        mAddressLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The model in items is changed in place before being passed on, so that entry
                // keeps the city fields too.
                OrgLocationModel model = items.get(position);
                model.setCity(getCityName());
                model.setCityId(getCityId());
                ((LocationNodeSelectListener) getActivity()).onLocationSelected(model);
            }
        });

        adapter = new CommonListAdapter<OrgLocationModel>(getContext(), R.layout.item_location_or_org_node,
                items) {
            @Override
            public void convert(ViewHolder2 holder, OrgLocationModel item) {

                ((ImageView) holder.findView(R.id.selectaddress_lociv))
                        .setImageResource(R.drawable.icon_store2);
                holder.setText3(R.id.selectaddress_name, item.getName());
                holder.setText3(R.id.selectaddress_addess,
                        TextUtil.truncateText(item.getAddress(), 20) + " | "
                                + item.getDistance());
            }
        };
        mAddressLv.setAdapter(adapter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            sendSearch(s.toString());
        } else {
            // The queued message is removed and presenter.unDispose is called before clearing, so
            // a delayed search for earlier text does not fire after the list is emptied.
            presenter.unDispose();
            handler.removeMessages(1);
            items.clear();
            adapter.notifyDataSetChanged();
            if (category == fixedCategory) {
                sendSearch("");
            }
        }

    }

    // Debounces the query: only the latest key is searched after 300 ms.
    private void sendSearch(@Nullable String searchKey) {
        presenter.unDispose();
        // Typing "a" then "ab" within 300 ms removes the first message, so only "ab" reaches the
        // presenter.
        handler.removeMessages(1);
        Message msg = new Message();
        msg.obj = searchKey;
        msg.what = 1;
        handler.sendMessageDelayed(msg, 300);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A delayed message can fire after the fragment leaves its activity; getCityId casts
            // getActivity, so the search is skipped then.
            if (getActivity() == null) {
                return;
            }
            presenter.getOrgLocation((String) msg.obj, getCityId());
        }
    };


    private String getCityName() {

        return ((SelectLocationNodeActivity) getActivity()).getCityName();
    }


    private int getCityId() {

        return ((SelectLocationNodeActivity) getActivity()).getCityId();
    }

    /**
     * isShow is true when stores were found and picks which of the two tips the activity shows.
     */
    private void showNoStoreHint(boolean isShow) {
        if (category == fixedCategory) {
            return;
        }
        ((SelectLocationNodeActivity) getActivity()).showTip(
                isShow ? "若需建立与店铺的关联，请选择入驻店铺" : "当前位置无入驻店铺，若需推广店铺，请先入驻。");
    }

    public void showOrgLocations(List<OrgLocationModel> list) {
        // Success hides the empty view even for an empty list; in that case the second tip is
        // shown instead.
        layoutEmpty.setVisibility(View.GONE);
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        showNoStoreHint(!ListUtils.isListEmpty(list));
    }

    @Override
    public void showData(Object data) {
        // data must be a List of OrgLocationModel, or the cast fails when the list is read.
        showOrgLocations((List<OrgLocationModel>) data);
    }

    @Override
    public void showFailed(String msg) {
        // A failure shows the empty view and toasts the message but leaves the last shown items in
        // place.
        layoutEmpty.setVisibility(View.VISIBLE);
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {
        layoutEmpty.setVisibility(View.VISIBLE);
        ToastUtil.show(getActivity(), "网络不给力...");
    }
}
