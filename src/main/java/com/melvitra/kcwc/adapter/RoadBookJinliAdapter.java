/*
 * Binds JinliModel.ListBean entries into item_roadbook_jinli rows through the raw
 * PositionDataBoundListAdapter hooks, so every item given to it must be a ListBean or the casts
 * throw ClassCastException. createBinding inflates a row and wires the row click once. onBindItem
 * refills the cover, tags, participant avatars, participant count and three action buttons each
 * time. Row taps reach the constructor's listener, and action taps reach whichever listener
 * setActionListener stored last. Rows match by id, and their contents are compared with the bean's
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
import com.melvitra.kcwc.databinding.RoadBookJinliItemBinding;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.JinliModel;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.view.FlowLayout;

import java.util.List;

public class RoadBookJinliAdapter extends PositionDataBoundListAdapter {

    /**
     * May be null; inflateBinding then uses the plain overload with the default binding component.
     */
    private final DataBindingComponent bindingComponent;
    private final OnJinliItemClickListener itemClickListener;

    /**
     * Pixel width divided by three to size each action button.
     */
    private final int screenWidth;

    /**
     * Read at click time, so it may be set after rows are bound; when null, action taps are
     * ignored.
     */
    private OnJinliActionListener actionListener;


    @Override
    protected void onBindItem(ViewDataBinding binding, Object item, int position) {
        // The raw base type leaves these casts unchecked; any item that is not a ListBean fails
        // here.
        bindData((RoadBookJinliItemBinding) binding, (JinliModel.ListBean) item, position);
    }

    @Override
    protected boolean areContentsTheSame2(Object oldItem, Object newItem) {
        return hasSameContent((JinliModel.ListBean) oldItem, (JinliModel.ListBean) newItem);
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return inflateBinding(parent);
    }

    @Override
    protected boolean areItemsTheSame2(Object oldItem, Object newItem) {
        // Equal ids mean the same row even if other fields differ; the content check decides
        // whether it is rebound.
        return hasSameId((JinliModel.ListBean) oldItem, (JinliModel.ListBean) newItem);
    }


    public interface OnJinliItemClickListener {
        void onItemClick(JinliModel.ListBean item);
    }

    /***
     * 设置动作监听器
     *
     * @param listener
     */
    public void setActionListener(OnJinliActionListener listener) {
        this.actionListener = listener;
    }

    /***
     * 动作事件处理
     */
    public interface OnJinliActionListener {
        /**
         * id is always R.id.item_action_container; type carries the label of the tapped button.
         */
        void onActionClick(JinliModel.ListBean item, int position, int id, String type);
    }


    /**
     * @param bindingComponent  DataBindingComponent
     * @param itemClickListener 点击监听器
     * @param screenWidth       屏幕尺寸
     */
    public RoadBookJinliAdapter(DataBindingComponent bindingComponent
            , OnJinliItemClickListener itemClickListener, int screenWidth) {
        this.bindingComponent = bindingComponent;
        this.itemClickListener = itemClickListener;
        this.screenWidth = screenWidth;
    }


    protected RoadBookJinliItemBinding inflateBinding(ViewGroup parent) {
        RoadBookJinliItemBinding binding;
        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_roadbook_jinli,
                    parent, false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_roadbook_jinli, parent, false);
        }
        final RoadBookJinliItemBinding boundBinding = binding;
        // Wired once per inflated row; at click time it reads back the bean last passed to
        // setItem, so a recycled row reports its current item.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JinliModel.ListBean model = boundBinding.getItem();
                if (model != null && itemClickListener != null) {
                    itemClickListener.onItemClick(model);
                }
            }
        });

        return binding;
    }


    protected void bindData(RoadBookJinliItemBinding binding, JinliModel.ListBean item, int pos) {

        // The row click listener depends on this: it reads the item back from the binding.
        binding.setItem(item);

        buildHierarchy(binding.getRoot().getResources());
        // The cover is requested at 690 by 460 through ImageUrlUtil.getSizedUrl.
        binding.activityCover.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.cover, 690, 460)));

        // With null or empty tags the FlowLayout is only cleared, so a recycled row drops its old
        // tags.
        if (item.tags != null && !item.tags.isEmpty() && (item.tags.size()) > 0) {
            bindTags(binding.getRoot().getContext(), binding.tagsLayout, item.tags);
        } else {
            binding.tagsLayout.removeAllViews();
        }

        bindAvatars(binding, item.been_lists);

        if (null != item.been_lists && !item.been_lists.isEmpty()){
            // Three been_lists entries give 3人参与, meaning three people joined; an empty or null
            // list clears the text.
            binding.logText.setText(item.been_lists.size() + "人参与");
        }else {
            binding.logText.setText("");
        }

        // The frame stays visible when there are participants or a non-empty action_log, and is
        // hidden only when both are missing.
        if ((item.been_lists != null && !item.been_lists.isEmpty()) || !TextUtils.isEmpty(item.action_log)) {
            binding.logFrame.setVisibility(View.VISIBLE);
        }else {
            binding.logFrame.setVisibility(View.GONE);
        }


        // Cleared because three buttons are appended on every bind; without it a recycled row
        // would accumulate duplicates.
        binding.actionContainer.removeAllViews();

        // The filled favourite and check-in states also need a logged-in user; logged-out users
        // always see the plain labels.
        if (item.is_digg == 1 && UserUtil.isLoggedIn(binding.getRoot().getContext())) {
            addActionView(binding.getRoot().getContext(), binding.actionContainer, "已收藏", R.drawable.icon_rb_secect_on, item, pos);
        } else {
            addActionView(binding.getRoot().getContext(), binding.actionContainer, "收藏", R.drawable.icon_rb_secect_off, item, pos);
        }

        if (item.is_punch != 0 && UserUtil.isLoggedIn(binding.getRoot().getContext())) {
            addActionView(binding.getRoot().getContext(), binding.actionContainer, "已打卡", R.drawable.icon_lb_dkb742x, item, pos);
        } else {
            addActionView(binding.getRoot().getContext(), binding.actionContainer, "打卡", R.drawable.icon_rb_mark, item, pos);
        }

        // The invite button has no state and is always added third.
        addActionView(binding.getRoot().getContext(), binding.actionContainer, "邀约", R.drawable.icon_rb_askdate, item, pos);
    }

    /**
     * Shows at most the last three participants, aligned to the end: the last in avatarThree, the
     * one before in avatarTwo, the one before that in avatarOne. With two participants, avatarTwo
     * and avatarThree show and avatarOne stays hidden.
     */
    private void bindAvatars(RoadBookJinliItemBinding binding, List<JinliModel.ListBean.BeanList> beenList) {

        // All slots are reset first so a recycled row does not keep old avatars; a null or empty
        // list leaves all three hidden.
        binding.avatarOne.setVisibility(View.GONE);
        binding.avatarTwo.setVisibility(View.GONE);
        binding.avatarThree.setVisibility(View.GONE);
        if (beenList != null && !beenList.isEmpty()) {
            int beenListLength = beenList.size();
            for (int index = 0; index < beenListLength; index++) {
                if (index == (beenListLength - 1)) {
                    binding.avatarThree.setVisibility(View.VISIBLE);
                    ViewUtil.setDefaultImgParamsByGender(binding.avatarThree, beenList.get(index).sex);
                    binding.avatarThree.setImageURI(Uri.parse(ImageUrlUtil.getAvatarUrl(beenList.get(index).avatar)));
                } else if (index == (beenListLength - 2)) {
                    binding.avatarTwo.setVisibility(View.VISIBLE);
                    ViewUtil.setDefaultImgParamsByGender(binding.avatarTwo, beenList.get(index).sex);
                    binding.avatarTwo.setImageURI(Uri.parse(ImageUrlUtil.getAvatarUrl(beenList.get(index).avatar)));
                } else if (index == (beenListLength - 3)) {
                    binding.avatarOne.setVisibility(View.VISIBLE);
                    ViewUtil.setDefaultImgParamsByGender(binding.avatarOne, beenList.get(index).sex);
                    binding.avatarOne.setImageURI(Uri.parse(ImageUrlUtil.getAvatarUrl(beenList.get(index).avatar)));
                }
            }
        }
    }

    /**
     * Inflates one common_tag view per entry with the road-book tag background and 12sp grey text.
     * Tapping a tag opens TopicCommonDetailActivity with that tag's id. The FlowLayout is cleared
     * and spaced by 8 before tags are added.
     */
    private void bindTags(Context context, FlowLayout tags_layout, List<JinliModel.ListBean.TagsBean> tags) {
        tags_layout.removeAllViews();
        tags_layout.setHorizontalSpacing(8);
        tags_layout.setVerticalSpacing(8);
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
     * Builds one action button a third of screenWidth wide and 50 dp tall, so a 1440 px screen
     * gives 480 px buttons. Filled labels are orange and the rest grey. A tap forwards the item,
     * the position given at bind time, the container id and the label to actionListener.
     */
    private void addActionView(Context context, LinearLayout container, final String type, int resId, final JinliModel.ListBean item, int position) {
        final BodyActionRoadBookBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.body_action_road_book, null, false, bindingComponent);
        binding2.getRoot().setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, DensityUtil2.dp2px(context, 50)));
        if (TextUtils.equals("已收藏", type) || TextUtils.equals("已打卡", type)) {
            binding2.titleTv.setTextColor(context.getResources().getColor(R.color.tv_ff7f2c));
        } else {
            binding2.titleTv.setTextColor(context.getResources().getColor(R.color.tv_666666));
        }
        binding2.titleTv.setText(type);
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


    protected boolean hasSameId(JinliModel.ListBean first, JinliModel.ListBean second) {
        return first.id == second.id;
    }

    protected boolean hasSameContent(JinliModel.ListBean first, JinliModel.ListBean second) {
        // Relies on ListBean.equals; if the bean does not override it, only the same instance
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
        roundingParams.setCornersRadius(10);
        roundingParams.setBorder(Color.RED, 10.0f);
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(res).setRoundingParams(roundingParams).
                setRoundingParams(RoundingParams.fromCornersRadius(10.0f)).setFadeDuration(2000).build();
        return hierarchy;
    }

}
