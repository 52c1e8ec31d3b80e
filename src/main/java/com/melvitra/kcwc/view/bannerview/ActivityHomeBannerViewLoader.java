/*
 * Builds and fills banner pages showing an ActivityModel: cover image, title, date and time,
 * venue, an optional scene tag and a like button. createView inflates the layout and prepares the
 * image hierarchy, and bindView writes the item's fields through that stored binding, so
 * createView has to run before bindView. Taps on the like icon go to the listener given to the
 * constructor.
 */
package com.melvitra.kcwc.view.bannerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.BannerActivityHomeBinding;
import com.melvitra.kcwc.mvp.model.ActivityModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class ActivityHomeBannerViewLoader extends CommonImageLoader<View> {
    /**
     * Set by createView and used by bindView to reach the page's views.
     */
    BannerActivityHomeBinding binding;
    GenericDraweeHierarchy hierarchy;
    /**
     * May be null, in which case like taps do nothing.
     */
    ActivityClickListener listener;

    public ActivityHomeBannerViewLoader(ActivityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(Context context, final Object o, View view) {
        final ActivityModel item = (ActivityModel) o;
        // A null item leaves the page untouched; an object that is not an ActivityModel fails the
        // cast above with ClassCastException.
        if (item == null) {
            return;
        }
        binding.likeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        binding.bgIv.setColorFilter(Color.parseColor("#ffa735"));
        if (!TextUtils.isEmpty(item.scene)) {
            binding.tagContentTv.setText(item.scene);
            binding.typeLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the tag area still takes its space when scene is
            // empty.
            binding.typeLayout.setVisibility(View.INVISIBLE);
        }
        binding.titleTv.setText(item.title);
        binding.coverIv.setHierarchy(hierarchy);
        // The cover URL goes through ImageUrlUtil.resize with 750 and 375 before being loaded.
        binding.coverIv.setImageURI(Uri.parse(ImageUrlUtil.resize(item.cover, 750, 375)));
        // Produces text in the form "date, week time".
        binding.timeTv.setText(item.begin_date + ", " + item.week + " " + item.begin_time);
        binding.addressTv.setText(item.hold);
        // An is_digg of 0 shows the plain heart; any other value shows the liked icon.
        binding.likeIv.setImageResource(item.is_digg == 0? R.drawable.btn_heart_n:R.drawable.icon_home_dianzan2_xuanzhong);
    }

    @Override
    public View createView(Context context) {
        RoundingParams round = new RoundingParams();
        round.setRoundAsCircle(true); //设置圆形
        //设置边框
        round.setBorder(Color.RED, 10);
        // This hierarchy is reused for the cover in bindView, with a 2000 ms fade-in.
        hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setRoundingParams(round)
                .setRoundingParams(RoundingParams.fromCornersRadius(10))
                .setFadeDuration(2000).build();
        // Inflated without a parent and not attached; the root becomes the page view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.banner_activity_home, null, false);

        return binding.getRoot();
    }


    public interface ActivityClickListener {
        void onItemClick(ActivityModel item);

    }
}
