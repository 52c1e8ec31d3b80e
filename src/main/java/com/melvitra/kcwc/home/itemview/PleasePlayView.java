/*
 * Renders one feed item in a list row. bind accepts a wrapper model whose feed field holds the
 * item, or the item itself, fills the data-binding layout inflated into this frame, and wires
 * click handlers. Items that quote another post with an attachment get a grey, padded reference
 * block; other items get a white block with title and content hidden. Like, share and more clicks
 * are passed to the adapter's event callback with the last bound position, while avatar, nickname,
 * reference and whole-view clicks open pages directly.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.databinding.PleasePlayItemBinding;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.posting.refactor.DynamicDetailNewActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.List;

/**
 * 找乐趣 item view
 */

public class PleasePlayView<T> extends FrameLayout implements View.OnClickListener,
        BaseRVAdapter.EventCallbackHost,
        BaseRVAdapter.ItemBinder<T> {
    /**
     * Created in every constructor, so it is non-null once bind can be called.
     */
    PleasePlayItemBinding binding;
    /**
     * Adapter position from the latest bind, reported with relayed clicks.
     */
    private int position;

    public PleasePlayView(Context context) {
        super(context);
        initBinding(context);
    }

    public PleasePlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public PleasePlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    private void initBinding(Context context) {
        // Attaching to this frame makes the inflated layout the view's only content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_recomend_please_play, PleasePlayView.this, true);
    }

    @Override
    public void bind(T data, int position, Object... args) {
        // Any other data type leaves item null and bind returns without touching the views, so
        // they keep whatever the previous bind set.
        HomeListItem item;
        if (data instanceof ComprehensiveModel) {
            item = ((ComprehensiveModel) data).feed;
        } else if (data instanceof HomeListItem) {
            item = (HomeListItem) data;
        } else {
            item = null;
        }
        if (item == null) {
            return;
        }
        this.position = position;

        binding.setItem(item);
        if (item.user_info != null) {
            binding.avatarView.setAvatarUrl(item.user_info.avatar);
        }

        // More, like and share all route through onClick, which relays by view id.
        binding.moreIv.setOnClickListener(this);
        binding.avatarView.setOnClickListener(v -> {
            onAvatarClick(item, v);
        });

        binding.nicknameTv.setOnClickListener(v -> onNicknameClick(item, v));

        // The original-only view shows only for items that do not quote another post.
        if (item.isReference()) {
            binding.originalOnlyView.setVisibility(GONE);
        } else {
            binding.originalOnlyView.setVisibility(VISIBLE);
        }

        final int margin10 = BitmapUtils.dip2px(getContext(), 10);
        final int padding15 = BitmapUtils.dip2px(getContext(), 15);

        // The quoted-post styling needs both a reference item and a non-null attachment; a
        // reference item without an attachment falls to the plain branch below.
        if (item.isReference() && item.media.reference_info.attache != null) {
            if (!HtmlFontUtil.isBlankText(item.content)) {
                binding.contentTv.setVisibility(VISIBLE);
                // With no title the content sits 10dp below the top; with a title it sits 3dp
                // under it.
                if (HtmlFontUtil.isBlankText(item.title)) {
                    ((ViewGroup.MarginLayoutParams) binding.contentTv.getLayoutParams()).topMargin = BitmapUtils.dip2px(getContext(), 10);
                } else {
                    binding.titleTv.setVisibility(VISIBLE);
                    ((ViewGroup.MarginLayoutParams) binding.contentTv.getLayoutParams()).topMargin = BitmapUtils.dip2px(getContext(), 3);
                }
            }

            // Grey background and 15dp padding on all sides set the quoted block apart from the
            // post.
            binding.referenceLayout.setBackgroundColor(Color.parseColor("#F4F5F7"));
            ((ViewGroup.MarginLayoutParams) binding.referenceLayout.getLayoutParams()).topMargin = margin10;
            binding.referenceLayout.setPadding(padding15, padding15, padding15, padding15);

            // A deleted quote shows the quote's content as a tip, drops the click handler and
            // hides the cover, because loadImages(null) takes the empty path.
            if (item.media.reference_info.is_delete == 1) {
                binding.deletedTipTv.setVisibility(VISIBLE);
                binding.deletedTipTv.setText(item.media.reference_info.content);

                ((ViewGroup.MarginLayoutParams) binding.deletedTipTv.getLayoutParams()).bottomMargin = 0;
                // Rows are reused, so a listener from an earlier bind must be cleared here.
                binding.referenceLayout.setOnClickListener(null);
                loadImages(null);
            } else {
                HomeListItem.SourceInfo sourceInfo = item.getSourceInfo();
                if (sourceInfo != null) {
                    binding.sourceTitleTv.setText(sourceInfo.title);
                }
                binding.deletedTipTv.setVisibility(GONE);
                // Only a live quote is tappable and shows its images.
                binding.referenceLayout.setOnClickListener((view) -> onReferenceClick(item, view));
                loadImages(item.getImages());
            }

        } else {
            // Plain items keep horizontal padding only and hide title, content and deleted tip.
            // They are set explicitly because a reused row may still show them from a quoted item.
            HomeListItem.SourceInfo sourceInfo = item.getSourceInfo();
            if (sourceInfo != null) {
                binding.sourceTitleTv.setText(sourceInfo.title);
            }

            ((ViewGroup.MarginLayoutParams) binding.referenceLayout.getLayoutParams()).topMargin = margin10;
            binding.referenceLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.referenceLayout.setPadding(padding15, 0, padding15, 0);
            // setOnClickListener re-enables clicking, so setClickable(false) must come after it to
            // leave the block inert.
            binding.referenceLayout.setOnClickListener(null);
            binding.referenceLayout.setClickable(false);
            binding.titleTv.setVisibility(GONE);
            binding.contentTv.setVisibility(GONE);
            binding.deletedTipTv.setVisibility(GONE);
            loadImages(item.getImages());
        }

        // Hyphens in each time become dots and the two are joined by one hyphen. A missing start
        // gives "-" followed by the end, and if both are missing the text is just "-".
        HomeListItem.SourceInfo sourceInfoForTime = item.getSourceInfo();
        if (sourceInfoForTime != null) {
            StringBuilder time = new StringBuilder();
            if (sourceInfoForTime.start_time != null && !sourceInfoForTime.start_time.isEmpty()) {
                time.append(sourceInfoForTime.start_time.replace("-", "."));
            }
            time.append("-");
            if (sourceInfoForTime.end_time != null && !sourceInfoForTime.end_time.isEmpty()) {
                time.append(sourceInfoForTime.end_time.replace("-", "."));
            }
            binding.timeTv.setText(time.toString());
        }

        // Counts above zero show the number, so 12 shows "12", while 0 or a negative value shows a
        // fixed label instead.
        binding.shareNumTv.setText(item.forward_count > 0 ? (item.forward_count + "") : "转发");
        binding.commentNumTv.setText(item.comment_count > 0 ? (item.comment_count + "") : "评论");
        binding.likeTv.setText(item.digg_count > 0 ? (item.digg_count + "") : "喜欢");

        // is_praise 0 means not liked and shows the plain icon; any other value shows the selected
        // icon.
        if (item.is_praise == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_recommend_like_item);
            // setCompoundDrawables draws nothing unless bounds are set, so bounds use the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.likeTv.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_home_dianzan2_xuanzhong);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.likeTv.setCompoundDrawables(drawable, null, null, null);
        }


        binding.likeTv.setOnClickListener(this);
        binding.shareNumTv.setOnClickListener(this);

        // A tap anywhere else on the row opens a web page keyed by the item's source id.
        this.setOnClickListener((view) -> onFunlyClick(item, view));
    }

    private void onAvatarClick(HomeListItem item, View view) {
        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListPortraitClick");
        UserPageActivity.start(getContext(), item.user_id);
    }

    private void onNicknameClick(HomeListItem item, View view) {
        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListNicknameClick");
        UserPageActivity.start(getContext(), item.user_id);

    }

    private void onReferenceClick(HomeListItem item, View view) {
        // The detail page opens only when the helper returns false, meaning it did not handle the
        // item itself.
        if (!ItemActionHelper.handleItemClick(getContext(), item)) {
            DynamicDetailNewActivity.launchWithId(getContext(), item, item.getDynamicId());
        }
    }

    private void onFunlyClick(HomeListItem item, View view) {
        String url = "https://m.carclub.example/#/funly/show/" + item.getSourceId();
        CommonWebActivity.startWebPage(getContext(), null, url);
    }

    /**
     * Only the first image is shown, as the cover; a null or empty list hides the cover view.
     */
    private void loadImages(List<HomeListItem.ImageModel> images) {
        if (images == null || images.size() == 0) {
            binding.coverIv.setVisibility(GONE);
            return;
        }
        binding.coverIv.setVisibility(VISIBLE);
        // The placeholder and the error image are the same default cover, so a failed load looks
        // like one still in progress.
        com.bumptech.glide.Glide.with(getContext()).load(ImageUrlUtil.toImageUrl(images.get(0).getImg()))
                .asBitmap()
                .placeholder(R.drawable.img_default_cover)
                .error(R.drawable.img_default_cover)
                .into(binding.coverIv);
    }

    /**
     * Set by the adapter through setOnEventCallback and used by onClick.
     */
    private BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void onClick(View view) {
        // The ids must match the layout's more, like and share views. Other ids, such as a tap on
        // the row itself, are handled by their own listeners and ignored here.
        switch (view.getId()) {
            case R.id.homecom_shareNumTv:
            case R.id.homecom_liketv:
            case R.id.com_moreIv:
                // Sends the view id and the last bound position so the adapter can act on the
                // right row; the callback must be set before these clicks arrive.
                eventCallback.onEvent(view.getId(), position);
                break;
        }
    }
    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

}
