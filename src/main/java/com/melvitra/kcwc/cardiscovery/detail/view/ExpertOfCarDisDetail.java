/*
 * Shows up to three expert evaluation articles for a series in a vertical list, each with a cover,
 * title, reporter and reply count. The holder owns evaluateList and the adapter that reads it;
 * both are built in the constructor. Each bindModel refills evaluateList in place. The last shown
 * evaluation is flagged isLast so its item hides the bottom divider. Item clicks open the
 * evaluation content module, and the recommend action opens the recommended reading list.
 */
package com.melvitra.kcwc.cardiscovery.detail.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.databinding.ActivityCarDiscoveyDetailExpertItemBinding;
import com.melvitra.kcwc.databinding.ExpertCarDiscoveryDetailBinding;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.posting.refactor.RecmdReadActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 车型详情-专家说车
 */
public class ExpertOfCarDisDetail extends BaseBindMultiTypeViewHolder {



    final int maxItems = 3;
    /**
     * Shared with the adapter and refilled in place on every bind.
     */
    final ArrayList<Object> evaluateList;
    final HeaderAndFooterAdapter adapter;
    int itemSpacing;

    public ExpertOfCarDisDetail(ExpertCarDiscoveryDetailBinding binding) {
        super(binding.getRoot());
        evaluateList = new ArrayList<>();
        adapter = new HeaderAndFooterAdapter(evaluateList);
        this.binding = binding;
        // binding must be set first, because setupList casts and uses it.
        setupList();
    }

    private void setupList() {
        ((ExpertCarDiscoveryDetailBinding) binding).recyclerView.setAdapter(adapter);
        itemSpacing = (int) (getContext().getResources().getDimension(R.dimen.dp15));
        ((ExpertCarDiscoveryDetailBinding) binding).recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets a dp15 gap below it.
                outRect.set(0, 0, 0, itemSpacing);
            }
        });

        adapter.setItemClickListener(CarSeriesDetailModel.EvaluateBean.class, new HeaderAndFooterAdapter.ItemClickListener<CarSeriesDetailModel.EvaluateBean>() {
            @Override
            public void onClick(CarSeriesDetailModel.EvaluateBean data) {
                onEvaluateClick(data);
            }
        });
        // The click listener and the item type are both set on the same adapter before any data
        // arrives.
        ExpertOfCarDisDetailItemViewHolder.register(adapter);
    }



    @Override
    public void bind(Object data) {
        bindModel((CarSeriesDetailModel) data);
    }

    public void bindModel(CarSeriesDetailModel data) {
        super.bind(data);
        // In mock mode, six placeholder evaluations replace the model's own, so the block always
        // shows.
        fillMockEvaluate(data);
        if (data == null || data.evaluate == null || data.evaluate.size() == 0) {
            ViewUtil.setGone(itemView);
            return;
        }
        evaluateList.clear();
        ViewUtil.setVisible(itemView);
        // maxItems, 3, is the limit passed here; with six entries, only three are meant to be
        // shown.
        List<CarSeriesDetailModel.EvaluateBean> list = ToastUtil.limitList(data.evaluate, maxItems);
        // Marks the last shown bean so its item hides the divider. The list is not empty here,
        // because evaluate was checked above.
        list.get(list.size() - 1).isLast = true;
        evaluateList.addAll(list);
        adapter.notifyDataSetChanged();

        ((ExpertCarDiscoveryDetailBinding) binding).setExpertDetail(this);

    }

    private void fillMockEvaluate(CarSeriesDetailModel data) {
        if (AppConfig.isMockData() && data != null) {
            data.evaluate = new ArrayList<>();
            for (int i = 0; i < 6; ++i) {
                CarSeriesDetailModel.EvaluateBean bean = new CarSeriesDetailModel.EvaluateBean();
                bean.title = "set" + i;
                bean.cover = AppConfig.getMockImage(i);

                data.evaluate.add(bean);
            }
        }

    }

    @Override
    public void clearViewState() {

    }


    public void onEvaluateClick(CarSeriesDetailModel.EvaluateBean data) {
        // A null bean or a negative id opens nothing and logs no event.
        if (data == null || data.id<0) {
            return;
        }
        AnalyticsEvents.trackEvent(getContext(), "TGF_CarPageCarDetailTestDetailClick");
        GotoModuleUtils.openContentModule(getContext(), "evaluate", data.id);
    }

    public void onRecommendClick() {
        AnalyticsEvents.trackEvent(getContext(), "TGF_CarPageCarDetailRecommendListClick");
        // Essay type 2 is passed as given to the recommended reading screen.
        RecmdReadActivity.startWithEssayType(getContext(), 2);
    }


    /**
     * Item holder for one evaluation, attached to the adapter by register and filled through the
     * base class binding.
     */
    public static class ExpertOfCarDisDetailItemViewHolder extends BaseBindMultiTypeViewHolder {
        public static void register(MultiTypeAdapter adapter) {
            BaseMultiTypeViewHolder.inject(adapter, R.layout.activity_car_discovey_detail_expert_item, ExpertOfCarDisDetailItemViewHolder.class);
        }

        public ExpertOfCarDisDetailItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object data) {
            bindEvaluate((CarSeriesDetailModel.EvaluateBean) data);
        }

        public void bindEvaluate(CarSeriesDetailModel.EvaluateBean data) {
            super.bind(data);


            // A negative reply count shows as 0: -1 gives "0" followed by the comment label, and
            // 12 gives "12".
            ViewUtil.setTextShow(((ActivityCarDiscoveyDetailExpertItemBinding) binding).nameText
                    ,data.replyCount < 0 ? "0" : "" + data.replyCount,"评论");

            ViewUtil.setTextShow(((ActivityCarDiscoveyDetailExpertItemBinding) binding).titleText
                    ,"发布人: ", ((CarSeriesDetailModel.EvaluateBean) bindData).reporter);

            ViewUtil.setTextShow(((ActivityCarDiscoveyDetailExpertItemBinding) binding).descText
                    , data.title);

            // The divider shows for every item except the one marked isLast.
            ViewUtil.setVisible(!data.isLast, ((ActivityCarDiscoveyDetailExpertItemBinding) binding).divider);

            ((ActivityCarDiscoveyDetailExpertItemBinding) binding).avatarImage.setImageURI(ImageUrlUtil.buildImageUrl(data.cover));
        }


        @Override
        public void clearViewState() {

        }
    }
}
