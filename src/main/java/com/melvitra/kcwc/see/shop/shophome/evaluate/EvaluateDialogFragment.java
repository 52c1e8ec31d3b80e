/*
 * Shows a dialog with one organization's comment figures, a row of filter tags and a list of
 * comments. open stores the id and title text before showing the dialog. initViews creates the
 * binding, the Model and the list adapter, and initData asks the Model for data and sends the
 * result to bindData. bindData fills the comment list, builds the tag row once and writes the
 * three summary figures. Tapping a tag changes the Model's star filter and calls initData again,
 * so each filter change makes a fresh request; in mock mode the request is skipped and fixed
 * sample data is bound instead.
 */
package com.melvitra.kcwc.see.shop.shophome.evaluate;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.TagViewHoler;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.ValueCallback2;
import com.melvitra.kcwc.common.rv.FlowAdapter;
import com.melvitra.kcwc.databinding.FragmentShopEvaluateBinding;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.see.shop.shophome.view.EvaluateListViewHolder;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

public class EvaluateDialogFragment extends BaseDialogFragment {
    /**
     * Set by open before show; initViews turns it into the string org id passed to the Model.
     */
    int orgId;
    /**
     * Shown as the title bar text in initViews.
     */
    String model;
    /**
     * Created in initViews, so initData and onTagSelected rely on initViews having run first.
     */
    Model model2;
    HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();
    /**
     * Backs the flow adapter; onTagSelected walks this list to keep exactly one tag selected.
     */
    ArrayList<TagViewHoler.TagData> tagViews = new ArrayList<>();
    /**
     * Non-null once the tag row exists; updateTags checks it so tags are built only on the first
     * successful bind.
     */
    FlowAdapter tagAdapter;
    ShopHomeData.CommentStats data;
    FragmentShopEvaluateBinding binding;
    /**
     * Top gap in pixels, taken from the dp35 dimension and applied above every comment row.
     */
    int itemOffset;

    public static void open(FragmentManager manager, int orgId, String model) {
        EvaluateDialogFragment fragment = new EvaluateDialogFragment();
        fragment.orgId = orgId;
        fragment.model = model;
        fragment.show(manager, "EvaluateDialogFragment");
    }

