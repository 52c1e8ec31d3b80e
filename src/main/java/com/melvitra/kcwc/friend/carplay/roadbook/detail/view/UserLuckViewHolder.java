/*
 * Draws one lottery participant row, showing the code, an avatar and a nickname, and also declares
 * ItemConfig, a chainable settings holder. registerItemType adds this holder to a MultiTypeAdapter
 * for the user_luck_item layout, and the adapter then calls bind, which forwards to showJoinInfo.
 * showJoinInfo stores the entry in joinInfo before styling the row, and the avatar's click handler
 * reads that field when tapped.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.detail.view;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.UserLuckItemBinding;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class UserLuckViewHolder extends BaseMultiTypeViewHolder {
    UserLuckItemBinding binding;
    private final Resources resources;
    LotteryInfoModel.JoinListsBean joinInfo;
    @Override public void bind(Object data) {
        showJoinInfo((LotteryInfoModel.JoinListsBean) data);
    }

    public static void registerItemType(MultiTypeAdapter adapter){
        BaseMultiTypeViewHolder.inject(adapter,R.layout.user_luck_item,UserLuckViewHolder.class);
    }

    public UserLuckViewHolder(View itemView) {
        super(itemView);
        // Binds the inflated view to the generated UserLuckItemBinding, so the layout must be a
        // data-binding layout.
        binding = DataBindingUtil.bind(itemView);
        resources = getContext().getResources();
    }

    public void showJoinInfo(LotteryInfoModel.JoinListsBean item) {
        joinInfo = item;
        // A null entry is stored and the method returns, leaving the row as the previous bind left
        // it.
        if(joinInfo == null){
            return;
        }
        // is_valid of 1 shows the code in tv_666666 and hides the expiry marker while keeping its
        // space; any other value shows the marker and uses text_color33.
        if (joinInfo.is_valid == 1) {
            binding.sn.setTextColor(resources.getColor(R.color.tv_666666));
            binding.statusOutTime.setVisibility(View.INVISIBLE);
        } else {
            binding.statusOutTime.setVisibility(View.VISIBLE);
            binding.sn.setTextColor(resources.getColor(R.color.text_color33));
        }

        // A code of 12 is shown as "NO.12".
        binding.sn.setText("NO." +joinInfo.code);
        // A non-empty avatar path loads a 35 by 35 image from the avatar URL; otherwise a bundled
        // drawable is shown through a res-scheme URI built from its resource id.
        if (!TextUtils.isEmpty(joinInfo.avatar)) {
            ImageLoadUtil.loadImage(binding.avatar, ImageUrlUtil.getAvatarUrl(joinInfo.avatar), 35, 35);

        } else {
            // sex 1 picks boy, 0 picks icon_no_sex, and any other value picks girl.
            if (joinInfo.sex == 1) {
                binding.avatar.setImageURI(new Uri.Builder().scheme("res").path(
                        String.valueOf(R.drawable.boy)).build());
            } else if (joinInfo.sex == 0) {
                binding.avatar.setImageURI(new Uri.Builder().scheme("res").path(
                        String.valueOf(R.drawable.icon_no_sex)).build());
            } else {
                binding.avatar.setImageURI(new Uri.Builder().scheme("res").path(
                        String.valueOf(R.drawable.girl)).build());
            }
        }

        // A uid of 0 hides the avatar but keeps its space.
        if(joinInfo.uid == 0){
            binding.avatar.setVisibility(View.INVISIBLE);
        }else{
            binding.avatar.setVisibility(View.VISIBLE);
        }

        // The listener reads joinInfo at click time, so it opens the profile of the entry bound
        // most recently.
        binding.avatar.setOnClickListener(new ThrottledClickListener() {

            @Override protected void onThrottledClick(View v) {
                UserPageActivity.start(itemView.getContext(),joinInfo.uid);
            }
        });

        // A nickname that HtmlFontUtil judges blank hides the name view, keeping its space,
        // instead of showing empty text.
        if (HtmlFontUtil.isBlankText(joinInfo.nickname)) {
            binding.name.setVisibility(View.INVISIBLE);
        } else {
            binding.name.setVisibility(View.VISIBLE);
            binding.name.setText(joinInfo.nickname);
        }
    }



    @Override public void clearViewState() {

    }

    /**
     * Holds one row's display settings; each setter returns this so calls can be chained.
     */
    public static class ItemConfig {

        public String subtitle;
        public boolean checked;
        public boolean dividerVisible;
        public int iconRes;
        public int titleRes;
        public int textColor;
        /**
         * The header shows unless it is switched off.
         */
        public boolean headerVisible = true;
        public View.OnClickListener clickListener ;
        /**
         * Turns true once either height setter runs, even when the value passed is 0.
         */
        public boolean sizeSet = false;
        public int minHeight;
        public int maxHeight;
        public int padding;

        public ItemConfig setHeaderVisible(boolean headerVisible) {
            this.headerVisible = headerVisible;
            return this;
        }

        public ItemConfig setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public ItemConfig setMinHeight(int minHeight) {
            sizeSet = true;
            this.minHeight = minHeight;
            return this;
        }

        public ItemConfig setMaxHeight(int maxHeight) {
            sizeSet = true;
            this.maxHeight = maxHeight;
            return this;
        }

        public ItemConfig setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public ItemConfig setDividerVisible(boolean dividerVisible) {
            this.dividerVisible = dividerVisible;
            return this;
        }

        public ItemConfig setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public ItemConfig setTitleRes(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public ItemConfig setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public ItemConfig setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public ItemConfig setPadding(int padding) {
            this.padding = padding;
            return this;
        }
    }
}
