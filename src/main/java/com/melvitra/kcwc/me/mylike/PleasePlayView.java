/*
 * Renders one pleasePlay feed row from a ComprehensiveModel's feed item through data binding. bind
 * fills in the avatar, first image, source title, date range, sign-up state and count, and the
 * share, comment and like labels. Avatar and title clicks open the poster's user page, while the
 * sign-up button and the whole card open the source's web page. Like, share and more clicks go to
 * the adapter callback with the row position, and the sign-up button is active only before the
 * source's end date.
 */
package com.melvitra.kcwc.me.mylike;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.databinding.RecommendPlayMyLikeBinding;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 约爽
 */
public class PleasePlayView extends FrameLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder<ComprehensiveModel> {
    private RecommendPlayMyLikeBinding binding;
    private BaseRVAdapter.EventCallback mCallback;
    private int mPosition;

    public PleasePlayView(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        // Inflates the row layout, attaches it to this FrameLayout, and keeps the binding for
        // bind.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_recomend_please_play_my_like, this, true);
    }

    @Override
    public void bind(final ComprehensiveModel item, int position, Object... param) {
        final HomeListItem bean = item.feed;
        // A row whose model has no feed item is left as it was, with position and handlers
        // unchanged.
        if (bean == null) {
            return;
        }
        mPosition = position;
        binding.setItem(bean);


        if (bean.user_info != null) {
            binding.avatarBadgeView.setAvatarUrl(bean.user_info.avatar);
        }
        binding.comMoreIv.setOnClickListener(this);
        binding.avatarBadgeView.setOnClickListener(view -> {
            AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListPortraitClick");
            UserPageActivity.start(getContext(), bean.user_id);
        });

        binding.tvTitle.setOnClickListener(view -> {
            AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListNicknameClick");
            UserPageActivity.start(getContext(),bean.user_id);
        });



        // 图片
        List<HomeListItem.ImageModel> images = bean.getImages();
        // Only the first image is shown, loaded through its cover URL with the default cover as
        // placeholder and error image. With no images the view is hidden.
        if (images != null && !images.isEmpty()) {
            binding.ivHorizontal.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(ImageUrlUtil.getCoverUrl(images.get(0).getImg()))
                    .asBitmap()
                    .placeholder(R.drawable.img_default_cover)
                    .error(R.drawable.img_default_cover)
                    .into(binding.ivHorizontal);
        } else {
            binding.ivHorizontal.setVisibility(View.GONE);
        }

        // 来源信息
        HomeListItem.SourceInfo sourceInfo = bean.getSourceInfo();
        if (sourceInfo != null) {
            binding.tvActiveName.setText(sourceInfo.title);
        }
        if (sourceInfo != null) {
            // Dates arrive as yyyy-MM-dd and are shown with dots. The dash between them is always
            // written, so a missing start gives a dash plus the end date, and a missing end leaves
            // a trailing dash.
            StringBuilder sb = new StringBuilder();
            if (sourceInfo.start_time != null && !sourceInfo.start_time.isEmpty()) {
                sb.append(sourceInfo.start_time.replace("-", "."));
            }
            sb.append("-");
            if (sourceInfo.end_time != null && !sourceInfo.end_time.isEmpty()) {
                sb.append(sourceInfo.end_time.replace("-", "."));
            }
            binding.tvActiveTime.setText(sb.toString());
        }
        // The end date is parsed to midnight of that day in the default time zone, so sign-up
        // closes as the end day begins. An unparseable end date yields 0 and counts as ended, as
        // does a missing source or end time.
        if (sourceInfo != null && sourceInfo.end_time != null
                && System.currentTimeMillis() < changeToMills(sourceInfo.end_time.replace("-", "."))) {//活动未结束
            binding.tvSign.setBackgroundResource(R.drawable.aa_huodong_enter_shape_selector);
            binding.tvSign.setText("报名");
            binding.tvSign.setFocusable(true);
            binding.tvSign.setClickable(true);
            binding.tvSign.setOnClickListener(v -> {
                CommonWebActivity.startWebPage(getContext(), null, "https://m.app.example/#/funly/show/" + bean.getSourceId());
            });
        } else {
            binding.tvSign.setBackgroundResource(R.drawable.aa_huodong_enter_prohibit_shape);
            binding.tvSign.setText("已结束");
            binding.tvSign.setFocusable(false);
            binding.tvSign.setClickable(false);
        }
        if (sourceInfo != null) {
            binding.tvSignCount.setText(sourceInfo.apply_num + "人报名");
        }

        // Counts above zero show the number; zero or less shows the action label instead.
        binding.homecomShareNumTv.setText((bean.forward_count > 0) ? bean.forward_count + "" : "转发");
        binding.homecomCommentTv.setText((bean.comment_count > 0) ? bean.comment_count + "" : "评论");
        binding.homecomLikeTv.setText((bean.digg_count > 0) ? bean.digg_count + "" : "喜欢");
        // An is_praise of 0 shows the unliked icon and any other value shows the selected one.
        // setCompoundDrawables uses each drawable's bounds, so they are set to the drawable's own
        // size first.
        if (bean.is_praise == 0) {
            Drawable imageGz = getResources().getDrawable(R.drawable.icon_recommend_like_item);
            imageGz.setBounds(0, 0, imageGz.getMinimumWidth(), imageGz.getMinimumHeight());
            binding.homecomLikeTv.setCompoundDrawables(imageGz, null, null, null);
        } else {
            Drawable imageGz = getResources().getDrawable(R.drawable.icon_home_dianzan2_xuanzhong);
            imageGz.setBounds(0, 0, imageGz.getMinimumWidth(), imageGz.getMinimumHeight());
            binding.homecomLikeTv.setCompoundDrawables(imageGz, null, null, null);

        }
        binding.homecomLikeTv.setOnClickListener(this);
        binding.homecomShareNumTv.setOnClickListener(this);
        setOnClickListener(v -> {
            CommonWebActivity.startWebPage(getContext(), null, "https://m.app.example/#/funly/show/" + bean.getSourceId());
        });
    }

    /**
     * Parses a yyyy.MM.dd string to epoch milliseconds, which is why callers swap dashes for dots.
     * Any parse failure returns 0, and the string is parsed twice, once for the log line.
     */
    public long changeToMills(String time){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Log.i("11","---> 转换后的时间戳："+ sdf.parse(time).getTime());
            return sdf.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback listener) {
        mCallback = listener;
    }

    @Override
    public void onClick(View v) {
        // Like, share and more clicks all go to the adapter callback with the view id and the
        // position from the last bind. setOnEventCallback must have run before any of them is
        // clicked.
        switch (v.getId()) {
            case R.id.homecom_liketv:
            case R.id.homecom_shareNumTv:
            case R.id.com_moreIv://更多操作;举报,取消关注用户/取消关注;评论删除
                mCallback.onEvent(v.getId(), mPosition);
                break;

        }
    }
}