    @Override
    protected void initData() {
        // Mock mode binds sample data and skips the network request entirely.
        if (useMockData()) {
            return;
        }
        showLoadingDialog3();
        // onValue and onText both end in bindData, which also hides the loading dialog shown just
        // above.
        model2.getOrgservicecomment(new ResultListener<ShopHomeData.CommentStats>() {
            @Override
            public void onValue(ShopHomeData.CommentStats result) {
                bindData(result);
            }

            @Override
            public void onText(String result) {
                // Any error text becomes a null bind, which hides the loading dialog but keeps the
                // list, tags and figures already shown.
                bindData(null);
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    /**
     * The loading dialog is dismissed before the null check, so a failed request still closes it.
     */
    private void bindData(ShopHomeData.CommentStats result) {
        data = result;
        dismissLoadingDialog3();
        if (data == null) {
            return;
        }

        updateCommentList();
        updateTags();

        // The figures get fixed suffixes: for example, avgReplySpeed 300 shows "300min" and
        // replyPercent 50 shows "50%".
        ViewUtil.setTextShow(binding.evaluatePoint, result.avgStar + "");
        ViewUtil.setTextShow(binding.replySpeed, result.avgReplySpeed + "min");
        ViewUtil.setTextShow(binding.replyRate, result.replyPercent + "%");
    }

    /**
     * Replaces the whole list on every load; an empty or missing comment list becomes a single
     * empty-state row instead of an empty RecyclerView.
     */
    private void updateCommentList() {
        adapter.getDataList().clear();
        ViewUtil.setVisible(binding.rv);
        if (ListUtils.isListEmpty(data.commentList)) {
            adapter.getDataList().add(new EmptyViewHolder.EmptyViewData().setVisible(true).setActionText("暂无评价"));
        } else {
            adapter.getDataList().addAll(data.commentList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_evaluate;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);

        binding.setFragment(this);
        model2 = new Model(this, orgId + "");
        // Both row types are registered because the list holds either comments or the single empty
        // placeholder.
        EvaluateListViewHolder.ItemViewHolder.register(adapter);
        EmptyViewHolder.register(adapter);
        binding.rv.setAdapter(adapter);

        itemOffset = (int) binding.getRoot().getResources().getDimension(R.dimen.dp35);
        // Every row, including the first, gets the same top offset and no side or bottom offset.
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, itemOffset, 0, 0);
            }
        });

        ViewUtil.setTextShow(binding.titleBarText, model);
    }

    private void updateTags() {
        if (data == null) {
            return;
        }
        // Later reloads after a tag tap keep the existing tags and their selection.
        if (tagAdapter != null) {
            return;
        }
        tagViews.clear();
        // Each tab from buildTabs becomes one clickable tag whose click goes to onTagSelected.
        for (ShopHomeData.CommentStats.CommentTab tab : data.buildTabs()) {
            // The tag text is the name, a space and the count, with " count" drawn at 12dp; for
            // example, name "A" and count 8 give "A 8" with " 8" smaller.
            TagViewHoler.TagData holderData = new TagViewHoler.TagData()
                    .setClickable(true)
                    .setOnItemClick(new ValueCallback2<TagViewHoler.TagData>() {
                        @Override
                        public void accept(TagViewHoler.TagData tagData) {
                            onTagSelected(tagData);
                        }
                    })
                    .setText(ViewUtil.getSpannableString(tab.name + " " + tab.count, " " + tab.count, new AbsoluteSizeSpan(12, true)))
                    .setHeight((int) getActivity().getResources().getDimension(R.dimen.dp34))
                    .setPadding((int) getActivity().getResources().getDimension(R.dimen.dp12));
            // Selected tags have an orange background with white text; unselected tags have a
            // light grey background with dark grey text.
            holderData.selectedBackgroundColor = 0xffff7f2c;
            holderData.selectedTextColor = Color.WHITE;
            holderData.backgroundColor = 0xfff5f5f5;
            holderData.textColor = 0xff333333;
            tagViews.add(holderData);
        }
        tagAdapter = new FlowAdapter(binding.tags)
                .registerBinder(TagViewHoler.layoutId, TagViewHoler.class)
                .setItems(tagViews);
        // The first tag starts selected, while the Model's star_type starts null, the same state
        // that setAll sets.
        tagViews.get(0).setSelected(true);
    }

    /**
     * Selection is compared by identity, so only the tapped TagData stays selected.
     */
    public void onTagSelected(TagViewHoler.TagData data) {
        for (TagViewHoler.TagData holderData : tagViews) {
            holderData.setSelected(holderData == data);
        }
        // The tag text is matched in order. A tag containing "全部" clears the filter, then "好"
        // selects good and "差" selects bad. A tag matching none of these keeps the current filter
        // but still reloads.
        if (data.text.toString().contains("全部")) {
            model2.setAll();
        } else if (data.text.toString().contains("好")) {
            model2.setShowGood();
        } else if (data.text.toString().contains("差")) {
            model2.setShowBad();
        }
        // Reloads with the new filter; the tag row is not rebuilt because tagAdapter is already
        // set.
        initData();
    }

    /**
     * Returns true once sample data has been bound, telling initData not to send a request.
     */
    private boolean useMockData() {
        if (!AppConfig.isMock()) {
            return false;
        }
        ShopHomeData.CommentStats data = new ShopHomeData.CommentStats();
        data.avgStar = 5f;
        data.avgReplySpeed = 300;
        data.replyPercent = 50;
        data.commentList = new ArrayList<>();
        data.commentList.add(new EvaluateListViewHolder.Evaluation());
        data.commentList.add(new EvaluateListViewHolder.Evaluation());
        data.commentList.add(new EvaluateListViewHolder.Evaluation());
        data.commentList.add(new EvaluateListViewHolder.Evaluation());
        data.commentList.add(new EvaluateListViewHolder.Evaluation());
        data.commentList.add(new EvaluateListViewHolder.Evaluation());
        data.commentList.add(new EvaluateListViewHolder.Evaluation());
        // Binds seven empty Evaluation entries with the figures 5, 300min and 50%.
        bindData(data);
        updateTags();

        return true;
    }

    public void close() {
        dismiss();
    }
}
