/*
 * Binds coupon reviews to list rows: CommonAdapter is given the item_coupon_eval layout and the
 * list, and calls convert for each Comment, which fills in the avatar, name, score, text and time.
 */
package com.melvitra.kcwc.coupon;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.mvp.model.Comment;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.List;

/**
 * Adapters of the coupon screens.
 */
public class Adapter {

    /**
     * One row per coupon review: the reviewer's avatar and name, the star score, the text and the
     * time. The list is kept by reference (see CommonAdapter).
     */
    public static class CouponEvallistAdapter extends CommonAdapter<Comment> {

        public CouponEvallistAdapter(Context context, List<Comment> comments) {
            super(context, R.layout.item_coupon_eval, comments);
        }

        @Override
        public void convert(ViewHolder holder, Comment comment) {
            SimpleDraweeView avatar = holder.findView(R.id.coupon_eval_avatar);
            TextView name = holder.findView(R.id.coupon_eval_name);
            TextView star = holder.findView(R.id.coupon_eval_star);
            TextView content = holder.findView(R.id.coupon_eval_content);
            TextView time = holder.findView(R.id.coupon_eval_time);
            // A review counts as anonymous when isAnonymous is 1 or senderInfo is missing, so the
            // reads of senderInfo below never meet null.
            boolean anonymous = comment.isAnonymous == 1 || comment.senderInfo == null;
            name.setText(anonymous ? "匿名用户" : comment.senderInfo.nickName);
            if (!anonymous && !TextUtils.isEmpty(comment.senderInfo.avatar)) {
                avatar.setImageURI(ImageUrlUtil.getImageUrl(comment.senderInfo.avatar));
            } else {
                // The avatar is cleared on every bind that has none, so a reused row never keeps
                // an earlier reviewer's picture. The cast picks the Uri overload of setImageURI
                // for null.
                avatar.setImageURI((Uri) null);
            }
            // A star of "4.5" shows as "4.5分", and a null or empty star shows nothing.
            star.setText(TextUtils.isEmpty(comment.star) ? "" : comment.star + "分");
            content.setText(comment.content);
            time.setText(comment.createTime);
        }
    }
}
