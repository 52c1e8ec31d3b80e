/*
 * Renders one lottery-ticket record row and defines the JSON shape of that record. register links
 * the row layout to this holder through inject. bind casts the adapter's object to QuanRecordItem,
 * and bindItem fills the name, time and a signed, coloured change amount. In mock mode,
 * placeholder values replace the item's fields.
 */
package com.melvitra.kcwc.friend.koi.manage.quan;

import android.databinding.DataBindingUtil;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.QuanRecordItemBinding;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.DateTimeUtils;

import me.drakeet.multitype.MultiTypeAdapter;

public class QuanRecordItemViewHolder extends BaseMultiTypeViewHolder {
    QuanRecordItemBinding binding;

    @Override
    public void bind(Object obj) {
        // The cast means this holder must only be registered for QuanRecordItem objects; any other
        // type throws ClassCastException here.
        bindItem((QuanRecordItem)obj);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.fragment_koi_manage_auth_quan_rc_item, QuanRecordItemViewHolder.class);
    }

    public QuanRecordItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bindItem(QuanRecordItem item) {
        if (bindMockData()) return;
        // The name line joins nickname and remarks with a single space.
        ViewUtil.setTextShow(binding.name, item.nickname, " ", item.remarks);
        ViewUtil.setTextShow(binding.time, item.createTime);
        // flag 2 is shown as a deduction in one colour and every other flag as an addition in
        // another; for example, flag 2 with nums 3 shows "-3", and flag 1 with nums 3 shows "+3".
        if (item.flag == 2) {
            ViewUtil.setTextShow(binding.change, ViewUtil.getSpannableString("-" + item.nums,new ForegroundColorSpan(0xFFF52A46)));
        } else {
            ViewUtil.setTextShow(binding.change, ViewUtil.getSpannableString("+" + item.nums,new ForegroundColorSpan(0xFF1FB497)));
        }
    }

    private boolean bindMockData() {
        if (!AppConfig.isMockMode()) return false;
        ViewUtil.setTextShow(binding.name, AppConfig.mockText());
        ViewUtil.setTextShow(binding.time, DateTimeUtils.todayStart());
        // mockSeed parity picks the sign: an even seed shows "-4" and an odd seed shows "+4".
        if (AppConfig.mockSeed % 2 == 0) {
            ViewUtil.setTextShow(binding.change, ViewUtil.getSpannableString("-" + 4,new ForegroundColorSpan(0xFFF52A46)));
        } else {
            ViewUtil.setTextShow(binding.change, ViewUtil.getSpannableString("+" + 4,new ForegroundColorSpan(0xFF1FB497)));
        }

        return true;
    }

    @Override
    public void clearViewState() {
    }

    /**
     * Unknown JSON fields are ignored, so extra server keys do not break parsing; create_time
     * stays the raw string that is displayed.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class QuanRecordItem {
        @JsonProperty("uid")
        public int uid;
        @JsonProperty("avatar")
        public String avatar;
        @JsonProperty("nickname")
        public String nickname;
        @JsonProperty("sex")
        public int sex;
        @JsonProperty("remarks")
        public String remarks;
        @JsonProperty("nums")
        public int nums;
        @JsonProperty("flag")
        public int flag;
        @JsonProperty("create_time")
        public String createTime;

    }
}
