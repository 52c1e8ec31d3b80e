/*
 * Shows the shop home's activities as a paged carousel. bindActivities stores the section and
 * applies mock data, then hides the section when it has no items. Otherwise it hands the items to
 * activityList with a loader that inflates one item layout per page and binds it through a fresh
 * ItemViewHolder. Autoplay is off and the page indicator is pinned to the top right. Each page
 * shows the activity's scene, begin time, title, location and cover, and a tap opens the
 * self-drive detail by id. In mock mode five empty items are shown, and each page draws sample
 * text.
 */
package com.melvitra.kcwc.see.shop.shophome.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.FragmentShopHomeActivityBinding;
import com.melvitra.kcwc.databinding.FragmentShopHomeActivityItemBinding;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.bannerview.ImageLoaderInterface;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class ShopActivityListViewHolder extends BindingHolder {
    FragmentShopHomeActivityBinding binding14;
    ShopHomeData.ActivityInfo activitySection;

    public ShopActivityListViewHolder(FragmentShopHomeActivityBinding binding) {
        super(binding);
        this.binding14 = binding;
    }

    /**
     * Each call sets the images, loader and indicator again and ends with start(), so the carousel
     * is rebuilt from the new data.
     */
    public void bindActivities(ShopHomeData.ActivityInfo activitySection) {
        this.activitySection = activitySection;

        // Runs after the assignment and before the emptiness check, so mock data replaces the
        // passed section.
        fillSampleActivities();

        if (this.activitySection == null
                || ListUtils.isListEmpty(this.activitySection.data)) {
            ViewUtil.setGone(binding14.getRoot());
            return;
        }
        ViewUtil.setVisible(binding14.getRoot());

        binding14.activityList.setImages(this.activitySection.data).setImageLoader(new ImageLoaderInterface<View>() {

            @Override
            public void bindData(Context context, Object data, View view) {
                // A new holder is made for each page view it binds, and its constructor sets a
                // click listener that reads that holder's activity.
                ItemViewHolder vh = new ItemViewHolder(view);
                vh.bindActivity((ShopHomeData.ActivityInfo.ActivityItem) data);
            }

            @Override
            public View createView(Context context) {
                ToastUtil.log("createImageView");
                // Inflating against activityList with attachToRoot false gives the view its
                // parent-type layout params without attaching it, leaving the carousel to add it.
                View view = LayoutInflater.from(context).inflate(R.layout.fragment_shop_home_activity_item, binding14.activityList, false);
                return view;
            }
        }).setAutoPlay(false).setIndicatorGravity(Gravity.TOP | Gravity.END).setOnIndicatorCreated(new SuccessCallback<View>() {
            @Override
            public void onSuccess(View view) {
                applyLayoutParams(view);
            }

            public void applyLayoutParams(View view) {
                // The indicator is only repositioned when it sits in RelativeLayout params. Any
                // other params are left as they are.
                if (!(view.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
                    return;
                }
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // setMargins takes raw pixels, so the top margin is 17px and the right margin
                // 12px, not dp.
                lp.setMargins(0, 17, 12, 0);
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(lp);
            }
        }).start();
    }

    /**
     * Returns true in mock mode after replacing the section with five empty items and a count of
     * 234.
     */
    private boolean fillSampleActivities() {
        if (!AppConfig.isMockMode()) {
            return false;
        }
        activitySection = new ShopHomeData.ActivityInfo();
        activitySection.data = new ArrayList<>();
        activitySection.data.add(new ShopHomeData.ActivityInfo.ActivityItem());
        activitySection.data.add(new ShopHomeData.ActivityInfo.ActivityItem());
        activitySection.data.add(new ShopHomeData.ActivityInfo.ActivityItem());
        activitySection.data.add(new ShopHomeData.ActivityInfo.ActivityItem());
        activitySection.data.add(new ShopHomeData.ActivityInfo.ActivityItem());

        activitySection.count = 234;
        return true;
    }

    public static class ItemViewHolder extends BaseMultiTypeViewHolder {
        ShopHomeData.ActivityInfo.ActivityItem activity;
        FragmentShopHomeActivityItemBinding binding;

        public ItemViewHolder(View v) {
            super(v);
            binding = (FragmentShopHomeActivityItemBinding) DataBindingUtil.bind(v);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps that arrive before an activity is bound.
                    if (activity == null) return;
                    SelfDriveDetailActivity.startWithIdAndOptions(getContext(),
                            activity.id);
                }
            });
        }

        public void bindActivity(ShopHomeData.ActivityInfo.ActivityItem activity) {
            this.activity = activity;
            // In mock mode the sample text is drawn and the method returns. The stored activity
            // (an empty item in mock data) is still what a tap uses for its id.
            if (fillSampleActivity()) {
                return;
            }

            ViewUtil.setTextShow(binding.activityType, this.activity.scene);
            ViewUtil.setTextShow(binding.activityTime, this.activity.beginTime);
            ViewUtil.setTextShow(binding.activityName, this.activity.title);
            ViewUtil.setTextShow(binding.activityLocation, this.activity.hold);

            binding.cover.setImageURI(ImageUrlUtil.buildUrl(this.activity.cover));
        }

        @Override
        public void clearViewState() {

        }

        @Override
        public void bind(Object model) {
            bindActivity((ShopHomeData.ActivityInfo.ActivityItem) model);
        }

        private boolean fillSampleActivity() {
            if (!AppConfig.isMockMode()) {
                return false;
            }
            ViewUtil.setTextShow(binding.activityType, "开车去");
            ViewUtil.setTextShow(binding.activityTime, AppConfig.mockText());
            ViewUtil.setTextShow(binding.activityName, AppConfig.mockText());
            ViewUtil.setTextShow(binding.activityLocation, AppConfig.mockText());
            binding.cover.setImageURI(ImageUrlUtil.buildUrl(AppConfig.mockImageUrl()));
            return true;
        }

        /**
         * Binds the item layout to this holder class in the given MultiTypeAdapter.
         */
        public static void register(MultiTypeAdapter adapter) {
            BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_shop_home_activity_item, ItemViewHolder.class);
        }
    }
}
