/*
 * Makes each link row of a coupon message open a page chosen by the link's source type. bindExtra
 * stores the message's link list and installs one click listener on linkListView. On a click,
 * PushJumpUtils gets the first chance to open a coupon page, and only when it reports false does
 * the switch pick the order detail, a chat with the saler, or the coupon list.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.coupon.CouponOrderDetailActivity;
import com.melvitra.kcwc.coupon.MyCouponActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.PushJumpUtils;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;

import java.util.ArrayList;

/**
 * 优惠券
 */

public class CouponTenMessageItem extends BaseTenMessageItem {

    public CouponTenMessageItem(Context context) {
        super(context);
    }

    public CouponTenMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponTenMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read by the listener at click time rather than captured, so every click uses the list from
     * the most recent bindExtra call.
     */
    private ArrayList<MessageAllModel.Linkurl> linkUrls;

    @Override
    protected void bindExtra(MessageAllModel messageAllModel) {
        linkUrls = messageAllModel.linkurlS;
        linkListView.setOnItemClickListener(new MyNestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(MyNestFullListView parent, View view, int position) {
                String type = linkUrls.get(position).extra.source_type;
                String source_id = linkUrls.get(position).extra.source_id;
                // A true result means PushJumpUtils already opened a page for this type, so the
                // switch is skipped.
                if (PushJumpUtils.jumpToCouponPage(linkUrls.get(position).extra.source_type, getContext())) return;
                // 未找到对应类型的页
                switch (type) {
                // The order detail page receives the raw String id; no parsing happens on this
                // path.
                case "coupon_order_detail":
                    CouponOrderDetailActivity.start(getContext(), source_id);
                    break;
                case "letter":
                    PrivateMsgActivity.startChatWithSaler(getContext(), "" + source_id);
                    break;
                default:
                    // 无相关页面，跳转到我的优惠券列表
                    MyCouponActivity.launch(getContext());
                    break;
                }
            }
        });
    }

}
