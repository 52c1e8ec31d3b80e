/*
 * Renders a user avatar tile from a settings bean. It is reached either through a multi-type list
 * adapter (register and bind) or from a data-binding layout attribute (bindHolder). render stores
 * the bean and shows either a remote avatar or a drawable chosen by sex. It then optionally
 * resizes the item, switches the extra icon and the count badge, and attaches a click handler.
 * Clicks go through handleClick, which prefers a custom listener and otherwise opens the user page
 * for a positive user id.
 */
package com.melvitra.kcwc.me.view;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.UserHeadIconBinding;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class UserHeadViewHolder  extends BaseMultiTypeViewHolder<UserHeadViewHolder.UserHeadViewBean> {

    UserHeadIconBinding binding;
    UserHeadViewHolder.UserHeadViewBean viewBean;

    /**
     * Chainable settings read by render; each setter returns the bean so the calls can be strung
     * together.
     */
    public static class UserHeadViewBean {
        /**
         * 是否高亮
         */
        public boolean highlighted ;
        /**
         * 会员等级
         */
        public int level ;
        /**
         * 0为保密，1为男，2为女
         */
        public int sex ;

        /**
         * 需要显示额外的信息
         */
        public boolean showExtra ;

        public int count ;

        public int userId;

        public String avatarUrl ;

        public int itemWidth ;
        public int itemHeight ;

        public boolean clickable=true ;

        public View.OnClickListener clickListener ;

        /**
         * Becomes true once either size setter is called, and render then applies both itemWidth
         * and itemHeight. Calling only setItemWidth(120) therefore gives a width of 120 and a
         * height of the default 0.
         */
        public boolean hasSize = false ;

        public UserHeadViewBean setClickable(boolean clickable) {
            this.clickable = clickable;
            return this ;
        }

        public UserHeadViewBean setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return  this;
        }

        public UserHeadViewBean setItemWidth(int itemWidth) {
            this.hasSize = true;
            this.itemWidth = itemWidth;
            return this;
        }

        public UserHeadViewBean setItemHeight(int itemHeight) {
            this.hasSize = true ;
            this.itemHeight = itemHeight;
            return this;
        }

        public UserHeadViewBean setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        public UserHeadViewBean setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
            return this;
        }

        public UserHeadViewBean setLevel(int level) {
            this.level = level;
            return this;
        }

        public UserHeadViewBean setSex(int sex) {
            this.sex = sex;
            return this;
        }

        public UserHeadViewBean setShowExtra(boolean showExtra) {
            this.showExtra = showExtra;
            return this;
        }

        public UserHeadViewBean setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public UserHeadViewBean setCount(int count) {
            this.count = count;
            return this;
        }
    }

    public UserHeadViewHolder(View itemView) {
        super(itemView);
        // Starts with the count badge and extra icon passed to ViewUtil.setGone; render later
        // switches each one by its own condition.
        binding = DataBindingUtil.bind(itemView);

        ViewUtil.setGone(binding.msgCount, binding.vipIcon);
    }

    @Override
    public void clearViewState() {

    }

    @Override
    public void bind(UserHeadViewBean userHeadViewBean) {
        this.render(userHeadViewBean);
    }

    /**
     * Lets a layout set the bean as an attribute. Each call binds a new holder over the given view
     * and renders into it, so no holder state carries over between calls.
     */
    @BindingAdapter("UserHeadViewBean")
    public static void bindHolder(View itemView, UserHeadViewBean userHeadViewBean) {
        new UserHeadViewHolder(itemView).render(userHeadViewBean);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.user_head_icon, UserHeadViewHolder.class);
    }


    /**
     * Order matters here. A custom listener wins even when clickable is false. Without one, the
     * user page opens only when clickable is true and userId is positive, so a userId of 0 does
     * nothing.
     */
    private void handleClick() {
        if (null == viewBean) {
            return;
        }
        if(null!=viewBean.clickListener){
            viewBean.clickListener.onClick(binding.getRoot());
            return ;
        }
        if(!viewBean.clickable){
            return;
        }
        if(viewBean.userId<=0){
            return;
        }
        UserPageActivity.start(itemView.getContext(),viewBean.userId);
    }

    public void render(final UserHeadViewBean dynamic) {
        // Stored before the null check, so a null bean also clears the bean handleClick reads, and
        // later clicks return early.
        this.viewBean = dynamic ;
        if (null == dynamic) {
            return;
        }
        if (!TextUtils.isEmpty(dynamic.avatarUrl)) {
            // A non-empty avatar path goes through ImageUrlUtil and is loaded with the fixed 35 by
            // 35 arguments; sex is ignored in this branch.
            ImageLoadUtil.loadImage(binding.picture, ImageUrlUtil.getImageUrl(dynamic.avatarUrl), 35, 35);
        } else {
            // sex 1 and 2 each pick their own drawable, addressed as a res: URI; any other value,
            // including 0, falls to the neutral icon.
            switch (dynamic.sex) {
                case 1:
                    binding.picture.setImageURI(new Uri.Builder().scheme("res")
                            .path(String.valueOf(R.drawable.boy)).build());
                    break;

                case 2:
                    binding.picture.setImageURI(new Uri.Builder().scheme("res")
                            .path(String.valueOf(R.drawable.girl)).build());
                    break;

                default:
                    binding.picture.setImageURI(new Uri.Builder().scheme("res")
                            .path(String.valueOf(R.drawable.icon_no_sex)).build());
                    break;
            }
        }
        if (dynamic.hasSize){
            itemView.getLayoutParams().width = dynamic.itemWidth ;
            itemView.getLayoutParams().height = dynamic.itemHeight;
            itemView.requestLayout();
        }
        ViewUtil.setVisible(dynamic.showExtra, binding.vipIcon);
        ViewUtil.setVisible(dynamic.count>0, binding.msgCount);
        // The text is written even when the badge is hidden, so a count of 0 still sets "0".
        binding.msgCount.setText(dynamic.count + "");
        // The listener is only ever attached here, never removed. After a later render with
        // clickable false and no custom listener, the old listener stays, and handleClick's own
        // checks stop navigation.
        if(null!=dynamic.clickListener||dynamic.clickable) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleClick();
                }
            });
        }

    }
}
