/*
 * Builds the shop home evaluation section from a ShopHomeData. bindShopHome reads the shop's reply
 * stats and shows the average star, reply speed and reply percent, with the unit suffix styled
 * smaller and grey. It then fills the nested list with Evaluation rows, each drawn by
 * ItemViewHolder, or shows an empty placeholder row when there are no comments. Each row shows the
 * sender's head, name, sex and age, the HTML text, the star rating, the time and picture
 * thumbnails that open a photo viewer. In mock mode both the section and each row replace their
 * data with sample values before binding. openEvaluateDialog works only after bindShopHome has
 * stored a shop and comment stats.
 */
package com.melvitra.kcwc.see.shop.shophome.view;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.rv.JustOnePicViewHolder;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.ShopHomeEvaluateBinding;
import com.melvitra.kcwc.databinding.ShopHomeEvaluateItemBinding;
import com.melvitra.kcwc.me.view.SexAndAgeViewHolder;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.see.basefragment.AlbumItemViewHolder;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.see.shop.shophome.evaluate.EvaluateDialogFragment;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class EvaluateListViewHolder extends BindingHolder {
    ShopHomeData shopHome;
    ShopHomeData.CommentStats commentStats;
    int layoutId = R.layout.fragment_shop_home_evaluate;

    /**
     * Caps how many evaluations appear inline, and is subtracted from the server's total to build
     * the "see more" count.
     */
    final int maxShowCount = 3;
    ShopHomeEvaluateBinding binding12;
    /**
     * Read by the item decoration each time the list is laid out, so every row gets this top
     * offset. It stays 0 until bindEvaluateList takes the non-empty path.
     */
    int itemSpacing;

    public EvaluateListViewHolder(ShopHomeEvaluateBinding binding) {
        super(binding);
        this.binding12 = binding;
        // Exposes this holder to the layout's binding expressions, so the layout can call its
        // public methods.
        binding12.setItem(this);
        // Added once per holder. It reads itemSpacing at layout time, so later changes to the
        // field take effect without adding another decoration.
        binding12.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, itemSpacing, 0, 0);
            }
        });
    }

    /**
     * A null shopHome returns at once and leaves the views as they were last bound.
     */
    public void bindShopHome(ShopHomeData shopHome) {
        this.shopHome = shopHome;
        if (this.shopHome == null) {
            return;
        }
        commentStats = this.shopHome.reply;
        // Runs after reply is read and before the null check, so in mock mode the sample stats
        // replace the server's stats and the section is always shown.
        fillSampleData();

        if (commentStats == null) {
            ViewUtil.setGone(binding12.getRoot());
            return;
        }

        ViewUtil.setVisible(binding12.getRoot());
        // String concatenation prints the float as is, e.g. 3.2f shows "3.2".
        ViewUtil.setTextShow(binding12.evaluatePoint, commentStats.avgStar + "");
        // Only the "min" suffix gets the opaque grey colour and the 12dp size (AbsoluteSizeSpan
        // with dip true), e.g. 4 shows "4min".
        ViewUtil.setTextShow(binding12.replySpeed, ViewUtil.getSpannableString(commentStats.avgReplySpeed + "min",
                "min",
                new Object[]{new ForegroundColorSpan(0xff666666), new AbsoluteSizeSpan(12, true)}));
        // Same styling on the "%" suffix, e.g. 50 shows "50%".
        ViewUtil.setTextShow(binding12.replyRate,
                ViewUtil.getSpannableString(commentStats.replyPercent + "%",
                        "%",
                        new Object[]{new ForegroundColorSpan(0xff666666), new AbsoluteSizeSpan(12, true)}));

        bindEvaluateList();
    }

    /**
     * A new adapter is built on every call, so nothing from a previous bind stays in the list.
     */
    private void bindEvaluateList() {
        // With no comments, the list holds a single empty-view row with the text "暂时没有评价" ("no
        // evaluations yet").
        if (ListUtils.isListEmpty(commentStats.commentList)) {
            adapter = new HeaderAndFooterAdapter();
            adapter.getItemList().add(new EmptyViewHolder.EmptyViewData().setVisible(true).setActionText("暂时没有评价"));
            EmptyViewHolder.register(adapter);
            binding12.recyclerView.setAdapter(adapter);
            return;
        }
        // The dp35 dimension is read in pixels and truncated to int for the decoration.
        itemSpacing = (int) binding12.getRoot().getResources().getDimension(R.dimen.dp35);
        ViewUtil.setVisible(binding12.recyclerView);
        adapter = new HeaderAndFooterAdapter();
        adapter.getItemList().clear();
        ItemViewHolder.register(adapter);
        overflow.clear();
        List showCount = takeFirst(commentStats.commentList, maxShowCount);
        ToastUtil.log("showCount ", showCount.size());

        adapter.getItemList().addAll(showCount);
        binding12.recyclerView.setAdapter(adapter);

        // The count uses the server's commentCounts, not the list size, e.g. commentCounts 10
        // shows "查看更多7条评价" ("see 7 more evaluations").
        if ((commentStats.commentCounts - maxShowCount) > 0) {
            ViewUtil.setTextShow(binding12.evaluateTime, "查看更多" + (commentStats.commentCounts - maxShowCount) + "条评价");
        }

    }

    /**
     * Jackson model for one evaluation. Unknown JSON keys are ignored, and star and create_time
     * arrive as strings that are parsed or shown at bind time.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Evaluation {
        @JsonProperty("forward_count")
        public int forwardCount;

        @JsonProperty("sender_uid")
        public int senderUid;
        @JsonProperty("receiver_uid")
        public int receiverUid;

        @JsonProperty("text")
        public String content;
        @JsonProperty("imgs")
        public List<String> images;
        @JsonProperty("fab_num")
        public int fabNum;
        @JsonProperty("star")
        public String star;
        @JsonProperty("create_time")
        public String createTime;
        @JsonProperty("is_anonymous")
        public int anonymous;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SenderInfo {
            @JsonProperty("nickname")
            public String nickname;
            @JsonProperty("avatar")
            public String avatar;
            @JsonProperty("age")
            public int age;
            @JsonProperty("sex")
            public int sex;
            /**
             * A value of 1 turns on the extra mark in the row's head icon.
             */
            @JsonProperty("is_vip")
            public int isVip;
            @JsonProperty("id")
            public int userId;

        }

        @JsonProperty("sender_info")
        public SenderInfo senderInfo;
    }

    /**
     * Row holder for one Evaluation inside the section's nested list. It is created through
     * register and fed by bind.
     */
    public static class ItemViewHolder extends BaseMultiTypeViewHolder {

        ShopHomeEvaluateItemBinding binding;
        Evaluation evaluation;
        int maxPicCount = 3;
        /**
         * Keeps the grid spacing decoration to one per holder across rebinds. RecyclerView stacks
         * every decoration added, so adding one on each bind would widen the gaps.
         */
        private boolean picDecorationAdded;

        public ItemViewHolder(View v) {
            super(v);
            binding = (ShopHomeEvaluateItemBinding) DataBindingUtil.bind(v);
            // A tap anywhere on the row goes to onItemClick.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick();
                }
            });
        }

        private void onItemClick() {

        }

        public void bindEvaluation(Evaluation evaluation) {

            this.evaluation = evaluation;

            // Runs before the null check. In mock mode a null evaluation becomes a new sample, so
            // the rest of the method still binds. Its return value is ignored, and the real fields
            // it overwrote are bound as sample data.
            fillSampleEvaluation();
            if (this.evaluation == null) {
                return;
            }

            // The head, name and sex/age views are only updated when senderInfo is present.
            if (this.evaluation.senderInfo != null) {
                binding.userHeadIcon.render(new UserHeadViewHolder.UserHeadViewBean()
                        .setUserId(this.evaluation.senderInfo.userId)
                        .setShowExtra(this.evaluation.senderInfo.isVip == 1)
                        .setAvatarUrl(this.evaluation.senderInfo.avatar));
                ViewUtil.setTextShow(binding.name, this.evaluation.senderInfo.nickname);
                SexAndAgeViewHolder.bindSexAndAge(binding.sexAndAgeView.getRoot(), new SexAndAgeViewHolder.SexAndAgeData(this.evaluation.senderInfo.sex,
                        this.evaluation.senderInfo.age));
            }
            // The content is parsed as HTML, so markup in the text is rendered rather than shown.
            ViewUtil.setTextShow(binding.content, Html.fromHtml(this.evaluation.content));
            ViewUtil.setTextShow(binding.time, this.evaluation.createTime);
            // A null or unparsable star falls back to 0, e.g. "4.5" gives 4.5.
            binding.commentStar.setStar(ToastUtil.parseFloat(this.evaluation.star, 0));
            ViewUtil.setTextShow(binding.time, this.evaluation.createTime);
            bindPictures();
        }

        private void bindPictures() {
            // With no images the picture list loses its adapter and the count badge is hidden.
            if (ListUtils.isListEmpty(evaluation.images)) {
                binding.picRv.setAdapter(null);
                ViewUtil.setGone(binding.picCount);
                return;
            }
            HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();
            AlbumItemViewHolder.registerWith(adapter);
            // A picture tap opens the viewer on the full images list at the index of the tapped
            // URL, so the user can page through every image, not just the thumbnails. indexOf
            // gives the first match for duplicate URLs and -1 when the URL is not in the list.
            adapter.setItemClickListener(JustOnePicViewHolder.PicItem.class, new HeaderAndFooterAdapter.ItemClickListener<JustOnePicViewHolder.PicItem>() {
                @Override
                public void onClick(JustOnePicViewHolder.PicItem item) {
                    onPicClick(item);
                }


                public void onPicClick(JustOnePicViewHolder.PicItem item) {
                    PhotoViewerActivity.startViewerAt(itemView.getContext(), evaluation.images,
                            evaluation.images.indexOf(item.source.getUrl()));
                }
            });
            // A 3dp corner radius in pixels, shared by every thumbnail.
            int radius = ToastUtil.dp2px(getContext(), 3.0F);
            ArrayList<AlbumItemViewHolder.AlbumItemWrapper> wrapperList = new ArrayList<>();

            for (String s : evaluation.images) {
                ImageItem2 imageItem = new ImageItem2(s, radius);
                wrapperList.add(new AlbumItemViewHolder.AlbumItemWrapper(imageItem));
            }
            adapter.getItemList().addAll(ToastUtil.limitList(wrapperList, maxPicCount));

            // The badge shows the total count only when there are more images than maxPicCount,
            // e.g. 5 images show "5" and 3 images hide it.
            if (evaluation.images.size() > maxPicCount) {
                ViewUtil.setTextShow(binding.picCount, evaluation.images.size() + "");
            } else {
                ViewUtil.setGone(binding.picCount);
            }
            binding.picRv.setAdapter(adapter);
            // A 2dp gap used for both spacing arguments of the grid decoration.
            int spacing = ToastUtil.dp2px(getContext(), 2.0F);
            if (!picDecorationAdded) {
                binding.picRv.addItemDecoration(AlbumItemViewHolder.createGridItemDecoration(spacing, spacing));
                picDecorationAdded = true;
            }
        }

        @Override
        public void clearViewState() {

        }

        @Override
        public void bind(Object model) {
            bindEvaluation((Evaluation) model);
        }

        /**
         * Returns true in mock mode after replacing the sender, four images, content and star
         * "4.5". Four images is more than maxPicCount, so the count badge gets shown.
         */
        private boolean fillSampleEvaluation() {
            if (!AppConfig.isMockMode()) {
                return false;
            }
            if (evaluation == null) {
                evaluation = new Evaluation();
            }

            evaluation.senderInfo = new Evaluation.SenderInfo();
            evaluation.senderInfo.age = 3;
            evaluation.senderInfo.isVip = 1;
            evaluation.senderInfo.avatar = AppConfig.mockImageUrl();
            evaluation.senderInfo.nickname = AppConfig.mockText();
            evaluation.senderInfo.userId = 12;

            evaluation.images = new ArrayList<>();
            evaluation.images.add(AppConfig.mockImageUrl());
            evaluation.images.add(AppConfig.mockImageUrl());
            evaluation.images.add(AppConfig.mockImageUrl());
            evaluation.images.add(AppConfig.mockImageUrl());

            evaluation.content = AppConfig.mockText();
            evaluation.star = "4.5";
            return true;
        }

        /**
         * Binds the item layout to this holder class in the given MultiTypeAdapter, which must
         * happen before Evaluation items are added.
         */
        public static void register(MultiTypeAdapter adapter) {
            BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_shop_home_evaluate_item, ItemViewHolder.class);
        }


        /**
         * Thumbnail model that reports 0 for width and height and uses the fixed ratio string
         * instead. Every corner is rounded by the same radius.
         */
        public static class ImageItem2 implements AlbumItemViewHolder.AlbumItem {


            String url;
            int radius;

            public ImageItem2(String url, int radius) {
                this.url = url;
                this.radius = radius;
            }

            @Override
            public String getItemUrl() {
                return url;
            }

            @Override
            public int getWidth() {
                return 0;
            }

            @Override
            public int getHeight() {
                return 0;
            }

            @Override
            public Rect getRoundingParams() {
                return new Rect(radius, radius, radius, radius);
            }

            @Override
            public String getdimensionRatio() {
                return "h,114:64";
            }
        }
    }


    /**
     * Does nothing until stats and a shop are bound and orgId is not negative. The root's context
     * must be an AppCompatActivity, or the cast throws ClassCastException.
     */
    public void openEvaluateDialog() {
        if(commentStats == null || shopHome == null || shopHome.shop == null || shopHome.shop.orgId < 0){
            return;
        }
        EvaluateDialogFragment.open(
                ((AppCompatActivity)binding12.getRoot().getContext()).getSupportFragmentManager(),shopHome.shop.orgId,shopHome.shop.orgName);
    }

    /**
     * Replaces the stats with fixed sample values and six empty Evaluations. Each empty row then
     * fills itself with sample content through fillSampleEvaluation.
     */
    private void fillSampleData() {
        if (!AppConfig.isMockMode()) {
            return;
        }

        commentStats = new ShopHomeData.CommentStats();
        commentStats.replyPercent = 50;
        commentStats.avgReplySpeed = 4;
        commentStats.avgStar = 3.2f;
        commentStats.commentList = new ArrayList<>();
        commentStats.commentList.add(new Evaluation());
        commentStats.commentList.add(new Evaluation());
        commentStats.commentList.add(new Evaluation());
        commentStats.commentList.add(new Evaluation());
        commentStats.commentList.add(new Evaluation());
        commentStats.commentList.add(new Evaluation());
    }
}
