/*
 * Pages through one organization's activities in a two-column grid. updateData copies orgId and
 * the current page into the Model and requests them. Success hands the list to setData, and any
 * error message hands it null. The base-class hooks setIsEmpty and setHasData add or clear a
 * single empty footer, and its presence also sets the grid's span sizes. initView stores this
 * fragment as a tag on its root view so the host page can find it, and setOrgId must be called
 * before the first request or org_id is sent as null.
 */
package com.melvitra.kcwc.see.shop.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshFragment;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.ShopActivityListBinding;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.mvp.model.ActivityHomeModel;
import com.melvitra.kcwc.mvp.model.ActivityModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;

public class ActivityListFragment extends BaseBGARefreshFragment {
    ShopActivityListBinding binding;
    HeaderAndFooterAdapter adapter;
    String orgId;
    Model model;
    /**
     * A single shared instance, so footers.contains can detect that it is already shown.
     */
    EmptyViewHolder.EmptyViewData emptyItem = new EmptyViewHolder.EmptyViewData().setActionText("暂无活动").setVisible(true);

    @Override
    public void setIsEmpty() {

        // Guards against adding the empty footer twice when the base class reports emptiness
        // repeatedly.
        if (adapter.footers.contains(emptyItem)) {
            return;
        }
        adapter.footers.add(emptyItem);
    }

    @Override
    public void setHasData() {
        adapter.footers.clear();
    }

    @Override
    public void onRefreshFinished() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new Model(this);
        // The page size is fixed when the fragment is created; the page index is set per request
        // in updateData.
        model.pageSize = "" + mPageSize;
    }

    @Override
    protected void initView() {
        super.initView();
        // ShopActivityFragment reads this tag to reach the embedded list.
        convertView.setTag(R.id.view_holder, this);
        binding = DataBindingUtil.bind(convertView);
        adapter = new HeaderAndFooterAdapter(items);
        adapter.setItemClickListener(ActivityModel.class, new HeaderAndFooterAdapter.ItemClickListener<ActivityModel>() {
            @Override
            public void onClick(ActivityModel activityModel) {
                openActivityDetail(activityModel);
            }
        });
        ActivityItemView.register(adapter);
        EmptyViewHolder.register(adapter);
        binding.carListRv.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // the empty item spans the whole row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // While the empty footer is shown, every position spans both columns, not just the
                // footer.
                return adapter.footers.contains(emptyItem) ? 2 : 1;
            }
        });
        binding.carListRv.setLayoutManager(gridLayoutManager);
    }

    private void openActivityDetail(ActivityModel model) {
        // Example: scene "车展" or scene_id 1 opens the exhibition detail with source_id; anything
        // else opens the self-drive detail with id.
        if (TextUtils.equals(model.scene, "车展") || model.scene_id == 1) {
            ExhibitDetailActivity.start(mContext, model.source_id);
        } else {
            SelfDriveDetailActivity.startWithId(mContext,model.id);
        }
    }

    @Override
    protected void updateData() {
        model.org_id = orgId;
        model.page = "" + mPageIndex;
        model.getActivityHome(new ResultListener<ResponseMessage<ActivityHomeModel>>() {

            @Override
            public void onValue(ResponseMessage<ActivityHomeModel> response) {
                // data is non-null here because Model routes a null data payload to onText
                // instead.
                setData(response.data.list);
            }

            @Override
            public void onFailure(String str) {


            }

            @Override
            public void onText(String str) {
                // The message is dropped; passing null lets the base class treat the page as
                // having no items.
                setData(null);
            }
        });
    }


    @Override
    protected int getLayoutId() {

        return R.layout.fragment_shop_activity_list;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
