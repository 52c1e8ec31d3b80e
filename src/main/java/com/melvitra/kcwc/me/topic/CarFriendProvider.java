/*
 * Shows one topic card per TopicCarFriendCommonModel: a category title above a ListView of
 * car-friend rows from its activityModel list. Each bind builds a new CommonListAdapter whose
 * convert fills one row and wires its clicks, then resizes the ListView to its rows.
 * onCreateViewHolder stores the parent's context in mContext, and onBindViewHolder passes it to
 * the new adapter, so creation must come first. Taps on a row's follow button go to the listener
 * given to setOnAttentionClickListener, along with that row's model and position.
 */
package com.melvitra.kcwc.me.topic;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ItemSelectedListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.TopicCarFriendCommonModel;
import com.melvitra.kcwc.mvp.model.TopicCarFriendModel;
import com.melvitra.kcwc.util.DensityUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.CustomTextView;

import me.drakeet.multitype.ItemViewBinder;

public class CarFriendProvider extends ItemViewBinder<TopicCarFriendCommonModel, ViewHolder>
{
    /**
     * Taken from the parent in onCreateViewHolder; it is still null until the first view holder is
     * created.
     */
    private Context             mContext;
    private ItemEventListener mOnItemClickListener;

    private ViewGroup mParent;
    /**
     * Read only when a follow button is tapped, so it can be set or replaced at any time; while it
     * is null, taps do nothing.
     */
    ItemSelectedListener<TopicCarFriendModel.ActivityModel> onAttentionClickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup
            parent)
    {
        // onBindViewHolder reads mContext later, so it must be set here, before any bind.
        mContext = parent.getContext();
        mParent = parent;
        ViewHolder vh = ViewHolder.get(mContext, null, parent, R.layout.topic_car_friend_item, -1); // no adapter position before binding
        return vh;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final TopicCarFriendCommonModel model)
    {
        // Looked up but not used further in this method.
        LinearLayout linearLayout = (LinearLayout) holder.findView(R.id.linear_layout);

        TextView typeTv = (TextView) holder.findView(R.id.type_tv);
        typeTv.setText(model.category);
        ListView                          lv          = (ListView) holder.findView(R.id.list_view);
        // Each bind builds a new adapter over this model's list, so rows from an earlier bound
        // model never carry over.
        CommonListAdapter<TopicCarFriendModel.ActivityModel> mCarFriendAdapter = new CommonListAdapter<TopicCarFriendModel.ActivityModel>
                (mContext, model.activityModel, R.layout.topic_car_friend_item2)
        {
            @Override
            public void convert(final CommonListAdapter.ViewHolder2 holder, final TopicCarFriendModel.ActivityModel
                    activityModel)
            {
                //点击头像和昵称进入用户主页
                RelativeLayout head_rl = (RelativeLayout) holder.findView(R.id.head_rl);
                LinearLayout   name_ll = (LinearLayout) holder.findView(R.id.name_ll);
                // The avatar area and the nickname both open the same user page for this row's id.
                // Setting them on every convert replaces the listener from the row's previous
                // item.
                head_rl.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        UserPageActivity.start(context, activityModel.getId());
                    }
                });
                name_ll.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        UserPageActivity.start(context, activityModel.getId());
                    }
                });

                //分类为活跃大咖时，前三名显示排名图标
                ImageView iv_rank = (ImageView) holder.findView(R.id.rank_iv);

                // The rank icon is used only in the category that equals this exact string, and
                // only on the first three rows. For example, position 1 gets icon_topic_two and
                // position 3 hides the icon. Every other category hides it at any position.
                if (model.category.equals("活跃大咖"))
                {
                    iv_rank.setVisibility(View.VISIBLE);
                    if (holder.getPosition() == 0)
                    {
                        iv_rank.setImageResource(R.drawable.icon_topic_one);
                    }
                    else if (holder.getPosition() == 1)
                    {
                        iv_rank.setImageResource(R.drawable.icon_topic_two);
                    }
                    else if (holder.getPosition() == 2)
                    {
                        iv_rank.setImageResource(R.drawable.icon_topic_three);
                    }
                    else
                    {
                        iv_rank.setVisibility(View.GONE);
                    }
                }
                else
                {
                    iv_rank.setVisibility(View.GONE);
                }

                SimpleDraweeView iv_avatar = (SimpleDraweeView) holder.findView(R.id.avatar_sdv);
                // The avatar URL goes through ImageUrlUtil.resize for a 144×144 image before it is
                // parsed into a Uri.
                iv_avatar.setImageURI(Uri.parse(ImageUrlUtil.resize(activityModel.getAvatar(), 144, 144)));

                SimpleDraweeView iv_sex = (SimpleDraweeView) holder.findView(R.id.gender_sdv);
                // The gender icon is shown only when sex is exactly 1. Any other value hides it.
                if (activityModel.getSex() == 1)
                {
                    iv_sex.setVisibility(View.VISIBLE);
                }
                else
                {
                    iv_sex.setVisibility(View.GONE);
                }
                TextView tv_name = (TextView) holder.findView(R.id.name_tv);
                tv_name.setText(activityModel.getNickname());

                TextView tv_remark = (TextView) holder.findView(R.id.remark_tv);
                // A valid remark is shown in square brackets, so "abc" becomes "[abc]". Otherwise
                // the text is cleared so that a reused row keeps no stale remark.
                if (TextUtil.isValidText(activityModel.getRemark()))
                {
                    String str = "[" + activityModel.getRemark() + "]";
                    tv_remark.setText(str);
                }
                else
                {
                    tv_remark.setText("");
                }


                TextView tv_car_series = (TextView) holder.findView(R.id.car_series_tv);
                if (TextUtil.isValidText(activityModel.getOwnerCarSeriesName()))
                {
                    tv_car_series.setVisibility(View.VISIBLE);
                    tv_car_series.setText(activityModel.getOwnerCarSeriesName());
                }
                else
                {
                    tv_car_series.setVisibility(View.GONE);
                }
                TextView tv_posting = (TextView) holder.findView(R.id.posting_num_tv);
                // Post and fan counts are shown only when above zero. For example, 12 fans shows
                // "粉丝12", and 0 hides the view.
                if (activityModel.getTwitterNum() > 0)
                {
                    tv_posting.setVisibility(View.VISIBLE);
                    tv_posting.setText("发帖" + activityModel.getTwitterNum());
                }
                else
                {
                    tv_posting.setVisibility(View.GONE);
                }
                TextView tv_fans = (TextView) holder.findView(R.id.fans_num_tv);
                if (activityModel.getFansNum() > 0)
                {
                    tv_fans.setVisibility(View.VISIBLE);
                    tv_fans.setText("粉丝" + activityModel.getFansNum());
                }
                else
                {
                    tv_fans.setVisibility(View.GONE);
                }

                TextView tv_distance_num = (TextView) holder.findView(R.id.distance_tv);
                tv_distance_num.setText(activityModel.getDistance());


                TextView tv_city = (TextView) holder.findView(R.id.address_tv);
                tv_city.setText(activityModel.getCity());

                String relation = activityModel.getRelation();
                final CustomTextView attentionStatusImg = (CustomTextView) holder.findView(R.id
                        .attentionStatusImg);
                // Made visible again on every bind because the "self" branch hides it and the row
                // view may be reused for another user.
                attentionStatusImg.setVisibility(View.VISIBLE);


                // Each of the three follow states sets its own icon, a 1dp outline converted to
                // pixels, label and text color. The "self" state hides the button.
                if (relation.equals("not_concern"))
                {//未关注
                    attentionStatusImg.setCompoundDrawablesWithIntrinsicBounds(R.drawable
                            .ic_not_follow, 0, 0, 0);
                    attentionStatusImg.setStrokeColor(DensityUtil.dip2px(context, 1), R.color.text_color68);
                    attentionStatusImg.setText("关注");
                    attentionStatusImg.setTextColor(context.getResources().getColor(R.color.text_color68));

                } else if (relation.equals("already_concern"))
                {//已关注
                    attentionStatusImg.setCompoundDrawablesWithIntrinsicBounds(R.drawable
                            .ic_single_follow, 0, 0, 0);
                    attentionStatusImg.setStrokeColor(DensityUtil.dip2px(context, 1), R.color.divider4);
                    attentionStatusImg.setText("已关注");
                    attentionStatusImg.setTextColor(context.getResources().getColor(R.color.style_bg11));


                } else if (relation.equals("mutual_concern"))
                {//互相关注
                    attentionStatusImg.setCompoundDrawablesWithIntrinsicBounds(R.drawable
                            .ic_each_follow, 0, 0, 0);
                    attentionStatusImg.setStrokeColor(DensityUtil.dip2px(context, 1), R.color.divider4);
                    attentionStatusImg.setText("互相关注");
                    attentionStatusImg.setTextColor(context.getResources().getColor(R.color.style_bg11));

                } else if (relation.equals("self"))
                {//用户本人
                    attentionStatusImg.setVisibility(View.GONE);
                }
                attentionStatusImg.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (onAttentionClickListener != null)
                        {
                            // Reads the row position when the tap happens, not when the row was
                            // bound.
                            onAttentionClickListener.onItemSelected(activityModel, holder
                                    .getPosition());
                        }
                    }
                });
            }


        };
        // The height adjustment runs after setAdapter, so the adapter's rows are already in place
        // when it is called.
        lv.setAdapter(mCarFriendAdapter);
        ViewUtil.setListViewHeightBasedOnChildren2(lv);
    }

    public void setOnItemClickListener(ItemEventListener onItemClickListener)
    {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Stored in the field that the follow-button tap handler checks for null.
     */
    public void setOnAttentionClickListener(ItemSelectedListener<TopicCarFriendModel.ActivityModel> onAttentionClickListener)
    {
        this.onAttentionClickListener = onAttentionClickListener;
    }
}
