/*
 * Binds RoadBookHomeModel.LoveListsBean entries into item_roadbook_guess rows by filling the hooks
 * of PositionDataBoundListAdapter. createBinding inflates a row and attaches the row click once,
 * reading the bean back from the binding at click time. onBindItem rebuilds the cover, log line,
 * price, tags, avatars and action buttons on every bind. Row clicks go to the listener given to
 * the constructor. Taps on the three action buttons go to the listener stored by
 * setActionListener, which can be replaced at any time because each click reads the field. Diffing
 * treats entries with equal ids as the same item and compares their contents with the bean's
 * equals.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.BodyActionRoadBookBinding;
import com.melvitra.kcwc.databinding.RoadBookGuessBinding;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RoadBookGuessAdapter extends PositionDataBoundListAdapter<RoadBookHomeModel.LoveListsBean, ViewDataBinding> {

    /**
     * May be null; inflateBinding then uses the plain DataBindingUtil overload, which falls back
     * to the default binding component.
     */
    private final DataBindingComponent bindingComponent;
    /**
     * Receives whole-row clicks; when null, row taps do nothing.
     */
    private final OnGuessItemClickListener itemClickListener;

    /**
     * Width in pixels that addActionView splits evenly among the three action buttons of each row.
     */
    private final int screenWidth;

    /**
     * Not final and read only when an action button is tapped, so a listener set after rows are
     * bound still gets their clicks; when null, action taps are ignored.
     */
    private OnGuessActionListener actionListener;


    @Override
    protected void onBindItem(ViewDataBinding binding, RoadBookHomeModel.LoveListsBean item, int position) {
        // The cast holds because createBinding only ever returns the RoadBookGuessBinding built by
        // inflateBinding.
        bindData((RoadBookGuessBinding) binding, item, position);
    }

    @Override
    protected boolean areContentsTheSame2(RoadBookHomeModel.LoveListsBean oldItem, RoadBookHomeModel.LoveListsBean newItem) {
        return hasSameContent(oldItem, newItem);
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return inflateBinding(parent);
    }

    @Override
    protected boolean areItemsTheSame2(RoadBookHomeModel.LoveListsBean oldItem, RoadBookHomeModel.LoveListsBean newItem) {
        // Entries count as the same row when their ids match even if other fields changed;
        // areContentsTheSame2 then decides whether the row is rebound.
        return hasSameId(oldItem, newItem);
    }


    public interface OnGuessItemClickListener {
        void onItemClick(RoadBookHomeModel.LoveListsBean item);
    }

    /***
     * 设置动作监听器
     *
     * @param listener
     */
    public void setActionListener(OnGuessActionListener listener) {
        this.actionListener = listener;
    }

    /***
     * 猜你喜欢事件处理
     */
    public interface OnGuessActionListener {
        /**
         * The id argument is always R.id.item_action_container, so implementations tell the three
         * buttons apart by type, which is the button's own label text.
         */
        void onActionClick(RoadBookHomeModel.LoveListsBean item, int position, int id, String type);
    }


    /**
     * @param bindingComponent DataBindingComponent
     * @param itemClickListener 点击监听器
     * @param screenWidth 屏幕尺寸
     */
    public RoadBookGuessAdapter(DataBindingComponent bindingComponent
            , OnGuessItemClickListener itemClickListener, int screenWidth) {
        this.bindingComponent = bindingComponent;
        this.itemClickListener = itemClickListener;
        this.screenWidth = screenWidth;
    }


    protected RoadBookGuessBinding inflateBinding(ViewGroup parent) {
        RoadBookGuessBinding binding;
        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_roadbook_guess,
                    parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_roadbook_guess, parent, false);
        }
        final RoadBookGuessBinding boundBinding = binding;
        // Set once per inflated row rather than on every bind; the model is read from the binding
        // at click time, so a recycled row reports whichever bean was bound to it last.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoadBookHomeModel.LoveListsBean model = boundBinding.getLoveList();
                if (model != null && itemClickListener != null) {
                    itemClickListener.onItemClick(model);
                }
            }
        });
        // All three avatar slots start hidden. bindAvatars hides them again and switches on the slots it fills.
        binding.avatarSdv1.setVisibility(View.GONE);
        binding.avatarSdv2.setVisibility(View.GONE);
        binding.avatarSdv3.setVisibility(View.GONE);
        return binding;
    }


    protected void bindData(RoadBookGuessBinding binding, RoadBookHomeModel.LoveListsBean item, int pos) {

        // Storing the bean in the binding is what lets the row click listener find the current
        // item.
        binding.setLoveList(item);

        // A new hierarchy is built on every bind; it rounds the cover's corners with radius 10 and
        // fades images in over 2000 ms.
        GenericDraweeHierarchy hierarchy2 = buildHierarchy(binding.getRoot().getResources());
        binding.itemActivityCover.setHierarchy(hierarchy2);
        // The cover is requested at the 690 by 460 size through ImageUrlUtil.getSizedUrl.
        binding.itemActivityCover.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.cover, 690, 460)));

        // A non-empty action_log is shown as it is; otherwise a summary is built from three
        // counts.
        if (!TextUtils.isEmpty(item.action_log)) {
            binding.itemLog.setText(item.action_log);
        } else {
            // With punch_count 12, digg_count 3 and comment_count 0 the line reads 12 people
            // checked in, 3 following, 0 reviewing, each number wrapped in an orange font tag that
            // Html.fromHtml turns into coloured text.
            String log = "<font color= '#ff7f2c'>" + item.punch_count + "</font> 人打卡, <font color= '#ff7f2c'>" + item.digg_count + "</font> 人关注, <font color= '#ff7f2c'>" + item.comment_count + "</font> 人点评";
            binding.itemLog.setText(Html.fromHtml(log));
        }

        binding.itemPrizeValue.setText(ViewUtil.getStringMoneyWith2Dot(item.price));

        ViewUtil.setVisible((item.price > 0), binding.itemPrizeFrame);
        ViewUtil.setVisible((item.arouse_id > 0), binding.gulijin);

        /**有些需要显示tags和扎堆控制*/
        if (item.tags != null && !item.tags.isEmpty() && (item.tags.size()) > 0) {
            List<RoadBookHomeModel.LoveListsBean.TagsBean> allTags = new ArrayList<>(item.tags);
            if (item.crowd != null && !item.crowd.isEmpty() && item.crowd.size() > 0) {
                allTags.addAll(item.crowd);
            }
            bindTags(binding.getRoot().getContext(), binding.itemTags, allTags);
        } else {
            // With no tags, the old tag views are cleared and only crowd entries are shown; when
            // both lists are null or empty the tag row stays empty.
            binding.itemTags.removeAllViews();
            if (item.crowd != null && !item.crowd.isEmpty() && item.crowd.size() > 0) {
                if (item.tags != null && !item.tags.isEmpty() && item.tags.size() > 0) {
                    item.crowd.addAll(item.tags);
                }
                bindTags(binding.getRoot().getContext(), binding.itemTags, item.crowd);
            }
        }

        bindAvatars(binding, item.punch_list);


        // Cleared first because three buttons are appended on every bind; without this a recycled
        // row would accumulate duplicates.
        binding.itemActionContainer.removeAllViews();

        // Both filled states also require a logged-in user, so a logged-out user always sees the
        // plain favourite and check-in buttons whatever the bean says.
        if (item.is_digg == 1 && UserUtil.isLoggedIn(binding.getRoot().getContext())) {
            addActionView(binding.getRoot().getContext(), binding.itemActionContainer, "已收藏", R.drawable.icon_rb_secect_on, item, pos);
        } else {
            addActionView(binding.getRoot().getContext(), binding.itemActionContainer, "收藏", R.drawable.icon_rb_secect_off, item, pos);
        }

        if (item.is_punch != 0 && UserUtil.isLoggedIn(binding.getRoot().getContext())) {
            addActionView(binding.getRoot().getContext(), binding.itemActionContainer, "已打卡", R.drawable.icon_lb_dkb742x, item, pos);
        } else {
            addActionView(binding.getRoot().getContext(), binding.itemActionContainer, "打卡", R.drawable.icon_rb_mark, item, pos);
        }

        // The invite button has no state and is always added third.
        addActionView(binding.getRoot().getContext(), binding.itemActionContainer, "邀约", R.drawable.icon_rb_askdate, item, pos);
    }

    /**
     * Shows at most the last three users, aligned to the end: the final user goes in avatarSdv3,
     * the one before in avatarSdv2 and the one before that in avatarSdv1. With five users, indices
     * 4, 3 and 2 fill slots 3, 2 and 1, and indices 0 and 1 match no branch. With one user only
     * avatarSdv3 shows.
     */
    private void bindAvatars(RoadBookGuessBinding binding, List<RoadBookHomeModel.UserBean> beenList) {

        // Every slot is reset before filling because a recycled row may still show avatars from
        // its previous item; itemLogo is hidden only when the list is null or empty.
        binding.itemLogo.setVisibility(View.VISIBLE);
        binding.avatarSdv1.setVisibility(View.GONE);
        binding.avatarSdv2.setVisibility(View.GONE);
        binding.avatarSdv3.setVisibility(View.GONE);

        if (beenList != null && !beenList.isEmpty()) {
            int beenListLength = beenList.size();
            for (int index = 0; index < beenListLength; index++) {
                if (index == (beenListLength - 1)) {
                    binding.avatarSdv3.setVisibility(View.VISIBLE);
                    ViewUtil.setDefaultImgParamsByGender(binding.avatarSdv3, beenList.get(index).sex);
                    binding.avatarSdv3.setImageURI(Uri.parse(ImageUrlUtil.getAvatarUrl(beenList.get(index).avatar)));
                } else if (index == (beenListLength - 2)) {
                    binding.avatarSdv2.setVisibility(View.VISIBLE);
                    ViewUtil.setDefaultImgParamsByGender(binding.avatarSdv2, beenList.get(index).sex);
                    binding.avatarSdv2.setImageURI(Uri.parse(ImageUrlUtil.getAvatarUrl(beenList.get(index).avatar)));
                } else if (index == (beenListLength - 3)) {
                    binding.avatarSdv1.setVisibility(View.VISIBLE);
                    ViewUtil.setDefaultImgParamsByGender(binding.avatarSdv1, beenList.get(index).sex);
                    binding.avatarSdv1.setImageURI(Uri.parse(ImageUrlUtil.getAvatarUrl(beenList.get(index).avatar)));
                }
            }
        } else {
            binding.itemLogo.setVisibility(View.GONE);
        }


    }

    /**
     * Inflates one common_tag view per entry, styled with the road-book tag background and 12sp
     * grey text. Tapping a tag opens TopicCommonDetailActivity with that tag's id. The FlowLayout
     * is cleared first, spaced by 8 and limited to one line.
     */
    private void bindTags(Context context, FlowLayout tags_layout, List<RoadBookHomeModel.LoveListsBean.TagsBean> tags) {
        tags_layout.removeAllViews();
        tags_layout.setHorizontalSpacing(8);
        tags_layout.setVerticalSpacing(8);
        tags_layout.setMaxLine(1);
        int len = tags.size();
        for (int i = 0; i < len; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.common_tag, null, false);
            TextView textView = view.findViewById(R.id.contentTagTv);
            final String tag = tags.get(i).title;
            final int tagId = tags.get(i).id;
            textView.setText(tag);
            textView.setBackgroundResource(R.drawable.bg_roadbook_tags);
            textView.setTextSize(12);
            textView.setTextColor(context.getResources().getColor(R.color.tv_666666));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicCommonDetailActivity.launch(context, tagId);
                }
            });
            tags_layout.addView(view);
        }
    }


    /**
     * Builds one action button a third of screenWidth wide and 50 dp tall, so a 1080 px screen
     * gives 360 px buttons. The two filled labels are coloured orange and all others grey. A tap
     * forwards the item, the position given at bind time, the container id and the label to
     * actionListener.
     */
    private void addActionView(Context context, LinearLayout container, final String type, int resId, final RoadBookHomeModel.LoveListsBean item, int position) {
        final BodyActionRoadBookBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.body_action_road_book, null, false, bindingComponent);
        binding2.getRoot().setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, DensityUtil2.dp2px(context, 50)));
        binding2.titleTv.setText(type);
        if (TextUtils.equals("已收藏", type) || TextUtils.equals("已打卡", type)) {
            binding2.titleTv.setTextColor(context.getResources().getColor(R.color.tv_ff7f2c));
        } else {
            binding2.titleTv.setTextColor(context.getResources().getColor(R.color.tv_666666));
        }
        binding2.logoIv.setImageResource(resId);
        binding2.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null)
                    actionListener.onActionClick(item, position, R.id.item_action_container, type);
            }
        });
        container.addView(binding2.getRoot());
    }


    protected boolean hasSameId(RoadBookHomeModel.LoveListsBean first, RoadBookHomeModel.LoveListsBean second) {
        return first.id == second.id;
    }

    protected boolean hasSameContent(RoadBookHomeModel.LoveListsBean first, RoadBookHomeModel.LoveListsBean second) {
        // Relies on LoveListsBean.equals; if the bean does not override it, only the same instance
        // counts as unchanged.
        return first.equals(second);
    }

    /**
     * 圆角属性设置
     *
     * @param res
     * @return
     */
    private GenericDraweeHierarchy buildHierarchy(Resources res) {
        // The hierarchy built below ends with corner radius 10 from its final setRoundingParams
        // call and a 2000 ms fade-in.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorder(Color.RED, 10.0f);
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(res).setRoundingParams(roundingParams).
                setRoundingParams(RoundingParams.fromCornersRadius(10.0f)).setFadeDuration(2000).build();
        return hierarchy;
    }

}
