/*
 * Renders one feed post as a card with several sections: author avatar and nickname, style tag,
 * text, optional quoted post, media, topic tags and a share/comment/like bar. Media is either a
 * single image, a grid of up to nine cells or a car card. bind accepts a ComprehensiveModel (its
 * feed is used) or a HomeListItem, then fills each section in order. The style from the
 * constructor picks the tag text and whether media shows as images or as a car card. The first
 * extra switches between a compact form, with truncated text and the action bar, and a full form
 * without them. Like, share and more taps go to the host's EventCallback with the stored position,
 * so that callback must be set first; other taps start activities directly.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.databinding.RecommendNewItemBinding;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.Tag;
import com.melvitra.kcwc.posting.refactor.DynamicDetailNewActivity;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

public class ImagesView<T> extends FrameLayout
        implements View.OnClickListener, BaseRVAdapter.EventCallbackHost,
        BaseRVAdapter.ItemBinder<T> {

    /**
     * Only the (Context, int) constructor sets style. The XML constructors leave it at 0, which
     * matches none of the tag cases and takes the image-list path in bindMedia.
     */
    int style;
    RecommendNewItemBinding binding;
    private BaseRVAdapter.EventCallback eventCallback;

    public ImagesView(Context context, int style) {
        super(context);
        this.style = style;
        initView(context);
    }

    public ImagesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImagesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates item_recomend_new into this view with data binding; every section in bind
        // reaches its views through this binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_recomend_new, this, true);
    }

    @Override
    public void bind(T model, int position, Object... extras) {
        // Any model type other than these two leaves item null, and bind then returns without
        // touching the views.
        HomeListItem item = null;
        if (model instanceof ComprehensiveModel) {
            item = ((ComprehensiveModel) model).feed;
        } else if (model instanceof HomeListItem) {
            item = (HomeListItem) model;
        }

        if (item == null) {
            return;
        }
        boolean noIgnore = false; // 区分首页,和帖子详情
        // With no extras the compact feed form is used. Otherwise extras[0] must be a Boolean:
        // true gives the compact form, false the full detail form.
        if (ArrayUtils.isEmpty(extras)) {
            noIgnore = true;
        } else {
            noIgnore = (Boolean) extras[0];
        }

        this.position =
                position; // position < 0 表示处于帖子详情列表中, >= 0 表示在首页列表中

        binding.setItem(item);
        if (item.user_info != null) {
            binding.avatarBadgeView.setAvatarUrl(item.user_info.avatar);
        }
        binding.moreIcon.setOnClickListener(this); // 更多按钮

        // A final copy lets the click lambdas below capture the item.
        final HomeListItem finalItem = item;
        binding.avatarBadgeView.setOnClickListener(v -> onPortraitClick(finalItem, v));
        binding.nicknameView.setOnClickListener(v -> onNicknameClick(finalItem, v));


        // 样式标签
        if (style == 24 || item.isReference()) {
            // Style 24 and quoted posts never show the tag. Among other styles, only 26, 27 and 28
            // set a background and text; any other style shows the tag without changing either.
            binding.tagView.setVisibility(GONE);
        } else {
            binding.tagView.setVisibility(VISIBLE);
            switch (style) {
                case 26:
                    binding.tagView.setBackgroundResource(R.drawable.shape_btn_56b877_2); // 绿色
                    binding.tagView.setText("达人评测");
                    break;
                case 27:
                    binding.tagView.setBackgroundResource(R.drawable.shape_btn_5d88eb_2); // 蓝色
                    binding.tagView.setText("车主说");
                    break;
                case 28:
                    binding.tagView.setBackgroundResource(R.drawable.shape_btn_906bee_2); // 紫色
                    binding.tagView.setText("车主自售");
                    break;
            }
        }

        // content section
        if (!HtmlFontUtil.isBlankText(item.content)) {
            // Content text gets a 10dp top margin when no title sits above it and 3dp when one
            // does. Blank content leaves the margin as it was last set.
            if (HtmlFontUtil.isBlankText(item.title)) {
                ((ViewGroup.MarginLayoutParams) binding.contentMiddleView.getLayoutParams()).topMargin =
                        BitmapUtils.dip2px(getContext(), 10f);
            } else {
                ((ViewGroup.MarginLayoutParams) binding.contentMiddleView.getLayoutParams()).topMargin =
                        BitmapUtils.dip2px(getContext(), 3f);
            }
        }

        // media section  ( 是否是引用动态)
        int mediaTopMargin = BitmapUtils.dip2px(getContext(), 10f);
        int mediaPadding15 = BitmapUtils.dip2px(getContext(), 15f);
        // The quote block is used only when the post is a reference and its attachment is present.
        // Otherwise the else branch turns the area back into a plain white media container.
        // Because the card is recycled, the branches set background, padding, margins and
        // listeners explicitly rather than relying on defaults.
        if (item.isReference() && item.media.reference_info.attache != null) { // 处理引用
            // 显示引用区域
            binding.middleLayout.setBackgroundColor(Color.parseColor("#F4F5F7"));
            ((ViewGroup.MarginLayoutParams) binding.middleLayout.getLayoutParams()).topMargin = mediaTopMargin;
            binding.middleLayout.setPadding(mediaPadding15, mediaPadding15, mediaPadding15, mediaPadding15);
            // special case-1
            if (item.media.reference_info.is_delete == 1) { // 引用的内容已被删除

                // A deleted quote shows only its content text. It has no nickname line, no bottom
                // margins, no click handling, and no media, since bindMedia gets false.
                binding.referenceView.setText(item.media.reference_info.content);
                ((ViewGroup.MarginLayoutParams) binding.referenceView.getLayoutParams()).bottomMargin = 0;
                ((ViewGroup.MarginLayoutParams) binding.referenceNicknameView.getLayoutParams()).bottomMargin = 0;
                binding.referenceNicknameView.setVisibility(GONE);
                binding.middleLayout.setOnClickListener(null); // 取消所有的点击事件
                binding.referenceNicknameView.setOnClickListener(null);
                bindMedia(item, false, style);
            } else { //普通情况, 引用没被删除
                // Only the compact form truncates the quote to three lines and lets a tap on the
                // quote block open the quoted post.
                if (noIgnore) {
                    binding.referenceView.setEllipsize(TextUtils.TruncateAt.END);
                    binding.referenceView.setMaxLines(3); // 裁截引用内容
                    binding.middleLayout.setOnClickListener(v -> onReferenceClick(finalItem,
                            v));
                } else {
                    binding.referenceView.setEllipsize(null);
                    binding.referenceView.setMaxLines(Integer.MAX_VALUE);
                }

                binding.referenceNicknameView.setVisibility(VISIBLE);
                // The quote is shown as "nickname:content" in a single text view.
                binding.referenceView.setText(
                        item.media.reference_info.nickname + ":" + item.media.reference_info.content);
                ((ViewGroup.MarginLayoutParams) binding.referenceView.getLayoutParams()).bottomMargin =
                        mediaTopMargin; // reference text bottom margin
                ((ViewGroup.MarginLayoutParams) binding.referenceNicknameView.getLayoutParams()).bottomMargin =
                        mediaTopMargin;
                List<HomeListItem.ImageModel> container = item.getImages();
                // A quote with no images drops the 10dp bottom margins set just above, so the
                // block doesn't end in empty space.
                if (container == null || container.size() == 0) {
                    ((ViewGroup.MarginLayoutParams) binding.referenceView.getLayoutParams()).bottomMargin = 0;
                    ((ViewGroup.MarginLayoutParams) binding.referenceNicknameView.getLayoutParams()).bottomMargin =
                            0; // 纯引用,无图无表情, reference text bottom margin
                }

                binding.referenceNicknameView.setOnClickListener(
                        v -> onReferenceAvatarClick(finalItem, v));

                bindMedia(item, true, style);
            }
        } else {
            ((ViewGroup.MarginLayoutParams) binding.middleLayout.getLayoutParams()).topMargin = mediaTopMargin;
            // 隐藏引用区域
            binding.middleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.referenceView.setText("");
            binding.middleLayout.setPadding(mediaPadding15, 0, mediaPadding15, 0);
            binding.referenceNicknameView.setVisibility(GONE);
            binding.middleLayout.setOnClickListener(null);
            binding.middleLayout.setClickable(false);
            binding.referenceNicknameView.setOnClickListener(null);
            // A post that is not a quote still goes through bindMedia with true, so its own images
            // or car card are shown.
            bindMedia(item, true, style);
        }

        // tag section
        bindTags(item.media.topic); // 这里面的click事件, setOnClickListener方式


        // 操作列表section
        if (noIgnore) {
            binding.funLayout.setVisibility(VISIBLE);
            // Each counter shows its number when positive and a label word otherwise. For example,
            // forward_count 12 shows "12", while 0 shows "转发".
            if (item.forward_count > 0) {
                binding.shareNumView.setText("" + item.forward_count);
            } else {
                binding.shareNumView.setText("转发");
            }
            if (item.comment_count > 0) {
                binding.commentView.setText("" + item.comment_count);
            } else {
                binding.commentView.setText("评论");
            }
            if (item.digg_count > 0) {
                binding.likeView.setText("" + item.digg_count);
            } else {
                binding.likeView.setText("喜欢");
            }

            // 是否赞过
            if (item.is_praise == 0) { // 表文章是否被点赞, 0:未赞过, 1:赞过
                // is_praise 0 selects the unliked icon; any other value shows the liked icon.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_recommend_like_item);
                // setCompoundDrawables draws with the drawable's existing bounds, so the bounds
                // are set from its minimum size first; without them the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.likeView.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable =
                        getResources().getDrawable(R.drawable.icon_home_dianzan2_xuanzhong);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.likeView.setCompoundDrawables(drawable, null, null, null);
            }
            binding.likeView.setOnClickListener(this); // 点赞
            binding.shareNumView.setOnClickListener(this); // 分享
            // Only the compact form makes a tap on the whole card open the post detail; the full
            // form sets no card listener here.
            this.setOnClickListener(v -> onFeedClick(finalItem, v)); // 卡片点击,跳转详情

            binding.contentMiddleView.setEllipsize(TextUtils.TruncateAt.END);
            binding.contentMiddleView.setMaxLines(3);
        } else {
            // The full form hides the action bar and shows the content text without a line limit.
            binding.funLayout.setVisibility(GONE);
            binding.contentMiddleView.setEllipsize(null);
            binding.contentMiddleView.setMaxLines(Integer.MAX_VALUE);
        }
    }


    /**
     * Avatar and nickname taps log different analytics events, but both open the author's page by
     * user_id.
     */
    private void onPortraitClick(HomeListItem item, View v) {
        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListPortraitClick");
        UserPageActivity.start(getContext(), item.user_id);
    }

    private void onNicknameClick(HomeListItem item, View v) {
        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListNicknameClick");
        UserPageActivity.start(getContext(), item.user_id);
    }

    private void onReferenceClick(HomeListItem item, View v) {
        // ItemActionHelper gets the first chance to handle the tap. Only when it returns false
        // does the quoted post's detail open by its dynamic id.
        if (!ItemActionHelper.handleItemClick(getContext(), item)) {
            DynamicDetailNewActivity.launchWithId(getContext(), item, item.getDynamicId());
        }
    }

    private void onReferenceAvatarClick(HomeListItem item, View v) {
        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListPortraitClick");
        UserPageActivity.start(getContext(), item.media.reference_info.user_id);
    }

    private void onFeedClick(HomeListItem item, View v) {
        // Quoted posts skip ItemActionHelper and always open the detail screen; other posts open
        // it only when the helper returns false. The analytics event fires only when the detail
        // screen opens.
        if (item.isReference() || !ItemActionHelper.handleItemClick(getContext(), item)) {
            AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListTrendsDetailClick");
            DynamicDetailNewActivity.launch(getContext(), item);
        }
    }


    private void bindMedia(HomeListItem item, boolean showReferenceMedia, int style) {
        // Style 28 shows a car card built from the source info instead of images. When
        // showReferenceMedia is false, both paths receive null and hide their media.
        if (style == 28) {
            if (showReferenceMedia) {
                bindSourceInfo(item.getSourceInfo());
            } else {
                bindSourceInfo((HomeListItem.SourceInfo) null);
            }
        } else {
            if (showReferenceMedia) {
                bindImageList(item.getImages());
            } else {
                bindImageList((List<HomeListItem.ImageModel>) null);
            }
        }
    }

    /**
     * 绑定资源
     */
    private void bindSourceInfo(HomeListItem.SourceInfo info) {
        // The image area is hidden whenever this method runs, since the car card takes its place.
        binding.imagesLayout.setVisibility(GONE);
        if (info == null) {
            binding.carLayout.setVisibility(GONE);
        } else {
            binding.carLayout.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(ImageUrlUtil.getImageUrl(info.cover))
                    .asBitmap()
                    .placeholder(R.drawable.img_default_cover)
                    .error(R.drawable.img_default_cover)
                    .into(binding.verticalImage);
            binding.carNameView.setText(info.series);
            binding.carPriceView.setText(info.price);
            // The mileage, year and colour rows are hidden on every source card; only the cover,
            // series and price are shown.
            binding.carMileageView.setVisibility(GONE); // 都隐藏
            binding.carYearsView.setVisibility(GONE);
            binding.carColorView.setVisibility(GONE);
        }
    }

    private void bindImageList(List<HomeListItem.ImageModel> container) {
        // The car card is hidden first, so this path never leaves the image and car layouts
        // visible together.
        binding.carLayout.setVisibility(GONE);
        if (container == null || container.size() == 0) {
            binding.imagesLayout.setVisibility(GONE);
            binding.gridView.setVisibility(GONE);
            binding.horizontalImage.setVisibility(GONE);
            binding.verticalImage.setVisibility(GONE);
        } else if (container.size() == 1) {
            binding.imagesLayout.setVisibility(VISIBLE);
            // A single image taller than it is wide, such as 600x800, uses the vertical view.
            // Square or wider images, such as 800x800, use the horizontal one.
            if (container.get(0).height > container.get(0).width) { // 判断高宽
                binding.verticalImage.setVisibility(VISIBLE);
                binding.horizontalImage.setVisibility(GONE);
                binding.gridView.setVisibility(GONE);
                Glide.with(getContext())
                        .load(ImageUrlUtil.getImageUrl(container.get(0).getImg()))
                        .asBitmap()
                        .placeholder(R.drawable.img_default_cover)
                        .error(R.drawable.img_default_cover)
                        .into(binding.verticalImage);
                // A tap on the image opens the viewer only for styles 26 and 24.
                if (style == 26 || style == 24) {
                    binding.verticalImage.setOnClickListener(
                            v -> onReferenceImageClick(container, v));
                }
            } else { // 否则,使用横图
                binding.horizontalImage.setVisibility(VISIBLE);
                binding.verticalImage.setVisibility(GONE);
                binding.gridView.setVisibility(GONE);
                Glide.with(getContext())
                        .load(ImageUrlUtil.getImageUrl(container.get(0).getImg()))
                        .asBitmap()
                        .placeholder(R.drawable.img_default_cover)
                        .error(R.drawable.img_default_cover)
                        .into(binding.horizontalImage);
                if (style == 26 || style == 24) {
                    binding.horizontalImage.setOnClickListener(v -> onImageClick(container, v));
                }
            }
        } else { // 其他,使用九宫格
            binding.imagesLayout.setVisibility(VISIBLE);
            binding.gridView.setVisibility(VISIBLE);
            binding.horizontalImage.setVisibility(GONE);
            binding.verticalImage.setVisibility(GONE);
            binding.gridView.setAdapter(
                    new CommonListAdapter<HomeListItem.ImageModel>(getContext(),
                            container,
                            R.layout.item_image) {
                        @Override
                        public void convert(final ViewHolder2 holder, HomeListItem.ImageModel data) {
                            TextView tvMoreCount = (TextView) holder.findView(R.id.tvMoreCount);
                            int pos = holder.getPosition();
                            ImageView iv = (ImageView) holder.findView(R.id.iv);
                            Glide.with(context)
                                    .load(ImageUrlUtil.getImageUrl(data.getImg()))
                                    .asBitmap()
                                    .placeholder(R.drawable.img_default_cover)
                                    .error(R.drawable.img_default_cover)
                                    .into(iv);
                            // At most nine cells exist. When there are more images, the ninth cell
                            // (pos 8) shows how many are hidden; for example, 12 images give "+3".
                            if (container.size() > 9 && pos == 8) { // 只显示最多九张，超过的话后面的加上更多数量标识
                                tvMoreCount.setVisibility(VISIBLE);
                                tvMoreCount.setText("+" + (container.size() - 9));
                            } else {
                                tvMoreCount.setVisibility(GONE);
                                tvMoreCount.setText("");
                            }
                        }

                        @Override
                        public int getCount() {
                            // Caps the grid at nine cells, while container still holds every
                            // image.
                            return Math.min(container.size(), 9);
                        }
                    });

            if (style == 26 || style == 24) {
                binding.gridView.setOnItemClickListener((parent, v, position, id) ->
                        onImageItemClick(container, parent, v, position, id));
            }
        }
    }

    private void onReferenceImageClick(List container, View v) {
        openImageViewer(container, 0);
    }

    private void onImageClick(List container, View v) {
        openImageViewer(container, 0);
    }

    private void onImageItemClick(List container, AdapterView parent, View view, int position, long id) {
        openImageViewer(container, position);
    }

    private void openImageViewer(List<HomeListItem.ImageModel> container, int startPos) {
        // Collects the url of every image, including those past the nine grid cells, and starts
        // the viewer at startPos. Tapping grid cell 3 therefore opens the fourth image.
        ArrayList<String> reElements = new ArrayList<>(container.size());
        for (HomeListItem.ImageModel rele : container) {
            reElements.add(rele.url);
        }
        PhotoViewerActivity.startViewerAt(getContext(), reElements, startPos);
    }

    /**
     * Written on each bind. A negative value marks the detail list and a non-negative one the home
     * feed; the sign picks the analytics event in onTagClick, and the value is sent with like,
     * share and more events.
     */
    private int position;

    private void bindTags(List<Tag> tags) {
        // Old tag views are removed first because this card is reused for other posts.
        binding.tagsLayout.removeAllViews();
        if (tags != null && tags.size() != 0) {
            binding.tagsLayout.setHorizontalSpacing(5);
            binding.tagsLayout.setVerticalSpacing(5);
            binding.tagsLayout.setMaxLine(2);

            int childCnt = tags.size();

            if (childCnt > 0) {
                binding.tagsLayout.setVisibility(VISIBLE);
                for (int i = 0; i < childCnt; i++) {
                    Tag tag = tags.get(i);
                    View contentItem = LayoutInflater.from(getContext())
                            .inflate(R.layout.text_tag_item10, binding.tagsLayout, false);
                    // Each tag view captures its own Tag, so a tap opens that topic.
                    contentItem.setOnClickListener(v -> onTagClick(tag, v));

                    TextView tvCom = (TextView) contentItem.findViewById(R.id.name);

                    tvCom.setText("" + tag.name);
                    tvCom.setTag(tag);

                    binding.tagsLayout.addView(contentItem);

                }

            } else {
                binding.tagsLayout.setVisibility(GONE);
            }
        }
    }

    private void onTagClick(Tag tag, View v) {
        if (position < 0) {
            AnalyticsEvents.trackEvent(getContext(),
                    "TGF_TrendDetailTopicDetailClick");
        } else {
            AnalyticsEvents.trackEvent(getContext(),
                    "TGF_MainPageListTopicDetailClick");
        }
        // Opens the topic detail screen with the tag id as the "id" extra.
        Intent in = new Intent(getContext(), TopicCommonDetailActivity.class);
        in.putExtra("id", tag.id);
        getContext().startActivity(in);
    }

    @Override
    public void onClick(View v) {
        // Forwards only the like, share and more ids to the host callback, together with the bound
        // position; other ids are ignored.
        switch (v.getId()) {
            case R.id.homecom_liketv:
            case R.id.homecom_shareNumTv:
            case R.id.com_moreIv:
                eventCallback.onEvent(v.getId(), position);
                break;
        }
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

}
