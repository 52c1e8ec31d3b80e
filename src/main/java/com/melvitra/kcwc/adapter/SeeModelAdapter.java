/*
 * A RecyclerView adapter that shows Beauty entries as cards with brand logo, avatar, cover, name,
 * gender icon, follow button and fan count. onCreateViewHolder inflates a card according to the
 * viewMode given at construction, and onBindViewHolder passes each position to bindBeauty, which
 * reads the public beauties list. A cover tap opens ModelDetailActivity for the entry's modelId,
 * and a tap on the follow view goes to the optional BeautyClickListener.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.Beauty;
import com.melvitra.kcwc.see.model.ModelDetailActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;

import java.util.List;

public class SeeModelAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * The list is read directly by bindBeauty and getItemCount; a null list gives zero rows.
     */
    public List<Beauty> beauties;
    /**
     * Modes 1 and 2 both inflate the same layout.
     */
    private int viewMode;
    BeautyClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBeauty((SeeModelVh) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createModelViewHolder(parent, viewType);
    }

    public void setListener(BeautyClickListener listener) {
        this.listener = listener;
    }

    public interface BeautyClickListener {
        void onBeautyClick(Beauty model);
    }

    public SeeModelAdapter(Context context, List<Beauty> items, int vm) {
        this.context = context;
        this.beauties = items;
        viewMode = vm;
    }

    public SeeModelAdapter.SeeModelVh createModelViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = null;
        // 布局
        if (viewMode == 1) {
            root =
                    inflater.inflate(R.layout.gridviewitem_exhibitplacedetail_beauty, parent,
                            false);

        } else if (viewMode == 2) {
            root =
                    inflater.inflate(R.layout.gridviewitem_exhibitplacedetail_beauty, parent,
                            false);

        }
        // Only viewMode 1 or 2 inflates a view; any other value leaves root null when it reaches
        // SeeModelVh.
        return new SeeModelVh(root);
    }

    public void bindBeauty(SeeModelVh holder, final int position) {
        // The position indexes beauties directly, so the list must not shrink without the adapter
        // being notified.
        final Beauty beautyBean = beauties.get(position);

        // 品牌
        String logoUrl = ImageUrlUtil.getSizedUrl(beautyBean.brandLogo, 144, 144);
        // The brand logo is requested at 144x144 and handed to Fresco as a String URI.
        holder.brandView.setImageURI((logoUrl));

        // 头像
        if (TextUtil.isValidText(beautyBean.avatar)) {
            String url = ImageUrlUtil.getSizedUrl(beautyBean.avatar, 144, 144);
            Uri uri = Uri.parse(url);
            holder.avatarView.setImageURI(uri);
        } else {
            // Without a valid avatar URL, a default picture is chosen by sex: 1 shows the man icon
            // and any other value the woman icon.
            if (beautyBean.sex == 1) {
                holder.avatarView.setImageResource(R.drawable.icon_default_man);
            } else {
                holder.avatarView.setImageResource(R.drawable.icon_default_woman);
            }
        }

        // 封面预览
        if (TextUtil.isValidText(beautyBean.cover)) {
            // The cover image and its click target are set or cleared together, so a recycled card
            // never keeps an earlier entry's picture or tap action.
            String url270 = ImageUrlUtil.getSizedUrl(beautyBean.cover, 270, 203);

            Uri uri270 = Uri.parse(url270);
            holder.coverView.setImageURI(uri270);
            holder.coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转模特详情
                    ModelDetailActivity.invoke(context, beautyBean.modelId);

                }
            });
        } else {
            holder.coverView.setImageURI((Uri) null);
            holder.coverView.setOnClickListener(null);
        }

        // 名字
        holder.nameView.setText(beautyBean.name);

        // 性别
        if (beautyBean.sex == 1) {
            // Sex 1 selects the men icon; any other value selects the women icon.
            holder.genderIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_men));
        } else {
            holder.genderIcon.setImageDrawable(context.getResources().getDrawable(R.drawable
                    .icon_women));
        }

        // 模特标志
        holder.modelIcon.setVisibility(View.VISIBLE);

        // The follow view is shown only when userPlusId is non-zero.
        if (beautyBean.userPlusId == 0) {// 是否加关注
            holder.attentionView.setVisibility(View.GONE);
        } else {
            holder.attentionView.setVisibility(View.VISIBLE);
        }

        // The listener is attached whether or not the view is visible, captures this entry, and
        // does nothing when no listener was set.
        holder.attentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBeautyClick(beautyBean);
                }
            }
        });

        // 粉丝
        holder.fansView.setText("粉丝 " + beautyBean.fansNum);

    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return beauties == null ? 0 : beauties.size();
    }

    /**
     * Looks up the card's child views once per inflated view so that binding does not call
     * findViewById again.
     */
    public class SeeModelVh extends RecyclerView.ViewHolder {
        SimpleDraweeView avatarView, coverView, brandView;
        TextView fansView, nameView;
        View attentionView;
        ImageView genderIcon, modelIcon;

        public SeeModelVh(View v) {
            super(v);
            avatarView = (SimpleDraweeView) v.findViewById(R.id.avatarbadge_avatar);//头像
            coverView = (SimpleDraweeView) v.findViewById(R.id.recyleitme_beauty_cover);//图片预览
            brandView = (SimpleDraweeView) v.findViewById(R.id.brandIv);//品牌
            fansView = (TextView) v.findViewById(R.id.fansTv);//粉丝
            nameView = (TextView) v.findViewById(R.id.beauty_name);//用户名
            attentionView = v.findViewById(R.id.add_attentiontv);// 加关注
            genderIcon = (ImageView) v.findViewById(R.id.avatarbadge_gender);// 性别
            modelIcon = (ImageView) v.findViewById(R.id.modelIv);// 模特标志
        }
    }


}
