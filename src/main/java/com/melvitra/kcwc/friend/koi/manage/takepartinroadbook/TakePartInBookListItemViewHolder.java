/*
 * Binds one joined road book to a list row and parses its JSON form. register hooks the holder
 * into a multi-type adapter. Each bind casts the row object to RoadBookItem and fills the views
 * from its counts, title, cover and status. It also sets a click that opens the detail screen with
 * the item's id and status. In mock mode fixed sample values are shown instead and no click is
 * attached.
 */
package com.melvitra.kcwc.friend.koi.manage.takepartinroadbook;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.KoiRoadListItemBinding;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.RoadBookDetailFragment;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class TakePartInBookListItemViewHolder extends BaseMultiTypeViewHolder {

    enum type {
    }
    RoadBookItem item;
    KoiRoadListItemBinding binding;


    /**
     * Links this holder class and the list-item layout to the adapter through inject; the list
     * fragment calls it before attaching the adapter.
     */
    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.fragment_koi_manage_road_list_item, TakePartInBookListItemViewHolder.class);
    }

    public TakePartInBookListItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(Object o) {
        // Any object routed here must be a RoadBookItem, or the cast throws ClassCastException.
        bindItem((RoadBookItem ) o);
    }


    public void bindItem(RoadBookItem  item) {

        // Stored before the mock check so the click listener, which reads this field, sees the
        // item from the latest bind even after the holder is reused.
        this.item = item;

        if (bindMockData()) {
            return;
        }

        binding.coverImage.setImageURI(ImageUrlUtil.thumbnail(this.item.cover, 106, 70));
        ViewUtil.setTextShow(binding.nameText, this.item.title);
        // Numbers become text by concatenation with an empty string, so a count of 0 shows as "0".
        ViewUtil.setTextShow(binding.seeText, "" + this.item.viewCount);
        ViewUtil.setTextShow(binding.commentText, "" + this.item.replyCount);
        ViewUtil.setTextShow(binding.praiseText, "" + this.item.diggCount);
        ViewUtil.setTextShow(binding.punchText, "" + this.item.punchCount);
        ViewUtil.setTextShow(binding.storeText, this.item.nodeCount + "家");
        ViewUtil.setTextShow(binding.prizeText, "本期奖品: " + this.item.price);
        ViewUtil.setTextShow(binding.faquanText, "发券: " + this.item.codeNums + " 张");


        String statusText = null;


        // Only 0, 2, 3 and 4 get a label; status 1 and any other value leave statusText null.
        switch (item.status) {

            case 0:
                statusText = "待授权";
                break;
            case 2:
                statusText = "已拒绝";
                break;
            case 3:
                statusText = "已退出";
                break;
            case 4:
                statusText = "已删除";
                break;
        }


        ViewUtil.setTextShow(binding.quitIcon, statusText, binding.iconBackground);


        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as a string; the status goes along unchanged.
                RoadBookDetailFragment.start(ViewUtil.getFragmentManager(getContext()),
                        String.valueOf(TakePartInBookListItemViewHolder.this.item.id),
                        TakePartInBookListItemViewHolder.this.item.status);
            }
        });

    }

    /**
     * Returns true in mock mode after filling every view with fixed sample text, which makes
     * bindItem skip real data and the click listener.
     */
    private boolean bindMockData() {

        if (!AppConfig.isMock()) {
            return false;
        }

        binding.coverImage.setImageURI(AppConfig.mockCover());

        ViewUtil.setTextShow(binding.nameText, AppConfig.mockName());

        ViewUtil.setTextShow(binding.seeText, "245");
        ViewUtil.setTextShow(binding.commentText, "245");
        ViewUtil.setTextShow(binding.praiseText, "245");
        ViewUtil.setTextShow(binding.punchText, "245");
        ViewUtil.setTextShow(binding.storeText, "245家");
        ViewUtil.setTextShow(binding.prizeText, "本期奖品:245万");
        ViewUtil.setTextShow(binding.faquanText, "发券：245万张");



        ViewUtil.setVisible(binding.quitIcon,binding.iconBackground);

        return true;
    }


    @Override
    public void clearViewState() {

    }


    /**
     * Unknown JSON keys are ignored. Keys missing from the JSON leave ints at 0 and strings null,
     * so a missing status reads as 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoadBookItem {

        @JsonProperty("id")
        public int id;
        @JsonProperty("node_count")
        public int nodeCount;
        @JsonProperty("title")
        public String title;
        @JsonProperty("cover")
        public String cover;
        @JsonProperty("digg_count")
        public int diggCount;
        /**
         * commentCount is parsed, but the row's comment text shows replyCount.
         */
        @JsonProperty("comment_count")
        public int commentCount;
        @JsonProperty("punch_count")
        public int punchCount;

        /**
         * 0 => "待授权",
         * 2 => "已拒绝",
         * 3 => "已退出",
         * 4 => "已删除",
         */
        @JsonProperty("status")
        public int status;

        @JsonProperty("reply_count")
        public int replyCount;


        @JsonProperty("price")
        public String price;

        @JsonProperty("lottery_id")
        public int lotteryId;

        @JsonProperty("price_total")
        public int priceTotal;
        @JsonProperty("join_org_nums")
        public int joinOrgNums;
        @JsonProperty("code_nums")
        public int codeNums;
        @JsonProperty("name")
        public String name;

        @JsonProperty("view_count")
        public int viewCount;


        /**
         * Every status except 1 counts as invalid, so all four labelled statuses return true.
         */
        public boolean isInvalid() {
            return this.status != 1;
        }


    }

}
