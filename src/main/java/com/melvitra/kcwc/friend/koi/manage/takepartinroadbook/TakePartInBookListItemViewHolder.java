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

/**
 * Row for one road book, showing its counts, prize, coupon count and a status label.
 */
public class TakePartInBookListItemViewHolder extends BaseMultiTypeViewHolder {

    enum type {
    }
    RoadBookItem item;
    KoiRoadListItemBinding binding;


    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.fragment_koi_manage_road_list_item, TakePartInBookListItemViewHolder.class);
    }

    public TakePartInBookListItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(Object o) {
        bindItem((RoadBookItem ) o);
    }


    public void bindItem(RoadBookItem  item) {

        // Stored before the mock check; the click listener reads this field at click time, so a
        // recycled row opens the item it was last bound to.
        this.item = item;

        // Mock rows return here, so they get no click listener.
        if (bindMockData()) {
            return;
        }

        binding.coverImage.setImageURI(ImageUrlUtil.thumbnail(this.item.d, 106, 70));
        ViewUtil.setTextShow(binding.nameText, this.item.c);
        ViewUtil.setTextShow(binding.seeText, "" + this.item.p);
        ViewUtil.setTextShow(binding.commentText, "" + this.item.i);
        ViewUtil.setTextShow(binding.praiseText, "" + this.item.e);
        ViewUtil.setTextShow(binding.punchText, "" + this.item.g);
        ViewUtil.setTextShow(binding.storeText, this.item.b + "家");
        ViewUtil.setTextShow(binding.prizeText, "本期奖品: " + this.item.j);
        ViewUtil.setTextShow(binding.faquanText, "发券: " + this.item.n + " 张");


        String statusText = null;


        // Status 1 and any value not listed leave statusText null, so the label gets no text from
        // this switch.
        switch (item.h) {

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
                RoadBookDetailFragment.start(ViewUtil.getFragmentManager(getContext()),
                        String.valueOf(TakePartInBookListItemViewHolder.this.item.a),
                        TakePartInBookListItemViewHolder.this.item.h);
            }
        });

    }

    private boolean bindMockData() {

        if (!AppConfig.isMock()) {
            return false;
        }

        // Mock rows use fixed numbers and always show the status label.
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
     * Unknown JSON fields are ignored; absent ones keep Java defaults (0 or null).
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoadBookItem {

        @JsonProperty("id")
        public int a;
        @JsonProperty("node_count")
        public int b;
        @JsonProperty("title")
        public String c;
        @JsonProperty("cover")
        public String d;
        @JsonProperty("digg_count")
        public int e;
        @JsonProperty("comment_count")
        public int f;
        @JsonProperty("punch_count")
        public int g;

        /**
         * 0 => "待授权",
         * 2 => "已拒绝",
         * 3 => "已退出",
         * 4 => "已删除",
         */
        @JsonProperty("status")
        public int h;

        @JsonProperty("reply_count")
        public int i;


        @JsonProperty("price")
        public String j;

        @JsonProperty("lottery_id")
        public int k;

        @JsonProperty("price_total")
        public int l;
        @JsonProperty("join_org_nums")
        public int m;
        @JsonProperty("code_nums")
        public int n;
        @JsonProperty("name")
        public String o;

        @JsonProperty("view_count")
        public int p;


        /**
         * True for every status except 1, which includes all the statuses that get a label in
         * bindItem.
         */
        public boolean isInvalid() {
            return this.h != 1;
        }


    }

}
